/*
 * Loads content by first fetching a remote ContentConfig for a key, then handing the stored
 * request to a loader module chosen by the request's type and the config's platform. Callers chain
 * the setters and then call load(); this object is both success and error listener for the network
 * call. onSuccess passes the config to dispatchConfig, which looks up a module in ModuleRegistry
 * for each known platform. Network failures and unknown platforms both end in onError, which sends
 * a message to a listener taken from the stored request.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.network.ContentNetworkController;

/**
 * description: 内容信息加载种类控制及分发工具类
 *
 */
public class ContentLoader2 implements RequestCallbacks.SuccessListener, RequestCallbacks.ErrorListener {


    /**
     * Application context, not the activity; only the info branch of dispatchConfig uses it.
     */
    private final Context appContext;

    /**
     * Built from the context passed to the constructor, before the application context is taken.
     */
    private final ContentNetworkController networkController;

    private String configKey;
    /**
     * Holds whichever setRequest overload ran last; onError and dispatchConfig branch on its
     * runtime type.
     */
    private Object request;
    /**
     * Passed as it is to the novel and video loaders, so it stays null if setActivity is never
     * called.
     */
    private Activity activity;

    public ContentLoader2(Context appContext) {
        this.networkController = new ContentNetworkController(appContext);
        this.appContext = appContext.getApplicationContext();
    }


    public ContentLoader2 setActivity(Activity activity) {
        
        
        
        this.activity = activity;
        
        
        
        return this;
    }

    /**
     * Each setRequest overload replaces any earlier request and returns this for chaining.
     */
    public ContentLoader2 setRequest(LoadConfig request) {
        
        
        
        this.request = request;
        
        
        
        return this;
    }

    public ContentLoader2 setRequest(RequestConfig request) {
        
        
        
        this.request = request;
        
        
        
        return this;
    }

    public ContentLoader2 setRequest(TextOptions request) {
        
        
        
        this.request = request;
        
        
        
        return this;
    }

    public ContentLoader2 setConfigKey(String configKey) {
        
        
        
        this.configKey = configKey;
        
        
        
        return this;
    }

    /**
     * Must run after setConfigKey and setRequest, because the response handlers read the fields as
     * they are when the reply arrives.
     */
    public void load() {

        networkController
                .getContentConfig(configKey)
                .setSuccessListener(this)
                .setErrorCallback(this)
                .send();

    }

    @Override
    public void onSuccess(Object response) {

        // Assumes the controller delivers a ContentConfig; any other response type throws
        // ClassCastException here.
        dispatchConfig((ContentConfig) response);

    }

    @Override
    public void onError(VolleyError error) {
        // A null error still produces a message, from the decoded fallback text.
        String errorMessage = (error == null ? StringDecoder.decode(new byte[]{},
                new byte[]{}) : error.getMessage());
        LoadErrorListener loadErrorListener;
        // Each request type supplies its own error listener through a different getter: getParser,
        // getInterceptor or getStyle.
        if (request instanceof LoadConfig) {
            loadErrorListener = ((LoadConfig) request).getParser();
        } else if (request instanceof RequestConfig) {
            loadErrorListener = ((RequestConfig) request).getInterceptor();
        } else if (request instanceof TextOptions) {
            loadErrorListener = ((TextOptions) request).getStyle();
        } else {
            
            
            // With no request or an unknown type, the error is dropped without notice.
            loadErrorListener = null;
        }
        if (loadErrorListener != null) {
            loadErrorListener.onLoadedError(errorMessage);
        }
    }

    /**
     * 根据远程下发的配置进行资源请求及分发
     *
     */
    public void dispatchConfig(ContentConfig contentConfig) {
        // contentConfig must be non-null, since its platform is read before any branch.
        String platform = contentConfig.platform;
        if (request instanceof LoadConfig) {
            
            
            
            LoadConfig drawAdvertRequest = (LoadConfig) this.request;
            // Novel requests go to ContentShowable for XIAOMAN and to ContentLauncher2 for
            // CSJ_NOVEL.
            if (ContentConfigPlatform.XIAOMAN.getPlatform().equals(platform)) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry
                        .getModule(ContentShowable.class)
                        .loadNovel(activity, drawAdvertRequest, contentConfig);
            } else if (ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(platform)) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry
                        .getModule(ContentLauncher2.class)
                        .loadNovel(activity, drawAdvertRequest, contentConfig);
            } else {
                // An unmatched platform is logged with a trace and wrapped in a VolleyError, so
                // the request's listener hears about it the same way as a network failure.
                String errMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + platform + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                LogUtil.logErrorWithTrace(errMessage);
                onError(new VolleyError(errMessage));
            }

        } else if (request instanceof RequestConfig) {

            RequestConfig adRequest = (RequestConfig) request;

            // For a RequestConfig, CSJ_VIDEO goes to ContentAd, while KS_VIDEO and KS_SHOP both go
            // to ContentOpener.loadVideo; for example, a KS_SHOP config reaches the same call as
            // KS_VIDEO.
            if (ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(platform)) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + platform);
                ModuleRegistry
                        .getModule(ContentAd.class)
                        .loadVideo(activity, adRequest, contentConfig);
            } else if (ContentConfigPlatform.KS_VIDEO.getPlatform().equals(platform)) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry
                        .getModule(ContentOpener.class)
                        .loadVideo(activity, adRequest, contentConfig);
            } else if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(platform)) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + platform);
                ModuleRegistry
                        .getModule(ContentOpener.class)
                        .loadVideo(activity, adRequest, contentConfig);
            } else {
                String errMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + platform + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                LogUtil.logErrorWithTrace(errMessage);
                onError(new VolleyError(errMessage));
            }

        } else if (request instanceof TextOptions) {

            // This local shadows the request field inside this branch.
            TextOptions request = (TextOptions) this.request;

            // Info requests are passed appContext rather than the activity: BAIDU goes to
            // ContentLoaderFactory and CSJ_INFO to ContentAd.
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry
                        .getModule(ContentLoaderFactory.class)
                        .loadInfo(appContext, request, contentConfig);
            } else if (ContentConfigPlatform.CSJ_INFO.getPlatform().equals(platform)) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry
                        .getModule(ContentAd.class)
                        .loadInfo(appContext, request, contentConfig);
            } else {
                String errMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + platform + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                LogUtil.logErrorWithTrace(errMessage);
                onError(new VolleyError(errMessage));
            }
        }

    }
}
