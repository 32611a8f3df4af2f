/*
 * Handles the server's reply to an order request from InnerBuyService.pay and then starts the
 * payment itself. It reads an order number, encrypted pay info and an expire time from the reply,
 * and stores the expire time through the service. It then decrypts the pay info and picks a
 * payment module by pay type. The listener it creates keeps a reference back to this object, so
 * the final result reaches the caller's callbacks and the service's logEvent.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

public class InnerBuyPayCallback implements RequestCallbacks.SuccessListener<JSONObject> {
    public final InnerBuyService outer;
    public final ErrorCallback errorCallback;

    /**
     * Already normalised by InnerBuyService.pay, which maps 0 to 1, so only 1 or 2 arrive here.
     */
    public final int payType;

    public final Callback2 successCallback;

    public final Activity activity;

    public InnerBuyPayCallback(InnerBuyService innerBuyService, ErrorCallback errorCallback2, int i, Callback2 callback2, Activity activity) {
        this.outer = innerBuyService;
        this.errorCallback = errorCallback2;
        this.payType = i;
        this.successCallback = callback2;
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonData) {
        // A null reply ends the flow with error -1, and no expire time is stored.
        if (jsonData == null) {
            errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        String orderNo = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String payInfo = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long expireTime = jsonData.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The expire time is saved before decryption, so it stays saved even when decryption or
        // starting the payment fails.
        outer.updateExpireTime(expireTime);

        try {
            String json = StringCipher.decrypt(payInfo);
            // Type 1 pays through PayService with the application context, and type 2 through
            // ActivityPayService with the activity. Any other value starts nothing and calls
            // neither callback.
            if (payType == 1) {
                ModuleManager.getModule(PayService.class).pay(outer.getApplication(), json, new ServicePayListener(this, orderNo));
            } else if (payType == 2) {
                ModuleManager.getModule(ActivityPayService.class).startPay(activity, json, orderNo, new ActivityPayListener(this, orderNo));
            }
        } catch (Exception e) {
            // Any exception from decrypting or starting the payment is logged and reported once as
            // error -1.
            AdReportLogger.logErrorCode(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
}
