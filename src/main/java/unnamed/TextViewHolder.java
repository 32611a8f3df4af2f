/*
 * Holds a TextView through a weak reference, so the holder does not keep the view alive. getView
 * returns the view, or null if it was never given or has been collected. The class is abstract and
 * leaves the PageListener callbacks to subclasses.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 文字视图 holder。
 */
public abstract class TextViewHolder implements PageListener {

    /**
     * Stays null when the constructor receives null.
     */
    private WeakReference<TextView> viewRef;

    public TextViewHolder(TextView textView) {
        if (textView != null) viewRef = new WeakReference<>(textView);
    }

    /**
     * 获得文字视图。
     *
     * @return 返回文字视图
     */
    public TextView getView() {
        long start = System.currentTimeMillis();
        // Callers must handle null both when no view was passed and after the view has been
        // garbage-collected.
        TextView view = viewRef == null ? null : viewRef.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
