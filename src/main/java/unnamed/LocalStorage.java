package unnamed;

/** Values set by hand for debugging (device id, OAID, advertising id), kept in MMKV. */
public final class LocalStorage {
    private static final LocalStorage INSTANCE = new LocalStorage();

    private LocalStorage() {
    }

    public static LocalStorage getInstance() {
        return INSTANCE;
    }

    public String get(String key, String defaultValue) {
        return MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .decodeString(key, defaultValue);
    }
}
