/*
 * Keeps a WebView and its callback through weak references, plus a strong Context, until release()
 * drops all three and marks the holder released. The getters return null once the referents are
 * collected or after release.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewHolder {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set only by release() and never reset, so a caller can check it to skip work on a released
     * holder.
     */
    public boolean isReleased = false;
    /**
     * Weak, so the holder alone does not keep the WebView alive, and get() may return null at any
     * time.
     */
    public WeakReference<WebView>  webViewRef;
    public WeakReference<WebViewCallback> callbackRef;
    /**
     * Held strongly until release() sets it to null.
     */
    public Context context;

    public WebViewHolder(Context context, WebView webView, WebViewCallback callback) {
        this.context = context;
        this.webViewRef = new WeakReference<>(webView);
        this.callbackRef = new WeakReference<>(callback);
    }

    public WebViewCallback getCallback() { long __cost_st = System.currentTimeMillis();
       try {return callbackRef != null ? callbackRef.get() : null;} finally { long __cost = System.currentTimeMillis() - __cost_st; if (__cost > 1716174040431L) {System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    public WebView getWebView() { long __cost_st = System.currentTimeMillis();
       try { return webViewRef != null ? webViewRef.get() : null;} finally { long __cost = System.currentTimeMillis() - __cost_st; if (__cost > 1716174040431L) {System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * Clears and nulls both references; getWebView and getCallback handle the nulls and return
     * null from then on.
     */
    public void release() { long __cost_st = System.currentTimeMillis();

        isReleased = true;

        if (webViewRef != null) {
            webViewRef.clear();
            webViewRef = null;
        }
        if (callbackRef != null) {
            callbackRef.clear();
            callbackRef = null;
        }
        context = null; long __cost = System.currentTimeMillis() - __cost_st; if (__cost > 1716174040431L) {System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
