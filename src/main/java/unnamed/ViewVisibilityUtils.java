package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * <p>View utility class for removing and changing visibility of view.</p>
 */
public class ViewVisibilityUtils {

    /**
     * <p>Remove the view from its parent if present.</p>
     *
     * @param view View object
     */
    public static void removeFromParent(View view) {
        long startTime = System.currentTimeMillis();
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174039897L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039897L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * <p>Show the view by changing visibility to {@link View#VISIBLE}.</p>
     *
     * @param view View object
     */
    public static void showView(View view) {
        long startTime = System.currentTimeMillis();
        if (view != null) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039897L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * <p>Hide the view by changing visibility to {@link View#GONE}.</p>
     *
     * @param view View object
     */
    public static void hideView(View view) {
        long startTime = System.currentTimeMillis();
        if (view != null) {
            if (view.getVisibility() != View.GONE) {
                view.setVisibility(View.GONE);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039897L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
