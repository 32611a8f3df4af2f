/*
 * Shared constants: two strings produced by StringDecoder.decode at class initialization, and five
 * consecutive negative error codes from -11110001 to -11110005.
 */
package unnamed;

public interface AdConstants {
    String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    interface ErrorCodes {
        int ERROR_CODE_1 = -11110001;
        int ERROR_CODE_2 = -11110002;
        int ERROR_CODE_3 = -11110003;
        int ERROR_CODE_4 = -11110004;
        int ERROR_CODE_5 = -11110005;
    }

    interface Messages {
        String MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
