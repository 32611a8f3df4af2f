/*
 * Holds an ad platform's name and an integer priority as a plain mutable value object. The
 * no-argument constructor leaves the name null and the priority 0 until the setters run. Each
 * getter hands back the stored field as it is.
 */
package unnamed;

public class AdPlatformInfo {
    /**
     * 广告平台名字
     */
    private String platformName;

    /**
     * 权重
     */
    private int priority;

    public AdPlatformInfo() {
    }

    /**
     * The arguments come priority first, then name, which is the reverse of the field order, so
     * callers must pass them in this order.
     */
    public AdPlatformInfo(int priority, String platformName) {
        this.priority = priority;
        this.platformName = platformName;
    }

    public String getPlatformName() {
        long startTime = System.currentTimeMillis() ;
        String s = platformName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039867L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    public void setPlatformName(String platformName) {
        long startTime = System.currentTimeMillis() ;
        this.platformName = platformName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039867L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis() ;
        this.priority = priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039867L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis() ;
        int i = priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039867L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis() ;
        // Priority is printed before the platform name, and a quote and closing brace follow the
        // name; a null name prints as the text null through string concatenation.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + priority +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + '\'' +
                '}';
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039867L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }
}
