/*
 * Static helpers for locale-fixed number formatting, decimal digit counting, width-limited number
 * display, null-tolerant equality, emptiness checks, quiet closing and range clamping; each method
 * stands alone and keeps no state.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class CommonUtils {
    public static String formatFloat(float value) {
        // Formatting uses Locale.CHINESE, so the output does not follow the device's default
        // locale.
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static int digitCount(int number) {
        // The digit count is floor(log10(n)) + 1, e.g. 4 for 1000 and 3 for 999; zero and negative
        // inputs give 0.
        return number <= 0? 0: (int) (Math.log10(number) + 1);
    }


    public static int digitCountLong(long number) {
        return number <= 0? 0: (int) (Math.log10(number) + 1);
    }

    public static String maskToWidth(int number, int preferredWidth) {
        int digitCount;
        String plainString = String.valueOf(number);
        // A number with more digits than preferredWidth is replaced by preferredWidth copies of
        // one decoded piece plus a trailing piece, e.g. 12345 at width 3 gives three pieces and
        // the tail; negatives count as 0 digits, so with a non-negative width they come back as
        // plain text.
        if ((digitCount = digitCount(number)) > preferredWidth) {
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i <= preferredWidth; i++) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return sb.toString();
        } else {
            return plainString;
        }
    }

    public static String formatDouble(double value) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * Calls {@code a.equals(b)} if {@code a} is not null. Returns true if both {@code a} and {@code b} are null. Returns
     * false if only one of them is null.
     */
    public static boolean equalsNullSafe(@Nullable Object a, @Nullable Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static void closeQuietly(@Nullable Closeable stream) {
        // A null stream is skipped, and an IOException is only printed, never rethrown.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean isEmpty(@Nullable CharSequence csq) {
        return csq == null || csq.length() == 0;
    }

    public static float clampFloat(float input, float min, float max) {
        // min is tested before max, so when min > max an input below min returns min, e.g.
        // clampFloat(5f, 10f, 0f) gives 10f.
        if (input < min) {
            return min;
        }

        if (input > max) {
            return max;
        }

        return input;
    }

    public static int clampInt(int input, int min, int max) {
        if (input < min) {
            return min;
        }

        if (input > max) {
            return max;
        }

        return input;
    }
}
