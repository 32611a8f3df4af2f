/*
 * Holds shared constants: six integer result codes and eighteen string keys. The strings get their
 * values once, when the class is first initialized, from StringDecoder.decode called on byte
 * arrays. Other code reads both groups as plain static fields. The strings are not compile-time
 * constants, so the first read of one runs the static block. If decode throws there, that first
 * access fails with an ExceptionInInitializerError, and the class is unusable after that.
 */
package unnamed;

public class LaunchKeys {
    /**
     * These int fields are compile-time constants, so other classes get the values built into
     * their own compiled code; changing a value here needs those callers recompiled.
     */
    public static final int resultCode701 = 701;
    public static final int resultCode503 = 503;
    public static final int resultCode506 = 506;
    public static final int resultCode507 = 507;
    public static final int resultCode515 = 515;
    public static final int resultCodeNeg500 = -500;

    /**
     * The string fields are blank finals, so the compiler requires the static block to assign each
     * one exactly once.
     */
    public static final String keyValue01;
    public static final String keyValue02;
    public static final String keyValue03;
    public static final String keyValue04;
    public static final String keyValue05;
    public static final String keyValue06;
    public static final String keyValue07;
    public static final String keyValue08;
    public static final String keyValue09;
    public static final String keyValue10;
    public static final String keyValue11;
    public static final String keyValue12;
    public static final String keyValue13;
    public static final String keyValue14;
    public static final String keyValue15;
    public static final String keyValue16;
    public static final String keyValue17;
    public static final String keyValue18;

    static {
        // Assignments run in textual order, and each field keeps whatever decode returns for its
        // own pair of arrays.
        keyValue01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        keyValue02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        keyValue03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        keyValue04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        keyValue05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        keyValue06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        keyValue07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        keyValue08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        keyValue09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        keyValue10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        keyValue11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        keyValue12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        keyValue13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        keyValue14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        keyValue15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        keyValue16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        keyValue17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        keyValue18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
