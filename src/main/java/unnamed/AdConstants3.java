/*
 * Groups the ad module's shared constants into nested interfaces: four integer status codes, plus
 * string keys for payloads, events and URLs. All fields are implicitly public static final. Each
 * string key is built by a StringDecoder.decode call, so it is not a compile-time constant. Its
 * value is computed when its nested interface is first initialized, which happens separately for
 * each nested interface.
 */
package unnamed;

public interface AdConstants3 {
    /**
     * These ints are compile-time constants, so the compiler copies their values into every class
     * that uses them. Changing a value here takes effect only after those classes are recompiled
     * too.
     */
    interface StatusCodes {
        int codeOne = 1;
        int codeTwo = 2;
        int codeThree = 3;
        int codeFour = 4;
    }

    /**
     * The first read of any of these 25 keys initializes PayloadKeys, which runs all 25 decode
     * calls at once. Loading AdConstants3 or the other nested interfaces does not run them.
     */
    interface PayloadKeys {
        String payloadKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * EventKeys is initialized on its own, so its ten decode calls run only when one of its fields
     * is first read.
     */
    interface EventKeys {
        String eventKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * UrlKeys is initialized separately from the other key groups, and its three values are
     * decoded on first access.
     */
    interface UrlKeys {
        String urlKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String urlKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String urlKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
