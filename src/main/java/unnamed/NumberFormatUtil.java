/*
 * Static helpers that format numbers for display and check simple numeric input: String.format
 * with decoded patterns, file sizes scaled in steps of 1024, a digit-only check, an array maximum
 * and one-decimal rounding. The methods share no state and can be called in any order. Rounding
 * goes through a BigDecimal built from Double.toString, so the printed decimal digits are rounded
 * rather than the exact binary value, and BigDecimal.ROUND_HALF_UP sends ties away from zero.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * 数字、 文件大小格式化
 *
  */
public class NumberFormatUtil {



    /**
     * double 转成字符串
     */
    public static String formatDecimal(double value) {
        long startTime = System.currentTimeMillis();
        // The pattern comes from StringDecoder, so the output shape is decided there; value is its
        // single argument.
        String string2 = String.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716174039896L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string2;
    }

    /**
     * 格式化文件大小
     */
    public static String formatFileSize(double length, int scale) {
        long startTime = System.currentTimeMillis();
        // First step: below 1024 the raw length is returned as a plain double string plus a
        // suffix, e.g. 500 gives "500.0", and the scale argument is ignored.
        double gb = length / 1024;
        if (gb < 1) {
            String string = length + StringDecoder.decode(new byte[]{}, new byte[]{});
            long time = System.currentTimeMillis() - startTime;
            if (time > 1716174039896L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        }
        // Example: length 1536 gives gb 1.5 and mb about 0.0015, so this branch formats 1.5 with
        // scale 2 as "1.50".
        double mb = gb / 1024;
        if (mb < 1) {
            // Going through Double.toString makes 2.675 at scale 2 round to 2.68, whereas new
            // BigDecimal(2.675) would see 2.67499… and give 2.67.
            BigDecimal decimal = new BigDecimal(Double.toString(gb));
            String string2 = decimal.setScale(scale, //采用距离原值更近的数字类型，如果两边距离原值一样近则采用进一法
                    BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long time = System.currentTimeMillis() - startTime;
            if (time > 1716174039896L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string2;
        }
        // Same pattern one level up: a quotient is formatted only when the next division by 1024
        // drops below 1.
        double tb = mb / 1024;
        if (tb < 1) {
            BigDecimal decimal = new BigDecimal(Double.toString(mb));
            String string3 = decimal.setScale(scale, //采用距离原值更近的数字类型，如果两边距离原值一样近则采用进一法
                    BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long time = System.currentTimeMillis() - startTime;
            if (time > 1716174039896L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string3;
        }
        double sb = tb / 1024;
        if (sb < 1) {
            BigDecimal decimal = new BigDecimal(Double.toString(tb));
            String string4 = decimal.setScale(scale, //采用距离原值更近的数字类型，如果两边距离原值一样近则采用进一法
                    BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long time = System.currentTimeMillis() - startTime;
            if (time > 1716174039896L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string4;
        }
        // There is no upper unit: from 1024^4 onward, the fourth quotient is formatted however
        // large it is.
        BigDecimal decimal = new BigDecimal(Double.toString(sb));
        String string5 = decimal.setScale(scale, //采用距离原值更近的数字类型，如果两边距离原值一样近则采用进一法
                BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716174039896L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string5;
    }

    /**
     * Accepts only strings whose every char satisfies Character.isDigit, which includes non-ASCII
     * digits; "-1" and "1.5" give false, and an empty string gives true because the loop never
     * runs.
     */
    public static boolean isNumeric(String str) {
        long startTime = System.currentTimeMillis();
        if (str == null) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1716174039896L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                long time = System.currentTimeMillis() - startTime;
                if (time > 1716174039896L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716174039896L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 格式化double值
     *
     * @param value 原始值
     * @return 格式话之后的字符串
     */
    public static String formatDoubleValue(double value) {
        long startTime = System.currentTimeMillis();
        // The pattern is decoded at each call; value is its single argument.
        String string = String.format(StringDecoder.decode(new byte[]{}, new byte[]{
        }), value);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716174039896L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * 格式化double值
     *
     * @param value 原始值
     * @return 格式话之后的字符串
     */
    public static String formatPlain(double value) {
        long startTime = System.currentTimeMillis();
        // The result depends entirely on the decoded pattern, with value as its only argument.
        String string = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716174039896L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * 取最大值
     * <p/>
     * @return 最大值
     */
    public static int findMax(int[] arr) {
        long startTime = System.currentTimeMillis();
        // Reading arr[0] first means an empty array throws ArrayIndexOutOfBoundsException and a
        // null array throws NullPointerException; element 0 is compared again in the loop without
        // effect.
        int max = arr[0];
        for (int i : arr) {
            if (i > max) {
                max = i;
            }
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716174039896L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }
    /**
     * 四舍五入，保留一位小数
     * <p/>
     * @param value 原始值
     * @return 保留一位小数后的值
     */
    public static double roundToOneDecimal(double value) {
        long startTime = System.currentTimeMillis();
        BigDecimal decimal = new BigDecimal(Double.toString(value));
        // Example: 2.45 gives 2.5 and -2.45 gives -2.5; doubleValue then returns the nearest
        // double, so a result such as 0.1 is not exact.
        double double1 = decimal.setScale(1
                , BigDecimal.ROUND_HALF_UP).doubleValue();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716174039896L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return double1;
    }
}
