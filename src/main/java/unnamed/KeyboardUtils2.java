/*
 * Shows and hides the soft keyboard for a view through the InputMethodManager obtained from the
 * context. hideKeyboardIfActive asks isKeyboardActive first, so hiding is skipped when no input
 * method is active.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils2 {

    public static void showKeyboard(Context context, View view){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        imm.showSoftInput(view, 0);
    }

    public static void hideKeyboardIfActive(Context context, View view){
        if(isKeyboardActive(context)){
            hideKeyboard(context, view);
        }
    }

    public static boolean isKeyboardActive(Context context){
        // 判断键盘是否处于激活状态
        // InputMethodManager 是管理输入法的, 这里获取 IMM 实例
        final InputMethodManager manager = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null manager counts as inactive, so hideKeyboardIfActive never calls hideKeyboard
        // without a manager.
        return manager != null && manager.isActive();
    }

    public static void hideKeyboard(Context context, View view){
        // 隐藏键盘
        final InputMethodManager manager = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
