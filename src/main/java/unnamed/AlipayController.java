/*
 * Connects the app to the Alipay SDK for payments and account authorization, and reports each
 * outcome both to the caller's callback and to event tracking. A payment runs startPay, then
 * startPayment on a worker thread, then back on the main thread to PayCallback3. A failed payment
 * result also goes to saveAuthResult, which may forward it through the shared FunctionClient.
 * Authorization runs ensureLoggedIn, then requestAuthInfo (throttled by lastRequestTime),
 * fetchJson, handleAuthResponse, dispatchAuth, startAuth on a worker thread, postJson, and finally
 * handleAuthSuccess or handleAuthError. setApplication must be called before any of these, because
 * it creates the FunctionClient they all use.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets the application through ApplicationHolder, and serves callers through the
 * ActivityPayService methods startPay, openUrl and ensureLoggedIn.
 */
public class AlipayController extends ApplicationHolder implements ActivityPayService {

    /**
     * Log tag used only for the message written when requestAuthInfo drops a throttled call.
     */
    private static final String logTag = StringDecoder.decodeString(new byte[]{}, new byte[]{});
    /**
     * Created in setApplication and null until then, so fetchJson, postJson or submitPair calls
     * made before that would throw NullPointerException.
     */
    private FunctionClient requester;
    /**
     * Zero means no auth-info request has started yet; requestAuthInfo writes it and reads it for
     * the one-second throttle.
     */
    private long lastRequestTime;

    @Override
    public void setApplication(Application application) {
        long saturate = System.currentTimeMillis();
        super.setApplication(application);
        // Must come after super.setApplication so that this.application already holds the new
        // application when the client wraps it.
        requester = new FunctionClient(this.application);
        long functionFormat = System.currentTimeMillis() - saturate;
        if (functionFormat > 1716174040312L) {
            System.out.println(functionFormat +
                    StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startPay(Activity activity, String payInfo, String envInfo, PayCallback3 callback){
        long saturate = System.currentTimeMillis();
        // payV2 blocks until the user leaves the payment page, so the work runs off the caller's
        // thread; startPay returns at once and the callback fires later.
        TaskExecutor.executeAsync(()->startPayment(activity, payInfo, callback, envInfo));
        long functionFormat = System.currentTimeMillis() - saturate;
        if (functionFormat > 1716174040312L) {
            System.out.println(functionFormat +
                    StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    private void startPayment(Activity activity, String payInfo, PayCallback3 callback, String envInfo){
        long saturate = System.currentTimeMillis();
        try {
            // Checks that a class named by a decoded string can be loaded; if it cannot, the catch
            // reports 501 directly on this worker thread instead of posting to the main thread.
            Class.forName(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
            PayTask payTask = new PayTask(activity);
            // Passing true as the second argument to payV2 blocks this thread and returns the
            // SDK's result fields as a string map.
            final Map<String,String> result = payTask.payV2(payInfo,true);

            // 去主线程回调
            ThreadUtils2.runOnMain(new Runnable() {

                @Override
                public void run() {
                    long functionFormat = System.currentTimeMillis();
                    // A null result map leads to failure code 502 with a fixed message.
                    if (result!=null){
                        String resultStatus = result.get(
                                StringDecoder.decodeString(new byte[]{}, new byte[]{}));
                        String msg = result.get(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
                        // Success is only an exact match of the status field against one fixed
                        // value; any other status, including null, takes the failure branch.
                        if (StringDecoder.decodeString(new byte[]{}, new byte[]{}).equals(resultStatus)){
                            callback.onSuccess();
                        }else{
                            try {
                                // A numeric status becomes the failure code, for example "6001"
                                // gives onFailure(6001, msg); a null or non-numeric status makes
                                // parseInt throw, which falls through to code 500.
                                int code = Integer.parseInt(resultStatus);
                                callback.onFailure(code, msg);
                            }catch(Exception e){
                                callback.onFailure(500,
                                        StringDecoder.decodeString(new byte[]{}, new byte[]{}));
                            }
                            // Runs after the failure callback has already fired, and any exception
                            // is swallowed, so saving one result field cannot change what the
                            // caller was told.
                            try {
                                saveAuthResultFor(AlipayController.this, result.get(
                                        StringDecoder.decodeString(new byte[]{}, new byte[]{})), envInfo);
                            }catch(Exception e){}
                        }
                    }else{
                        callback.onFailure(502,
                                StringDecoder.decodeString(new byte[]{}, new byte[]{}));
                    }
                    long format = System.currentTimeMillis() - functionFormat;
                    if (format > 1716174040311L) {
                        System.out.println(format +
                                StringDecoder.decodeString(new byte[]{}, new byte[]{}));
                    }
                }
            });

        } catch (ClassNotFoundException e) {
            callback.onFailure(501,
                    StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
        long format = System.currentTimeMillis() - saturate;
        if (format > 1716174040312L) {
            System.out.println(format +
                    StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void openUrl(Context context, String url){
        long saturate = System.currentTimeMillis();
        Uri uri = Uri.parse(url);
        // FLAG_ACTIVITY_NEW_TASK is required because context may be a non-Activity Context, and
        // Android refuses to start an activity from such a context without this flag.
        Intent intent = new Intent(StringDecoder.decodeString(new byte[]{}, new byte[]{}), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long functionFormat = System.currentTimeMillis() - saturate;
        if (functionFormat > 1716174040312L) {
            System.out.println(functionFormat +
                    StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void ensureLoggedIn(Activity activity, boolean needLogin, ResultCallback4 callback){
        long saturate = System.currentTimeMillis();
        UserService userService = ModuleManager.getModule(UserService.class);
        // When the user is already logged in, no network or SDK call is made; the stored Alipay
        // user id is reported and returned as the AdIdentity label.
        if (userService.isLoggedIn()){ // 已经登录，直接走回调
            reportLogin(true, StringDecoder.decodeString(new byte[]{}, new byte[]{}),
                    userService.getUserInfo().getAliUserId(), null);
            AdIdentity authResult = new AdIdentity();
            authResult.setLabel(userService.getUserInfo().getAliUserId());
            callback.onSuccess(authResult);
            long functionFormat = System.currentTimeMillis() - saturate;
            if (functionFormat > 1716174040312L) {
                System.out.println(functionFormat +
                        StringDecoder.decodeString(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A user who is not logged in goes through the full server plus SDK authorization flow;
        // the callback is invoked later, from another method.
        requestAuthInfo(activity, needLogin, callback);
        long functionFormat = System.currentTimeMillis() - saturate;
        if (functionFormat > 1716174040312L) {
            System.out.println(functionFormat +
                    StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    private void requestAuthInfo(Activity activity, boolean needLogin, ResultCallback4 callback) {
        long saturate = System.currentTimeMillis();
        // Drops a call that arrives less than 1000 ms after the previous request started, and
        // never calls its callback. For example, with a last request at 10000, a call at 10400
        // gives 400 < 1000 and returns, while a call at 11000 gives 1000, which is not below the
        // limit, and proceeds.
        if (lastRequestTime != 0  && System.currentTimeMillis()-lastRequestTime < 1000){
            LogUtil.logInfo(logTag,
                    StringDecoder.decodeString(new byte[]{}, new byte[]{}));
            long functionFormat = System.currentTimeMillis() - saturate;
            if (functionFormat > 1716174040312L) {
                System.out.println(functionFormat +
                        StringDecoder.decodeString(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before the request goes out, so repeated taps while a request is still in flight are
        // also throttled.
        lastRequestTime = System.currentTimeMillis();
        // A successful response is handed to handleAuthResponse, and a transport error to
        // onRequestError.
        requester.fetchJson(
                (response)-> handleAuthResponse(needLogin, activity, callback, response),
                error -> onRequestError(callback, error));
        long functionFormat = System.currentTimeMillis() - saturate;
        if (functionFormat > 1716174040312L) {
            System.out.println(functionFormat +
                    StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }

    }

    private void handleAuthResponse(boolean needLogin, Activity activity,
                                    ResultCallback4 callback, JSONObject response){
        long saturate = System.currentTimeMillis();
        try {
            // A null response, or one missing the expected key, fails; otherwise the key's value
            // is run through Convert.decode to get the authorization string.
            if (response != null && response.has(StringDecoder.decodeString(new byte[]{}, new byte[]{}))){
                String payInfo = Convert.decode(
                        response.getString(StringDecoder.decodeString(new byte[]{}, new byte[]{})));
                // When the decoded string lacks a marker substring, one of two suffixes is
                // appended, chosen by needLogin; a string that already has the marker is passed on
                // unchanged.
                if (!payInfo.contains(StringDecoder.decodeString(new byte[]{}, new byte[]{}))){
                    if (needLogin){
                        payInfo += StringDecoder.decodeString(new byte[]{}, new byte[]{});
                    }else{
                        payInfo += StringDecoder.decodeString(new byte[]{}, new byte[]{});
                    }
                }
                // 调起授权页
                dispatchAuth(activity, payInfo, callback);
            }else{
                failWith(StringDecoder.decodeString(new byte[]{}, new byte[]{}), callback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // getString can throw here even after has() succeeds, for example on a JSON null
            // value; the caller still gets a failure callback and a status-3 report.
            failWith(StringDecoder.decodeString(new byte[]{}, new byte[]{}), callback);
        }
        long functionFormat = System.currentTimeMillis() - saturate;
        if (functionFormat > 1716174040312L) {
            System.out.println(functionFormat +
                    StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The error's contents are ignored; the caller always receives the same fixed failure message.
     */
    private void onRequestError(ResultCallback4 callback, VolleyError error){
        long saturate = System.currentTimeMillis();
        failWith(StringDecoder.decodeString(new byte[]{}, new byte[]{}),
                callback);
        long functionFormat = System.currentTimeMillis() - saturate;
        if (functionFormat > 1716174040312L) {
            System.out.println(functionFormat +
                    StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchAuth(Activity activity, String payInfo, ResultCallback4 callback){
        long saturate = System.currentTimeMillis();
        // authV2 blocks like payV2, so authorization is moved onto a worker thread.
        TaskExecutor.executeAsync(()-> startAuth(activity, payInfo, callback));
        long functionFormat = System.currentTimeMillis() - saturate;
        if (functionFormat > 1716174040312L) {
            System.out.println(functionFormat +
                    StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    private void startAuth(Activity activity, String payInfo, ResultCallback4 callback){
        long saturate = System.currentTimeMillis();
        // 检测对应的类名是否存在
        try {
            // Uses the same loadability check as startPayment; if it fails, the catch below posts
            // the failure to the main thread.
            Class.forName(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
            // 检测是否安装了支付宝
            boolean hasAliPay = AppUtils2.hasUriHandler(activity.getApplicationContext());
            // Both branches report status 1 and differ only in the message, which records whether
            // an Alipay URI handler is installed; authorization goes ahead either way.
            if (hasAliPay){
                reportStatus(1,
                        StringDecoder.decodeString(new byte[]{}, new byte[]{}), null, null);
            }else{
                reportStatus(1,
                        StringDecoder.decodeString(new byte[]{}, new byte[]{}), null, null);
            }
            AuthTask task = new AuthTask(activity);
            // Blocks this worker thread until the user finishes or cancels on the authorization
            // page.
            Map<String, String> authResult = task.authV2(payInfo, true);
            ThreadUtils2.runOnMain(new Runnable() {
                @Override
                public void run() {
                    long functionFormat = System.currentTimeMillis();
                    // ReferrerParams wraps the result map; getPrimary supplies the status compared
                    // below, and getPartOne and getPartTwo supply the environment and auth info.
                    ReferrerParams resultInfo = new ReferrerParams(
                            authResult, true);
                    String resultStatus = resultInfo.getPrimary();
                    LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, new byte[]{}),
                            StringDecoder.decodeString(new byte[]{}, new byte[]{}) + resultStatus);
                    // On success, status 2 is reported and the auth info is posted to the server;
                    // the caller's callback fires only once that request completes.
                    if (StringDecoder.decodeString(new byte[]{}, new byte[]{}).equals(resultStatus)) {
                        String envInfo = resultInfo.getPartOne();
                        String authInfo = resultInfo.getPartTwo();
                        reportStatusFor(AlipayController.this, 2,
                                StringDecoder.decodeString(new byte[]{}, new byte[]{}),
                                authInfo, envInfo);
                        requester.postJson(envInfo, authInfo,
                                (response)-> handleAuthSuccess(authInfo, callback, envInfo, response),
                                (error)-> handleAuthError(callback, authInfo, envInfo, error));
                    } else {
                        // 其他状态值则为授权失败
                        String msg = String.format(StringDecoder.decodeString(new byte[]{}, new byte[]{}),
                                resultStatus, resultInfo.getSecondary());
                        // The caller receives a fixed prefix plus the status, while the formatted
                        // message that also contains getSecondary goes only to status tracking.
                        callback.onFailure(StringDecoder.decodeString(new byte[]{}, new byte[]{}) +
                                resultStatus);
                        reportStatusFor(AlipayController.this,3, msg,
                                null, null);
                    }
                    long format = System.currentTimeMillis() - functionFormat;
                    if (format > 1716174040312L) {
                        System.out.println(format +
                                StringDecoder.decodeString(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // Posted to the main thread so that this failure reaches the callback on the same
            // thread as the other authorization outcomes.
            ThreadUtils2.runOnMain(new Runnable() {
                @Override
                public void run() {
                    long functionFormat = System.currentTimeMillis();
                    String msg = StringDecoder.decodeString(new byte[]{}, new byte[]{});
                    callback.onFailure(msg);
                    reportStatusFor(AlipayController.this, 3, msg, null, null);
                    long format = System.currentTimeMillis() - functionFormat;
                    if (format > 1716174040312L) {
                        System.out.println(format +
                                StringDecoder.decodeString(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long functionFormat = System.currentTimeMillis() - saturate;
        if (functionFormat > 1716174040312L) {
            System.out.println(functionFormat +
                    StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The user parameter receives the auth info from startAuth, and env receives the environment
     * info; both are attached to the login report.
     */
    private void handleAuthError(ResultCallback4 callback, String user,
                                 String env, VolleyError error){
        long saturate = System.currentTimeMillis();
        String msg = StringDecoder.decodeString(new byte[]{}, new byte[]{})
                + error.toString();
        LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, new byte[]{}), msg);
        callback.onFailure(msg);
        reportLoginFor(AlipayController.this, false, msg, user, env);
        long functionFormat = System.currentTimeMillis() - saturate;
        if (functionFormat > 1716174040312L) {
            System.out.println(functionFormat +
                    StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    private void handleAuthSuccess(String authInfo, ResultCallback4 callback,
                                   String envInfo, JSONObject response){
        long saturate = System.currentTimeMillis();

        // Stores the auth info as the Alipay user id; the logged-in branch of ensureLoggedIn later
        // reads it back through getAliUserId.
        UserService userService = ModuleManager.getModule(UserService.class);
        userService.setAliUserId(authInfo);

        AdIdentity result = new AdIdentity();
        result.setLabel(authInfo);
        // The server's response body is not read; success means only that postJson did not report
        // an error.
        callback.onSuccess(result);

        String msg = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, new byte[]{}), msg);

        reportLoginFor(AlipayController.this, true, msg,
                authInfo, envInfo);
        long functionFormat = System.currentTimeMillis() - saturate;
        if (functionFormat > 1716174040312L) {
            System.out.println(functionFormat +
                    StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to w.reportStatus with unchanged arguments; startAuth's Runnables call it with
     * this controller.
     */
    public static void reportStatusFor(AlipayController w, int status,
                                          String message, String user, String env){
        long saturate = System.currentTimeMillis();
        w.reportStatus(status, message, user, env);
        long functionFormat = System.currentTimeMillis() - saturate;
        if (functionFormat > 1716174040312L) {
            System.out.println(functionFormat +
                    StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to s.saveAuthResult; startPayment's failure path calls it.
     */
    public static void saveAuthResultFor(AlipayController s, String authResult, String env){
        long saturate = System.currentTimeMillis();
        s.saveAuthResult(authResult, env);
        long functionFormat = System.currentTimeMillis() - saturate;
        if (functionFormat > 1716174040312L) {
            System.out.println(functionFormat +
                    StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    private void saveAuthResult(String authResult, String envInfo){
        long saturate = System.currentTimeMillis();
        // A null or empty result is skipped. Otherwise a nested object's field is read, and
        // submitPair is called only when that field differs from one fixed value. Any
        // JSONException, such as non-JSON text or a missing key, is printed and the result is
        // dropped.
        if (!TextUtils.isEmpty(authResult)){
            try {
                JSONObject authObject = new JSONObject(authResult);
                String status = authObject.getJSONObject(
                        StringDecoder.decodeString(new byte[]{}, new byte[]{})).getString(
                        StringDecoder.decodeString(new byte[]{}, new byte[]{}));
                if (!StringDecoder.decodeString(new byte[]{}, new byte[]{}).equals(status)){
                    requester.submitPair(authResult, envInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long functionFormat = System.currentTimeMillis() - saturate;
        if (functionFormat > 1716174040312L) {
            System.out.println(functionFormat +
                    StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Status codes used in this class are 1 when authorization starts, 2 when the SDK succeeds and
     * 3 on failure. user and env are added only when non-empty, and one key always gets a constant
     * value.
     */
    private void reportStatus(int status, String message, String user, String env){
        long saturate = System.currentTimeMillis();
        JSONObject param = new JSONObject();
        try {
            param.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), status);
            param.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), message);
            param.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}),
                    StringDecoder.decodeString(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(user)){
                param.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), user);
            }
            if (!TextUtils.isEmpty(env)){
                param.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), env);
            }
        } catch (JSONException e) {
            // A failed put is only printed, so the event below is still sent, possibly with only
            // some of its fields.
            e.printStackTrace();
        }
        AppBootstrap2.trackEvent(StringDecoder.decodeString(new byte[]{}, new byte[]{}), param);
        long functionFormat = System.currentTimeMillis() - saturate;
        if (functionFormat > 1716174040312L) {
            System.out.println(functionFormat +
                    StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the same shape of event as reportStatus, but with a boolean login outcome and no
     * constant field; handleAuthSuccess, handleAuthError and the already-logged-in path call it.
     */
    private void reportLogin(boolean status, String message, String user, String env){
        long saturate = System.currentTimeMillis();
        JSONObject param = new JSONObject();
        try {
            param.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), status);
            param.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), message);
            if (!TextUtils.isEmpty(user)){
                param.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), user);
            }
            if (!TextUtils.isEmpty(env)){
                param.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), env);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap2.trackEvent(StringDecoder.decodeString(new byte[]{}, new byte[]{}), param);
        long functionFormat = System.currentTimeMillis() - saturate;
        if (functionFormat > 1716174040312L) {
            System.out.println(functionFormat +
                    StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure paths share this order: the caller's callback runs first, then a status-3 tracking
     * event is sent with the same message.
     */
    private void failWith(String message, ResultCallback4 callback) {
        long saturate = System.currentTimeMillis();
        callback.onFailure(message);
        reportStatus(3, message, null, null);
        long functionFormat = System.currentTimeMillis() - saturate;
        if (functionFormat > 1716174040312L) {
            System.out.println(functionFormat +
                    StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared client, which is null if setApplication has not yet run.
     */
    public static FunctionClient getRequester(
            AlipayController biz) {
        long saturate = System.currentTimeMillis();
        FunctionClient functionFormat = biz.requester;
        long format = System.currentTimeMillis() - saturate;
        if (format > 1716174040312L) {
            System.out.println(format +
                    StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
        return functionFormat;
    }

    /**
     * Delegates to controller.reportLogin; the Volley response handlers registered in startAuth
     * use it.
     */
    public static void reportLoginFor(AlipayController controller,
                                      boolean status, String message, String user,
                                      String env) {
        long saturate = System.currentTimeMillis();
        controller.reportLogin(status, message, user, env);
        long functionFormat = System.currentTimeMillis() - saturate;
        if (functionFormat > 1716174040312L) {
            System.out.println(functionFormat +
                    StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
    }

}
