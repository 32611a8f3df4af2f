/*
 * Base of the API clients. Each subclass names its function through getFunName. The base turns
 * that name plus a host or device value into URLs with DeviceInfoCollector.buildTimestampedToken,
 * and sends GET or POST through RequestHelper.requestModel on the queue from RequestQueueManager.
 * destroy cancels the queue and drops the queue and the context, so it must be the last call made
 * on a client.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

/**
 * 基础的 API 客户端
 */
public abstract class BaseRequest {
    /**
     * Retry counts of 0 or 1, and a default ad timeout of 5000, exposed as public constants.
     */
    public static final int NO_RETRY = 0;
    public static final int RETRY_ONE_TIME = 1;
    public static final int DEFAULT_AD_TIMEOUT = 5000;
    public Context mContext;
    public RequestQueue mRequestQueue;

    public BaseRequest(Context pContext) {
        // Keeping the application context instead of the given one means an Activity passed in is
        // not held by the client. A null argument throws here.
        mContext = pContext.getApplicationContext();
        mRequestQueue = RequestQueueManager.getLowThreadQueue(mContext);
    }

    /**
     * The function name goes into every URL made by getUrl, getHostXmsensors, getHostCommerceNew
     * and getNewUrl.
     */
    public abstract String getFunName();

    public String getTag() {
        long lStartTime = System.currentTimeMillis();
        // The tag is the runtime subclass's simple name; a subclass UserRequest gets
        // "UserRequest", and an anonymous subclass gets an empty string.
        String lTag = this.getClass().getSimpleName();
        long lElapsed = System.currentTimeMillis() - lStartTime;
        if (lElapsed > 1716174040442L) {
            System.out.println(lElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lTag;
    }

    public void destroy() {
        long lStartTime = System.currentTimeMillis();
        if (mRequestQueue != null) {
            // The filter returns true for every request, so every request in this queue is
            // cancelled, not only the ones this client sent.
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    long lFilterStartTime = System.currentTimeMillis();
                    long lFilterElapsed = System.currentTimeMillis() - lFilterStartTime;
                    if (lFilterElapsed > 1716174040442L) {
                        System.out.println(lFilterElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            });
            // With the queue nulled, a second destroy skips cancelAll. After destroy,
            // requestBuilder would pass a null context and queue to JsonApiClient.Builder.create.
            mRequestQueue = null;
        }
        mContext = null;
        long lElapsed = System.currentTimeMillis() - lStartTime;
        if (lElapsed > 1716174040442L) {
            System.out.println(lElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JsonApiClient.Builder requestBuilder() {
        long lStartTime = System.currentTimeMillis();
        JsonApiClient.Builder lBuilder = JsonApiClient.Builder.create(mContext, mRequestQueue);
        long lElapsed = System.currentTimeMillis() - lStartTime;
        if (lElapsed > 1716174040442L) {
            System.out.println(lElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lBuilder;
    }

    public String getHost() {
        long lStartTime = System.currentTimeMillis();
        // The host is whatever DeviceInfoCollector.getAppKey returns.
        String lHost = DeviceInfoCollector.getAppKey();
        long lElapsed = System.currentTimeMillis() - lStartTime;
        if (lElapsed > 1716174040442L) {
            System.out.println(lElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lHost;
    }

    public String getHostXmsensors(String pArga) {
        long lStartTime = System.currentTimeMillis();
        // The three token URLs differ only in the first value: getMacAddress here, getUniqueKey in
        // getHostCommerceNew and getSerialNumber in getNewUrl. The function name and the args
        // follow it.
        String lUrl = DeviceInfoCollector.buildTimestampedToken(DeviceInfoCollector.getMacAddress(), getFunName(), pArga);
        long lElapsed = System.currentTimeMillis() - lStartTime;
        if (lElapsed > 1716174040442L) {
            System.out.println(lElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lUrl;
    }

    public String getHostCommerceNew(String pArgs) {
        long lStartTime = System.currentTimeMillis();
        String lUrl = DeviceInfoCollector.buildTimestampedToken(DeviceInfoCollector.getUniqueKey(), getFunName(), pArgs);
        long lElapsed = System.currentTimeMillis() - lStartTime;
        if (lElapsed > 1716174040442L) {
            System.out.println(lElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lUrl;
    }

    public String getNewUrl(String pArga) {
        long lStartTime = System.currentTimeMillis();
        String lUrl = DeviceInfoCollector.buildTimestampedToken(DeviceInfoCollector.getSerialNumber(), getFunName(), pArga);
        long lElapsed = System.currentTimeMillis() - lStartTime;
        if (lElapsed > 1716174040442L) {
            System.out.println(lElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lUrl;
    }

    public String getUrl(String pArg) {
        long lStartTime = System.currentTimeMillis();
        String lUrl = getUrl(getFunName(), pArg);
        long lElapsed = System.currentTimeMillis() - lStartTime;
        if (lElapsed > 1716174040442L) {
            System.out.println(lElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lUrl;
    }

    public String getUrl(String pFunName, String pArgs) {
        long lStartTime = System.currentTimeMillis();
        // Built from getHost(), so a subclass that overrides getHost changes every URL made
        // through this method.
        String lUrl = DeviceInfoCollector.buildTimestampedToken(getHost(), pFunName, pArgs);
        long lElapsed = System.currentTimeMillis() - lStartTime;
        if (lElapsed > 1716174040442L) {
            System.out.println(lElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lUrl;
    }

    public <T extends BaseModel> void get(Object pRequest, String pPath, Class<T> pEntityType, @Nullable ResultCallback3<JSONObject> pJsonCallback, @NonNull ResultCallback3<ApiResult<T>> pEntityCallback) {
        long lStartTime = System.currentTimeMillis();
        // get and post both hand this client to RequestHelper.requestModel and differ only in the
        // HTTP method. The JSON callback may be null; the entity callback must not be.
        RequestHelper.requestModel(this, pRequest,
                Request.Method.GET, pPath, pEntityType, pJsonCallback, pEntityCallback);
        long lElapsed = System.currentTimeMillis() - lStartTime;
        if (lElapsed > 1716174040442L) {
            System.out.println(lElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public <T extends BaseModel> void post(Object pRequest, String pPath, Class<T> pEntityType, @Nullable ResultCallback3<JSONObject> pJsonCallback, @NonNull ResultCallback3<ApiResult<T>> pEntityCallback) {
        long lStartTime = System.currentTimeMillis();
        RequestHelper.requestModel(this, pRequest,
                Request.Method.POST, pPath, pEntityType, pJsonCallback, pEntityCallback);
        long lElapsed = System.currentTimeMillis() - lStartTime;
        if (lElapsed > 1716174040442L) {
            System.out.println(lElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
