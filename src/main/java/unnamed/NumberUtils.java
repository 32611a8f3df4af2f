/*
 * Decimal arithmetic and formatting helpers built on BigDecimal. The String methods parse both
 * operands with new BigDecimal(String), compute, round HALF_UP to the requested scale and return
 * toString(). The Big methods return the unrounded BigDecimal. The double methods pass operands
 * through Double.toString, so they work on the printed decimal rather than the binary expansion,
 * and convert the result back to double. Methods that take a scale reject a negative one before
 * parsing. Inclusive random integers and DecimalFormat-based display strings are also provided.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberUtils {

    /**
     * Ten decimal places, used by divideDefault and divideDouble.
     */
    private static final int DEFAULT_SCALE = 10;

    /**
     * Example: "1.005" minus "0.5" is 0.505, which at scale 2 rounds HALF_UP to "0.51".
     */
    public static String subtractString(String num1, String num2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // new BigDecimal(String) throws NumberFormatException for non-numeric text and
        // NullPointerException for null; no method here catches either.
        final BigDecimal bigNum1 = new BigDecimal(num1);
        final BigDecimal bigNum2 = new BigDecimal(num2);

        // toString() can use exponent form for small values; 0.0000001 at scale 7 prints as
        // "1E-7".
        return bigNum1.subtract(bigNum2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Example: roundString("2.345", 2) gives "2.35".
     */
    public static String roundString(String value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final BigDecimal b = new BigDecimal(value);
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String multiplyString(String num1, String num2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final BigDecimal bigNum1 = new BigDecimal(num1);
        final BigDecimal bigNum2 = new BigDecimal(num2);
        // Example: "1.25" times "0.5" is exactly 0.625, which at scale 2 becomes "0.63".
        return bigNum1.multiply(bigNum2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String addString(String num1, String num2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final BigDecimal bigNum1 = new BigDecimal(num1);
        final BigDecimal bigNum2 = new BigDecimal(num2);
        return bigNum1.add(bigNum2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String divideString(String num1, String num2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final BigDecimal bigNum1 = new BigDecimal(num1);
        final BigDecimal bigNum2 = new BigDecimal(num2);
        // The scale is passed to divide itself, so a non-terminating quotient such as 1/3 gives
        // "0.33" at scale 2 rather than throwing. A zero divisor still throws ArithmeticException.
        return bigNum1.divide(bigNum2, scale, RoundingMode.HALF_UP).toString();
    }

    public static String divideDefault(String num1, String num2) {
        return divideString(num1, num2, DEFAULT_SCALE);
    }

    public static boolean isGreater(String num1, String num2) {
        final BigDecimal bigNum1 = new BigDecimal(num1);
        final BigDecimal bigNum2 = new BigDecimal(num2);
        // compareTo ignores scale, so "2.0" is not greater than "2.00".
        return bigNum1.compareTo(bigNum2) > 0;
    }

    public static BigDecimal addBig(String num1, String num2) {
        final BigDecimal bigNum1 = new BigDecimal(num1);
        final BigDecimal bigNum2 = new BigDecimal(num2);
        // The result keeps full precision: a sum takes the larger operand scale, and a product
        // takes the sum of both scales.
        return bigNum1.add(bigNum2);
    }

    public static BigDecimal subtractBig(String num1, String num2) {
        final BigDecimal bigNum1 = new BigDecimal(num1);
        final BigDecimal bigNum2 = new BigDecimal(num2);
        return bigNum1.subtract(bigNum2);
    }

    public static BigDecimal multiplyBig(String num1, String num2) {
        final BigDecimal bigNum1 = new BigDecimal(num1);
        final BigDecimal bigNum2 = new BigDecimal(num2);
        return bigNum1.multiply(bigNum2);
    }

    public static int randomInt(int maxVal) {
        // Both ends are inclusive, so the result runs from 0 to maxVal.
        return randomInRange(0, maxVal);
    }

    public static int randomInRange(int minVal, int maxVal) {
        if (maxVal == minVal) {
            return maxVal;
        }
        // Math.random() is in [0,1). Example: min 3, max 5 scales it to [0,3), then shifts it to
        // [3,6), and the int cast yields 3, 4 or 5.
        return (int) (Math.random() * ((maxVal - minVal) + 1) + minVal);
    }

    public static String remainderString(String num1, String num2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final BigDecimal bigNum1 = new BigDecimal(num1);
        final BigDecimal bigNum2 = new BigDecimal(num2);
        // The remainder takes the dividend's sign: "-7" remainder "3" is -1, which prints as
        // "-1.00" at scale 2.
        return bigNum1.remainder(bigNum2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String formatCount(long num) {
        if (num <= 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Counts from 1 to 9999 are returned as plain digits.
        if (num < 10000) {
            return String.valueOf(num);
        }
        // Larger counts are shown in units of ten thousand at one decimal. 12345 becomes 1.2345
        // and then 1.2; 10000 prints as "1.0" because doubleValue keeps one decimal. The suffix
        // string is then appended.
        return new BigDecimal(num / 10000D).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static BigDecimal remainderBig(BigDecimal bigNum1, BigDecimal bigNum2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bigNum1.remainder(bigNum2).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    public static String formatNumber(double num) {
        return formatDouble(num);
    }

    public static double divideDouble(double num1, double num2) {
        return divideScaled(num1, num2, DEFAULT_SCALE);
    }

    public static double roundDouble(double val, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Double.toString keeps 2.675 as "2.675", so scale 2 gives 2.68. new BigDecimal(2.675)
        // would see 2.67499… and give 2.67.
        final BigDecimal b = new BigDecimal(Double.toString(val));
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double subtractDouble(double num1, double num2) {
        final BigDecimal bigNum1 = new BigDecimal(Double.toString(num1));
        final BigDecimal bigNum2 = new BigDecimal(Double.toString(num2));
        // For every double method, infinite or NaN inputs make Double.toString return non-numeric
        // text, and new BigDecimal then throws NumberFormatException.
        return bigNum1.subtract(bigNum2).doubleValue();
    }

    public static double addDouble(double num1, double num2) {
        final BigDecimal bigNum1 = new BigDecimal(Double.toString(num1));
        final BigDecimal bigNum2 = new BigDecimal(Double.toString(num2));
        // Example: 0.1 plus 0.2 gives 0.3 here instead of plain double addition's
        // 0.30000000000000004.
        return bigNum1.add(bigNum2).doubleValue();
    }

    public static double multiplyDouble(double num1, double num2) {
        final BigDecimal bigNum1 = new BigDecimal(Double.toString(num1));
        final BigDecimal bigNum2 = new BigDecimal(Double.toString(num2));
        return bigNum1.multiply(bigNum2).doubleValue();
    }

    public static double multiplyScaled(double num1, double num2, int scale) {
        final BigDecimal bigNum1 = new BigDecimal(Double.toString(num1));
        final BigDecimal bigNum2 = new BigDecimal(Double.toString(num2));
        // The exact product becomes a double first, and roundDouble then re-parses it; a negative
        // scale is rejected there, after the multiplication.
        return roundDouble(bigNum1.multiply(bigNum2).doubleValue(), scale);
    }

    public static double divideScaled(double num1, double num2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final BigDecimal bigNum1 = new BigDecimal(Double.toString(num1));
        final BigDecimal bigNum2 = new BigDecimal(Double.toString(num2));
        // A zero divisor throws ArithmeticException, and the result is HALF_UP rounded to the
        // given scale before the double conversion.
        return bigNum1.divide(bigNum2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static String formatNumberString(String pattern) {
        try {
            final DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The argument is parsed as a double and formatted with the pattern. Unparseable text
            // is returned unchanged, but null makes parseDouble throw NullPointerException, which
            // this catch does not handle.
            return df.format(Double.parseDouble(pattern));
        } catch (NumberFormatException e) {
            return pattern;
        }
    }

    public static String addFormatted(String num1, String num2) {
        final BigDecimal bigNum1 = new BigDecimal(num1);
        final BigDecimal bigNum2 = new BigDecimal(num2);
        // The exact sum is turned into a double before formatting, so digits beyond double
        // precision are lost.
        return new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(bigNum1.add(bigNum2).doubleValue());
    }

    public static String formatDouble(double d) {
        // new DecimalFormat(pattern) takes its separator symbols from the default locale, so the
        // output differs between locales.
        return new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(d);
    }
}
