package com.syvetor.basis.componentprovider.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.AppHelper;
import unnamed.AppInitializer;
import unnamed.DebugConfig;
import unnamed.DramaDetailOptions;
import unnamed.DramaWidget;
import unnamed.InitConfig;
import unnamed.ScriptInfo;

/**
 * The drama content SDK (Pangle drama): whether it is on, its start-up, the drama lists
 * and the detail (player) widget of a drama. The content module's ARouter provider
 * (ThirdGGSdkService) answers it as its {@link IThirdGGSdkService.DramaService}; with that module present
 * it is on.
 */
public interface DramaContentService extends IProvider {

    @Override
    default void init(Context context) {
    }

    default boolean isEnabled() {
        return dramaService() != null;
    }

    /** Starts the content SDKs as the content module's start code (ThirdGGSdkService.initSdk) does, then runs {@code onReady}. */
    default void initContent(Context context, Function0<Unit> onReady) {
        AppInitializer.init(AppHelper.getApplication(), InitConfig.newBuilder().setEnabled(DebugConfig.isDebugMode()).build());
        onReady.invoke();
    }

    default void fetchDramaList(Context context, Function1<List<ScriptInfo>, Unit> callback) {
        dramaService().loadDramaFeeds(context, list -> callback.invoke(new ArrayList<>(list)));
    }

    default void requestDrama(int dramaId, Context context, Function1<ScriptInfo, Unit> callback) {
        if (callback != null) {
            dramaService().loadDetailInfo(context, dramaId, callback);
        }
    }

    default void openDramaDetail(Context context, ScriptInfo drama, DramaDetailOptions options, Function1<DramaWidget, Unit> callback) {
        dramaService().loadDrawAd(context, drama, options, callback);
    }

    /** The content module's drama service; none without the module. */
    static IThirdGGSdkService.DramaService dramaService() {
        Object service = ARouter.getInstance().navigation(IThirdGGSdkService.class);
        return service instanceof IThirdGGSdkService.DramaService ? (IThirdGGSdkService.DramaService) service : null;
    }
}
