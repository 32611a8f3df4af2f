/*
 * Base for native ad views that show a close control: when ad data is bound, the close view is
 * made visible and wired so that a tap detaches the ad and tells the ad's listener it was closed.
 * setNativeDate first runs the parent binding, then asks the subclass for getCloseView.
 * handleClick may remove the root view's parent (chosen by class name), then removes the root view
 * itself, fires onAdClosed and records the click for analytics. Each method measures its own
 * elapsed time and prints it only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 带有关闭按钮的原生广告视图基类
 *
 */
public abstract class NativeAdBaseView extends AbstractNativeAdView {

    public NativeAdBaseView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * 关闭按钮点击：移除广告视图并通知关闭
     */
    @SensorsDataInstrumented
    private void handleClick(NativeAdBase<?> data, View view) {
        long start = System.currentTimeMillis();
        // The parent is read before rootView is detached, because after removal getParent would no
        // longer reach it.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            try {
                String className = parent.getClass().getName();
                // The parent's class name is compared with four decoded names, and both branches
                // remove the parent the same way; any other parent is left in place. Exceptions
                // are swallowed so the close continues.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)) {
                    ViewVisibilityUtils.removeFromParent(parent);
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)) {
                    ViewVisibilityUtils.removeFromParent(parent);
                }
            } catch (Exception e) {

            }
        }
        try {
            // The ad view is detached whether or not its parent was removed, and a failure here
            // does not stop the listener from being notified.
            ViewVisibilityUtils.removeFromParent(rootView);
        } catch (Exception e) {

        }

        // The listener hears about the close only after the views are gone; a null listener just
        // skips notification.
        AdListener5 listener = data.getAdListener();
        if (null != listener) {
            listener.onAdClosed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long end1 = System.currentTimeMillis();
        long threshold1 = 1716174039973L;
        if ((end1 - start) > threshold1) {
            System.out.println((end1 - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(NativeAdBase<?> adBase) {
        long start2 = System.currentTimeMillis();
        // The parent binding runs first, so getCloseView can find views in the bound layout.
        super.setNativeDate(adBase);
        View closeView = getCloseView();
        // With null data or no close view, no click handler is set and the visibility is left
        // unchanged.
        if (null != adBase && closeView != null) {
            closeView.setVisibility(View.VISIBLE);
            // The lambda captures this adBase, so binding new data replaces the handler with one
            // for the new data.
            closeView.setOnClickListener(v -> handleClick(adBase, v));
        }
        long end2 = System.currentTimeMillis();
        long threshold2 = 1716174039973L;
        if ((end2 - start2) > threshold2) {
            System.out.println((end2 - start2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
