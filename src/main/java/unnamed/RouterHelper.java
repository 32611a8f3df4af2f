/*
 * Wraps ARouter navigation by path. navigate and navigateWithTransition parse the path as a Uri
 * and pass a callback whose onLost goes to onRouteLost, which reports the missing route to
 * SensorsDataAPI outside debug builds. If navigation throws, a toast is posted to the main thread
 * through MainThreadRunner. It shows the exception message in debug and a fixed text otherwise.
 * buildFragment and navigateWithParams navigate without a callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class RouterHelper {
    /**
     * The navigation result is cast, so a route that resolves to something other than a Fragment
     * throws ClassCastException.
     */
    public static Fragment buildFragment(String routerPath) {
        return (Fragment) ARouter.getInstance().build(routerPath).navigation();
    }

    public static void navigateWithTransition(final String path, Activity context, int animIn, int animOut) {
        DebugConfig.isDebug();
        // Empty or null paths return before any router call.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            ARouter.getInstance().build(Uri.parse(path))
                .withTransition(animIn, animOut)
                .navigation(context, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        super.onLost(postcard);
                        onRouteLost(postcard);
                    }
                });
        } catch (Exception ex) {
            ex.printStackTrace();
            // The posted toast uses the application context taken from the activity.
            final Context applicationContext = context.getApplicationContext();
            if (DebugConfig.isDebug()) {
                MainThreadRunner.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(applicationContext, ex.getMessage());
                    }
                });
            } else {
                MainThreadRunner.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(applicationContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * Sends one tracking event holding the lost Uri and a fixed property, only outside debug
     * builds and only when the postcard carries a Uri.
     */
    private static void trackLostRoute(Postcard postcard) {
        Uri uri = postcard.getUri();
        if (!DebugConfig.isDebug() && uri != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            } catch (JSONException jsonex) {
                jsonex.printStackTrace();
            }
        }
    }

    /**
     * Always goes to the same decoded route. The real target path and the JSON payload travel as
     * string extras, alongside a boolean extra set to true.
     */
    public static void navigateWithParams(String routePath, String jsonPayload) {
        ARouter.getInstance()
            .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonPayload)
            .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), routePath)
            .navigation();
    }

    public static void navigate(final String path, final Context context) {
        DebugConfig.isDebug();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            ARouter.getInstance().build(Uri.parse(path)).navigation(context, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }

                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    onRouteLost(postcard);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            // Debug builds show the raw exception message; other builds show a fixed text. Either
            // way the toast is posted to the main thread.
            if (DebugConfig.isDebug()) {
                MainThreadRunner.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context, ex.getMessage());
                    }
                });
            }else {
                MainThreadRunner.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * Public entry point used by both navigation callbacks; it only forwards to trackLostRoute.
     */
    public static void onRouteLost(Postcard postcard) {
        trackLostRoute(postcard);
    }
}
