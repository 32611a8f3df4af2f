package unnamed;

import com.syvetor.web.view.BaseWebView;

/**
 * Web view helpers.
 */
public final class WebViewUtils {
    private WebViewUtils() {
    }

    /** Runs a script in the page of the given web view. */
    public static void runJavascript(BaseWebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }
}
