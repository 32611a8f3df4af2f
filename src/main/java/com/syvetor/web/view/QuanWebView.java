/*
 * Wraps a BaseWebView in a frame and gives each new instance a JavaScript object for every type
 * registered in a static list before the instance was built, each created through its no-argument
 * constructor. A WebViewClient tracks two flags per load, failed and loaded, and when a page
 * finishes it reports success to a page-load callback and to a pull-to-refresh condition. Disabled
 * touch areas passed in are forwarded to the host's WebViewCallback. The owner calls destroy, as
 * CommonWebViewFragment does, so that each injected object can clean up before the web view goes
 * away.
 */
package com.syvetor.web.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.syvetor.drama.web.DisableTouchAreaBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.InjectJSContainer;
import unnamed.TouchAreaHandler;
import unnamed.ValueCallback2;
import unnamed.WebInterface;
import unnamed.WebViewCallback;

/**
 * Web container of the app's H5 pages: a {@link BaseWebView} with the app's JavaScript objects
 * injected ({@link WebInterface}), telling its host when a page has loaded or failed.
 */
public class QuanWebView extends FrameLayout implements InjectJSContainer, TouchAreaHandler {

    /** The JavaScript objects every web page gets; the app's modules add theirs when they start. */
    private static final List<Class<? extends WebInterface>> WEB_INTERFACES = new ArrayList<>();

    /**
     * Synchronized with the snapshot taken in the constructor. A type already in the list is
     * ignored, so registering it twice doesn't inject two objects, and only views built after
     * registration get it.
     */
    public static synchronized void registerWebInterface(Class<? extends WebInterface> type) {
        if (!WEB_INTERFACES.contains(type)) {
            WEB_INTERFACES.add(type);
        }
    }

    private final BaseWebView webView;
    private final List<WebInterface> webInterfaces = new ArrayList<>();
    private WebViewCallback webViewCallback;
    private ValueCallback2<Boolean> pageLoadCallback;
    private ValueCallback2<Boolean> pullToRefreshCondition;
    private boolean loadFailed;
    private boolean pageLoaded;
    private boolean pullToRefreshEnabled = true;
    private boolean titleBarEnabled = true;
    private boolean loadingViewEnabled = true;

    public QuanWebView(Context context) {
        this(context, null);
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new BaseWebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Both flags are reset at each page start so that the previous page's failure
                // doesn't carry over to the new one.
                loadFailed = false;
                pageLoaded = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame errors mark the load as failed, so a broken image or script
                // doesn't; a null request is treated as main frame.
                if (request == null || request.isForMainFrame()) {
                    loadFailed = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pageLoaded = true;
                // Both callbacks get true unless an error was recorded since the page started; for
                // example, a main-frame error followed by the finish gives false.
                if (pageLoadCallback != null) {
                    pageLoadCallback.onResult(!loadFailed);
                }
                if (pullToRefreshCondition != null) {
                    pullToRefreshCondition.onResult(!loadFailed);
                }
            }
        });
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        List<Class<? extends WebInterface>> types;
        // The list is copied under the class lock so that a registration on another thread can't
        // change it while it is iterated.
        synchronized (QuanWebView.class) {
            types = new ArrayList<>(WEB_INTERFACES);
        }
        for (Class<? extends WebInterface> type : types) {
            // Each type needs an accessible no-argument constructor. A type that fails is printed
            // and skipped, and the remaining types are still added.
            try {
                addWebInterface(type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
    }

    private void addWebInterface(WebInterface webInterface) {
        webInterfaces.add(webInterface);
        // The object is kept for destroy, attached to the bridge without a namespace, and only
        // then given the web view and this container through onCreate.
        webView.addJavascriptObject(webInterface, null);
        webInterface.onCreate(webView, this);
    }

    public void loadUrl(String url, boolean clearHistory) {
        if (clearHistory) {
            webView.clearHistory();
        }
        webView.loadUrl(url);
    }

    public BaseWebView getWebView() {
        return webView;
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    public void enablePullToRefresh(boolean enable) {
        pullToRefreshEnabled = enable;
    }

    public void enableTitleBar(boolean enable) {
        titleBarEnabled = enable;
    }

    public void enableLoadingView(boolean enable) {
        loadingViewEnabled = enable;
    }

    /** Asked with true once the page has loaded (at once when it already has). */
    public void setPullToRefreshCondition(ValueCallback2<Boolean> callback) {
        pullToRefreshCondition = callback;
        // Replays the last result at once when a page has already finished, so a condition set
        // late isn't left waiting; otherwise it waits for the next onPageFinished.
        if (pageLoaded && callback != null) {
            callback.onResult(!loadFailed);
        }
    }

    public void setWebViewCallback(Object owner, WebViewCallback callback) {
        webViewCallback = callback;
    }

    /** Told whether each page load succeeded. */
    public void setPageLoadCallback(ValueCallback2<Boolean> callback) {
        // Replaces any earlier callback. Unlike setPullToRefreshCondition, it is not called for a
        // page that has already finished.
        pageLoadCallback = callback;
    }

    public void setCallback(ValueCallback2<Boolean> callback) {
        setPageLoadCallback(callback);
    }

    @Override
    public void setDisableTouchAreas(List<DisableTouchAreaBean> list) {
        // The list is dropped when no WebViewCallback has been set.
        if (webViewCallback != null) {
            webViewCallback.onDisableTouchAreas(list);
        }
    }

    public void destroy() {
        // Each injected object is told first, while the web view still exists; then the list is
        // cleared and the web view destroyed, after which this container should not be used to
        // load pages.
        for (WebInterface webInterface : webInterfaces) {
            webInterface.onDestroy(webView);
        }
        webInterfaces.clear();
        webView.destroy();
    }
}
