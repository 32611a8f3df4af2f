package unnamed;

import java.util.List;

public class AdPositionStrategy extends AdSourceConfig {

    public static final int FLAG_FOUR = 4;
    public static final int TYPE_FOUR = 4;
    public static final int FLAG_ONE = 1;

    private String summary;
    private Long strategyId;
    private long offset;
    private String title;
    private double weight;
    private String name;
    private String prefix;
    private Boolean approved;
    private boolean enabled;
    private String alias;
    private double ratio;
    private int retries;
    private String tag;
    private String group;
    private long createdAt;
    private int limit;
    private String suffix;
    private String path;
    private boolean active;
    private String category;
    private int priority;
    private int level;
    private String color;
    private String key;
    private String label;
    private String caption;
    private long startTime;
    private long endTime;
    private int depth;
    private String note;
    private String address;
    private int itemCount;
    private String description;
    private boolean locked;
    private int size;
    private boolean visible;
    @Deprecated
    private String legacyId;
    private String language;
    private int width;
    private List<String> items;
    private String header;
    private int count;
    private boolean selected;
    private String token;
    private double rate;
    private String message;
    private Boolean shown;
    private long expiresAt;
    private String reportData;
    private long pauseTime;
    /**
     * -1 means not set
     */
    private double minimum = -1.0;
    /**
     * -1 means not set
     */
    private int rank = -1;

    public void setName(String name) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.name = name;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setRate(double rate) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.rate = rate;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public String getAddress() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.address;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setLimit(int limit) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.limit = limit;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setCategory(String category) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.category = category;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setItemCount(int itemCount) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.itemCount = itemCount;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setApproved(Boolean approved) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.approved = approved;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    @Deprecated
    public void setLegacyId(String legacyId) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.legacyId = legacyId;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setActive(boolean active) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.active = active;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public String getGroup() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.group;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public int getLimit() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.limit;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public int getCount() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.count;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public long getExpiresAt() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.expiresAt;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039831L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public long getOffset() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.offset;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039831L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setOffset(long offset) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.offset = offset;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setStrategyId(long strategyId) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.strategyId = strategyId;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public String getKey() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.key;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setColor(String color) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.color = color;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setPrefix(String prefix) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.prefix = prefix;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public int getDepth() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.depth;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039831L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setAlias(String alias) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.alias = alias;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039829L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setRatio(double ratio) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.ratio = ratio;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public double getWeight() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.weight;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setPauseTime(long pauseTime) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.pauseTime = pauseTime;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039829L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setTitle(String title) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.title = title;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public boolean isActive() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.active;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039831L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setCreatedAt(long createdAt) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.createdAt = createdAt;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public String getSuffix() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.suffix;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public String getSummary() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.summary;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setMinimum(double minimum) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.minimum = minimum;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039829L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setWeight(double weight) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.weight = weight;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Span from start to end, never negative; 0 when no start has been set.
     */
    public long getDuration() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            if (this.startTime <= 0L) {
                return 0L;
            }
            return Math.max(0L, this.endTime - this.startTime);
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039829L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public int getPriority() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.priority;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setLocked(boolean locked) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.locked = locked;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public int getLevel() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.level;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setTag(String tag) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.tag = tag;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039829L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setCaption(String caption) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.caption = caption;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public String getPath() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.path;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setEnabled(boolean enabled) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.enabled = enabled;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setNote(String note) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.note = note;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public String getName() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.name;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public String getHeader() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.header;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setLabel(String label) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.label = label;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setRank(int rank) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.rank = rank;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setLevel(int level) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.level = level;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public int getRetries() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.retries;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}
