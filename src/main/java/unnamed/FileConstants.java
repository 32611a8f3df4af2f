/*
 * Holds shared constants grouped into nested interfaces: int codes, strings built by
 * StringDecoder.decode from pairs of byte arrays, and the platform path separator. Every field is
 * implicitly public, static and final, and every nested interface is implicitly static, so callers
 * either write a qualified name such as FileConstants.IntCodesE.codeNine or inherit the names by
 * implementing an interface. The int fields are compile-time constants that javac copies into
 * calling classes. Each String field is computed when its own interface is initialized. There are
 * no methods and no mutable state; the one order that matters is that each interface's decode
 * calls run once, in declaration order, on that interface's first use.
 */
package unnamed;

import java.io.File;

public interface FileConstants {
    /**
     * This is not a compile-time constant because it comes from a method call, so it is assigned
     * when FileConstants itself is initialized, along with textTwo and fileSeparator, in that
     * textual order.
     */
    String textOne = StringDecoder.decode(new byte[]{  },  new byte[]{  });

    String textTwo = StringDecoder.decode(new byte[]{  },  new byte[]{  });

    /**
     * Copied from java.io.File at initialization, so it holds the running platform's separator,
     * such as a slash on Unix-like systems and a backslash on Windows; joining paths with it
     * instead of a literal keeps them portable.
     */
    String fileSeparator = File.separator;
    /**
     * Initialized separately from FileConstants: reading StringTableA.textOne runs both decode
     * calls here, while using the outer interface does not. If a decode call throws, the first
     * access fails with ExceptionInInitializerError and later accesses fail with
     * NoClassDefFoundError.
     */
    interface StringTableA {
        String textOne = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textTwo = StringDecoder.decode(new byte[]{  },  new byte[]{  });

    }

    /**
     * Its field names match StringTableA's, so a class implementing both must qualify textOne and
     * textTwo, or the compiler rejects the simple name as ambiguous.
     */
    interface StringTableB {
        String textOne = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textTwo = StringDecoder.decode(new byte[]{  },  new byte[]{  });

    }

    /**
     * These values are constant expressions, so reading IntCodesA.codeTwo does not initialize the
     * interface, and the value 2 is compiled into the caller. After a number here changes, every
     * class that uses it must be recompiled, or it keeps the old value.
     */
    interface IntCodesA {
        int codeTwo = 0x02;

        int codeOne = 0x01;

    }

    interface IntCodesB {
        /**
         * The binary literal 0b00000010 is just 2. Mixing hex, binary and decimal forms across
         * these interfaces does not change any stored value.
         */
        int codeTwo = 0b00000010;

        int codeThree = 0x03;

        int codeOne = 0x01;

    }

    interface IntCodesC {
        int codeOne = 0x01;

    }

    interface IntCodesD {
        int codeTwo = 0x02;

        int codeThree = 0x03;

        int codeOne = 0x01;

    }

    interface IntCodesE {
        /**
         * 0b00000101 is 4 + 1 = 5 and codeThree's 0b00000011 is 2 + 1 = 3, so this set holds 1
         * through 6 plus 9, with no 7 or 8.
         */
        int codeFive = 0b00000101;

        int codeTwo = 0x02;

        int codeSix = 0x06;

        int codeFour = 0x04;

        int codeThree = 0b00000011;

        int codeOne = 0x01;

        int codeNine = 0x09;

    }

    interface IntCodesF {
        int codeEight = 0x08;

        int codeTwo = 0x02;

        /**
         * 0x0C is 12; the set here is 1, 2, 3, 4, 8 and 12.
         */
        int codeTwelve = 0x0C;

        int codeFour = 0x04;

        int codeThree = 0x03;

        int codeOne = 0x01;

    }

    interface IntCodesG {
        int codeFive = 0b00000101;

        int codeTwo = 0x02;

        int codeSix = 0x06;

        int codeFour = 0x04;

        int codeThree = 0x03;

        int codeOne = 0x01;

        /**
         * Lowercase 0x0c equals the 0x0C in IntCodesF, because hex digits are case-insensitive;
         * both are 12.
         */
        int codeTwelve = 0x0c;

    }

    interface IntCodesH {
        int codeNine = 0x09;

        int codeTwo = 0x02;

        /**
         * 0x0a is 10 and codeEight's 0b00001000 is 8, so this set holds 1 to 4 and 8 to 10.
         */
        int codeTen = 0x0a;

        int codeFour = 0x04;

        int codeThree = 3;

        int codeOne = 1;

        int codeEight = 0b00001000;

    }

    interface IntCodesI {
        int codeTwo = 0x02;

        int codeFour = 0x04;

        int codeOne = 0x01;

    }

    interface IntCodesJ {
        int codeNine = 0x09;

        int codeTwo = 0b00000010;

        /**
         * 0b00001100 is 8 + 4 = 12, the same value as codeTwelve in IntCodesF and IntCodesG.
         */
        int codeTwelve = 0b00001100;

        int codeEight = 0x08;

        int codeFour = 0x04;

        int codeOne = 0b00000001;

    }

    interface IntCodesK {
        @Deprecated
        int codeMinusOne = 0b11111111111111111111111111111111;

        int codeTwo = 0b00000000000000000000000000000010;

        int codeFive = 0b00000000000000000000000000000101;

        int codeOne = 0b00000000000000000000000000000001;

    }

    interface IntCodesL {
        int codeEight = 0b00001000;

        int codeTwo = 0x02;

        int codeNine = 0x09;

        int codeFive = 0b00000101;

        int codeFour = 4;

        int codeOne = 0x01;

        /**
         * 0b00001100 is 12 and codeFive's 0b00000101 is 5, so the set is 1, 2, 4, 5, 8, 9 and 12.
         */
        int codeTwelve = 0b00001100;

    }

    interface IntCodesM {
        int codeSix = 0x06;

        int codeEight = 0x08;

        int codeOne = 0x01;

    }

    interface IntCodesN {
        int codeTwo = 0b00000010;

        int codeFour = 0x04;

        int codeOne = 0x01;

    }

    interface IntCodesO {
        int codeFive = 0x05;

        int codeTwo = 0x02;

        int codeSix = 0x06;

        int codeFour = 0x04;

        int codeThree = 0x03;

        int codeOne = 0x01;

        /**
         * With this value the set runs 1 through 7 with no gaps.
         */
        int codeSeven = 0x07;

    }

    interface IntCodesP {
        int codeTwo = 2;

        int codeFour = 4;

        int codeThree = 3;

        int codeOne = 1;

    }

    interface IntCodesV {
        /**
         * 0xb is 11; the values here are 1 to 7 and 9 to 11, with no 8.
         */
        int codeEleven = 0xb;

        int codeFive = 5;

        int codeTwo = 2;

        int codeSix = 6;

        int codeFour = 4;

        int codeTen = 0x0a;

        int codeThree = 3;

        int codeNine = 0x09;

        int codeOne = 1;

        int codeSeven = 7;

    }

    interface IntCodesW {
        int codeTwo = 0x02;

        int codeThree = 0x03;

        int codeOne = 0x01;

    }

    interface IntCodesX {
        /**
         * Each 32-digit binary literal here is a small number: this one is 5, and the set runs 1
         * through 7.
         */
        int codeFive = 0b00000000000000000000000000000101;

        int codeTwo = 0b00000000000000000000000000000010;

        int codeSeven = 0b00000000000000000000000000000111;

        int codeFour = 0b00000000000000000000000000000100;

        int codeThree = 0b00000000000000000000000000000011;

        int codeOne = 0b00000000000000000000000000000001;

        int codeSix = 0b00000000000000000000000000000110;

    }

    interface IntCodesY {
        int codeFive = 0x05;

        int codeTwo = 0x02;

        int codeSix = 0x06;

        int codeFour = 0x04;

        int codeThree = 0x03;

        int codeOne = 0x01;

    }

    /**
     * These names and values, 1 through 6, repeat IntCodesY and IntCodesAa, but each is a separate
     * constant. A caller comparing against any of them compiles to the same bare number.
     */
    interface IntCodesZ {
        int codeFive = 0x05;

        int codeTwo = 0x02;

        int codeSix = 0x06;

        int codeFour = 0x04;

        int codeThree = 0x03;

        int codeOne = 0x01;

    }

    interface IntCodesAa {
        int codeFive = 0x05;

        int codeTwo = 0x02;

        int codeSix = 0x06;

        int codeFour = 0x04;

        int codeThree = 0x03;

        int codeOne = 0x01;

    }

    interface IntCodesAb {
        int codeTwo = 0x02;

        int codeThree = 0x03;

        int codeOne = 0x01;

    }

    interface IntCodesAc {
        int codeTwo = 0x02;

        int codeOne = 0x01;

    }

    interface IntCodesAd {
        int codeFive = 0x05;

        int codeTwo = 0x02;

        int codeFour = 0x04;

        int codeThree = 0x03;

        int codeOne = 0x01;

    }

    interface IntCodesAe {
        int codeNine = 9;

        int codeTen = 10;

        /**
         * Deprecated, while codeFive2 below holds the same value 5. A runtime comparison cannot
         * tell which of the two a caller used; only the compiler warning marks the difference.
         */
        @Deprecated
        int codeFive = 5;

        int codeTwo = 2;

        int codeFive2 = 5;

        int codeFour = 4;

        int codeEleven = 11;

        int codeEight = 8;

        @Deprecated
        int codeThree = 3;

        @Deprecated
        int codeSeven = 7;

        int codeOne = 1;

        int codeSix = 6;

    }

    interface IntCodesAf {
        /**
         * The values here cover every number from 2 to 15, with no 1; codeSeven and codeNine are
         * deprecated.
         */
        int codeFifteen = 15;

        int codeEleven = 11;

        int codeTwelve = 12;

        int codeFive = 5;

        int codeThree = 3;

        int codeSix = 6;

        int codeFourteen = 14;

        int codeFour = 4;

        int codeThirteen = 13;

        int codeTen = 10;

        @Deprecated
        int codeNine = 9;

        int codeEight = 8;

        int codeTwo = 2;

        @Deprecated
        int codeSeven = 7;

    }

    interface IntCodesAg {
        /**
         * Declared out of numeric order, and the set from 1 to 27 has gaps. Code that steps
         * through a range must not assume every number in it has a name here.
         */
        int codeTwentyOne = 21;

        int codeFifteen = 15;

        int codeTwentyFive = 25;

        int codeSixteen = 16;

        int codeSix = 6;

        int codeTwentyThree = 23;

        int codeTwo = 2;

        int codeSeven = 7;

        int codeTwenty = 20;

        int codeFive = 5;

        int codeSeventeen = 17;

        int codeTwelve = 12;

        int codeTwentySix = 26;

        int codeFour = 4;

        int codeEight = 8;

        int codeOne = 1;

        int codeTwentySeven = 27;

        int codeTwentyTwo = 22;

    }

    interface IntCodesAh {
        /**
         * Holds 3, 5 to 13, 22 and 23, with no 1, 2, 4 or 14 to 21.
         */
        int codeTwelve = 12;

        int codeThirteen = 13;

        int codeEight = 8;

        int codeFive = 5;

        int codeTwentyTwo = 22;

        int codeSeven = 7;

        int codeTwentyThree = 23;

        int codeEleven = 11;

        int codeSix = 6;

        int codeTen = 10;

        int codeThree = 3;

        int codeNine = 9;

    }

    /**
     * The largest string table. Reading any one of its 24 fields initializes the interface and so
     * runs all 24 decode calls in declaration order, including the one for the deprecated
     * textThree.
     */
    interface StringTableE {
        String textOne = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textTwo = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        @Deprecated
        String textThree = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textFour = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textFive = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textSix = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textSeven = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textEight = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textNine = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textTen = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textEleven = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textTwelve = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textThirteen = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textFourteen = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textFifteen = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textSixteen = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textSeventeen = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textEighteen = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textNineteen = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textTwenty = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textTwentyOne = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textTwentyTwo = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textTwentyThree = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textTwentyFour = StringDecoder.decode(new byte[]{  },  new byte[]{  });

    }

    interface StringTableF {
        String textOne = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textTwo = StringDecoder.decode(new byte[]{  },  new byte[]{  });

    }

    interface StringTableG {
        String textOne = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textTwo = StringDecoder.decode(new byte[]{  },  new byte[]{  });

    }

    interface StringTableH {
        /**
         * Reading any of these 18 fields runs all 18 decode calls once; later reads return the
         * stored String without decoding again.
         */
        String textOne = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textTwo = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textThree = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textFour = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textFive = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textSix = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textSeven = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textEight = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textNine = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textTen = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textEleven = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textTwelve = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textThirteen = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textFourteen = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textFifteen = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textSixteen = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textSeventeen = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textEighteen = StringDecoder.decode(new byte[]{  },  new byte[]{  });

    }

    /**
     * Declared after StringTableH even though it is named D. Placement has no effect between
     * separate interfaces, because each one is initialized on its own first use.
     */
    interface StringTableD {
        String textOne = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textTwo = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textThree = StringDecoder.decode(new byte[]{  },  new byte[]{  });

    }

    interface StringTableC {
        String textOne = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textTwo = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textThree = StringDecoder.decode(new byte[]{  },  new byte[]{  });

        String textFour = StringDecoder.decode(new byte[]{  },  new byte[]{  });

    }

    /**
     * Holds the same values 1 to 4 as IntCodesS and IntCodesU, written as 32-digit binary.
     */
    interface IntCodesQ {
        int codeTwo = 0b00000000000000000000000000000010;

        int codeFour = 0b00000000000000000000000000000100;

        int codeThree = 0b00000000000000000000000000000011;

        int codeOne = 0b00000000000000000000000000000001;

    }

    /**
     * IntSingleA and IntSingleB each hold only codeOne = 1, so a class implementing both must
     * write IntSingleA.codeOne or IntSingleB.codeOne.
     */
    interface IntSingleA {
        int codeOne = 0x01;

    }

    interface IntSingleB {
        int codeOne = 0x01;

    }

    interface IntPairA {
        int valueOne = 0x01;

        /**
         * 0b00000000 is zero, so together with valueOne this pair holds 0 and 1.
         */
        int valueZero = 0b00000000;

    }

    interface IntCodesR {
        int codeFive = 0x05;

        int codeTwo = 0x02;

        int codeFour = 0x04;

        int codeThree = 0x03;

        int codeOne = 0x01;

    }

    interface IntCodesS {
        int codeTwo = 0x02;

        int codeFour = 0x04;

        int codeThree = 0x03;

        int codeOne = 0x01;

    }

    /**
     * Written in plain decimal; the values run 1 to 6.
     */
    interface IntCodesT {
        int codeFive = 5;

        int codeTwo = 2;

        int codeSix = 6;

        int codeFour = 4;

        int codeThree = 3;

        int codeOne = 1;

    }

    interface IntCodesU {
        /**
         * Mixes binary, hex and decimal literals for 2, 4, 3 and 1; the literal form does not
         * change the value.
         */
        int codeTwo = 0b00000000000000000000000000000010;

        int codeFour = 0x04;

        int codeThree = 3;

        int codeOne = 0b00000000000000000000000000000001;

    }
}
