package com.syvetor.basis.componentprovider.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.AdConfig;
import unnamed.AdListener2;
import unnamed.AdLoader2;

/**
 * The ad module as the app's pages reach it: makes the loader of an ad position, and
 * answers about its switches and cache. The ad module answers it as an ARouter provider.
 */
public interface AdComponent extends IProvider {

    /** A loader for the ad position the config names. */
    AdLoader2 createAdLoader(AdConfig config);

    default AdLoader2 createRewardLoader(AdConfig config) {
        return createAdLoader(config);
    }

    default AdLoader2 createFeedAdLoader(AdConfig config) {
        return createAdLoader(config);
    }

    default AdLoader2 createLoader(AdConfig config, AdListener2 listener) {
        AdLoader2 loader = createAdLoader(config);
        loader.setListener(listener);
        return loader;
    }

    /** Whether the ad unit is switched on. */
    boolean isEnabled(String unitId);

    /** Whether a loaded ad of the position waits in the cache. */
    boolean hasAd(String position);

    /** Drops the cached ads, then runs {@code done}. */
    void clearCache(Context context, Runnable done);
}
