/*
 * Measures soft-keyboard height for a window and reports each change to a listener. The height is
 * the gap between a cached full application height and the bottom of the window's visible display
 * frame. Registration attaches a global-layout listener to the content view and stores it under a
 * view tag, so unregistration can find and remove it. keyboardHeight and appHeight are static and
 * shared by every window. appHeight is captured on the first measurement and never reset.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

public final class SoftInputHelper {

  /**
   * The same key must be used by setTag in register and getTag in unregister, or the listener
   * cannot be found for removal.
   */
  private static final int LAYOUT_LISTENER_KEY = -8;
  /**
   * Holds the last gap that was no larger than the system bars. Later gaps have it subtracted as a
   * baseline.
   */
  private static int keyboardHeight;
  private static int appHeight;
  private SoftInputHelper() {
    throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{},
            new byte[]{}));
  }

  public static void registerOnSoftInputChangedListener(@NonNull final Activity activity, @NonNull final OnSoftInputChangedListener listener) {
    Window window = activity.getWindow();
    registerOnSoftInputChangedListener(window, listener);
  }

  private static int getNavigationBarHeight() {
    Resources res = Utils.getApp().getResources();
    int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Returns 0 when the resource identifier is not found.
    return resourceId != 0 ? res.getDimensionPixelSize(resourceId) : 0;
  }

  public static void registerOnSoftInputChangedListener(@NonNull final Window window, @NonNull final OnSoftInputChangedListener listener) {
    // FLAG_LAYOUT_NO_LIMITS is cleared whenever it is set, before any measuring or listener setup.
    if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
      window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    final FrameLayout contentView = (FrameLayout) window.findViewById(android.R.id.content);
    // A one-element array lets the anonymous listener update the value, because captured locals
    // must be effectively final. Seeding it with the current height means the first layout pass
    // fires only on a real change.
    final int[]       lastHeight  = {getKeyboardHeight(window)};
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        int height = getKeyboardHeight(window);
        if (lastHeight[0] != height) {
          listener.onSoftInputChanged(height);
          lastHeight[0] = height;
        }
      }
    };
    contentView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    // Registering twice on one window overwrites this tag, so unregister removes only the most
    // recent listener.
    contentView.setTag(LAYOUT_LISTENER_KEY, globalLayoutListener);
  }

  public static boolean isSoftInputVisible(@NonNull final Activity activity) {
    // Each call also updates the shared baseline in keyboardHeight.
    return getKeyboardHeight(activity.getWindow()) > 0;
  }

  private static int getStatusBarHeight() {
    Resources res = Utils.getApp().getResources();
    int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    return res.getDimensionPixelSize(resourceId);
  }

  // Differences no larger than the system bars are stored as the baseline offset and reported as 0.
  public static int getKeyboardHeight(@NonNull final Window window) {
    View contentView = window.getDecorView();
    Rect rect = new Rect();
    contentView.getWindowVisibleDisplayFrame(rect);
    if (appHeight == 0) {
      // Taken as the larger of the decor view's bottom and the visible frame's bottom.
      appHeight = Math.max(contentView.getBottom(), rect.bottom);
    }
    int diff = appHeight - rect.bottom;
    if(diff <= getNavigationBarHeight() + getStatusBarHeight()){
      keyboardHeight = diff;
      return 0;
    }
    // Example: appHeight 2000 and bars 200. A visible bottom of 1900 gives a gap of 100, stored as
    // the baseline, and 0 is returned. A later bottom of 1100 gives 900 - 100 = 800.
    return diff - keyboardHeight;
  }

  public static void unregisterOnSoftInputChangedListener(@NonNull final Window window) {
    View view = window.findViewById(android.R.id.content);
    // A window without a content view is ignored.
    if (view == null) {
      return;
    }
    Object tag = view.getTag(LAYOUT_LISTENER_KEY);
    if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
      // removeOnGlobalLayoutListener exists only from API 16, so on older versions nothing is
      // removed. The tag itself is never cleared.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(
                ((ViewTreeObserver.OnGlobalLayoutListener) tag)
        );
      }
    }
  }

  public interface OnSoftInputChangedListener {
    /**
     * The height comes from getKeyboardHeight: 0 when the keyboard counts as hidden, otherwise the
     * gap minus the baseline.
     */
    void onSoftInputChanged(int height);
  }
}
