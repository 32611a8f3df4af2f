/*
 * Wraps an Android Dialog around a layout that is inflated once in the constructor, so callers can
 * reach and set up its views through contentView before the dialog is shown; onCreate then
 * installs that same view. show and dismiss absorb exceptions thrown by the platform, and onStop
 * records that the dialog has stopped so that isStopped can report it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

public class ContentDialog extends Dialog {
    public View contentView;
    private int layoutRes;
    private boolean stopped;

    /**
     * Falls back to the customDialog style from the resources.
     */
    public ContentDialog(Activity context, int layoutRes) {
        this(context, R.style.customDialog, layoutRes);
    }

    public ContentDialog(Activity context, int themeResId, int layoutRes) {
        super(context, themeResId);
        this.layoutRes = layoutRes;
        // Inflating with a null parent drops the layout root's own layout params, so the window's
        // dialog sizing applies instead.
        contentView = LayoutInflater.from(getContext()).inflate(this.layoutRes, null);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ex) {
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void onStop() {
        // Set once and never cleared, so a dialog that is shown again still reports true.
        stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception ex) {
            // A failed show only logs the message, and only when DebugConfig reports debug mode;
            // otherwise the dialog silently does not appear.
            if (DebugConfig.isDebug()) {
                LogSink.error(StringDecoder.decode(new byte[]{}, new byte[]{}), ex.getMessage());
            }
        }
    }
}
