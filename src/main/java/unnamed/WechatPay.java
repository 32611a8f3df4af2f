/*
 * Sends a payment request built from a PayOrder through the IWXAPI SDK and turns the results into
 * (code, message) pairs. startPay first registers a PayCallback with PayManager. Its failure paths
 * read that callback back, report code 3 and clear it. parsePayResponse maps an SDK response to
 * codes 0 to 3, and postPayResult wraps a code and message in a PayResultEvent and posts it on the
 * default EventBus.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WechatPay {

    public static Pair<Integer, String> parsePayResponse(BaseResp respond) {
        // Code 3 and the initial message are kept for responses of any type other than 5.
        int code = 3;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (respond.getType() == 5) {
            // errCode -2 maps to 1, -1 maps to 2 and 0 maps to 0. Any other value keeps code 3 and
            // uses the response's errStr when it is non-null and non-empty.
            switch (respond.errCode) {
                case -2:
                    code = 1;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case -1:
                    code = 2;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case 0:
                    code = 0;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    message = respond.errStr != null && !"".equals(respond.errStr) ? respond.errStr : StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
            }
        }
        return Pair.create(code, message);
    }

    public static void postPayResult(int code, String message) {
        PayResultEvent event = new PayResultEvent();
        event.code = code;
        event.message = message;
        EventBus.getDefault().post(event);
    }

    public static void startPay(final Activity activity, final PayOrder payOrder, PayCallback payCallback) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, payOrder.appId, false);
        int wxSdkVersion = wxapi.getWXAppSupportAPI();
        // Registered before any check so that the failure branches below can fetch it back through
        // getCallback.
        PayManager.getInstance().setCallback(payCallback);
        // If the installed app reports support below this version, the payment fails at once with
        // code 3 and a toast.
        if (wxSdkVersion >= 0x22000001) {
            PayReq request = new PayReq();
            request.appId = payOrder.appId;
            request.partnerId = payOrder.partnerId;
            request.prepayId = payOrder.prepayId;
            request.packageValue = payOrder.packageValue;
            request.nonceStr = payOrder.nonceStr;
            request.timeStamp = payOrder.timeStamp;
            request.sign = payOrder.sign;
            // When sendReq returns false, code 3 is reported and the callback is cleared. On
            // success the callback stays registered for the later result.
            if (!wxapi.sendReq(request)) {
                PayManager.getInstance().getCallback().onResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                PayManager.getInstance().setCallback(null);
            }
        } else {
            PayManager.getInstance().getCallback().onResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
            PayManager.getInstance().setCallback(null);
            ToastUtil.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
