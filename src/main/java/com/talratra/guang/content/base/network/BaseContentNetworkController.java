/*
 * Base for request controllers whose lifetime follows the hosting activity. The constructor
 * resolves an activity from the context and, if it is a ComponentActivity, registers the
 * controller as a lifecycle observer. An ON_DESTROY event then calls destroy, which unregisters
 * the observer and runs the base request cleanup. Subclasses create requests with
 * newContentRequest and attach a response parser with parse before handing the request out.
 */
package com.talratra.guang.content.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import unnamed.StringDecoder;
import unnamed.BaseRequest;
import unnamed.JsonRequest;
import unnamed.ContentRequestBuilder;
import unnamed.ResponseParser;
import unnamed.ActivityHelper;

public abstract class BaseContentNetworkController extends BaseRequest implements LifecycleEventObserver {

    /**
     * Stays null when the context does not lead to a ComponentActivity, and is reset to null by
     * destroy.
     */
    private Lifecycle mLifecycle;

    public BaseContentNetworkController(Context context) {
        super(context);
        // For a context that is not a ComponentActivity, no observer is registered, and the owner
        // must call destroy itself.
        Activity activity = ActivityHelper.getActivity(context);
        if (activity instanceof ComponentActivity) {
            mLifecycle = ((ComponentActivity) activity).getLifecycle();
            mLifecycle.addObserver(this);
        }
    }

    public ContentRequestBuilder newContentRequest() {
        long startMethodTime = System.currentTimeMillis();
        // A fresh builder is created on each call, bound to the context held by BaseRequest;
        // nothing is cached between requests.
        ContentRequestBuilder result = ContentRequestBuilder.create(mContext);
        long l = System.currentTimeMillis() - startMethodTime;
        if (l > 1716174046433L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public <T> void parse(JsonRequest<T> request, ResponseParser<T, JSONObject> parser) {
        long startMethodTime = System.currentTimeMillis();
        // The parser is only attached here; it turns the raw JSONObject body into T when the
        // request's response is handled.
        request.setResponseParser(parser);
        long l = System.currentTimeMillis() - startMethodTime;
        if (l > 1716174046433L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @CallSuper
    @Override
    public void destroy() {
        long startMethodTime = System.currentTimeMillis();
        // The null check covers controllers built without a lifecycle and makes a second destroy
        // skip the removal.
        if (mLifecycle != null) {
            mLifecycle.removeObserver(this);
            mLifecycle = null;
        }
        // Base cleanup runs after unregistering, on every call, whether or not a lifecycle was
        // attached.
        super.destroy();
        long l = System.currentTimeMillis() - startMethodTime;
        if (l > 1716174046433L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long startMethodTime = System.currentTimeMillis();
        // All other lifecycle events pass through with no effect.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
        long l = System.currentTimeMillis() - startMethodTime;
        if (l > 1716174046433L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
