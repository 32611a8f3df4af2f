/*
 * Builds strategy request URLs and sends three kinds of strategy requests, delivering each result
 * or error only through the listeners passed in. Every URL comes from getNewUrl, which joins the
 * host chosen by the SDK's net mode, the fixed function name and a sub-path picked by an auto-mode
 * flag. The two protobuf requests send an empty request message and name their response type
 * through a default instance, while requestStrategy sends an empty JSON object with encryption off
 * and its own retry policy. Each method prints its elapsed time only when it exceeds a fixed
 * constant.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

import unnamed.RequestCallbacks.ErrorListener;
import unnamed.RequestCallbacks.SuccessListener;

/**
 * 请求远端数据
 */
public class RemoteStrategyLoader extends BaseRequest {

    public RemoteStrategyLoader(Context context) {
        super(context);
    }

    /**
     * Chooses between two fixed sub-paths for strategy data by autoMode; requestAutoStrategy takes
     * the true branch.
     */
    private String buildStrategyPath(boolean autoMode) {
        long nStartTime = System.currentTimeMillis();
        if (autoMode) {
            String path = StringDecoder.decode(new byte[]{}, new byte[]{});
            long nCostTime1 = System.currentTimeMillis() - nStartTime;
            if (nCostTime1 > 1716174039553L) {
                System.out.println(nCostTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        long nCostTime2 = System.currentTimeMillis() - nStartTime;
        if (nCostTime2 > 1716174039553L) {
            System.out.println(nCostTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * 策略文件的请求path
     */
    private String buildStrategyFilePath(boolean autoMode) {
        // Returns the auto-mode file sub-path for requestAutoStrategyFile and the other sub-path
        // for requestStrategy.
        long nStartTime = System.currentTimeMillis();
        if (autoMode) {
            String path = StringDecoder.decode(new byte[]{}, new byte[]{});
            long nCostTime1 = System.currentTimeMillis() - nStartTime;
            if (nCostTime1 > 1716174039553L) {
                System.out.println(nCostTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }
        String path = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long nCostTime2 = System.currentTimeMillis() - nStartTime;
        if (nCostTime2 > 1716174039553L) {
            System.out.println(nCostTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    @Override
    public String getFunName() {
        long nStartTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long nCostTime = System.currentTimeMillis() - nStartTime;
        if (nCostTime > 1716174039553L) {
            System.out.println(nCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long nStartTime = System.currentTimeMillis();
        // The host depends on the SdkInfo module's net mode: 0 selects one fixed host and any
        // other value the second; it is looked up on each call, so a mode change applies to the
        // next URL built.
        SdkInfo sdkInfo = ModuleManager.getModule(SdkInfo.class);
        int appId = sdkInfo.getNetMode();
        if (appId == 0) {
            String host = StringDecoder.decode(new byte[]{}, new byte[]{});
            long nCostTime1 = System.currentTimeMillis() - nStartTime;
            if (nCostTime1 > 1716174039553L) {
                System.out.println(nCostTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return host;
        }
        String host = StringDecoder.decode(new byte[]{}, new byte[]{});
        long nCostTime2 = System.currentTimeMillis() - nStartTime;
        if (nCostTime2 > 1716174039553L) {
            System.out.println(nCostTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    @Override
    public String getNewUrl(String subPath){
        long nStartTime = System.currentTimeMillis();
        // Host and function name are fetched on every call and combined with subPath by
        // buildTimestampedToken, so each request builds its URL at call time.
        String newUrl = DeviceInfoCollector.buildTimestampedToken(getHost(), getFunName(), subPath);
        long nCostTime = System.currentTimeMillis() - nStartTime;
        if (nCostTime > 1716174039553L) {
            System.out.println(nCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newUrl;
    }

    /**
     * 请求策略文件
     */
    public void requestAutoStrategyFile(SuccessListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> onSuccessListener, ErrorListener errorListener) {
        long nStartTime = System.currentTimeMillis();
        String url = getNewUrl(buildStrategyFilePath(true));
        // The request message is built with no fields set; the response type comes from the
        // default instance handed to ProtoRequest.
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder request = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        // Uses the application context from AppBootstrap2 rather than the context given to the
        // constructor.
        ProtoRequest.newBuilder(
                AppBootstrap2.getAppContext(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .setRequestProto(request.build_3())
                .url(url)
                .method(1)
                .successListener(onSuccessListener)
                .errorListener(errorListener)
                .build()
                .execute();
        long nEndTime = System.currentTimeMillis() - nStartTime;
        if (nEndTime > 1716174039554L) {
            System.out.println(nEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求JSON格式的策略配置
     */
    public void requestStrategy(SuccessListener<JSONObject> onSuccessListener, ErrorListener errorListener) {
        long nStartTime = System.currentTimeMillis();
        // Uses the non-auto branch of buildStrategyFilePath as its sub-path.
        String url = getNewUrl(buildStrategyFilePath(false));
        // The body is an empty JSON object, so the request carries no parameters of its own.
        JSONObject requestData = new JSONObject();
        // Only this request sets encrypt(false) and a retry policy, passing 30000, 3 and 1.0F to
        // RequestRetryPolicy; all three requests use method code 1.
        JsonObjectRequest.newBuilder(AppBootstrap2.getAppContext())
                .url(url)
                .requestJson(requestData)
                .successListener(onSuccessListener)
                .encrypt(false)
                .errorListener(errorListener)
                .method(1)
                .retryPolicy(new RequestRetryPolicy(30000, 3, 1.0F))
                .build()
                .execute();
        long nEndTime = System.currentTimeMillis() - nStartTime;
        if (nEndTime > 1716174039553L) {
            System.out.println(nEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求自动模式的策略数据
     */
    public void requestAutoStrategy(SuccessListener<AdAutoStrategyProto.AdAutoStrategyResponse> onSuccessListener, ErrorListener errorListener) {
        long nStartTime = System.currentTimeMillis();
        String url = getNewUrl(buildStrategyPath(true));
        // Same pattern as requestAutoStrategyFile, but with the auto strategy sub-path and the
        // AdAutoStrategy message types.
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder request = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        ProtoRequest.newBuilder(
                AppBootstrap2.getAppContext(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setRequestProto(request.build_3())
                .url(url)
                .method(1)
                .successListener(onSuccessListener)
                .errorListener(errorListener)
                .build()
                .execute();
        long nEndTime = System.currentTimeMillis() - nStartTime;
        if (nEndTime > 1716174039553L) {
            System.out.println(nEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
