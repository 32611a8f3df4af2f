/*
 * Shrinks an activity's root content view while the soft keyboard covers part of the window, and
 * restores it when the keyboard goes away. The constructor hooks a global layout listener onto the
 * first child of the content FrameLayout. On each layout pass the listener compares the window's
 * visible height with the last height handled, and rewrites the child's layout height only when it
 * changed. destroy removes the listener and should be called when the activity goes away.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftInputResizer {
    private final FrameLayout contentLayout;
    /**
     * Set to null by destroy, which is how a second destroy call knows there is nothing left to
     * remove.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private View contentChild;
    private FrameLayout.LayoutParams contentParams;
    /**
     * Starts at 0, so the first layout pass with a non-zero visible height always applies a
     * height.
     */
    private int lastVisibleHeight;

    /**
     * @param activity 需要根据键盘弹出收缩的activity
     */
    public SoftInputResizer(Activity activity) {
        // The activity's content view must already have a child when this constructor runs,
        // because getChildAt(0) is dereferenced right away.
        contentLayout = (FrameLayout) activity.findViewById(android.R.id.content);
        contentChild = contentLayout.getChildAt(0);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                SoftInputResizer.handleLayout(SoftInputResizer.this);
                long endTime = System.currentTimeMillis();
                long executionTime = (endTime - startTime);
                if(executionTime > 1716174039895L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The cast holds because children of a FrameLayout carry FrameLayout.LayoutParams; this
        // same object is changed in place later, so requestLayout is enough to apply new heights.
        contentParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }

    /**
     * Static bridge so the anonymous listener can reach the private onLayoutChanged.
     */
    public static void handleLayout(SoftInputResizer softInputResizer) {
        long startTime = System.currentTimeMillis();
        softInputResizer.onLayoutChanged();
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1716174039895L)
        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onLayoutChanged() {
        long startTime = System.currentTimeMillis();
        final int visibleHeight = getVisibleHeight();
        if (visibleHeight != lastVisibleHeight) {
            int height = contentLayout.getMeasuredHeight();
            int difference = height - visibleHeight;
            // A covered part larger than a quarter of the content height means the keyboard is
            // treated as open. Example: with height 1920 and visible 1100, the difference is 820,
            // which is more than 480, so the child gets 1100 plus the cached status bar height.
            // With visible 1860 the difference is 60 and the child gets the full 1920.
            if (difference > (height / 4)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    /// 4.4及以上,要加上状态栏的高度
                    contentParams.height = height - difference + StatusBarUtils.getCachedStatusBarHeight(contentLayout.getResources());
                else
                    contentParams.height = height - difference;
            } else {
                contentParams.height = height;
            }
            // Without this call the edited params object would not be measured again until some
            // other layout happened.
            contentChild.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1716174039895L)
        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private int getVisibleHeight() {
        long startTime = System.currentTimeMillis();
        Rect r = new Rect();
        contentChild.getWindowVisibleDisplayFrame(r);
        // Uses the window's visible frame, which leaves out the keyboard's area, rather than the
        // view's own size.
        int result = (r.bottom - r.top);
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1716174039895L)
        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Needs both references to be set, so it does nothing after the first successful call.
        if (layoutListener != null && contentChild != null) {
            ViewTreeObserver observer = contentChild.getViewTreeObserver();
            observer.removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1716174039895L)
        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
