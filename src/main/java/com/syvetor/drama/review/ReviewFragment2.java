/*
 * Builds a two-tab screen in which a RecyclerView grid acts as the tab bar and a ViewPager shows
 * the matching child fragment. onViewCreated binds the views, then initData fills the shared tabs
 * list with two TabItem entries, each a routed fragment with an icon pair. The same list goes to
 * the TabAdapter through a diff and to the pager adapter, and tab 0 is selected. Tab clicks go
 * through setCurrentItem, which resumes or pauses a video fragment, moves the pager and updates
 * each TabItem's selected flag before rebinding changed rows. The page listener is empty, so
 * swiping does not change the tab highlight.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.DebugConfig;
import unnamed.DeviceInfoBuilder;
import unnamed.ImmersiveBarUtils;
import unnamed.PagerTab;
import unnamed.StringDecoder;

@Route(path = "/Drama/ReviewFragment2")
public class ReviewFragment2 extends LayoutBaseFragment {

    private ViewPager viewPager;

    private RecyclerView rlTab;

    private TabAdapter tabAdapter;

    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;


    /**
     * Shared mutable list: the same instance is passed to the diff callback and the pager adapter,
     * and refreshTabUI mutates its items in place.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();


    /**
     * Pairs a tab title and fragment with two drawable ids and a mutable selected flag, exposing
     * fragment and title through the PagerTab methods; the icons and the flag are set after
     * construction.
     */
    public final static class TabItem<T extends BaseFragment> implements PagerTab {
        public final String tabTitle;
        private final T fragment;

        @DrawableRes
        public int selectedIcon;
        @DrawableRes
        public int unselectedIcon;
        public boolean selected;

        public TabItem(String tabTitle, T fragment) {
            this.tabTitle = tabTitle;
            this.fragment = fragment;
        }

        /**
         * Static accessor for the private fragment; it takes a raw TabItem so callers with any
         * type argument can read the fragment as a BaseFragment.
         */
        public static BaseFragment fragmentOf(TabItem tab) {
            return tab.fragment;
        }

        /**
         * Compares all five fields, including the mutable selected flag and icons, so two
         * otherwise identical tabs differ as soon as one is selected and the other is not.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            TabItem<?> tabItem = (TabItem<?>) o;

            if (selectedIcon != tabItem.selectedIcon) {
                return false;
            }
            if (unselectedIcon != tabItem.unselectedIcon) {
                return false;
            }
            if (selected != tabItem.selected) {
                return false;
            }
            if (!Objects.equals(tabTitle, tabItem.tabTitle)) {
                return false;
            }
            return Objects.equals(fragment, tabItem.fragment);
        }

        /**
         * Hashes the same fields as equals; because selected and the icons are mutable, the hash
         * changes when they change, so a TabItem must not be mutated while it sits in a hash-based
         * collection.
         */
        @Override
        public int hashCode() {
            return Objects.hash(tabTitle, fragment, selectedIcon, unselectedIcon, selected);
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return tabTitle;
        }

    }


    /**
     * Must run after initView, because it uses rlTab and viewPager. It clears tabs first, so a
     * repeat call (for example, when the view is recreated while the fragment instance survives)
     * starts from an empty list instead of appending duplicates.
     */
    private void initData() {
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // First tab: a fragment fetched by a decoded ARouter path with no extras, paired with its
        // select and unselect drawables.
        LayoutBaseFragment mobileFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .navigation();
        TabItem<LayoutBaseFragment> tabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mobileFragment);
        tabItem.selectedIcon = R.drawable.review2_tab_video_sj_select;
        tabItem.unselectedIcon = R.drawable.review2_tab_video_sj_unselect;
        tabs.add(tabItem);
        // Second tab: routed with one string extra (debug-dependent id prefix plus a decoded
        // suffix) and one boolean extra set to false.
        LayoutBaseFragment mineFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        , DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}
                        , new byte[]{})
                        , false)
                .navigation();
        TabItem<LayoutBaseFragment> tabItem2 = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mineFragment);
        tabItem2.selectedIcon = R.drawable.review2_tab_look_wd_select;
        tabItem2.unselectedIcon = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(tabItem2);


        //GridLayoutManager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), tabs.size());
        // The span count equals tabs.size(), so all tabs sit in a single row; two tabs give two
        // equal columns.
        rlTab.setLayoutManager(gridLayoutManager);

        //RecyclerView
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                // Item identity here is full equality, selected flag included; because the adapter
                // starts with an empty list, this first diff simply inserts every tab.
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        //ViewPager
        CommonFragmentAdapter<TabItem<LayoutBaseFragment>> commonFragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(commonFragmentAdapter);
        // Keeps the other page retained: a limit of 1 for two tabs.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position equals both the tab index and the pager index, because both
                // adapters are fed the same list in the same order.
                setCurrentItem(position);
            }
        });

        // Selects the first tab explicitly, which resumes its video fragment if it is one and
        // marks its row selected before any row has been highlighted.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        rlTab = (RecyclerView) view.findViewById(R.id.rl_tab);
    }

    /**
     * Flips selected only where it changes and notifies only those rows, so a move from tab 0 to
     * tab 1 rebinds rows 0 and 1; calling it with the already-selected position notifies nothing.
     */
    private void refreshTabUI(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i, null);
                }
            }
        }
    }

    /**
     * Scans tabs in order and acts only on the first whose fragment is a CSJVideoFragment or
     * MyVideoFragment: it resumes that fragment if it belongs to the target tab and pauses it
     * otherwise, then stops scanning. The pager move and highlight update follow for any position.
     */
    private void setCurrentItem(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            LayoutBaseFragment fragment = (LayoutBaseFragment) TabItem.fragmentOf(tabs.get(i));
            if (fragment instanceof CSJVideoFragment) {
                if (position == i) {
                    ((CSJVideoFragment) fragment).onVideoResume();
                } else {
                    ((CSJVideoFragment) fragment).onVideoPause();
                }
                break;
            } else if (fragment instanceof MyVideoFragment) {
                // MyVideoFragment is driven by calling its onResume and onPause callbacks
                // directly, not through the fragment manager.
                if (position == i) {
                    ((MyVideoFragment) fragment).onResume();
                } else {
                    ((MyVideoFragment) fragment).onPause();
                }
                break;
            }
        }

        // Moves the pager before updating the tab rows; with the empty page listener, nothing else
        // reacts to this move.
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImmersiveBarUtils.setLightStatusBarIcons(getActivity());

        // initView binds viewPager and rlTab, which initData needs, so these two calls must stay
        // in this order.
        initView(view);
        initData();
    }


    /**
     * Renders each TabItem into the tab row layout: the title, a text colour parsed from one of
     * two decoded strings chosen by selected, and the matching icon. Color.parseColor throws
     * IllegalArgumentException if a decoded string is not a colour format it accepts.
     */
    public final static class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_2_tab, new ArrayList<>());
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item) {
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}
                    , new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{})
            ));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }

        /**
         * Payload rebind: after the base call it redraws the same three properties as convert, so
         * a partial update leaves the row identical to a full bind.
         */
        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}
                    , new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{})
            ));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }
    }
}
