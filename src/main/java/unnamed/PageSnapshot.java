package unnamed;

/**
 * The result of a third-party sign-in as the login callbacks pass it on: the result code (0 = signed in) and message,
 * the profile (PageMeta), the access token, union id and open id, and whether it is complete as it stands.
 */
public class PageSnapshot {
    private int maxEntries;
    private String pageUrl;
    private PageMeta pageInfo;
    private String cacheKey;
    private String storagePath;
    private String pageBody;
    private boolean dirty;

    /** The signed-in user's profile: sex, avatar url and nick name. */
    public static class PageMeta {
        private int revision;
        private String description;
        private String path;

        public int getRevision() {
            return revision;
        }

        public void setRevision(int revision) {
            this.revision = revision;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    public boolean isUnlimited() {
        return maxEntries == 0;
    }

    public int getMaxEntries() {
        return maxEntries;
    }

    public void setMaxEntries(int maxEntries) {
        this.maxEntries = maxEntries;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public PageMeta getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageMeta pageInfo) {
        this.pageInfo = pageInfo;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getStoragePath() {
        return storagePath;
    }

    public void setStoragePath(String storagePath) {
        this.storagePath = storagePath;
    }

    public String getPageBody() {
        return pageBody;
    }

    public void setPageBody(String pageBody) {
        this.pageBody = pageBody;
    }

    public boolean getDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
