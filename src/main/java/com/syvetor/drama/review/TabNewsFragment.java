/*
 * Builds a tabbed pager of news channels: each instance holds a fixed list of eleven channel tabs,
 * and every time its view is created it copies them into the list that is shown, gives each tab a
 * new TabNewsItemFragment for its channel, and hands that list to a pager adapter whose tab titles
 * feed the TabLayout. The TabInfo objects are shared by both lists and the adapter, so the page
 * fragment stored on a tab is replaced on each view creation. An optional argument set by
 * newInstance makes the layout reserve space at the top equal to the status bar height.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImmersiveBarUtils;
import unnamed.StringDecoder;

public class TabNewsFragment extends LayoutBaseFragment {
    /**
     * Source list of tabs, filled once per instance by the initializer block below and never
     * changed afterwards.
     */
    private final List<TabInfo> GREEN_TABS = new ArrayList<>();
    /**
     * List actually shown; the adapter keeps a reference to this same list rather than a copy, so
     * it must not be changed while the pager is using it.
     */
    private final List<TabInfo> SHOW_TABS = new ArrayList<>();

    {
        // The instance initializer runs for every new TabNewsFragment before its constructor body,
        // so each instance gets its own eleven TabInfo entries; in each one the first decoded
        // string is the title and the second is the channel.
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }


    /**
     * One tab: the title shown in the TabLayout, the channel passed to the page, and the page
     * fragment, which stays null until onViewCreated assigns it.
     */
    public static class TabInfo {
        public String title;
        public String channel;
        public Fragment fragment;

        public TabInfo(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }

    /**
     * Same as newInstance(false), so no space is reserved for the status bar.
     */
    public static TabNewsFragment newInstance() {
        return newInstance(false);
    }

    public static TabNewsFragment newInstance(boolean topMarginStatusBar) {
        TabNewsFragment fragment = new TabNewsFragment();
        Bundle args = new Bundle();
        // The flag is kept in the fragment arguments so onViewCreated can read it, and it is still
        // there when the fragment is recreated.
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), topMarginStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    private ViewPager viewPager;
    private TabLayout newTopTab;

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.tab_news_view_pager);
        newTopTab = view.findViewById(R.id.news_top_tab);
        View dividerView = view.findViewById(R.id.v_divider);
        Bundle sBundle = getArguments();
        // getArguments() is called a second time here; with no arguments, or with the flag unset,
        // the status bar view keeps its height from the layout.
        if (null != sBundle && getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            int statusBarHeight = ImmersiveBarUtils.getStatusBarHeight(getActivity());
            view.findViewById(R.id.status_bar).getLayoutParams().height = statusBarHeight;
        }

        //初始化tab
        dividerView.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
        // Clearing first keeps the tabs from doubling when the view is created again on the same
        // instance, for example after returning from the back stack.
        SHOW_TABS.clear();
        SHOW_TABS.addAll(GREEN_TABS);

        // Each view creation makes a new page fragment for every tab, overwriting the one from an
        // earlier view, and asks the page to refresh.
        for (int i = 0; i < SHOW_TABS.size(); i++) {
            TabInfo tabInfo = SHOW_TABS.get(i);
            tabInfo.fragment = TabNewsItemFragment.newInstance(tabInfo.channel, true);
        }

        // The adapter is built after every tab has a fragment, so getItem never returns the null
        // default.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, SHOW_TABS);
        viewPager.setAdapter(tabPagerAdapter);
        // Builds one tab per adapter page, using getPageTitle for each label.
        newTopTab.setupWithViewPager(viewPager);
    }

    /**
     * Pages come from the prepared TabInfo list instead of being created in getItem; the adapter
     * works through the child fragment manager of the fragment passed in.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {

        private final List<TabInfo> tabs;

        public TabPagerAdapter(@NonNull Fragment fragment, List<TabInfo> tabs) {
            super(fragment.getChildFragmentManager());
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the same instance each time a position is requested, so a page that is
            // removed and later shown again reuses that fragment object.
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        /**
         * Returns the live list shared with TabNewsFragment, not a copy.
         */
        public List<TabInfo> getTabs() {
            return tabs;
        }
    }
}
