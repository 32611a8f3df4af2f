/*
 * Registers one ad source with AdSourceManager when androidx.startup runs this initializer: create
 * delegates to registerSource, which builds an AdSourceInfo naming KsSdkProvider as the platform
 * class and DefaultAdLoaderFactory as the loader factory, under source id 30002. With no declared
 * dependencies, it has no required order relative to other initializers.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceManager;
import unnamed.AdSourceInfo;
import unnamed.DefaultAdLoaderFactory;
import unnamed.KsSdkProvider;
import unnamed.StringDecoder;

public class KuaishouInitializer implements Initializer {

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        return registerSource(context);
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }

    @NonNull
    public Boolean registerSource(@NonNull Context context) {
        AdSourceManager.registerSourceInfo(newAdSourceInfo());
        // The Boolean returned here becomes the value androidx.startup keeps as this initializer's
        // result.
        return Boolean.TRUE;
    }

    private AdSourceInfo newAdSourceInfo() {
        AdSourceInfo adSourceInfo = new AdSourceInfo();
        adSourceInfo.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        adSourceInfo.platformClass = KsSdkProvider.class;
        adSourceInfo.loaderProviderClass = DefaultAdLoaderFactory.class;
        adSourceInfo.sourceId = 30002;
        adSourceInfo.label = StringDecoder.decode(new byte[]{}, new byte[]{});
        return adSourceInfo;
    }
}
