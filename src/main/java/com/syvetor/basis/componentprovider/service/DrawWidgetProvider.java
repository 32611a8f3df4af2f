package com.syvetor.basis.componentprovider.service;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.BiCallback;
import unnamed.DrawWidgetListener;

/**
 * The draw (full-screen short video) feed of the content SDK. The content module answers
 * it as an ARouter provider; without one no feed is made.
 */
public interface DrawWidgetProvider extends IProvider {

    @Override
    default void init(Context context) {
    }

    /** Makes the feed; {@code callback} gets its fragment and the control over it. */
    default void loadDrawWidget(Context context, boolean enableRefresh, int progressBarStyle, DrawWidgetListener listener,
                                BiCallback<Fragment, DrawWidgetListener.PageCallback, kotlin.Unit> callback) {
    }
}
