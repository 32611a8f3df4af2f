/*
 * Shows a content feed and places an ad slot after every third item. initData reads a
 * ContentConfig from the arguments and, through loadData, starts loading with this fragment as the
 * style. That load later calls onLoaded with a loader and channel list, and the fragment asks the
 * loader for the first channel's content. onLoadedContent wraps each item, inserts NameHolder ad
 * entries and pushes the list to the adapter. Pull-to-refresh and load-more both repeat that
 * request; a refresh clears the list when the new batch arrives.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.talratra.guang.base.BaseFragment;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.model.ContentConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdSlot2;
import unnamed.ContentItem;
import unnamed.ContentLoadListener;
import unnamed.ContentLoader;
import unnamed.ContentMeta;
import unnamed.LoadingController;
import unnamed.NameHolder;
import unnamed.StringDecoder;
import unnamed.TextOptions;
import unnamed.TextStyle;
import unnamed.TimedInfoWrapper;
import unnamed.ToastUtils2;
import unnamed.AppInitializer;
import unnamed.ViewVisibilityUtils;

public final class ContentBaiduInfoFragment extends BaseFragment implements AdSlot2, TextStyle, ContentLoadListener {
    /**
     * Number of feed items between ad entries.
     */
    private static final int BAIDU_COUNT = 3;
    private String mContentId;
    /**
     * Kept from onLoaded so refresh and load-more can repeat the request without a new callback.
     */
    private List<String> mChannels;
    private ContentLoader mLoader;
    private ContentBaiduInfoAdapter mAdapter;
    private ContentBaiduInfoLoadView mLoadView;
    private ListView mRecyclerView;
    private List<ContentMeta> mInfoData;
    private LoadingController mPluginViewState;
    /**
     * Counts items added since the last ad entry. It carries over between batches, so ad spacing
     * stays even across loads.
     */
    private int mCount = 0;
    /**
     * Index into XM_AD_POSITION for the next ad entry; it advances after each ad and wraps at the
     * end of the table.
     */
    private int mAdIdIndex;
    private static final String[] XM_AD_POSITION = new String[]{};

    @Override
    public int getLayoutId() {
        return R.layout.content_sdk_fragment_content_baidu;
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable readObj = arguments.getSerializable(StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
            if (readObj instanceof ContentConfig) {
                // Without a ContentConfig, mContentId stays null and loadData returns early, so no
                // content is requested.
                mContentId = ((ContentConfig) readObj).contentPosId;
                mAdIdIndex = 0;
            }
        }
        mAdapter = new ContentBaiduInfoAdapter();
        mInfoData = new ArrayList<>();
        // initSetup uses mLoadView and mRecyclerView, so initView must have set them before
        // initData runs.
        initSetup();
    }

    @Override
    public void initView() {
        mLoadView = (ContentBaiduInfoLoadView) findViewById(R.id.content_sdk_content_layout);
        mRecyclerView = mLoadView.getListView();
        // Kept hidden until the first batch arrives in onLoadedContent, so an empty or failed load
        // never shows the list.
        ViewVisibilityUtils.hideView(mLoadView);
    }

    private void initSetup() {
        loadData();
        // 设置刷新和加载更多监听
        mLoadView.setLoadListener(new ContentBaiduInfoLoadView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Resetting the counter on refresh puts the first ad after the third new item, as
                // on the first load.
                mCount = 0;
                onLoaded(mLoader, mChannels);
            }

            @Override
            public void onLoadMore() {
                onLoaded(mLoader, mChannels);
            }
        });
        // 初始化列表
        mRecyclerView.setAdapter(mAdapter);
        // 设置列表Item点击事件监听
        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against positions past the data, such as a footer row the list may add.
                if (position >= mInfoData.size()) {
                    return;
                }
                ContentMeta info = mInfoData.get(position);
                if (info instanceof TimedInfoWrapper) {
                    ((TimedInfoWrapper) info).onClick(view);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (mRecyclerView != null) {
            // Only attached children are visited, so an ad view that has been scrolled off and
            // detached is not released here.
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                View itemView = mRecyclerView.getChildAt(i);
                if (itemView instanceof ContentBaiduInfoItemXmView) {
                    ((ContentBaiduInfoItemXmView) itemView).release();
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public void onLoaded(@NonNull ContentLoader loader, List<String> channelNameList) {
        if (channelNameList != mChannels) {
            mChannels = channelNameList;
        }
        if (loader != mLoader) {
            mLoader = loader;
        }
        // 加载数据
        if (mChannels != null && !mChannels.isEmpty()) {
            // Only the first channel is ever requested; any other channel names are ignored.
            mLoader.loadContent(mChannels.get(0), this);
        }
    }

    @Override
    public void onLoadedContent(String channel, List<ContentItem> infoList) {
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(4);
        }
        // 更新资讯列表
        if (mAdapter != null) {
            ViewVisibilityUtils.showView(mLoadView);
            // Clearing happens here, when the refreshed data arrives, not when the refresh starts,
            // so old items stay visible until then.
            if (mLoadView.isRefreshing()) {
                mInfoData.clear();
            }
            if (infoList != null && !infoList.isEmpty()) {
                ContentMeta wxData;
                for (int i = 0; i < infoList.size(); i++) {
                    wxData = new TimedInfoWrapper(infoList.get(i));
                    mInfoData.add(wxData);
                    // 广告
                    mCount++;
                    // Trace: with mCount at 0 and five items, an ad follows item 3 and mCount ends
                    // at 2. The first item of the next batch then brings it to 3 and adds another
                    // ad.
                    if (mCount == BAIDU_COUNT) {
                        if (mAdIdIndex >= XM_AD_POSITION.length) {
                            // Keeps the index inside the table by taking the remainder by its
                            // length.
                            mAdIdIndex = mAdIdIndex % XM_AD_POSITION.length;
                        }
                        NameHolder data = new NameHolder(XM_AD_POSITION[mAdIdIndex++]);
                        mInfoData.add(data);
                        mCount = 0;
                    }
                }
                mAdapter.setAdRemoveListener(new ContentBaiduInfoItemXmView.AdRemoveListener() {
                    @Override
                    public void onAdRemoved(ContentMeta info) {
                        synchronized (this) {
                            if (info instanceof NameHolder) {
                                // The adapter is refreshed only if the entry was still in the
                                // list, so a repeated removal does nothing.
                                if (mInfoData.remove(info)) {
                                    mAdapter.setData(mInfoData);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
                mAdapter.setData(mInfoData);
                mAdapter.notifyDataSetChanged();
            }
        }
        // 取消刷新和加载动画
        mLoadView.finishLoading();
    }

    @Override
    public void onLoadedError(String module) {
        if (mPluginViewState != null) {
            // Reported to the controller only when setLoading has supplied one.
            mPluginViewState.changeError(0);
        }
        mLoadView.updateFooter();
    }

    @Override
    public void onLoadedContentError(String errorMsg) {
        if (mLoadView.isRefreshing()) {
            // The message is shown only while refreshing; a failed load-more just updates the
            // footer.
            ToastUtils2.showToast(requireContext(), errorMsg);
        }
        mLoadView.updateFooter();
    }

    @Override
    public void setLoading(LoadingController controller) {
        mPluginViewState = controller;
    }

    /**
     * 加载数据
     */
    private void loadData() {
        if (TextUtils.isEmpty(mContentId)) {
            return;
        }
        TextOptions options = TextOptions.builder(mContentId)
                .setStyle(this)
                .build();
        // The options carry this fragment as the style, and the content-ready callback later
        // reaches onLoaded.
        AppInitializer.getInstance().onInterstitialLoad(requireActivity(), options);
    }
}
