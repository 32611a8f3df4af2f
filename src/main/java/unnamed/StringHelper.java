package unnamed;

import android.text.TextUtils;

/**
 * String checks of the content helper.
 */
public final class StringHelper {

    private StringHelper() {
    }

    /** A channel or key is usable when it holds some text. */
    public static boolean isValid(String value) {
        return !TextUtils.isEmpty(value);
    }
}
