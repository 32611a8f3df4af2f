package unnamed;

/**
 * 字符串加密（StringCipher），失败时返回空串。
 */
public class StringProcessor {

    public static String process(String input) {
        // Any exception from the cipher becomes an empty string, so callers must treat an empty
        // result as failure.
        try {
            return StringCipher.encrypt(input);
        } catch (Exception e) {
            return "";
        }
    }
}
