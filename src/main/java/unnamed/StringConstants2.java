/*
 * Holds fourteen shared string constants, each produced by StringDecoder.decode rather than
 * written as a literal.
 */
package unnamed;

public interface StringConstants2 {
    /**
     * Interface fields are implicitly public static final. Because none of them is a compile-time
     * constant, all fourteen are decoded once, when the interface is initialized on first access
     * to any of them.
     */
    String stringConstant1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String stringConstant2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String stringConstant3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String stringConstant4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String stringConstant5 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String stringConstant6 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String stringConstant7 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String stringConstant8 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String stringConstant9 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String stringConstant10 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String stringConstant11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String stringConstant12 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String stringConstant13 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String stringConstant14 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
