/*
 * Keeps views by string key through weak references, so a cached entry does not keep its view
 * alive and may read as null once the view is collected. put and get work until clear runs on a
 * non-empty cache. After that the map is gone, so put does nothing and get returns null.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ViewCache {

    /**
     * clear sets this to null, and the other methods check for that first.
     */
    private Map<String, WeakReference<? extends View>> views;

    public ViewCache() {
        views = new HashMap<>();
    }

    public void clear() {
        long time = System.currentTimeMillis();
        // An empty cache returns here without nulling the map, so clearing an empty cache leaves
        // it usable for later puts.
        if (views == null || views.isEmpty()) {
            time = System.currentTimeMillis() - time;
            if (time > 1716174039537L)
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        } else {
            for (Map.Entry<String, WeakReference<? extends View>> entry : views.entrySet()) {
                WeakReference<? extends View> view = entry.getValue();
                if (view != null) {
                    // Clearing each reference makes it read null even if the reference object is
                    // still held elsewhere.
                    view.clear();
                }
            }
            views.clear();
            // once cleared, the cache no longer stores or returns views
            views = null;
        }
        time = System.currentTimeMillis() - time;
        if (time > 1716174039537L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public View get(String key) {
        long time = System.currentTimeMillis();
        if (views == null) {
            time = System.currentTimeMillis() - time;
            if (time > 1716174039537L)
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        WeakReference<? extends View> viewRef = views.get(key);
        // Null comes back both for a key never stored and for one whose view was collected, and
        // callers cannot tell these apart.
        View view = viewRef == null ? null : viewRef.get();
        time = System.currentTimeMillis() - time;
        if (time > 1716174039537L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    public <T extends View> void put(String key, T view) {
        long time = System.currentTimeMillis();
        if (views == null) {
            time = System.currentTimeMillis() - time;
            if (time > 1716174039537L)
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // This is an unchecked cast. The reference is only compared by identity below.
        WeakReference<T> viewRef = (WeakReference<T>) views.get(key);
        // A new reference replaces the entry when there is none, when its view was collected, or
        // when it points to another object. Putting view A twice keeps one reference, and putting
        // B under the same key then replaces it.
        if (viewRef == null || viewRef.get() == null || viewRef.get() != view) {
            WeakReference<T> reference = new WeakReference<>(view);
            views.put(key, reference);
        }
        time = System.currentTimeMillis() - time;
        if (time > 1716174039537L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
