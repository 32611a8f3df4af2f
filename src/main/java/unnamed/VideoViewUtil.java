package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 播放器控件的工具方法
 */
public final class VideoViewUtil {
    private VideoViewUtil() {
    }

    /** 把播放器从当前父布局中移出，以便加入下一个条目 */
    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        // Only a ViewGroup parent can remove the view; with no parent or any other parent the view
        // is left as it is.
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
