/*
 * Hosts the content for one news channel: newInstance stores the channel and a refresh flag in the
 * arguments, onViewCreated reads them and asks the DP component to create a fragment for that
 * channel, and the callback passes the result to showDpFragment. That method attaches the fragment
 * through the component with the refresh flag and puts it into the id_dp_content container, but
 * only if this fragment is still added.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.DpConfig;
import unnamed.StringDecoder;

public class TabNewsItemFragment extends LayoutBaseFragment {
    /**
     * Argument keys shared by newInstance and onViewCreated.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static TabNewsItemFragment newInstance(String channle, boolean needRefresh) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL, channle);
        bundle.putBoolean(NEED_REFRESH, needRefresh);
        TabNewsItemFragment f = new TabNewsItemFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * The empty body ignores any saved state passed in, for example by FragmentStatePagerAdapter
     * when it shows a page again, so the page always starts without restored child state.
     */
    @Override
    public void setInitialSavedState(@Nullable SavedState state) {
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    private boolean hasDoneReplaceDpRefresh;
    /**
     * Copied from the arguments in onViewCreated and read later in showDpFragment, which can run
     * from the creation callback.
     */
    private boolean needRefresh;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments no channel is known, so nothing is requested and the content container
        // stays empty.
        if (getArguments() == null) {
            return;
        }
        final String channel = getArguments().getString(CHANNEL);
        needRefresh = getArguments().getBoolean(NEED_REFRESH);

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String javaClass = StringDecoder.decode(new byte[]{}, new byte[]{})
                + (null == getView());

        // The created fragment comes back through the callback instead of a return value; the
        // callback returns null in place of a Unit value.
        ComponentManager.Companion.getInstance().getDpComponent().createDpFragment(
                getContext(),
                channel,
                new DpConfig("", ""),
                new Function1<Fragment, Unit>() {
                    @Override
                    public Unit invoke(Fragment fragment) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String message = TabNewsItemFragment.this + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
                        showDpFragment(fragment);
                        return null;
                    }
                }
        );
    }

    private int retryCount;

    private void showDpFragment(Fragment dpFragment) {
        // The callback can arrive after this fragment has been detached; getChildFragmentManager
        // throws in that state, so the result is dropped in both branches.
        if (!isAdded()) {
            if (getView() != null) {
                return;
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = this + StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        try {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            new StringBuilder().append(this)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();

            Fragment fragment = dpFragment;
            // The component is told about the fragment and the refresh flag before the fragment is
            // added to this fragment's children.
            ComponentManager.Companion.getInstance().getDpComponent().attachDpFragment(fragment, needRefresh, 1);
            // replace swaps out any earlier fragment in the container instead of stacking a new
            // one on it, and commitNowAllowingStateLoss runs at once and does not throw if state
            // has already been saved.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.id_dp_content, dpFragment)
                    .commitNowAllowingStateLoss();
            StringDecoder.decode(new byte[]{-44, -85, -119, -33, -86, -82}, new byte[]{49, 48, 51, 56, 54, 49, 52, 57, 57, 57});
            new StringBuilder().append(this)
                    .append(StringDecoder.decode(new byte[]{101, 81, 81, 118, 83, 70, 71, 112, 77, 92, 92, 118, 65, 89, 81, 92, 81, 87, 77, 25, 80, 84, 87, 24, 69, 89, 91, 78, 125, 73, 119, 66, 82, 95, 91, 84, 90, 77, 25, 93, 94, 94, 86, 22}, new byte[]{49, 48, 51, 56, 54, 49, 52, 57, 57, 57})).toString();
        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
