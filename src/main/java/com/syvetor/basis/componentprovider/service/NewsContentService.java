package com.syvetor.basis.componentprovider.service;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.DpConfig;
import unnamed.TabsRequest;

/**
 * The news content SDKs (Pangle news, Baidu feeds): channel tabs and the news page of a
 * channel. The content module answers it as an ARouter provider; without one there are
 * no tabs and no news page.
 */
public interface NewsContentService extends IProvider {

    @Override
    default void init(Context context) {
    }

    default void loadTabs(Context context, TabsRequest request, Function1<List<String>, Unit> callback) {
        callback.invoke(Collections.emptyList());
    }

    /** The Baidu news page of a channel; {@code callback} gets it and a way to refresh it. */
    default void loadContentFragment(Context context, String contentPosId, String channel, boolean needRefresh, int style,
                                     Function2<Fragment, Runnable, Unit> callback) {
    }

    /** The Pangle news page of a channel. */
    default void createDpFragment(Context context, String channel, DpConfig config, Function1<Fragment, Unit> callback) {
    }

    /** Makes a news page the visible one (refreshing it when asked). */
    default void attachDpFragment(Fragment fragment, boolean needRefresh, int style) {
    }
}
