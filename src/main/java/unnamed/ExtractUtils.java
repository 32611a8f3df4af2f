/*
 * Cuts a substring out of a URL using marker strings found with indexOf and lastIndexOf. Content
 * starts six characters past the first marker and ends at the second marker, or else at the last
 * third marker, or else runs to the end of the string; null means the first marker is absent.
 */
package unnamed;

public class ExtractUtils {
    public static String extractBetween(String url) {
        // 第一个字符的位置
        int firstIndex = url.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (firstIndex != -1) {
            // 第二个字符的位置
            int secondIndex = url.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The end marker is accepted only if it lies strictly past the start offset: with
            // firstIndex 10, content starts at 16, so a secondIndex of 16 or less is skipped and
            // the next choice is tried.
            if (secondIndex != -1) {
                // 如果第一个字符（跳过6位）在第二个字符前面
                if (firstIndex + 6 < secondIndex) {
                    // 返回第一个字符和第二个字符之间的内容
                    return url.substring(firstIndex + 6, secondIndex);
                }
                // 第三个字符最后出现的位置
                int thirdIndex = url.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // lastIndexOf takes the last occurrence, so when the third marker appears more
                // than once, everything up to the final one is kept.
                if (thirdIndex != -1 && firstIndex + 6 < thirdIndex) {
                    // 返回第一个字符和第三个字符之间的内容
                    return url.substring(firstIndex + 6, thirdIndex);
                }
            }
            // 否则返回第一个字符之后的全部内容
            return url.substring(firstIndex + 6);
        }
        // Returns null only when the first marker is not found; every other path returns a
        // substring.
        return null;
    }
}
