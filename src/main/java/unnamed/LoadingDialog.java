/*
 * A Dialog subclass that can inflate a layout as its own content, and that also manages a second,
 * separate progress dialog built by DialogFactory for the owning Activity. showDialog creates that
 * progress dialog lazily and shows it unless this dialog is stopped, and dismissDialog hides it.
 * onStop sets the stopped flag and onStart clears it, which ties showDialog to this dialog's
 * lifecycle. show and dismiss log framework exceptions instead of passing them on. Each method
 * times itself and prints the result when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LoadingDialog extends Dialog {
    /**
     * Log tag passed to LogUtil by show and dismiss.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Cast from the constructor's context. The progress dialog is built for this Activity.
     */
    public Activity activity;
    public View contentView;
    /**
     * Separate from this dialog. It stays null until showDialog first creates it, and is kept
     * afterward so later calls reuse it.
     */
    public Dialog dialog;
    /**
     * Layout inflated in onCreate. A value of 0 or less means onCreate sets no content.
     */
    private int layoutResId;
    /**
     * True between onStop and the next onStart, and false from construction.
     */
    private boolean stopped;

    /**
     * Uses the SDK dialog style and layout 0, so onCreate sets no content view.
     */
    public LoadingDialog(Context context) {
        this(context, R.style.SSdkCustomDialog, 0);
    }

    /**
     * Builds a new progress dialog on every call. showDialog calls it only while no progress
     * dialog is stored.
     */
    public Dialog createDialog() {
        long currentTimeMillis = System.currentTimeMillis();
        AlertDialog createProgressDialog = DialogFactory.createProgressDialog(this.activity);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039908L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createProgressDialog;
    }

    @Override
    public void dismiss() {
        long currentTimeMillis = System.currentTimeMillis();
        // An exception thrown by the framework's dismiss is logged with the tag rather than
        // propagated.
        try {
            super.dismiss();
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039908L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Dismisses only the progress dialog, not this one. Does nothing before showDialog has created
     * it.
     */
    public void dismissDialog() {
        long currentTimeMillis = System.currentTimeMillis();
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039908L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public View getContentView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = this.contentView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039908L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public boolean isDialogShowing() {
        long currentTimeMillis = System.currentTimeMillis();
        Dialog dialog = this.dialog;
        // False while the progress dialog does not exist yet, so callers need no null check.
        boolean showing = dialog != null && dialog.isShowing();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039908L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showing;
    }

    public boolean isStopped() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = this.stopped;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039908L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onCreate(Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onCreate(bundle);
        // Inflated with a null parent, so the resource's root layout params are not applied. The
        // overridden setContentView below also records the view.
        if (this.layoutResId > 0) {
            this.contentView = LayoutInflater.from(getContext()).inflate(this.layoutResId, null);
            setContentView(this.contentView);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039908L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        long currentTimeMillis = System.currentTimeMillis();
        // Cleared before the framework call so that showDialog works again once this dialog
        // restarts.
        this.stopped = false;
        super.onStart();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039908L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop() {
        long currentTimeMillis = System.currentTimeMillis();
        this.stopped = true;
        super.onStop();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039908L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Keeps contentView in step with every content change, including the one made in onCreate.
        super.setContentView(view);
        this.contentView = view;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039908L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // If show fails, only the exception message is logged, and the dialog may not be on
            // screen.
            super.show();
        } catch (Exception e) {
            LogUtil.logDebugChunked(TAG, e.getMessage());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039908L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showDialog() {
        long currentTimeMillis = System.currentTimeMillis();
        // While this dialog is stopped, no progress dialog is created or shown; the call just
        // returns.
        if (this.stopped) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716174039908L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (this.dialog == null) {
            this.dialog = createDialog();
        }
        // Avoids calling show again on a progress dialog that is already on screen.
        if (!isDialogShowing()) {
            this.dialog.show();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716174039908L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public LoadingDialog(Context context, int layoutResId) {
        this(context, R.style.SSdkCustomDialog, layoutResId);
    }

    public LoadingDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        // Throws ClassCastException when the context is not an Activity, for example an
        // application context.
        this.activity = (Activity) context;
        this.layoutResId = layoutResId;
    }
}
