/*
 * Runs an Alipay account authorization and reports the outcome through an AlipayLoginCallback.
 * authenticate asks AccountApi for auth data and takes a Base64 string from a nested object in the
 * response. It decrypts that string with CryptoUtil and passes the UTF-8 text as auth info to the
 * Alipay SDK's AuthTask.authV2. The returned map is parsed by ParamParser and matched against
 * decoded status constants to pick success, cancel or error. The notify helpers skip a null
 * callback, so callers may pass null.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AlipayAuth {
    private static final String lookupKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * successStatus, cancelStatus and failStatus are compared with ParamParser.getAppKey();
     * successMemoValue and failMemo are compared with getDeviceModel().
     */
    private static final String successStatus = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String cancelStatus = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String failStatus = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String successMemo = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String successMemoValue = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String failMemo = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String sdkKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Each notify helper is a null-guard, so no branch below needs its own callback check.
     */
    private static void notifySuccess(AlipayLoginCallback callback , AlipayAuthBean result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    private static void notifyError(AlipayLoginCallback callback , String message) {
        if (callback != null) {
            callback.onError(message);
        }
    }

    private static void notifyCancel( AlipayLoginCallback callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * The activity is handed to AuthTask, which shows the Alipay UI over it.
     */
    public static void authenticate( Activity activity,  AlipayLoginCallback callback) {

        try {
            AccountApi.getInstance().postClose(jsonObject -> {
                JSONObject data = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // A response without the nested object fails before anything is decrypted or the
                // SDK is called.
                if (data == null){
                    notifyError(callback, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    return;
                }
                String orderInfo = data.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                data.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));

                if (TextUtils.isEmpty(orderInfo)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    return;
                }
                // Base64 decoding happens before decryption; malformed input throws there and no
                // SDK call is made.
                byte[] decodePrivateKey = CryptoUtil.decrypt(Base64.decode(orderInfo, Base64.DEFAULT));

                String privateKey = new String(decodePrivateKey, StandardCharsets.UTF_8);
                // 调用支付宝SDK
                AuthTask alipay = new AuthTask(activity);
                // authV2 blocks until the user finishes in Alipay, so this lambda must not run on
                // the main thread.
                Map<String, String> result = alipay.authV2(privateKey, true);

                ParamParser authResult = new ParamParser(result, true);
                String resultMemo = authResult.getAppKey();

                // 处理支付宝返回结果
                if (TextUtils.equals(resultMemo, successStatus) && TextUtils.equals(authResult.getDeviceModel(), successMemoValue)) {
                    // Even with a success status, an empty device id or user id is reported as an
                    // error rather than a partial success.
                    if (!TextUtils.isEmpty(authResult.getDeviceId()) && !TextUtils.isEmpty(authResult.getUserId())){
                        // 授权成功
                        AlipayAuthBean loginResult = new AlipayAuthBean(authResult.getDeviceId(), authResult.getUserId());
                        notifySuccess(callback, loginResult);
                    }else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                        notifyError(callback,errorMessage);
                    }
                } else if (TextUtils.equals(resultMemo, cancelStatus)) {
                    // 用户取消授权
                    notifyCancel(callback);
                } else if (TextUtils.equals(resultMemo, failStatus)) {
                    // 授权失败
                    String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    notifyError(callback,errorMessage);
                } else if (TextUtils.equals(authResult.getDeviceModel(), failMemo)) {
                    String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    notifyError(callback,errorMessage);
                } else {
                    // 其他错误
                    String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    notifyError(callback,errorMessage);
                }
            }, error -> {
                // The failure path forwards the error's message as is, which may be null.
                notifyError(callback, error.getMessage());
            });
        }catch (Exception e) {
            // Exceptions thrown while postClose runs are printed and then reported to the callback
            // as a generic error.
            e.printStackTrace();
            notifyError(callback, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
