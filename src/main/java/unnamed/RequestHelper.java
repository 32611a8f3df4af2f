/*
 * Runs an HTTP request through the builder of a supplied BaseRequest and delivers a typed
 * ApiResult to a callback. A nullable callback first fills the JSON parameters. A successful
 * response is turned into the model class with Gson. A YGServerError becomes a fresh model
 * carrying the server error code, and any other failure becomes ApiResult.failure(). The methods
 * also time their own work and print a message when it passes a fixed threshold.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class RequestHelper {

    public static <T> void timeRequest(Object requestTag, String path, Class<T> modelClass,
                                 ResultCallback3<JSONObject> params,
                                 ResultCallback3<ApiResult<T>> callback){

        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >1716174040447L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Each listener invocation calls the callback once. A server error yields ApiResult.success
     * with the model's success flag set to false, so callers must check that flag and not just the
     * ApiResult.
     */
    public static <T extends BaseModel> void requestModel(BaseRequest request, Object requestTag, int mode, String path, Class<T> modelClass,
                                                          @Nullable ResultCallback3<JSONObject> params,
                                                          @NonNull ResultCallback3<ApiResult<T>> callback){

        long startTime = System.currentTimeMillis();
        // The parameters are built synchronously before the request is built and executed, so the
        // params callback runs on the caller's thread.
        request.requestBuilder()
                .url(request.getUrl(path))
                .params(buildParams(params))
                .successListener(new RequestCallbacks.SuccessListener() {
                    public void onSuccess(JSONObject jsonObject) {
                        long successStartTime = System.currentTimeMillis();
                        try {
                            String result = jsonObject.toString();
                            // The JSON is turned into text and parsed again by a new Gson instance
                            // on every response. A mapping failure, or an exception from
                            // setSuccess, ends in ApiResult.failure().
                            T model = new GsonBuilder().create().fromJson(result, modelClass);
                            model.setSuccess(true);
                            callback.accept(ApiResult.success(modelClass.cast(model)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.accept(ApiResult.failure());
                        }
                        long successElapsed = System.currentTimeMillis() - successStartTime;
                        if (successElapsed>1716174040447L) {
                            System.out.println(successElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
            
                    }

                    @Override
                    public void onSuccess(Object response) {
                        long responseStartTime = System.currentTimeMillis();
                        onSuccess((JSONObject) response);
                        long responseElapsed = System.currentTimeMillis() - responseStartTime;
                        if (responseElapsed>1716174040447L) {
                            System.out.println(responseElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
            
                    }
                })
                .errorListener(new RequestCallbacks.ErrorListener() {

                    @Override
                    public void onError(VolleyError error) {
                        long errorStartTime = System.currentTimeMillis();
                        if (error instanceof YGServerError){
                            try {
                                YGServerError ygServerError = (YGServerError) error;
                                // newInstance needs an accessible no-argument constructor. If
                                // instantiation fails, the exception is printed and control falls
                                // through to ApiResult.failure().
                                T model = modelClass.newInstance();
                                model.setCode(ygServerError.getErrorCode());
                                model.setSuccess(false);
                                // The early return skips the timing check below for this branch.
                                callback.accept(ApiResult.success(modelClass.cast(model)));
                                return;
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                        // This is reached for every non-server error and for a server error whose
                        // model could not be created.
                        callback.accept(ApiResult.failure());
                        long errorElapsed = System.currentTimeMillis() - errorStartTime;
                        if (errorElapsed>1716174040446L) {
                            System.out.println(errorElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
            
                    }
                })
                .method(mode)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1716174040447L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * A null filler yields an empty JSONObject. An exception thrown by the filler is printed and
     * swallowed, so whatever it put before failing is still sent.
     */
    private static JSONObject buildParams(@Nullable ResultCallback3<JSONObject> params) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        if (params == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1716174040447L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }

        try {
            params.accept(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1716174040447L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return json;
    }
}
