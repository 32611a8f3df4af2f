/*
 * Holds fifteen string constants, each built by StringDecoder.decode when the interface is
 * initialized. As interface fields they are implicitly public, static and final, so every class
 * that implements or names StringKeys2 sees the same values. Their text is fixed at
 * initialization, so changing a key means changing the arguments passed to its decode call.
 */
package unnamed;

public interface StringKeys2 {
    String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyFour = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyFive = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keySix = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keySeven = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyEight = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyNine = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyTen = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyEleven = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyTwelve = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyThirteen = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyFourteen = StringDecoder.decode(new byte[]{},
                                             new byte[]{});
    String keyFifteen = StringDecoder.decode(new byte[]{}, new byte[]{});
}
