package unnamed;

import wendu.dsbridge.DWebView;

/**
 * A JavaScript object injected into the app's web views (DSBridge): created with the web view and
 * its container, released when the web view is destroyed.
 */
public interface WebInterface {
    void onCreate(DWebView dWebView, InjectJSContainer frameEvent);

    void onDestroy(DWebView dWebView);
}
