/*
 * Sends a JSON request through a RequestExecutor and fans the outcome out to listeners. The
 * executor reports back to this object, which acts as both its success listener and its error
 * listener. On success, the raw JSONObject is posted to the listener taken from the parent, and,
 * when a parser is set, the parsed value is posted to successListener. Errors get a default
 * message and are posted to the parent's error listener and then to errorCallback. ensureLoggedIn
 * fetches user info before sending when no user id is known.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * The raw listener interfaces let the executor call back with Object; onSuccess(Object) narrows
 * that to JSONObject.
 */
public final class JsonRequest<T> extends JsonApiClient implements RequestCallbacks.SuccessListener, RequestCallbacks.ErrorListener {

    private final RequestExecutor executor;
    /**
     * Taken from the responseListener field the parent constructor has already set, and fixed for
     * the object's life.
     */
    private final RequestCallbacks.SuccessListener<JSONObject> jsonListener;
    private final RequestCallbacks.ErrorListener defaultErrorListener;
    /**
     * Optional; without it the response is never parsed and successListener is never called.
     */
    private ResponseParser<T, JSONObject> responseParser;
    private RequestCallbacks.SuccessListener<T> successListener;
    private RequestCallbacks.ErrorListener errorCallback;
    /**
     * Holds the last body that built without error; it is returned again when a later build
     * throws.
     */
    private String cachedText;

    public JsonRequest(ContentRequestBuilder builder) {
        super(builder.client);
        // The executor needs the same builder the parent used, so it is created only after super
        // has run.
        executor = new RequestExecutor(builder);
        jsonListener = responseListener;
        defaultErrorListener = errorListener;
        // Registering this object routes every executor result through onSuccess(Object) and
        // onError below.
        executor.setSuccessListener(this);
        executor.setErrorListener(this);
    }

    public static RequestCallbacks.SuccessListener getJsonListener(JsonRequest request) {
        long time = System.currentTimeMillis();
        // These static accessors let the posted Runnables read fields when they run, so a listener
        // replaced between posting and running is the one called.
        RequestCallbacks.SuccessListener listener = request.jsonListener;
        time = System.currentTimeMillis() - time;
        if (time > 1716174046437L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static RequestCallbacks.ErrorListener getErrorCallback(JsonRequest request) {
        long time = System.currentTimeMillis();
        RequestCallbacks.ErrorListener listener = request.errorCallback;
        time = System.currentTimeMillis() - time;
        if (time > 1716174046437L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static RequestCallbacks.SuccessListener getSuccessListener(JsonRequest request) {
        long time = System.currentTimeMillis();
        RequestCallbacks.SuccessListener listener = request.successListener;
        time = System.currentTimeMillis() - time;
        if (time > 1716174046437L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static RequestCallbacks.ErrorListener getDefaultErrorListener(JsonRequest request) {
        long time = System.currentTimeMillis();
        RequestCallbacks.ErrorListener listener = request.defaultErrorListener;
        time = System.currentTimeMillis() - time;
        if (time > 1716174046437L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public JsonRequest<T> setResponseParser(ResponseParser<T, JSONObject> parser) {
        long time = System.currentTimeMillis();
        // Must be set before the response arrives, since onSuccess checks it at that moment;
        // returns this so calls can chain.
        responseParser = parser;
        time = System.currentTimeMillis() - time;
        if (time > 1716174046437L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public JsonRequest<T> setSuccessListener(RequestCallbacks.SuccessListener<T> listener) {
        long time = System.currentTimeMillis();
        successListener = listener;
        time = System.currentTimeMillis() - time;
        if (time > 1716174046437L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public JsonRequest<?> setErrorCallback(RequestCallbacks.ErrorListener listener) {
        long time = System.currentTimeMillis();
        // Returns a wildcard type, so a chain continuing after this call loses T.
        errorCallback = listener;
        time = System.currentTimeMillis() - time;
        if (time > 1716174046437L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Sends the request, first fetching the user info when no user id is known yet.
     */
    public final void ensureLoggedIn() {
        long time = System.currentTimeMillis();
        UserService userService;
        try {
            // If the module lookup throws, a message is logged and the method returns without
            // sending, so no listener hears of it.
            userService = ModuleManager.getModule(UserService.class);
        } catch (Exception e) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            time = System.currentTimeMillis() - time;
            if (time > 1716174046437L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        UserInfo userInfo = userService.getUserInfo();
        // A null UserInfo and an empty user id are treated alike, and both trigger a login first.
        boolean missingUserId = TextUtils.isEmpty(userInfo == null ? null : userInfo.getUserId());
        if (missingUserId) {
            // The raw SuccessListener receives Object; onSuccess(Object) casts to UserInfo and
            // forwards to the typed overload, which sends the request.
            userService.login(new RequestCallbacks.SuccessListener() {
                public void onSuccess(UserInfo info) {
                    long time = System.currentTimeMillis();
                    JsonRequest.this.send();
                    time = System.currentTimeMillis() - time;
                    if (time > 1716174046437L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    long time = System.currentTimeMillis();
                    onSuccess((UserInfo) o);
                    time = System.currentTimeMillis() - time;
                    if (time > 1716174046437L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new RequestCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError volleyError) {
                    long time = System.currentTimeMillis();
                    // A failed login goes through this request's own onError, so both error
                    // listeners hear of it and the request is never sent.
                    JsonRequest.this.onError(volleyError);
                    time = System.currentTimeMillis() - time;
                    if (time > 1716174046437L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // A user id is already known, so the request goes out at once.
            send();
        }
        time = System.currentTimeMillis() - time;
        if (time > 1716174046437L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void send() {
        long time = System.currentTimeMillis();
        // send and start do the same thing; neither checks for a user id.
        executor.execute();
        time = System.currentTimeMillis() - time;
        if (time > 1716174046437L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void start() {
        long time = System.currentTimeMillis();
        executor.execute();
        time = System.currentTimeMillis() - time;
        if (time > 1716174046437L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public JSONObject buildParams() {
        long time = System.currentTimeMillis();
        JSONObject params = executor.buildParams();
        time = System.currentTimeMillis() - time;
        if (time > 1716174046437L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    @Override
    public String buildBody(boolean flag) {
        long time = System.currentTimeMillis();
        try {
            // On success the body is cached; if building throws, the trace is printed and the
            // previously cached body is returned, or null when none has built yet.
            cachedText = executor.buildBody(flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String str = cachedText;
        time = System.currentTimeMillis() - time;
        if (time > 1716174046437L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void onSuccess(JSONObject json) {
        long time = System.currentTimeMillis();
        // The raw JSON is posted before parsing, so this listener is notified even if the parser
        // later throws.
        if (jsonListener != null) {
            TaskPoster.postOnIdle(new Runnable() {
                @Override
                public void run() {
                    long time = System.currentTimeMillis();
                    JsonRequest.getJsonListener(JsonRequest.this).onSuccess(json);
                    time = System.currentTimeMillis() - time;
                    if (time > 1716174046436L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        if (responseParser != null) {
            // Parsing runs on the caller's thread, not inside the posted task, and it runs even
            // when no successListener is set.
            final T result = responseParser.parse(json);
            // A parsed result with no listener is dropped.
            if (successListener != null) {
                TaskPoster.postOnIdle(new Runnable() {
                    @Override
                    public void run() {
                        long time = System.currentTimeMillis();
                        JsonRequest.getSuccessListener(JsonRequest.this).onSuccess(result);
                        time = System.currentTimeMillis() - time;
                        if (time > 1716174046437L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        time = System.currentTimeMillis() - time;
        if (time > 1716174046437L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(final VolleyError volleyError) {
        long time = System.currentTimeMillis();
        // The error is normalised before posting, so both listeners receive the same object with a
        // default message.
        final VolleyError withDefaultMessage = NetErrorUtils.withDefaultMessage(volleyError);
        TaskPoster.postOnIdle(new Runnable() {
            @Override
            public void run() {
                long time = System.currentTimeMillis();
                // The parent's error listener is called first, then errorCallback, each only if it
                // is non-null when the task runs.
                if (JsonRequest.getDefaultErrorListener(JsonRequest.this) != null) {
                    JsonRequest.getDefaultErrorListener(JsonRequest.this).onError(withDefaultMessage);
                }
                if (JsonRequest.getErrorCallback(JsonRequest.this) != null) {
                    JsonRequest.getErrorCallback(JsonRequest.this).onError(withDefaultMessage);
                }
                time = System.currentTimeMillis() - time;
                if (time > 1716174046437L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        time = System.currentTimeMillis() - time;
        if (time > 1716174046437L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(Object o) {
        long time = System.currentTimeMillis();
        // A non-JSONObject value makes this cast throw ClassCastException before any listener
        // runs.
        onSuccess((JSONObject) o);
        time = System.currentTimeMillis() - time;
        if (time > 1716174046437L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
