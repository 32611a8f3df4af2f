/*
 * Holds decoded text in static fields for the rest of the program: 51 final strings, 11
 * reassignable ones, and two more in the nested Labels interface. Each value comes from a
 * StringDecoder.decode call that runs while the class is initialized, in declaration order. The
 * first read of any field in the class therefore pays for all 62 decodes. Labels is initialized on
 * its own, only when one of its fields is first read.
 */
package unnamed;

/**
 * If any decode call throws during initialization, the JVM raises ExceptionInInitializerError, and
 * every later use of this class fails with NoClassDefFoundError, so decode must not fail on the
 * inputs given here.
 */
public class StringConstants {

    /**
     * Because the initializer is a method call, these finals are not compile-time constants.
     * Callers read them at run time instead of having them inlined, and they cannot be used as
     * switch case labels or annotation values.
     */
    public static final String constantText01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Initialization runs from top to bottom. An initializer that read a later field of this class
     * through the class name would see null instead of its decoded text.
     */
    public static final String constantText14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText24 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText26 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText28 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText29 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText30 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText31 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText32 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText33 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText34 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText35 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText36 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText37 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText38 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText39 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText40 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText41 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText42 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText43 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText44 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText45 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText46 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText47 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText48 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText49 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText50 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantText51 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Unlike the constants above, textVar01 to textVar11 are not final, so any code can replace
     * their values at any time. The decoded text lasts only until the first assignment. There is
     * no synchronization, so a write on one thread is not guaranteed to be seen by reads on
     * another.
     */
    public static String textVar01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String textVar02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String textVar03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String textVar04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String textVar05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String textVar06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String textVar07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String textVar08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String textVar09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String textVar10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String textVar11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Fields declared in an interface are implicitly public, static and final, so labelA and
     * labelB cannot be reassigned the way the textVar fields can. The interface is initialized
     * separately from StringConstants, so its two decode calls do not run with the outer class's.
     */
    public interface Labels {
        /**
         * labelA is decoded before labelB, following the order of declaration within the
         * interface.
         */
        String labelA = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * A failure while decoding here makes only Labels unusable and does not affect the
         * initialization of StringConstants.
         */
        String labelB = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
