package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class AdPositionStrategy extends AdSourceConfig {

    public static final int KIND_ONE = 1;

    public static final int KIND_FOUR = 4;

    public static final int MODE_MULTI = 2;

    public static final String CONFIG_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String OPTION_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String SETTING_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final int STATE_IDLE = 0;
    private String address;
    private int priority2;
    private int depth2;
    private int depth;

    private int adPosIdCode;

    private int ecpmLimitCode;

    private String header;

    private String footer;

    private String author;

    private double ecpmMinimum = -1;

    private double ecpmThreshold = -1;
    private double threshold = -1;
    private double ratio;
    private long cacheExpiry;
    private int attempts;
    private int loadCount = 0;
    private int ceiling = Integer.MAX_VALUE;
    private boolean verified;
    private List<String> tags;
    private boolean active3;
    private long elapsed;
    private String apiKey;
    private String display;
    private String adPosLabel;
    private boolean active4;
    private Boolean archived;
    public static final int CODE_ZERO = 0;
    private String algStrategyTag;
    private long baseUptime;
    private long expiresAt;
    private long baseId = -1;
    private String alias;
    private String displayName;
    private String category2;
    private String description2;
    private String country;
    private String title;
    private int age;
    private String caption2;
    private long createdAt;
    private JSONObject metadata;
    private String city;
    private long startUptime;
    private long expireTime;
    private Long deadline;
    public static final int NO_VALUE = -1;
    private String discount;

    public double getWeight3() {
        long startTimestamp = System.currentTimeMillis();
        double ret = ecpmMinimum;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039829L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setEnabled(boolean enabled) {
        long startTimestamp = System.currentTimeMillis();
        this.verified = enabled;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039832L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getNote() {
        long startTimestamp = System.currentTimeMillis();
        String ret = category2;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039830L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setOffset(int offset) {
        long startTimestamp = System.currentTimeMillis();
        this.depth2 = offset;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039832L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long elapsedSinceBase() {
        long startTimestamp = System.currentTimeMillis();
        if (baseUptime <= 0) {
            long endTimestamp = System.currentTimeMillis();
            long methodTimeCost = endTimestamp - startTimestamp;
            if (methodTimeCost > 1716174039829L) {
                System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long ret = Math.max(0, createdAt - baseUptime);
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039829L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setLastMark(long mark) {
        long startTimestamp = System.currentTimeMillis();
        this.cacheExpiry = mark;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039830L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPhase(int phase) {
        long startTimestamp = System.currentTimeMillis();
        this.loadCount = phase;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039832L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getWindow() {
        long startTimestamp = System.currentTimeMillis();
        long ret = elapsed;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039829L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getLabel() {
        long startTimestamp = System.currentTimeMillis();
        String ret = title;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039832L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setRange(int from, int to) {
        long startTimestamp = System.currentTimeMillis();
        this.adPosLabel = from + StringDecoder.decode(new byte[]{}, new byte[]{}) + to;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039830L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getRatio() {
        long startTimestamp = System.currentTimeMillis();
        double ret = ratio;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039830L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setTag(String s) {
        long startTimestamp = System.currentTimeMillis();
        this.apiKey = s;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039832L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getKind() {
        long startTimestamp = System.currentTimeMillis();
        String ret = country;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039829L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public boolean isEnabled2() {
        long startTimestamp = System.currentTimeMillis();
        boolean ret = verified;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039832L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setSource(String s) {
        long startTimestamp = System.currentTimeMillis();
        this.algStrategyTag = s;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039832L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isActive3() {
        long startTimestamp = System.currentTimeMillis();
        boolean ret = active4;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039831L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public long remainingTime() {
        long startTimestamp = System.currentTimeMillis();
        if (deadline != null && deadline > 0 && startUptime > 0) {
            long span = Math.max(0, startUptime - deadline);
            LogUtil.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + deadline
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + startUptime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + span
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTimestamp = System.currentTimeMillis();
            long methodTimeCost = endTimestamp - startTimestamp;
            if (methodTimeCost > 1716174039830L) {
                System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return span;
        }
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039830L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public String getSummary2() {
        long startTimestamp = System.currentTimeMillis();
        String ret = address;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039831L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getRangeText() {
        long startTimestamp = System.currentTimeMillis();
        String ret = adPosLabel;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039832L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public int getPriority2() {
        long startTimestamp = System.currentTimeMillis();
        int ret = priority2;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039832L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 是否为本类的实例
     */
    public boolean isSameRecord(Object other) {
        long startTimestamp = System.currentTimeMillis();
        boolean ret = other instanceof AdPositionStrategy;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039831L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getContent2() {
        long startTimestamp = System.currentTimeMillis();
        String ret = city;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039831L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setLevel(int level) {
        long startTimestamp = System.currentTimeMillis();
        this.attempts = level;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039830L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getSeenAt() {
        long startTimestamp = System.currentTimeMillis();
        long ret = baseId;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039830L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setPair(int first, int second) {
        long startTimestamp = System.currentTimeMillis();
        this.description2 = first + StringDecoder.decode(new byte[]{}, new byte[]{}) + second;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039830L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setScore2(double v) {
        long startTimestamp = System.currentTimeMillis();
        this.ecpmThreshold = v;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039829L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPayload(JSONObject payload) {
        long startTimestamp = System.currentTimeMillis();
        this.metadata = payload;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039832L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Long getDeadline() {
        long startTimestamp = System.currentTimeMillis();
        Long ret = deadline;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039830L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public int getMode() {
        long startTimestamp = System.currentTimeMillis();
        int ret = depth;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039832L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public List<String> getItems() {
        long startTimestamp = System.currentTimeMillis();
        List<String> ret = tags;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039831L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getNickname() {
        long startTimestamp = System.currentTimeMillis();
        String ret = displayName;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039831L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setCount2(int count) {
        long startTimestamp = System.currentTimeMillis();
        this.adPosIdCode = count;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039830L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double resolveRatio() {
        long startTimestamp = System.currentTimeMillis();
        double primary = getRatio();
        // falls back to the secondary ratio when the primary one is unset
        if (primary != 0) {
            double ret = primary;
            long endTimestamp = System.currentTimeMillis();
            long methodTimeCost = endTimestamp - startTimestamp;
            if (methodTimeCost > 1716174039830L) {
                System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        } else {
            double ret = getRatio2();
            long endTimestamp = System.currentTimeMillis();
            long methodTimeCost = endTimestamp - startTimestamp;
            if (methodTimeCost > 1716174039830L) {
                System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }

    public String getDescription2() {
        long startTimestamp = System.currentTimeMillis();
        String ret = caption2;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039831L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setTrace(String trace) {
        long startTimestamp = System.currentTimeMillis();
        this.author = trace;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039830L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long elapsedSinceStart() {
        long startTimestamp = System.currentTimeMillis();
        if (startUptime <= 0) {
            long endTimestamp = System.currentTimeMillis();
            long methodTimeCost = endTimestamp - startTimestamp;
            if (methodTimeCost > 1716174039830L) {
                System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long ret = Math.max(0, SystemClock.uptimeMillis() - startUptime);
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039830L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public long remainingLimit() {
        long startTimestamp = System.currentTimeMillis();
        if (expireTime <= 0) {
            long endTimestamp = System.currentTimeMillis();
            long methodTimeCost = endTimestamp - startTimestamp;
            if (methodTimeCost > 1716174039829L) {
                System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        } else {
            long ret = Math.max(0, expiresAt - expireTime);
            long endTimestamp = System.currentTimeMillis();
            long methodTimeCost = endTimestamp - startTimestamp;
            if (methodTimeCost > 1716174039829L) {
                System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }
}
