/*
 * Thin wrappers that fetch the Vibrator service and start either a patterned vibration or one of
 * fixed length.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibrateUtils {
    /**
     * 根据模式来震动
     *
     * @param pattern （自己设置震动模式）一个以毫秒为单位的long型数组。
     *                数组里的偶数位的值代表震动应关闭的时间（以毫秒为单位），
     *                奇数位的值代表震动打开的时间（以毫秒为单位）。数组的0位的值代表延时多少毫秒后才开始震动。
     * @param isRepeat 为 false 时不循环
     * @param repeat  从第几个元素开始循环
     */

    public static void vibratePattern(final Context context, long[] pattern, boolean isRepeat, int repeat) {
        Vibrator vib = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A repeat index of -1 tells Vibrator to play the pattern once. Otherwise playback loops
        // from pattern[repeat] until it is cancelled.
        vib.vibrate(pattern, isRepeat ? repeat : -1);
    }


    /**
     * 震动指定的毫秒数
     */
    public static void vibrate2(final Context context, long milliseconds) {
        Vibrator vib = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        vib.vibrate(milliseconds);
    }
}
