/*
 * Relays content change notifications to one replaceable listener, passing the flag and the Uri
 * through unchanged. As with any ContentObserver, the Handler given to the constructor chooses the
 * thread onChange runs on.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class ContentChangeObserver extends ContentObserver {
    /**
     * Holds at most one receiver at a time. setListener replaces it, and passing null stops
     * forwarding.
     */
    private ChangeListener listener;

    public ContentChangeObserver(Handler handler) {
        super(handler);
    }

    public void setListener(ChangeListener newListener) {
        long time = System.currentTimeMillis();
        listener = newListener;
        time = System.currentTimeMillis() - time;
        if (time > 1716174039932L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        long time = System.currentTimeMillis();
        super.onChange(selfChange, uri);
        // Copied to a local first so that a setListener call between the null check and the call
        // cannot cause a NullPointerException.
        ChangeListener current = listener;
        // Notifications without a Uri are dropped.
        if (current != null && uri != null) {
            current.onUriChanged(selfChange, uri);
        }
        time = System.currentTimeMillis() - time;
        if (time > 1716174039932L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface ChangeListener {
        void onUriChanged(boolean selfChange, Uri uri);
    }
}
