// Stand-in for DSBridge's wendu.dsbridge.DWebView, written from the project's callers: an android.webkit.WebView
// with JavaScript on, evaluateJavascript(script) runnable from any thread, and a small working bridge so that
// objects added with addJavascriptObject(object, namespace) can be called from the page.
//
// This stand-in's bridge: the page calls  _dsbridge.call("namespace.method", argsJson)  where argsJson is
// {"data": <argument>, "callback": "<name of a global JS function>"}. The method must be public and
// @JavascriptInterface, taking (JSONObject or Object [, CompletionHandler]). Without a CompletionHandler the
// call returns {"code":0,"data":<result>} at once; with one, each complete/setProgressData value is passed to
// the page's callback function as a JSON string (complete also deletes the callback).
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    /** Runs the script in the page (on the main thread), ignoring its value. */
    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) super.evaluateJavascript(script, null);
        else main.post(() -> super.evaluateJavascript(script, null));
    }

    private void answer(String callback, Object value, boolean last) {
        if (callback == null || callback.isEmpty()) return;
        String arg = JSONObject.quote(value == null ? "" : String.valueOf(value));
        String js = "try{" + callback + "(" + arg + ");" + (last ? "delete window." + callback + ";" : "") + "}catch(e){}";
        evaluateJavascript(js);
    }

    private class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argsJson) {
            JSONObject result = new JSONObject();
            try {
                String namespace = "";
                String name = methodName == null ? "" : methodName;
                int dot = name.lastIndexOf('.');
                if (dot >= 0) {
                    namespace = name.substring(0, dot);
                    name = name.substring(dot + 1);
                }
                Object target = javaScriptNamespaceInterfaces.get(namespace);
                JSONObject args = argsJson == null || argsJson.isEmpty() ? new JSONObject() : new JSONObject(argsJson);
                Object data = args.opt("data");
                final String callback = args.optString("callback", null);
                Method async = null;
                Method sync = null;
                if (target != null) {
                    for (Method m : target.getClass().getMethods()) {
                        if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) continue;
                        Class<?>[] p = m.getParameterTypes();
                        if (p.length == 2 && p[1] == CompletionHandler.class) async = m;
                        else if (p.length == 1) sync = m;
                    }
                }
                if (async == null && sync == null) {
                    result.put("code", -1);
                    result.put("data", "no method " + methodName);
                    return result.toString();
                }
                Method m = async != null ? async : sync;
                Object arg = m.getParameterTypes()[0] == JSONObject.class
                        ? (data instanceof JSONObject ? data : new JSONObject())
                        : (data == JSONObject.NULL ? null : data);
                if (async != null) {
                    async.invoke(target, arg, new CompletionHandler<Object>() {
                        @Override
                        public void complete(Object retValue) { answer(callback, retValue, true); }

                        @Override
                        public void setProgressData(Object value) { answer(callback, value, false); }
                    });
                    result.put("code", 0);
                } else {
                    result.put("code", 0);
                    result.put("data", sync.invoke(target, arg));
                }
            } catch (Exception e) {
                try {
                    result.put("code", -1);
                    result.put("data", String.valueOf(e.getCause() != null ? e.getCause() : e));
                } catch (Exception ignored) {
                    // a JSONObject put of a string does not fail
                }
            }
            return result.toString();
        }
    }
}
