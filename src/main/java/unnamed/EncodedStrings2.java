/*
 * Holds shared constants in nested interfaces: four integer state codes and three groups of
 * strings (labels, messages, tags). Each string comes from StringDecoder.decode called with its
 * own pair of byte arrays. The call runs when the enclosing nested interface is first initialized,
 * and the value is fixed from then on. Interface fields are implicitly public static final, so any
 * class can read them by name without an instance.
 */
package unnamed;

public interface EncodedStrings2 {
    /**
     * The four codes take the values 1 to 4 but are declared out of numeric order, so compare
     * against the names, never rely on their position here.
     */
    interface StateCodes {
        int CODE_TWO = 2;
        int CODE_FOUR = 4;
        int CODE_THREE = 3;
        int CODE_ONE = 1;
    }

    interface LabelStrings {
        String LABEL_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LABEL_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LABEL_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Fifteen message strings, each decoded separately from its own arguments, so changing one
     * entry does not affect the others.
     */
    interface MessageStrings {
        String MESSAGE_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MESSAGE_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MESSAGE_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MESSAGE_FOURTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MESSAGE_FIFTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MESSAGE_SIXTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MESSAGE_SEVENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MESSAGE_EIGHTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MESSAGE_NINTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MESSAGE_TENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MESSAGE_ELEVENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MESSAGE_TWELFTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MESSAGE_THIRTEENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MESSAGE_FOURTEENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MESSAGE_FIFTEENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    interface TagStrings {
        String TAG_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TAG_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TAG_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
