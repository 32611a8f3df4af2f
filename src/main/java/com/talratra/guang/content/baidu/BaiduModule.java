/*
 * Content module with code 3001 that plugs a content SDK into the ContentModule framework.
 * nativeInit registers a ClickReporter for activity lifecycle callbacks once per module instance,
 * then builds and starts the SDK initializer with a 30000 ms timeout and returns whether it is
 * ready. loadInfo and createLoader both produce a BaiduContentHandler, and loadInfo also passes it
 * with a channel id list to the style listener.
 */
package com.talratra.guang.content.baidu;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickReporter;
import unnamed.TextOptions;
import unnamed.TextStyle;
import unnamed.BaiduContentHandler;
import unnamed.BaiduSdkBuilder;
import unnamed.BaiduSdkInitializer;
import unnamed.ContentLoader;
import unnamed.ContentModule;
import unnamed.ContentModuleApi;
import unnamed.InitConfig;
import unnamed.StringDecoder;

public final class BaiduModule extends ContentModule implements ContentModuleApi {

    public static final String PLATFORM_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Cleared on the first nativeInit so that repeated init calls do not register a second
     * ClickReporter.
     */
    private boolean shouldRegisterCallbacks = true;

    @Override
    public int getCode() {

        return 3001;
    }

    @Override
    public String codeName() {

        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void loadInfo(Context context, TextOptions params,
                         ContentConfig config) {

        // No handler is created and no callback fires if the module is not initialised or the
        // options carry no style listener.
        if (!checkInit()) {
            return;
        }

        TextStyle listener = params.getStyle();
        if (listener == null) {
            return;
        }

        // Fall back to the default channel when none is configured
        List<String> channelIds = config.channelIds;
        // A config without a channel list gets a single-element list holding "1090"; an empty but
        // non-null list is passed through unchanged.
        if (channelIds == null) {
            channelIds = new ArrayList<>();
            channelIds.add(String.valueOf(1090));
        }
        listener.onLoaded(new BaiduContentHandler(context, params, config), channelIds);
    }

    @Override
    public boolean nativeInit(Application application, InitConfig initConfig) {

        if (shouldRegisterCallbacks) {
            shouldRegisterCallbacks = false;
            application.registerActivityLifecycleCallbacks(new ClickReporter());
        }

        final BaiduSdkInitializer initializer = BaiduSdkBuilder
                .createInstance(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTimeout(30000)
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}));

        initializer.start(application);
        // The result is whatever isReady reports immediately after start returns.
        return initializer.isReady();
    }

    @Override
    public ContentLoader createLoader(Context context, TextOptions params, ContentConfig config) {

        return new BaiduContentHandler(context, params, config);
    }

}
