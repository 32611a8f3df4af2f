package com.syvetor.basis.componentprovider.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.DramaDetailOptions;
import unnamed.DramaWidget;
import unnamed.ScriptInfo;

/**
 * The drama content SDK (Pangle drama): whether it is on, its start-up, the drama lists
 * and the detail (player) widget of a drama. The content module answers it as an ARouter
 * provider; without one there is no drama content: it is off, lists are empty and no
 * widget is made.
 */
public interface DramaContentService extends IProvider {

    @Override
    default void init(Context context) {
    }

    default boolean isEnabled() {
        return false;
    }

    /** Starts the content SDK, then runs {@code onReady}. */
    default void initContent(Context context, Function0<Unit> onReady) {
        onReady.invoke();
    }

    default void fetchDramaList(Context context, Function1<List<ScriptInfo>, Unit> callback) {
        callback.invoke(Collections.emptyList());
    }

    default void requestDrama(int dramaId, Context context, Function1<ScriptInfo, Unit> callback) {
        if (callback != null) {
            callback.invoke(null);
        }
    }

    default void openDramaDetail(Context context, ScriptInfo drama, DramaDetailOptions options, Function1<DramaWidget, Unit> callback) {
    }
}
