/*
 * Shows text through one cached Toast. The toast is created lazily on the main thread and then
 * reused, so a new message replaces the current text instead of stacking another toast. Because
 * the toast is created only once, its duration is set by whichever show method runs first. On API
 * 25 (N_MR1), every toast built here is passed to ToastCompat.replaceHandler. makeToast and
 * makeToastFromRes build separate toasts that are not cached.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Toast工具类
 */

public class ToastUtils2 {

    /**
     * Shared cached toast. It is written by setToast and by the show methods on first use, and
     * read through getToast.
     */
    private static Toast toast;

    /**
     * 长时长的toast（首次创建时决定时长）
     *
     * @param context 上下文
     * @param rid     显示的文字
     */
    public static void showToast(final Context context, final String rid) {

        ThreadUtils2.postToMain(new Runnable() {
            @Override
            public void run() {
                // Double-checked creation inside the posted runnable. The toast uses the
                // application context, so it does not hold on to the context the caller passed in.
                if (getToast() == null) {
                    synchronized (ToastUtils2.class) {
                        if (getToast() == null) {
                            ToastUtils2.setToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                ToastCompat.replaceHandler(getToast());
                            }
                        }
                    }
                }
                getToast().setText(rid);
                getToast().show();
            }
        }, false);
    }

    /**
     * 设置缓存的toast
     *
     * @param toast 要缓存的toast
     * @return 传入的toast
     */
    public static Toast setToast(Toast toast) {
        ToastUtils2.toast = toast;
        return toast;
    }

    /**
     * 可选时间的toast（首次创建时决定时长）
     *
     * @param context
     * @param text
     * @param isLong  true 长时长 false 短时长
     */
    public static void showToastDuration(final Context context, final String text, final boolean isLong) {
        ThreadUtils2.postToMain(new Runnable() {
            @Override
            public void run() {
                if (getToast() == null) {
                    synchronized (ToastUtils2.class) {
                        if (getToast() == null) {
                            // isLong only takes effect here. If an earlier showToast already
                            // created a LENGTH_LONG toast, calling showToastDuration with isLong
                            // false still shows a long toast.
                            ToastUtils2.setToast(Toast.makeText(context.getApplicationContext(), "", isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                ToastCompat.replaceHandler(getToast());
                            }
                        }
                    }
                }
                getToast().setText(text);
                getToast().show();
            }
        }, false);
    }

    public static Toast makeToast(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastCompat.replaceHandler(toast);
        }

        return toast;
    }

    public static Toast makeToastFromRes(Context context, @StringRes int id, int duration) {
        Toast toast = makeToast(context, context.getResources().getText(id), duration);
        return toast;
    }


    /**
     * Get toast toast.
     *
     * @return the toast
     */
    public static Toast getToast() {
        return toast;
    }
}
