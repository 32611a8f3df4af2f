/*
 * Static WebView helpers that keep a shared list of weak references to registered views.
 * setupWebView applies a fixed set of settings, adds the view to that list and, on old API levels,
 * removes JavaScript interfaces. setNetworkImageBlocked and registerWebView both walk the list
 * under the same class lock and drop references whose view has been collected. A view is reached
 * by setNetworkImageBlocked only after setupWebView or registerWebView has added it. The other
 * helpers post a JSON body, run or evaluate scripts, post EventBus events, route intercepted URLs
 * and splice arguments into format strings.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * 主要提供webview调试，回调，超链接处理，和渲染相关的一些工具方法
 */
public class WebViewHelper {

    /**
     * 已注册的webview，以弱引用列表保存
     */
    private static ArrayList<WeakReference<WebView>> webViews;

    /**
     * Applies the block flag to each registered view that is still alive. If nothing has ever been
     * registered the list is null and the call does nothing. Views that were never registered are
     * not affected.
     */
    public static void setNetworkImageBlocked(boolean block) {
        long startTime = System.currentTimeMillis();
        try {
            // Uses the same lock as registerWebView, so the list cannot be changed by another
            // thread while this loop iterates over it.
            synchronized (WebViewHelper.class) {
                if (webViews != null) {
                    // Dead entries are gathered here and removed after the loop, because removing
                    // from an ArrayList inside a for-each loop throws
                    // ConcurrentModificationException.
                    ArrayList<WeakReference<WebView>> remove = new ArrayList<>();
                    for (WeakReference<WebView> webViewsWeakReference : webViews) {
                        // 判断是否为null
                        if (webViewsWeakReference == null) {
                            remove.add(webViewsWeakReference);
                            continue;
                        }
                        // 判断web是否已经失去引用，如果获取到为null，直接remove掉
                        WebView webView = webViewsWeakReference.get();
                        if (webView == null) {
                            remove.add(webViewsWeakReference);
                            continue;
                        }
                        // 设置webview 网络图片加载阻断
                        WebSettings webSettings = webView.getSettings();
                        if (webSettings != null) {
                            webSettings.setBlockNetworkImage(block);
                        }
                    }
                    // remove掉所有无效webview的弱引用
                    webViews.removeAll(remove);
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039906L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Wraps params in a new envelope object: two keys set to 0 and params stored under a third
     * key. The envelope is sent as the POST body of url. webView must not be null, because postUrl
     * is called on it without a check.
     */
    public static void postJson(WebView webView, String url, JSONObject params) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes() with no argument encodes with the platform default charset.
        byte[] paramBuff = jsonObject.toString().getBytes();
        webView.postUrl(url, paramBuff);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, paramBuff);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除与js交互的接口
     * 在4.2以前以下三个接口不安全，需要手动移除
     *
     * @param webView 要处理的webview
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        // Does something only below API 17 (JELLY_BEAN_MR1). On newer devices, or when webView is
        // null, it returns without changes.
        long startTime = System.currentTimeMillis();
        if (webView != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 销毁webview
     *
     * @param webView 要销毁的webview
     */
    public static void destroyWebView(WebView webView) {
        // Detaches the view from its parent, then removes its child views, then destroys it, so
        // destroy runs on a view that is no longer in the hierarchy. The registered weak reference
        // is not removed here. It is pruned after garbage collection by a later registerWebView or
        // setNetworkImageBlocked call.
        long startTime = System.currentTimeMillis();
        if (webView != null) {
            // The parent is only looked up and detached from on API 15 and above. On older levels
            // the view is destroyed while still attached.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                // 先从父容器中移除该webview
                ViewGroup viewGroup = (ViewGroup) webView.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(webView);
                }
            }

            // 清除移除所有view
            webView.removeAllViews();

            // 销毁webview
            webView.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 填充占位符，在占位符之后依次插入参数，参数之间以分隔符隔开，字符串参数会被包裹
     *
     * @param format 含占位符的格式串
     * @param args   参数
     * @return 填充后的字符串
     */
    public static String fillPlaceholders(String format, Object... args) {
        // Returns format unchanged (null included) when it is null or blank, when args is null, or
        // when the marker is not found.
        String formatString = format;
        long startTime = System.currentTimeMillis();
        if (formatString != null && !TextUtils.isEmpty(formatString.trim()) && args != null) {
            int indexOf = formatString.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (indexOf != -1) {
                StringBuffer stringBuffer = new StringBuffer();
                // Keeps the text up to and including the first character of the marker, and
                // inserts the arguments right after it. For example, a 10-character format with
                // the marker at index 3 keeps characters 0–3, then the arguments, then characters
                // 4–9.
                stringBuffer.append(formatString.substring(0, indexOf + 1));
                int i = 0;
                for (Object arg : args) {
                    // Null arguments are skipped entirely. Because i only counts appended
                    // arguments, separators go only between non-null ones. Arguments (null, 1, 2)
                    // become 1, separator, 2.
                    if (arg == null) continue;
                    // Only String arguments are wrapped in the prefix and suffix. Other types are
                    // appended through their toString().
                    if (arg instanceof String) {
                        arg = StringDecoder.decode(new byte[]{}, new byte[]{}) + arg
                                + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    // The first appended argument has no separator in front of it, and each later
                    // one is preceded by one.
                    if (i == 0) {
                        stringBuffer.append(arg);
                    } else {
                        stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        stringBuffer.append(arg);
                    }
                    i += 1;
                }
                // Continues from indexOf + 1, so any remaining characters of the marker come after
                // the inserted arguments.
                stringBuffer.append(formatString.substring(indexOf + 1, formatString.length()));
                formatString = stringBuffer.toString();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatString;
    }

    /**
     * 执行js
     *
     * @param webView DWebView
     * @param format  js方法名 或 js 方法名（参数1，参数2）
     */
    public static void runJavascript(DWebView webView, String format) {
        // Does nothing for a null view, a null script or a blank script. Any exception thrown
        // while evaluating is printed and not rethrown.
        long startTime = System.currentTimeMillis();
        if (webView != null && format != null) {
            try {
                if (!TextUtils.isEmpty(format.trim())) {
                    webView.evaluateJavascript(format);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 配置WebView
     *
     * @param context 上下文
     * @param webView 需要配置的WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(Context context, WebView webView, boolean debuggable) {
        // Returns immediately if either argument is null, without registering the view.
        long startTime = System.currentTimeMillis();
        if (webView == null || context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039906L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //获取应用上下文 防止内存泄漏
        context = context.getApplicationContext();

        // 设置是否能够调试WebView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setWebContentsDebuggingEnabled is a static, process-wide switch. It affects every
            // WebView in the app, not just this one.
            WebView.setWebContentsDebuggingEnabled(debuggable);
        }

        // 添加一个默认的WebChromeClient
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webView.getSettings();

        // With no settings object the method returns before registerWebView is reached. Such a
        // view is then never reached by setNetworkImageBlocked.
        if (webSettings == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039906L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 设置支持js或者说 JavaScript执行
        webSettings.setJavaScriptEnabled(true);
        // JavaScript允许自动弹出窗口, window.open()打开
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否启用 AppCache缓存
        webSettings.setAppCacheEnabled(true);
        // javaScript DOM api 进行数据库存储
        webSettings.setDomStorageEnabled(true);
        // 是否使用一个预定义的"viewport"（视窗）比如你的网页使用了viewport来确定大小，但实际窗口更小，设置为true,webview会正确的显示其大小
        webSettings.setUseWideViewPort(true);
        // 设置为加载进来的页面自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);
        // 是否可缩放
        webSettings.setSupportZoom(true);
        // 是否支持内置缩放控件
        webSettings.setBuiltInZoomControls(true);
        // 是否显示缩放控件
        webSettings.setDisplayZoomControls(false);
        // 是否允许访问文件
        webSettings.setAllowFileAccess(true);
        // 是否启动自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 设置HTML缓存，LOAD_NO_CACHE 不使用缓存只从网络获取数据不缓存，LOAD_DEFAULT
        // 如果缓存可用采用缓存，否则就从网络加载，LOAD_CACHE_ELSE_NETWORK不管缓存是否有效与否，只要有缓存就加载
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //是否支持多窗口
        webSettings.setSupportMultipleWindows(false);
        //是否启用数据库,如果在线应用程序的 JavaScript 需要使用本地数据库存储
        webSettings.setDatabaseEnabled(true);
        // 启用地理定位
        webSettings.setGeolocationEnabled(true);
        // 此属性将指向一个数据库路径，该路径WebView内置的数据库初始化。
        webSettings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath());
        // 对文本放大 整体
        webSettings.setTextZoom(100);
        // 不允许通过file url加载的js跨源访问任意来源
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // 注册已添加的webview
        registerWebView(webView);

        // Mixed-content mode exists only from API 21 (LOLLIPOP). On older levels this setting is
        // left at its default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0调整，不允许https页面加载http资源
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // 移除不安全的js接口
        removeJavascriptInterfaces(webView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行js表达式，并以布尔值回调其结果
     *
     * @param webView       执行js的webview
     * @param expression    js表达式
     * @param valueCallback 结果回调
     */
    public static void evaluateBooleanScript(final WebView webView, String expression, final ValueCallback<Boolean> valueCallback) {
        // Reports false at once when the expression is null or empty and a callback is present.
        // Otherwise the result arrives later through the evaluateJavascript callback, or right
        // away on the fallback paths below.
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(expression) && valueCallback != null) {
            valueCallback.onReceiveValue(false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039906L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // evaluateJavascript exists only from API 19 (KITKAT). On older levels nothing is run and
        // the callback receives true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (valueCallback != null) {
                valueCallback.onReceiveValue(true);
            }
        }
        else {
            try {
                // Two regex patterns are removed from the expression before it is inserted twice
                // into the script template. Both replaceAll calls treat the decoded pattern as a
                // regular expression, not as literal text.
                expression = expression.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                expression = expression.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                final String script = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), expression, expression);
                // The script runs asynchronously, and s is the JavaScript result in its
                // JSON-encoded string form. The callback is invoked from this inner callback, not
                // before evaluateJavascript returns.
                webView.evaluateJavascript(script, new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String s) {
                        long callbackStartTime = System.currentTimeMillis();
                        if (valueCallback != null) {
                            // Passes true only when the returned string exactly equals the
                            // expected constant. Any other result gives false, including null or a
                            // differently encoded value.
                            valueCallback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), s));
                        }
                        long elapsed = System.currentTimeMillis() - callbackStartTime;
                        if (elapsed > 1716174039906L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } catch (Exception e) {
                // Any exception thrown while building or starting the script, for example from a
                // null webView, reports true. This matches the pre-KitKat path and not the
                // empty-expression path, which reports false.
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(true);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param eventCode event code
     * @param data      数据
     */
    public static void postEvent(int eventCode, String data) {
        // A null data string is dropped and no event is posted. Otherwise a WebEvent carrying the
        // code and data goes to the default EventBus instance.
        long startTime = System.currentTimeMillis();
        if (data == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039906L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // EventBus.post delivers to subscribers registered for WebEvent. If none are registered,
        // the event goes unhandled without an error.
        EventBus.getDefault().post(new WebEvent(eventCode, data));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册WebView，以弱引用保存，同时清理已失效的引用
     *
     * @param webView 要注册的webview
     */
    public static void registerWebView(WebView webView) {
        // Adds the view once, comparing by identity (==), not equals. The list is created lazily
        // on the first registration. A null view is ignored.
        long startTime = System.currentTimeMillis();
        if (webView == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039906L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            synchronized (WebViewHelper.class) {
                if (webViews == null) {
                    webViews = new ArrayList<>();
                }
                boolean eq = false;
                ArrayList<WeakReference<WebView>> remove = new ArrayList<>();
                for (WeakReference<WebView> webViewsWeakReference : webViews) {
                    // 判断是否是null
                    if (webViewsWeakReference == null) {
                        remove.add(webViewsWeakReference);
                        continue;
                    }
                    // 判断web是否已经失去引用，如果获取到为null，直接remove掉
                    if (webViewsWeakReference.get() == null) {
                        remove.add(webViewsWeakReference);
                        continue;
                    }
                    //判断某个webView引用是否已经存在了
                    if (webViewsWeakReference.get() == webView) {
                        eq = true;
                        // Stopping at a match means dead references are pruned only when a new
                        // view is added. References already collected before the match stay until
                        // a later call.
                        break;
                    }
                }
                // 如果不存在，remove掉所有无效webview的弱引用，再进行存入
                if (!eq) {
                    webViews.removeAll(remove);
                    webViews.add(new WeakReference<>(webView));
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039906L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 处理超链接，如果链接的协议为webview可直接加载的协议，让Webview直接加载
     *
     * @param url 被拦截的url
     * @return true用户自行处理 false 由webview自带控件处理
     */
    public static boolean handleUrl(Context context, String url) {
        // A false result lets the WebView load the URL itself, and a true result means it was
        // handled here. url must not be null, because startsWith is called on it before
        // isSpecialScheme's null check is reached.
        long startTime = System.currentTimeMillis();
        //如果是webview可直接加载的协议，交给webview自带的去处理，false代表由其自行处理
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039906L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            //自定义处理，如果是特殊的schema则拦截，否则其他直接调用系统的去吊起，完成跳转
            if (isSpecialScheme(url)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174039906L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            try {
                // Any other scheme is handed to the system as an Intent carrying the parsed Uri.
                final Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Uri.parse(url));
                // Exceptions from startActivity are swallowed, such as ActivityNotFoundException
                // when no app matches. true is still returned, so the WebView does not try to load
                // the URL.
                context.startActivity(intent);
            } catch (Exception e) {
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039906L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * 判断url是否为需要拦截的特殊schema
     *
     * @param url 被拦截的url
     * @return url为null或为特殊schema时返回true
     */
    private static boolean isSpecialScheme(String url) {
        // Returns true for a null url or for a url starting with any of the four prefixes, and
        // false for everything else.
        long startTime = System.currentTimeMillis();
        if (url == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039906L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039906L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 填充占位符，在占位符之后插入参数，字符串参数会被包裹
     *
     * @param format 含占位符的格式串
     * @param args   参数
     * @return 填充后的字符串
     */
    public static String fillPlaceholder(String format, Object args) {
        // Single-argument form of fillPlaceholders. It inserts args right after the first
        // character of the marker with no separator, and returns format unchanged for null or
        // blank input, a null argument or a missing marker.
        long startTime = System.currentTimeMillis();
        String formatString = format;
        if (formatString != null && !TextUtils.isEmpty(formatString.trim()) && args != null) {
            int indexOf = formatString.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (indexOf != -1) {
                // Only a String argument is wrapped. An array passed here is not joined like the
                // varargs version; it is appended through its own toString().
                if (args instanceof String) {
                    args = StringDecoder.decode(new byte[]{}, new byte[]{}) + args
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                // For a 10-character format with the marker at index 3, the result is characters
                // 0–3, then args, then characters 4–9.
                formatString = formatString.substring(0, indexOf + 1) + args
                        + formatString.substring(indexOf + 1, formatString.length());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039906L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatString;
    }
}
