package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Each accessor measures its own run time and prints it when it passes a fixed bound.
 */
public class AdPositionStrategy extends AdSourceConfig {

    public final static int CACHE_MEMORY = 0B000000000010;

    public final static int CACHE_DISK = 0B000000000011;

    public final static int CODE_ZERO = 0;

    public final static int CODE_ONE = 1;

    private String title;

    private String subtitle;

    private int retryCount;

    private String uuid;

    private String nickname;

    private String apiKey;

    private String token;

    private int pageCount;

    private String refreshToken;

    private String email;

    private String username;

    private long timestamp;

    private String tag;

    private String summary;

    private String pageUrl;

    private String sessionId;

    private String locale;

    /** Entries of the last serialized weight map, joined with separators. */
    private String weights;

    private int port;

    private int flags;

    private String ownerName;

    private String description;

    private String source;

    private String password;

    private String type;

    private String extra;

    private long createdAt;

    private String path;

    private String fileName;

    private long updatedAt;

    private String avatarUrl;

    private List<String> tags;

    private String displayName;

    private int version;

    private String category;

    private String hostName;

    private int sortOrder;

    private String name;

    private String url;

    private int itemCount;

    private String label;

    private boolean enabled;

    @Deprecated
    private String legacyId;

    private String note;

    private double ratio;

    private long expiresAt;

    private String location;

    private int maxRetries = 0;

    private int selectedIndex = -1;

    public int getPageCount() {
        final long start = System.currentTimeMillis();
        int pageCount = this.pageCount;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return pageCount;
    }

    public String getPageUrl() {
        final long start = System.currentTimeMillis();
        String pageUrl = this.pageUrl;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return pageUrl;
    }

    public void setLabel3(String label) {
        final long start = System.currentTimeMillis();
        this.label = label;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setRetryCount(int retryCount) {
        final long start = System.currentTimeMillis();
        this.retryCount = retryCount;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getToken() {
        final long start = System.currentTimeMillis();
        String token = this.token;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return token;
    }

    public String getHostName() {
        final long start = System.currentTimeMillis();
        String hostName = this.hostName;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return hostName;
    }

    public void setPort(int port) {
        final long start = System.currentTimeMillis();
        this.port = port;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getApiKey() {
        final long start = System.currentTimeMillis();
        String apiKey = this.apiKey;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return apiKey;
    }

    public String getUsername() {
        final long start = System.currentTimeMillis();
        String username = this.username;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return username;
    }

    public String getPassword() {
        final long start = System.currentTimeMillis();
        String password = this.password;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return password;
    }

    public String getRefreshToken() {
        final long start = System.currentTimeMillis();
        String refreshToken = this.refreshToken;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return refreshToken;
    }

    public void setEnabled2(boolean enabled) {
        final long start = System.currentTimeMillis();
        this.enabled = enabled;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setEmail(String email) {
        final long start = System.currentTimeMillis();
        this.email = email;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getMaxRetries() {
        final long start = System.currentTimeMillis();
        int maxRetries = this.maxRetries;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return maxRetries;
    }

    @Deprecated
    public String getLegacyId() {
        final long start = System.currentTimeMillis();
        String legacyId = this.legacyId;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return legacyId;
    }

    public String getNickname2() {
        final long start = System.currentTimeMillis();
        String nickname = this.nickname;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return nickname;
    }

    public void setAvatarUrl(String avatarUrl) {
        final long start = System.currentTimeMillis();
        this.avatarUrl = avatarUrl;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getSortOrder() {
        final long start = System.currentTimeMillis();
        int sortOrder = this.sortOrder;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return sortOrder;
    }

    public String getEmail() {
        final long start = System.currentTimeMillis();
        String email = this.email;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return email;
    }

    public void setSortOrder2(int sortOrder) {
        final long start = System.currentTimeMillis();
        this.sortOrder = sortOrder;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setUsername(String username) {
        final long start = System.currentTimeMillis();
        this.username = username;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setDisplayName(String displayName) {
        final long start = System.currentTimeMillis();
        this.displayName = displayName;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getSelectedIndex() {
        final long start = System.currentTimeMillis();
        int selectedIndex = this.selectedIndex;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return selectedIndex;
    }

    public int getItemCount() {
        final long start = System.currentTimeMillis();
        int itemCount = this.itemCount;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return itemCount;
    }

    public void setSubtitle(String subtitle) {
        final long start = System.currentTimeMillis();
        this.subtitle = subtitle;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setSessionId(String sessionId) {
        final long start = System.currentTimeMillis();
        this.sessionId = sessionId;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setTitle2(String title) {
        final long start = System.currentTimeMillis();
        this.title = title;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getDescription3() {
        final long start = System.currentTimeMillis();
        String description = this.description;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return description;
    }

    public void setNote(String note) {
        final long start = System.currentTimeMillis();
        this.note = note;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public long getTimestamp() {
        final long start = System.currentTimeMillis();
        long timestamp = this.timestamp;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return timestamp;
    }

    public void setLocale2(String locale) {
        final long start = System.currentTimeMillis();
        this.locale = locale;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getCategory() {
        final long start = System.currentTimeMillis();
        String category = this.category;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return category;
    }

    public void serializeWeights(Map<String, Double> weights) {
        final long start = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        if (weights != null) {
            for (Map.Entry<String, Double> weight : weights.entrySet()) {
                builder.append(weight.getKey()).append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                        .append(weight.getValue())
                        .append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        this.weights = builder.toString();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        final long start = System.currentTimeMillis();
        this.selectedIndex = selectedIndex;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public double getRatio2() {
        final long start = System.currentTimeMillis();
        double ratio = this.ratio;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return ratio;
    }

    public String getAvatarUrl() {
        final long start = System.currentTimeMillis();
        String avatarUrl = this.avatarUrl;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return avatarUrl;
    }

    public void setTag2(String tag) {
        final long start = System.currentTimeMillis();
        this.tag = tag;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setTags(List<String> tags) {
        final long start = System.currentTimeMillis();
        this.tags = tags;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getSummary3() {
        final long start = System.currentTimeMillis();
        String summary = this.summary;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return summary;
    }

    public void setCategory2(String category) {
        final long start = System.currentTimeMillis();
        this.category = category;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getSubtitle() {
        final long start = System.currentTimeMillis();
        String subtitle = this.subtitle;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return subtitle;
    }

    public void setUuid(String uuid) {
        final long start = System.currentTimeMillis();
        this.uuid = uuid;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setExpiresAt2(long expiresAt) {
        final long start = System.currentTimeMillis();
        this.expiresAt = expiresAt;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getOwnerName() {
        final long start = System.currentTimeMillis();
        String ownerName = this.ownerName;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return ownerName;
    }

    public String getLocation() {
        final long start = System.currentTimeMillis();
        String location = this.location;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return location;
    }

    public String getFileName() {
        final long start = System.currentTimeMillis();
        String fileName = this.fileName;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return fileName;
    }
}
