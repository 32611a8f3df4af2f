package unnamed;

/** Options of one load of a request (AdRequestController.getLoadOption): whether it skips the loader cache. */
public class LoadOption {
    private final boolean skipCache;

    public LoadOption(boolean skipCache) {
        this.skipCache = skipCache;
    }

    public boolean skipCache() {
        return skipCache;
    }
}
