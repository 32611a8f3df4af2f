/*
 * Styles TextView text in two ways: a vertical colour gradient set as the text paint's shader, and
 * regex matches wrapped in markup and rendered through Html.fromHtml.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Html;
import android.widget.TextView;

public class TextStyleUtil {
   public static String highlightStyle = StringDecoder.decode(new byte[]{}, new byte[]{});

   public static void setGradientTextColor(TextView textView, String startColor, String endColor) {
      // The gradient runs from y=0 down to the text size; because of CLAMP, anything drawn lower
      // keeps endColor. invalidate forces a redraw with the new shader.
      Shader gradient = new LinearGradient(0.0F, 0.0F, 0.0F, textView.getPaint().getTextSize(), Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.CLAMP);
      textView.getPaint().setShader(gradient);
      textView.invalidate();
   }

   // Wraps every match of regexStr in markup built around highlightStyle and shows it as HTML.
   public static void setRegexColoredText(String regexStr, String targetStr, TextView textView) {
      StringBuilder replacement = new StringBuilder();
      replacement.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      replacement.append(highlightStyle);
      replacement.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      replacement.append(regexStr);
      replacement.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      // The inserted text is regexStr itself, not the matched text, and replaceAll reads $ and
      // backslash in it as group references and escapes.
      targetStr = targetStr.replaceAll(regexStr, replacement.toString());
      textView.setText(Html.fromHtml(targetStr));
   }
}
