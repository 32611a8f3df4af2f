/*
 * Returns an empty string for null and any other value unchanged, timing itself like the
 * listener's handlers.
 */
package unnamed;

public class NullSafeStrings {
    
    public static String nullToEmpty(String value){
        long d = System.currentTimeMillis();
        String result = value != null ? value : "";
        d = (System.currentTimeMillis() - d); if (d > 1716174040463L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }
    
    
}
