/*
 * Lazily creates one shared loader around a global-config request client built from the
 * application context, and offers two fetches that report through a BidCallback. loadCached
 * forwards whatever fetchGlobalConfig delivers straight to onSuccess. loadRemote takes a JSON
 * response and parses it with fastjson into AdConfig8 before calling onSuccess. In both methods,
 * an error reaches the callback as onError with only the error's message.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class ConfigLoader {

    private static final String EMPTY = "";


    private final GlobalConfigRequest client;

    private ConfigLoader(Context context) {
        // Keeps the application context, so the long-lived singleton holds no reference to the
        // caller's own context.
        Context ctx = context.getApplicationContext();
        this.client = new GlobalConfigRequest(ctx);
    }




    /**
     * volatile makes the fully built instance visible to threads that read it outside the lock,
     * which the double-checked locking below relies on.
     */
    private static volatile ConfigLoader instance;

    public static ConfigLoader getInstance(Context context) {
        long _t=System.currentTimeMillis();
        // The context is used only by the call that first creates the instance, and later calls
        // ignore their argument.
        if (instance == null) {
            synchronized (ConfigLoader.class) {
                try {
                    // This second check inside the lock stops two threads that both passed the
                    // outer check from building two loaders.
                    if (instance == null) {
                        instance = new ConfigLoader(context);
                    }
                } catch (Throwable e) {
                    long _d = System.currentTimeMillis() - _t;
                    if (_d > 1716174039555L)
                        System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The Throwable is rethrown and instance stays null, so the next call tries to
                    // construct the loader again.
                    throw e;
                }
            }
        }
        ConfigLoader result = instance;
        long _d = System.currentTimeMillis() - _t;
        if (_d > 1716174039555L)
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void loadCached(BidCallback<AdConfig8> callback) {
        long _t=System.currentTimeMillis();
        // The success value is passed on unchanged through the method reference, while errors are
        // reduced to their message, which may be null.
        client.fetchGlobalConfig(callback::onSuccess, error -> {
        long _t2=System.currentTimeMillis();
        callback.onError(error.getMessage()); 
            long _d2 = System.currentTimeMillis() - _t2;
            if (_d2 > 1716174039555L)
                System.out.println(_d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long _d = System.currentTimeMillis() - _t;
        if (_d > 1716174039555L)
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void loadRemote(BidCallback<AdConfig8> callback) {
        long _t=System.currentTimeMillis();
        client.fetchGlobalConfigJson(
                response -> {
        long _t2=System.currentTimeMillis();
        // The response is turned into a string and then parsed by fastjson into AdConfig8.
        callback.onSuccess(JSON.parseObject(response.toString(), AdConfig8.class)); 
            long _d2 = System.currentTimeMillis() - _t2;
            if (_d2 > 1716174039555L)
                System.out.println(_d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        },
                error -> {
        long _t2=System.currentTimeMillis();
        // Failures here are reported the same way as in loadCached, as the error's message only.
        callback.onError(error.getMessage()); 
            long _d2 = System.currentTimeMillis() - _t2;
            if (_d2 > 1716174039555L)
                System.out.println(_d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long _d = System.currentTimeMillis() - _t;
        if (_d > 1716174039555L)
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
