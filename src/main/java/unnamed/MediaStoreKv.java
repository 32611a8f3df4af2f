package unnamed;

/** Values set by hand for debugging and the read channel (debug eCPM, device id, OAID, float-window URL ...), kept in MMKV. */
public final class MediaStoreKv {
    private static final MediaStoreKv INSTANCE = new MediaStoreKv();

    private MediaStoreKv() {
    }

    public static MediaStoreKv getInstance() {
        return INSTANCE;
    }

    public String get(String key, String defaultValue) {
        return MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .decodeString(key, defaultValue);
    }

    public void put(String key, String value) {
        MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(key, value);
    }
}
