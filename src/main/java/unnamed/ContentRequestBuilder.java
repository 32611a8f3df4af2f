/*
 * Builds settings for one JSON request. Most setters pass their value straight to a
 * JsonApiClient.Builder made from the context, while putExtra keeps its pairs in this object's own
 * map. Every setter returns this, so calls can be chained in any order before build. build hands
 * this whole builder to a new JsonRequest, and that request carries the public client and extras
 * fields.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ContentRequestBuilder {
    /**
     * Stays null until the first putExtra, so code that reads it must handle null when no extras
     * were added.
     */
    public Map<String, String> extras;
    public final JsonApiClient.Builder client;

    /**
     * Private, so instances are only made through create.
     */
    private ContentRequestBuilder(Context context) {
        this.client = JsonApiClient.createBuilder(context);
    }

    public static ContentRequestBuilder create(Context context) {
long start = System.currentTimeMillis();
        ContentRequestBuilder builder = new ContentRequestBuilder(context);
long end = System.currentTimeMillis();
if(end - start > 1716174046438L) {
System.out.println((end  - start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
return builder;
    }

    /**
     * Replaces the client's retry policy with the one given.
     */
    public ContentRequestBuilder setPolicy(DefaultRetryPolicy policy) {
long start = System.currentTimeMillis();
        client.setRetryPolicy(policy);
long end = System.currentTimeMillis();
if(end - start > 1716174046438L) {
System.out.println((end - start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
return this;
    }

    /**
     * Forwards the count to the client's setRetryCount.
     */
    public ContentRequestBuilder setLimit(int limit) {
long start = System.currentTimeMillis();
        client.setRetryCount(limit);
long end = System.currentTimeMillis();
if(end - start > 1716174046438L) {
System.out.println((end - start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
return this;
    }

    /**
     * Creates the map on first use. A repeated key overwrites its earlier value, and HashMap also
     * accepts null keys and values.
     */
    public ContentRequestBuilder putExtra(String key, String value) {
long start = System.currentTimeMillis();
        if (extras == null) {
            extras = new HashMap<>();
        }
        extras.put(key, value);
long end = System.currentTimeMillis();
if(end - start > 1716174046438L) {
System.out.println((end - start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
return this;
    }

    public ContentRequestBuilder setListener(RequestCallbacks.SuccessListener<JSONObject> listener) {
long start = System.currentTimeMillis();
        client.setResponseListener(listener);
long end = System.currentTimeMillis();
if(end - start > 1716174046438L) {
System.out.println((end - start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
return this;
    }

    /**
     * Sets an array body through setJsonArray, separately from the object body that withJson sets.
     */
    public ContentRequestBuilder withJsonArray(JSONArray param) {
long start = System.currentTimeMillis();
        client.setJsonArray(param);
long end = System.currentTimeMillis();
if(end - start > 1716174046438L) {
System.out.println((end - start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
return this;
    }

    /**
     * T is inferred from where the result goes. Each call makes a new request from the same
     * builder, so later setter calls change what the next build sees.
     */
    public <T> JsonRequest<T> build() {
long start = System.currentTimeMillis();
        JsonRequest<T> request = new JsonRequest<>(this);
long end = System.currentTimeMillis();
if(end - start > 1716174046438L) {
System.out.println((end - start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
return request;
    }

    public ContentRequestBuilder withJson(JSONObject param) {
long start = System.currentTimeMillis();
        client.setParams(param);
long end = System.currentTimeMillis();
if(end - start > 1716174046438L) {
System.out.println((end - start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * The argument is the request URL, passed to the client's setUrl.
     */
    public ContentRequestBuilder withString(String url) {
long start = System.currentTimeMillis();
        client.setUrl(url);
long end = System.currentTimeMillis();
if(end - start > 1716174046438L) {
System.out.println((end - start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Error callback, the counterpart to the success listener set in setListener.
     */
    public ContentRequestBuilder setCallback(RequestCallbacks.ErrorListener callback) {
long start = System.currentTimeMillis();
        client.setErrorListener(callback);
long end = System.currentTimeMillis();
if(end - start > 1716174046438L) {
System.out.println((end - start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * The int given here goes to the client's setMethod.
     */
    public ContentRequestBuilder setTimeout(int timeout) {
long start = System.currentTimeMillis();
        client.setMethod(timeout);
long end = System.currentTimeMillis();
if(end - start > 1716174046438L) {
System.out.println((end - start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
}
