package unnamed;

/** The server prefix chosen in the debug panel (empty when none was chosen), kept in MMKV. */
public final class PrefixStore {
    private static final PrefixStore INSTANCE = new PrefixStore();

    private PrefixStore() {
    }

    public static PrefixStore getInstance() {
        return INSTANCE;
    }

    public String getPrefix() {
        return MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }
}
