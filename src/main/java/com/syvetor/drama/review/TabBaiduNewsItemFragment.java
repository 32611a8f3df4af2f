/*
 * Shows one channel's content inside a tab page. newInstance stores the channel, refresh flag and
 * content position values as arguments, and onViewCreated reads them back and calls refreshData.
 * The first refresh asks the content provider for a content fragment. The callback delivers that
 * fragment with a refresh action to onDpFragmentReady, which places the fragment in the
 * id_dp_content container and keeps the action. Later refreshes run the action instead of loading
 * again.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import kotlin.Unit;

import unnamed.DpFragmentCallback;
import unnamed.StringDecoder;

public class TabBaiduNewsItemFragment extends LayoutBaseFragment {

    /**
     * These are the argument bundle keys shared by newInstance, which writes them, and
     * onViewCreated, which reads them.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String channel;
    private boolean needRefresh;
    private String contentPosName;
    private String contentPosId;
    private Fragment dpFragment;
    private Runnable refreshFragmentRunnable;

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    public static TabBaiduNewsItemFragment newInstance(String channle, boolean needRefresh, String contentPosName, String contentPosId) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL, channle);
        bundle.putBoolean(NEED_REFRESH, needRefresh);
        bundle.putString(CONTENT_POS_NAME, contentPosName);
        bundle.putString(CONTENT_POS_ID, contentPosId);
        TabBaiduNewsItemFragment fragment = new TabBaiduNewsItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Left empty so that state the FragmentStatePagerAdapter saved for this page is not applied. A
     * recreated page starts from its arguments alone.
     */
    @Override
    public void setInitialSavedState(@Nullable SavedState state) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments no channel is known, so nothing is loaded.
        if (arguments == null) {
            return;
        }
        this.channel = arguments.getString(CHANNEL);
        this.needRefresh = arguments.getBoolean(NEED_REFRESH);
        this.contentPosName = arguments.getString(CONTENT_POS_NAME);
        this.contentPosId = arguments.getString(CONTENT_POS_ID);

        refreshData();
    }

    public void refreshData() {
        // This path needs both an attached content fragment and its refresh action. Until
        // bindDpFragment has stored both, the load request below runs instead.
        if (dpFragment != null && dpFragment.isAdded() && refreshFragmentRunnable != null) {
            refreshFragmentRunnable.run();
            return;
        }
        // Load the content fragment; it is delivered to onDpFragmentReady
        if (!TextUtils.isEmpty(channel)) {
            ComponentManager.Companion.getInstance().getContentProvider().loadContentFragment(getContext(), contentPosId, channel, needRefresh, 2, new DpFragmentCallback(this));
        }
    }

    public Unit onDpFragmentReady(Fragment dpFragment, Runnable refreshFragmentRunnable) {
        bindDpFragment(dpFragment, refreshFragmentRunnable);
        return null;
    }

    /**
     * The fragment is shown first and the refresh action is stored second, so refreshData takes
     * the refresh path only after both steps.
     */
    private Unit bindDpFragment(Fragment dpFragment, Runnable refreshFragmentRunnable) {
        showDpFragment(dpFragment);
        this.refreshFragmentRunnable = refreshFragmentRunnable;
        return null;
    }

    private void showDpFragment(Fragment dpFragment) {
        this.dpFragment = dpFragment;
        // The transaction is attempted only while this fragment is attached. Otherwise the content
        // fragment is just kept in dpFragment.
        if (isAdded()) {
            try {
                String dpTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = this + StringDecoder.decode(new byte[]{}, new byte[]{});
                // commitNowAllowingStateLoss runs the replace synchronously and still goes ahead
                // after the host's state is saved. Any exception is swallowed, which leaves the
                // container unchanged.
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.id_dp_content, dpFragment)
                        .commitNowAllowingStateLoss();
            } catch (Exception ignore) {

            }
        } else {
            if (getView() != null) {
            }
        }
    }

}
