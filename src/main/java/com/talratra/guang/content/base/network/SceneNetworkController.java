/*
 * Builds requests for the scene configuration of two kinds of scene. Each getter fills a JSON body
 * with the requested scene id plus one fixed key and value, and resolves the endpoint through
 * getUrl. It builds a request with a limit of 1 via newContentRequest and attaches an anonymous
 * parser through parse. The parser copies five string fields from the response JSON into a new
 * SceneConfig and sets its sceneId to the id the caller asked for. Lifecycle tracking and teardown
 * come from BaseContentNetworkController.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;
import unnamed.JsonRequest;
import unnamed.NetErrorUtils;
import unnamed.ResponseParser;
import unnamed.LogUtil;

public final class SceneNetworkController extends BaseContentNetworkController {

    public SceneNetworkController(Context context) {
        super(context);
    }

    @Override
    @CallSuper
    public void destroy() {
        long startMethodTime = System.currentTimeMillis();
        // Adds nothing of its own; the base teardown removes the lifecycle observer and then runs
        // BaseRequest cleanup.
        super.destroy();
        long l = System.currentTimeMillis() - startMethodTime;
        if (l > 1716174046439L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long startMethodTime = System.currentTimeMillis();
        // The name is decoded again on every call rather than kept in a field.
        String result =StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - startMethodTime;
        if (l > 1716174046439L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getHost() {
        long startMethodTime = System.currentTimeMillis();
        // The host string is read from NetErrorUtils.getStatusText each time it is asked for.
        String result =NetErrorUtils.getStatusText();
        long l = System.currentTimeMillis() - startMethodTime;
        if (l > 1716174046439L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns a request whose parsed result is a SceneConfig for sceneId; the request is handed
     * back to the caller rather than kept here.
     */
    public JsonRequest<SceneConfig> getJuXiangWanConfig(String sceneId) {
        long startMethodTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        // A JSONException here is only logged, so the request is still built with whatever keys
        // were put before the failure.
        try {
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), sceneId);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        } catch (JSONException e) {
            LogUtil.logThrowable(e);
        }
        // The same url value is captured by the parser below for its debug line.
        String url = getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The raw JsonRequest type lets the built request be returned as JsonRequest<SceneConfig>
        // through an unchecked conversion.
        JsonRequest request = newContentRequest()
                .withJson(json)
                .withString(url)
                .setLimit(1)
                .build();
        // The anonymous parser captures url and sceneId, so each request it belongs to keeps its
        // own values.
        parse(request, new ResponseParser() {
            @Override
            public Object parse(Object response) {
                long startMethodTime = System.currentTimeMillis();
                // Because the parser is a raw ResponseParser, the response arrives as Object and
                // must be cast to JSONObject before conversion.
                SceneConfig result =toSceneConfig((JSONObject) response);
                long l = System.currentTimeMillis() - startMethodTime;
                if (l > 1716174046439L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            }

            public SceneConfig toSceneConfig(JSONObject response) {
                long startMethodTime = System.currentTimeMillis();
                SceneConfig sceneConfig = new SceneConfig();
                // A null response yields an empty SceneConfig rather than null; on this path even
                // sceneId stays unset.
                if (response == null) {
                    long l = System.currentTimeMillis() - startMethodTime;
                    if (l > 1716174046439L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return sceneConfig;
                }
                // The debug message, including the whole response text, is only built when logging
                // is enabled.
                if (LogUtil.isEnabled()) {
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                            new byte[]{}) + url + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + response.toString());
                }
                // This error-level log is written on every non-null response, independent of
                // LogUtil.isEnabled.
                Log.e(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + response.toString());
                // optString returns an empty string for a missing key, so all five copied fields
                // are non-null after parsing, even for an empty object.
                sceneConfig.adId = response.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                sceneConfig.adInsertId = response.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                sceneConfig.placeId = response.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                sceneConfig.id = response.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                sceneConfig.platformName = response.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Taken from the method argument, not the response, so it always matches the id
                // that was requested.
                sceneConfig.sceneId = sceneId;
                long l = System.currentTimeMillis() - startMethodTime;
                if (l > 1716174046439L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return sceneConfig;
            }
        });
        long l = System.currentTimeMillis() - startMethodTime;
        if (l > 1716174046439L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Follows the same flow as getJuXiangWanConfig; its parser differs only in writing no
     * error-level log of the response.
     */
    public JsonRequest<SceneConfig> getXiaomanConfig(String sceneId) {
        long startMethodTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        // As above, a JSONException is only logged and the partly filled body is still used.
        try {
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), sceneId);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        } catch (JSONException e) {
            LogUtil.logThrowable(e);
        }
        String url = getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        JsonRequest request = newContentRequest()
                .withJson(json)
                .withString(url)
                .setLimit(1)
                .build();
        // A separate parser instance with its own captured url and sceneId.
        parse(request, new ResponseParser() {
            @Override
            public Object parse(Object response) {
                long startMethodTime = System.currentTimeMillis();
                SceneConfig result =toSceneConfig((JSONObject) response);
                long l = System.currentTimeMillis() - startMethodTime;
                if (l > 1716174046439L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            }

            public SceneConfig toSceneConfig(JSONObject response) {
                long startMethodTime = System.currentTimeMillis();
                SceneConfig sceneConfig = new SceneConfig();
                // As in the other parser, a null response gives an empty SceneConfig without a
                // sceneId.
                if (response == null) {
                    long l = System.currentTimeMillis() - startMethodTime;
                    if (l > 1716174046439L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return sceneConfig;
                }
                if (LogUtil.isEnabled()) {
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                            new byte[]{}) + url + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + response.toString());
                }
                sceneConfig.adId = response.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                sceneConfig.adInsertId = response.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                sceneConfig.placeId = response.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                sceneConfig.id = response.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                sceneConfig.platformName = response.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // The requested id overrides nothing from the response; only the five fields above
                // come from the JSON.
                sceneConfig.sceneId = sceneId;
                long l = System.currentTimeMillis() - startMethodTime;
                if (l > 1716174046439L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return sceneConfig;
            }
        });
        long l = System.currentTimeMillis() - startMethodTime;
        if (l > 1716174046439L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long startMethodTime = System.currentTimeMillis();
        // Only delegates: on ON_DESTROY the base class calls destroy, which dispatches to this
        // class's override.
        super.onStateChanged(source, event);
        long l = System.currentTimeMillis() - startMethodTime;
        if (l > 1716174046439L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
