/*
 * Static helpers for display text. Some build spans over text, applying sizes, colors or
 * strikethrough by range. Others round doubles to two places, shorten large integer strings
 * through a format, or clean text with regex rules. wrapTextToWidth calls cleanText and then
 * hard-wraps a TextView's text by measured character widths; setWrappedText calls it with width 0
 * so the view's own measured width is used. formatDecimal2 and formatNonNegative both end in
 * doubleToString.
 */
package unnamed;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatUtils {
    public static SpannableStringBuilder spanAbsoluteSize(CharSequence text, int sizeAbsolute) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        SpannableString spannableSting = SpannableString.valueOf(text);
        stringBuilder.append(spannableSting);
        // 避免越界错误
        if (stringBuilder.length() > 1) {
            // Single-character text comes back without a span, because the guard requires more
            // than one character; otherwise the size covers all of text.
            AbsoluteSizeSpan contentSizeSpan = new AbsoluteSizeSpan(sizeAbsolute);
            // 最后一个参数是stringBuilder样式
            stringBuilder.setSpan(contentSizeSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return stringBuilder;
    }

    /**
     * 同一文本两个size
     */
    public static SpannableStringBuilder spanTwoAbsoluteSizes(CharSequence firstText, int firstAbsoluteSize, CharSequence secondText, int secondAbsoluteSize) {
        SpannableStringBuilder str;
        str = new SpannableStringBuilder();
        SpannableString ss = SpannableString.valueOf(firstText);
        SpannableString strSec = SpannableString.valueOf(secondText);
        str.append(ss).append(strSec);
        // 避免越界错误
        if (str.length() > 1) {
            AbsoluteSizeSpan firstSizeSpan = new AbsoluteSizeSpan(firstAbsoluteSize);
            AbsoluteSizeSpan secondSizeSpan = new AbsoluteSizeSpan(secondAbsoluteSize);
            // The first size covers [0, firstText.length()) and the second covers the rest. For
            // example, "ab" + "cde" gives the first size on [0,2) and the second on [2,5).
            str.setSpan(firstSizeSpan, 0, firstText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(secondSizeSpan, firstText.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return str;
    }

    /**
     * 判断内容是否完全匹配预设的正则
     */
    public static boolean isMatch(String content) {
        // The pattern is compiled on each call, and matches() requires the whole content to match,
        // not just a substring.
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return pattern.matcher(content).matches();
    }

    /**
     * 按指定宽度换行
     *
     * @param textView TextView
     * @param text     文本内容
     * @param width    文本宽度 0:自动宽度
     */
    public static void wrapTextToWidth(TextView textView, String text, int width) {
        // Wrapping uses the cleaned text, but the auto-width measurement and the early-return path
        // both set the original text.
        String cleanedText = cleanText(text);
        Paint paint = textView.getPaint();
        if (width == 0) {
            // 自动宽度
            textView.setText(text);
            // An UNSPECIFIED spec lets the view size itself to its natural width for the text, and
            // padding is then subtracted to get the width available for characters.
            int widthT = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(widthT, widthT);
            width = textView.getMeasuredWidth()
                    - textView.getPaddingLeft()
                    - textView.getPaddingRight();
        }
        // This covers a negative width passed in, as well as a measured width that came out zero
        // or negative; in both cases the raw text is shown unwrapped.
        if (width <= 0) {
            textView.setText(text);
            return;
        }
        // Carriage returns are stripped before splitting on newline, so CRLF input splits the same
        // as LF.
        String[] sourceText = cleanedText.replaceAll("\r", "").split("\n");
        StringBuilder stringBuilder = new StringBuilder();
        float currentWidth = 0;
        for (String lineText : sourceText) {
            // A line that fits is copied whole; only a line that is too wide is measured character
            // by character.
            if (paint.measureText(lineText) <= (float) width) {
                stringBuilder.append(lineText);
            } else {
                currentWidth = 0;
                for (int i = 0; i != lineText.length(); ++i) {
                    char ch = lineText.charAt(i);
                    float chWidth = paint.measureText(String.valueOf(ch));
                    currentWidth += chWidth;
                    if (currentWidth <= (float) width) {
                        stringBuilder.append(ch);
                    } else {
                        stringBuilder.append("\n");
                        // Stepping i back makes the loop retry the same character on the fresh
                        // line. For example, with width 30 and 10-unit characters, "abcd" yields
                        // "abc", then a newline, then "d".
                        --i;
                        currentWidth = 0;
                    }
                }
            }
            // A newline is added after every source line, and this includes the last one.
            stringBuilder.append("\n");
        }
        //text文本中最后面若已有换行符 就不需要再删除换行符
        if (!cleanedText.endsWith("\n")) {
            // Removes the newline that was added after the final line.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        textView.setText(stringBuilder.toString());
    }


    public static CharSequence formatDecimal2(double value) {
        // new BigDecimal(double) takes the exact binary value, so 2.675, stored as 2.67499...,
        // rounds to 2.67 even under HALF_UP.
        BigDecimal bd = new BigDecimal(value);
        double formateVaule = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return TextFormatUtils.doubleToString(formateVaule);
    }


    public static String doubleToString(double num) {
        String str = String.valueOf(num);
        if (str.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Whole-number output takes this path: the cast truncates toward zero and clamps
            // values outside int range.
            return String.valueOf((int) num);
        } else {
            return str;
        }
    }


    /**
     * 4位数以上
     */
    public static String formatTenThousand(String text) {
        try {
            // String.valueOf turns a null String into "null", so null fails parseInt and falls
            // through to the empty-string return.
            int num = Integer.parseInt(String.valueOf(text));
            if (num >= 10000) {
                // For example, 25000 passes 2.5 to the format; values from 0 to 9999 and negative
                // values are returned exactly as given.
                String value = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), num / 10000d);
                return value;
            }
            return text;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is reached for unparsable input and for values outside int range.
        return "";
    }

    /**
     * 后半段文本加删除线
     */
    public static CharSequence strikeThroughConcat(CharSequence end, CharSequence front) {
        String str =  "" + end + front;
        if (str.length() > 1) {
            SpannableString spannableString = new SpannableString(str);
            // The strikethrough covers only the second argument. For example, "ab" + "cd" is
            // struck on [2,4).
            spannableString.setSpan(new StrikethroughSpan(), end.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        return str;
    }

    /**
     * 两段文本颜色不同
     */
    public static SpannableStringBuilder twoColorSpan(CharSequence str, int oneLen, int oneColor, int twoColor) {
        SpannableStringBuilder stringBuilder = SpannableStringBuilder.valueOf(str);
        // 避免越界错误
        if (str.length() > 1) {
            ForegroundColorSpan oneSpan = new ForegroundColorSpan(oneColor);
            ForegroundColorSpan twoSpan = new ForegroundColorSpan(twoColor);
            // oneLen is expected to lie between 0 and str.length(); the first color covers [0,
            // oneLen) and the second covers the rest.
            stringBuilder.setSpan(oneSpan, 0, oneLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(twoSpan, oneLen, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return stringBuilder;
    }

    /**
     * 格式化数字：万为单位、百万为单位
     */
    public static String formatLargeNumber(String text) {
        try {
            int num = Integer.parseInt(String.valueOf(text));
            // The million check runs first so that large values do not fall into the ten-thousand
            // branch. For example, 2500000 formats 2.5 with the million pattern, and 35000 formats
            // 3.5 with the ten-thousand pattern.
            if (num >= 1000000) {
                String value = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), num / 1000000d);
                return value;
            } else if (num >= 10000) {
                String value2 = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), num / 10000d);
                return value2;
            }
            return text;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 按规则替换并清理文本，去掉前后的空格
     */
    public static String cleanText(String s) {
        // The four replacements run in sequence, and each one works on the output of the one
        // before it, so their order matters.
        s = s.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        s = s.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        s = s.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        s = s.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        String dest;
        Pattern p = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher m = p.matcher(s);
        // Every match of the final pattern is deleted before trim() removes leading and trailing
        // whitespace.
        dest = m.replaceAll("");
        dest = dest.trim();
        return dest;
    }

    /**
     * 按照View宽度换行
     *
     * @param textView 显示的TextView
     * @param content  文本内容
     */
    public static void setWrappedText(TextView textView, String content) {
        wrapTextToWidth(textView, content, 0);
    }

    /**
     * 只是比0大 再进行转换展示
     */
    public static CharSequence formatNonNegative(double value) {
        // Negative values, and NaN (since NaN > 0 is false), are shown as 0.
        value = value > 0 ? value : 0;
        BigDecimal bd = new BigDecimal(value);
        double formateVaule = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return TextFormatUtils.doubleToString(formateVaule);
    }
}
