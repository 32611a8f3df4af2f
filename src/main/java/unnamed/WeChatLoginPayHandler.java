/*
 * Bridges the app's login and payment interfaces to the WeChat OpenSDK. login queues the caller's
 * callback in one of two lists chosen by tempFrom. It answers at once from cached UserInfo when
 * the user is already logged in and dispatches a failure when the required package is missing.
 * Otherwise it sends a SendAuth request and records tempFrom on WXEntryActivity. Responses come
 * back through onResp2, which sends a payment response to the single pending payCallback and every
 * other response to the listener the ListenerRouter picks for tempFrom. Direct results go out
 * through dispatchAuthResult to that same router.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WeChatLoginPayHandler extends ApplicationHolder implements PayService {
    /**
     * Holds callbacks for every tempFrom other than 1, while tempCallbacks below holds those for
     * tempFrom 1. Both are declared before dispatcher because field initializers run in textual
     * order, so moving them after it would hand the router null lists.
     */
    private final List<LoginCallback2> normalCallbacks = new ArrayList<>();
    private final List<LoginCallback2> tempCallbacks = new ArrayList<>();
    /**
     * Its delegate is replaced by registerListener, and the same instance is given to the
     * dispatcher.
     */
    private DelegatingWxCallback listenerRegistry = new DelegatingWxCallback();
    private final ListenerRouter dispatcher = new ListenerRouter(normalCallbacks, tempCallbacks, listenerRegistry);
    /**
     * The single payment in flight. It is set just before a pay request is sent and cleared after
     * the response or after a failed send. A second pay call made before the first response
     * overwrites the earlier callback.
     */
    private PayCallback2 payCallback;

    /**
     * Maps 1 to 1 and any other value, including 0 or a negative, to 2.
     */
    public static int toLoginType(int loginTypeParam) {
        long start = System.currentTimeMillis();
        int loginType;
        if (loginTypeParam == 1) {
            loginType = 1;
        } else {
            loginType = 2;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040314L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loginType;
    }

    /**
     * Builds a successful PageSnapshot from cached UserInfo, with maxEntries 0 where the failure
     * paths use -1. Sex, avatar URL and WeChat name go into PageMeta; access token, union id and
     * open id fill the snapshot's own fields.
     */
    private void notifyLoggedIn(int loginType, UserInfo userInfo) {
        long start = System.currentTimeMillis();
        PageSnapshot response = new PageSnapshot();
        response.setMaxEntries(0);
        PageSnapshot.PageMeta initData = new PageSnapshot.PageMeta();
        initData.setRevision(userInfo.getSex());
        initData.setDescription(userInfo.getHeadImgUrl());
        initData.setPath(userInfo.getWeixinName());
        response.setPageInfo(initData);
        response.setCacheKey(userInfo.getAccessToken());
        response.setStoragePath(userInfo.getWeixinUnionId());
        response.setPageBody(userInfo.getWeixinOpenId());
        response.setDirty(true);
        LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // loginType here receives the tempFrom passed by login, so the router picks the listener
        // tied to the original request.
        dispatchAuthResult(loginType, response);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040314L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp2(int tempFrom, BaseResp baseResp) {
        long start = System.currentTimeMillis();
        // A pay response is routed to payResponse only while a callback is pending. With no
        // pending callback it falls through to the tempFrom listener like any other response.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX
                && payCallback!=null) {
          payResponse(baseResp);
        } else {
            dispatcher.getListener(tempFrom).onResp(baseResp);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040314L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps the SDK errCode to this module's codes: 0 gives 0 (success), -2 gives 1, -1 gives 2,
     * and anything else keeps 3. For example, errCode -5 with an empty errStr reports 3 with the
     * fallback message, while a non-empty errStr is passed through as the message.
     */
    private void payResponse(BaseResp baseResp) {
        int errorCode = 3;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        switch (baseResp.errCode) {
            case 0:
                errorCode = 0;
                break;
            case -2:
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
                errorCode = 1;
                break;
            case -1:
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
                errorCode = 2;
                break;
            default:
                String errStr = baseResp.errStr;
                message = errStr != null && !"".equals(errStr) ? baseResp.errStr
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        if (0 == errorCode) {
            payCallback.onSuccess();
        } else {
            payCallback.onFailure(errorCode, message);
        }
        // Cleared after reporting, so the callback cannot fire twice and later pay responses no
        // longer route here.
        payCallback = null;
    }

    @Override
    public void registerListener(LoginCallback2 callback) {
        long start = System.currentTimeMillis();
        // Only one delegate is held; each call replaces the previous one.
        listenerRegistry.setDelegate(callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040314L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void login(Context context, int tempFrom, LoginCallback2 callback) {
        long start = System.currentTimeMillis();
        // Callbacks are appended on every call and never removed in this class, so repeated logins
        // accumulate entries.
        if (tempFrom == 1) {
            tempCallbacks.add(callback);
        } else {
            normalCallbacks.add(callback);
        }
        // Returns early only when the user is logged in and UserInfo is non-null. A logged-in
        // state with null UserInfo falls through to a fresh authorization.
        UserService userService = ModuleManager.getModule(UserService.class);
        if (userService.isLoggedIn()) {
            UserInfo userInfo = userService.getUserInfo();
            if (userInfo != null) {
                notifyLoggedIn(tempFrom, userInfo);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174040314L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // When the package check fails, a failure snapshot (maxEntries -1, message in pageUrl) is
        // logged and dispatched, and no request is sent.
        if (!AppUtils2.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            PageSnapshot response = new PageSnapshot();
            response.setMaxEntries(-1);
            response.setPageUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.warn(null, response.getPageUrl());
            dispatchAuthResult(tempFrom, response);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174040314L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The API is created with the configured app id and signature checking enabled, unlike
        // pay, which uses the order's app id and disables it.
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppBootstrap2.getAppConfig().getAppId(), true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
        req.state = StringDecoder.decode(new byte[]{}, new byte[]{});
        api.sendReq(req);
        // This is a static field, so concurrent logins share it and the latest tempFrom overwrites
        // any earlier one.
        WXEntryActivity.tempFrom = tempFrom;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040314L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dispatchAuthResult(int tempFrom, PageSnapshot response) {
        long start = System.currentTimeMillis();
        // A null response is replaced by a generic failure with maxEntries -1, so listeners never
        // receive null.
        if (response == null) {
            response = new PageSnapshot();
            response.setMaxEntries(-1);
            response.setPageUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        dispatcher.getListener(tempFrom).onResult(response);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040314L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void pay(Context context, String args, PayCallback2 callback) {
        long start = System.currentTimeMillis();
        // A malformed args string makes fastjson throw here, before any callback is invoked.
        AppWXPayBean payBean = JSON.parseObject(args, AppWXPayBean.class);
        if (!AppUtils2.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Code 2 is also used below when the installed app's API level is too low.
            callback.onFailure(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174040314L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, payBean.appid, false);
        // Payment proceeds only when the reported API level is at or above this threshold. Below
        // it, the callback fails with code 2 and payCallback is left unchanged.
        boolean isSupport = api.getWXAppSupportAPI() >= 570425345;
        if (isSupport) {
            // Set before sendReq, so a response arriving through onResp2 finds it.
            payCallback = callback;
            PayReq req = new PayReq();
            req.appId = payBean.appid;
            req.partnerId = payBean.partnerId;
            req.prepayId = payBean.prepayId;
            // packageValue is filled from the order's replacePackage field.
            req.packageValue = payBean.replacePackage;
            req.nonceStr = payBean.nonceStr;
            req.timeStamp = payBean.timestamp;
            req.sign = payBean.sign;
            boolean send = api.sendReq(req);
            // If the SDK refuses to send, the failure is reported with code 3 at once and the
            // callback is cleared, so no later response reaches it.
            if (!send) {
                payCallback.onFailure(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                payCallback = null;
            }
        } else {
            callback.onFailure(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040314L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
