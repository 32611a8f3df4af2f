package com.syvetor.basis.componentprovider.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.DramaConfig;

/**
 * The Kuaishou drama SDK: the tube (drama list) page and the content (player) page of a
 * drama, and the player under them. The content module answers it as an ARouter provider.
 */
public interface KsContentService extends IProvider {

    /** The tube page of the user; {@code onDramaClick} gets the drama tapped in it. */
    GZKsContentPage.ContentPage createContentPage(Context context, String userId, int unlockEpisodeCount, int freeEpisodeCount,
                                                  Function1<DramaConfig, Unit> onDramaClick);

    /** The content (player) page of a drama. */
    GZKsContentPage.ContentPage loadContentPage(DramaConfig config, GZKsContentPage.ContentListener contentListener,
                                                GZKsContentPage.PlaybackListener playbackListener,
                                                GZKsContentPage.InteractListener interactListener);

    void pausePlayback();

    void resumePlayback();

    void release();
}
