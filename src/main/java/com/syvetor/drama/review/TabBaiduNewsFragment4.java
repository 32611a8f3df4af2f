/*
 * Builds a titled variant of the tabbed news page on its own layout. On view creation it fills the
 * title text, can size a status-bar spacer from its arguments, and then requests the user's tab
 * strings from the ComponentManager content provider through TabsCallback4. The callback hands the
 * strings to onTabsLoaded. setupTabs then turns each one that contains the separator into a
 * TabEntry holding a title, a channel and an item fragment, and collects them in SHOW_TABS.
 * TabPagerAdapter serves those entries to the ViewPager, and the TabLayout mirrors the pager.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import unnamed.ImmersiveBarUtils;
import unnamed.StringDecoder;
import unnamed.TabsCallback4;
import unnamed.TabsRequest;
import unnamed.UserSession;

public class TabBaiduNewsFragment4 extends LayoutBaseFragment {
    /**
     * Holds one tab. setupTabs sets title and channel from the split tab string, then sets
     * fragment before the entry enters SHOW_TABS.
     */
    public static class TabEntry {

        public String title;
        public String channel;
        public Fragment fragment;

        public TabEntry(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }

    private ViewPager viewPager;
    private TabLayout newTopTab;

    /**
     * The same list object is shared with TabPagerAdapter. It is refilled only in setupTabs, and a
     * new adapter is set right after.
     */
    private final List<TabEntry> SHOW_TABS = new ArrayList<>();

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout_4;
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
        View vDivider = view.findViewById(R.id.v_divider);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        // The title text is set before the tab request, so it shows while the tabs are still
        // loading.
        tvTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        Bundle bundle = getArguments();
        if (bundle != null) {
            // An absent key yields false, the same value newInstance() stores, so the spacer is
            // resized only when true is passed explicitly.
            boolean topMarginStatusBar = bundle.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            if (topMarginStatusBar) {
                View layStatus = view.findViewById(R.id.status_bar);
                ViewGroup.LayoutParams layoutParams = layStatus.getLayoutParams();
                // The spacer height is made to match the activity's status bar, so the content
                // sits beneath it.
                layoutParams.height = ImmersiveBarUtils.getStatusBarHeight(getActivity());
            }
        }
        vDivider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

        // Request the tab list; the result is delivered to onTabsLoaded
        TabsRequest request = new TabsRequest();
        request.key = StringDecoder.decode(new byte[]{}, new byte[]{});
        request.userId = UserSession.getInstance().getUserInfo().getUserId();
        ComponentManager.Companion.getInstance().getContentProvider().loadTabs(getContext(), request, new TabsCallback4(this));
    }

    public static TabBaiduNewsFragment4 newInstance() {
        return newInstance(false);
    }

    /**
     * Keeping the flag in the arguments bundle lets it survive the fragment being recreated.
     * onViewCreated reads it from there.
     */
    public static TabBaiduNewsFragment4 newInstance(boolean topMarginStatusBar) {
        TabBaiduNewsFragment4 fragment = new TabBaiduNewsFragment4();
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), topMarginStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called with the loaded tab strings, and delegates all the work to setupTabs.
     */
    public Unit onTabsLoaded(List<String> tabs) {
        setupTabs(tabs);
        return null;
    }

    private Unit setupTabs(List<String> tabs) {
        // With null the existing pager setup is kept. With an empty list the pager gets an adapter
        // with no pages.
        if (tabs != null) {
            SHOW_TABS.clear();
            for (String tab : tabs) {
                // Only strings containing the separator become tabs. "A<sep>B" gives title "A" and
                // channel "B", and the item fragment is created from the full string "A<sep>B".
                if (tab.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ) {
                    String[] split = tab.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    TabEntry entry = new TabEntry(split[0], split[1]);
                    entry.fragment = TabBaiduNewsItemFragment.newInstance(tab, true,
                            StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SHOW_TABS.add(entry);
                }
            }
            TabPagerAdapter adapter = new TabPagerAdapter(this, SHOW_TABS);
            viewPager.setAdapter(adapter);
            // The limit is based on all incoming strings, not just accepted ones. Three strings
            // give 2, which keeps two pages created on either side. Zero strings give -1, which
            // ViewPager raises to 1.
            viewPager.setOffscreenPageLimit(tabs.size() - 1);
            // This is called after setAdapter so that the TabLayout creates one tab per page,
            // labelled by getPageTitle.
            newTopTab.setupWithViewPager(viewPager);
        }
        return null;
    }

    /**
     * Hands the pager the fragments created in setupTabs. Because getItem returns the stored
     * instance, a recreated page reuses the same fragment object.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {
        private final List<TabEntry> tabs;

        public TabPagerAdapter(@NonNull Fragment f, List<TabEntry> tabs) {
            // Page fragments live in this fragment's child fragment manager, so they follow its
            // lifecycle.
            super(f.getChildFragmentManager());
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        public List<TabEntry> getTabs() {
            return tabs;
        }
    }

}
