/*
 * Builds a screen of three or four pages held in a ViewPager, with a RecyclerView tab strip that
 * lays every tab out in one grid row. onViewCreated looks up both views first, then initData
 * creates the page fragments, wraps each in a TabItem, and passes the tabs list to both the tab
 * adapter and the fragment pager adapter. Three fragments come from ARouter navigation, and one
 * comes from TabBaiduNewsFragment4.newInstance only when two checks allow it. Tab clicks and the
 * first selection both go through setCurrentItem, which moves the pager and then updates the
 * selected flags of the tab rows.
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

import unnamed.AppConstants5;
import unnamed.DebugConfig;
import unnamed.DeviceInfoBuilder;
import unnamed.EnvironmentChecker;
import unnamed.ImmersiveBarUtils;
import unnamed.PagerTab;
import unnamed.StringDecoder;

/**
 * @Description: 审核模式V4版本入口
 */
@Route(path = "/Drama/ReviewFragment4")
public class ReviewFragment4 extends LayoutBaseFragment {

    /**
     * Ordered list of pages; index i is both the tab row position and the pager page position,
     * which is why one position value drives both in setCurrentItem.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();

    private ViewPager viewPager;
    private RecyclerView rlTab;
    private TabAdapter tabAdapter;

    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;

    /**
     * Pairs a page fragment with its title, two icon resources and a mutable selected flag; as a
     * PagerTab it gives the pager adapter its fragment and title.
     */
    public static final class TabItem<T extends BaseFragment> implements PagerTab {
        public final String tabTitle;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int unselectedIconRes;
        public boolean selected;
        private final T fragment;

        public TabItem(String tabTitle, T fragment) {
            this.tabTitle = tabTitle;
            this.fragment = fragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            // Every field takes part, including selected and both icon ids, so the same tab with
            // its selected flag flipped no longer counts as equal.
            return selectedIconRes == tabItem.selectedIconRes && unselectedIconRes == tabItem.unselectedIconRes && selected == tabItem.selected && Objects.equals(tabTitle, tabItem.tabTitle) && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            // Hashes the same five fields equals compares, so equal items always get equal hashes.
            return Objects.hash(tabTitle, fragment, selectedIconRes, unselectedIconRes, selected);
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
     * Binds one TabItem to one tab row: title text, a text colour picked by the selected flag, and
     * the selected or unselected icon.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_4_tab, new ArrayList<>());
        }


        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            // After the base call it binds the whole row again, so a payload update redraws title,
            // colour and icon exactly as convert does.
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            // Color.parseColor throws IllegalArgumentException if the decoded string is not a
            // colour format it accepts.
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_4;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImmersiveBarUtils.setLightStatusBarIcons(getActivity());

        // initView has to run first because initData uses viewPager and rlTab straight away.
        initView(view);
        initData();
    }


    private void initData() {
        // Clearing first keeps the list from growing if the view is created again for the same
        // fragment instance.
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // navigation() returns Object, so the cast fails with ClassCastException if the route
        // resolves to some other type; the string argument is the ID prefix for the current debug
        // config plus a suffix.
        LayoutBaseFragment topicFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoBuilder.getIdPrefix(DebugConfig.current()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).navigation();
        TabItem<LayoutBaseFragment> selectedTabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), topicFragment);
        selectedTabItem.selectedIconRes = R.drawable.review4_topic_sel;
        selectedTabItem.unselectedIconRes = R.drawable.review4_topic_nor;
        tabs.add(selectedTabItem);
        // The news tab is added only when matchesGroupE is false and isKsdjZiXunHideChannel is
        // false; when it is skipped, the text tab moves to position 1 and the mine tab to position
        // 2.
        if (!EnvironmentChecker.matchesGroupE(getContext()) && !isKsdjZiXunHideChannel()) {
            TabItem<LayoutBaseFragment> newTabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment4.newInstance());
            newTabItem.selectedIconRes = R.drawable.review4_new_sel;
            newTabItem.unselectedIconRes = R.drawable.review4_new_nor;
            tabs.add(newTabItem);
        }
        LayoutBaseFragment textFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoBuilder.getIdPrefix(DebugConfig.current()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).navigation();
        TabItem<LayoutBaseFragment> textTabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), textFragment);
        textTabItem.selectedIconRes = R.drawable.review4_text_sel;
        textTabItem.unselectedIconRes = R.drawable.review4_text_nor;
        tabs.add(textTabItem);

        // This page gets the two boolean flags in the reverse order of the two pages built above
        // (true, false instead of false, true).
        LayoutBaseFragment mineFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoBuilder.getIdPrefix(DebugConfig.current()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        TabItem<LayoutBaseFragment> mineTabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mineFragment);
        mineTabItem.selectedIconRes = R.drawable.review4_mine_sel;
        mineTabItem.unselectedIconRes = R.drawable.review4_mine_nor;
        tabs.add(mineTabItem);

        // The span count equals the tab count, so each tab gets one equal column in a single row,
        // e.g. four tabs give four columns; this must come after the last tabs.add.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));

        // Both identity and content are judged with TabItem.equals, so any change to the selected
        // flag or the icons counts as a different item.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        CommonFragmentAdapter<TabItem<LayoutBaseFragment>> commonFragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(commonFragmentAdapter);
        // A limit of size minus one keeps every page alive: with four tabs, three neighbours are
        // kept around the current page, so switching tabs never destroys a page.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        // All three callbacks are empty, so the tab highlight changes only through setCurrentItem.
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
                setCurrentItem(position);
            }
        });

        // Every TabItem starts with selected false, so this call is what first highlights tab 0
        // and shows page 0.
        setCurrentItem(0);
    }

    private void initView(@NonNull View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * True only when constantKey43 equals the decoded string and at least one of the groups F, E,
     * D or C matches the context.
     */
    private boolean isKsdjZiXunHideChannel() {
        return AppConstants5.constantKey43.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && (EnvironmentChecker.matchesGroupF(getContext()) || EnvironmentChecker.matchesGroupE(getContext()) || EnvironmentChecker.matchesGroupD(getContext()) || EnvironmentChecker.matchesGroupC(getContext()));
    }


    /**
     * 刷新标签的选中状态
     *
     * @param index 选中的位置
     */
    private void refreshTabUI(int index) {

        // Sets selected only on index and clears it everywhere else, notifying only rows whose
        // flag actually changed; moving from 0 to 2 rebinds rows 0 and 2 and leaves rows 1 and 3
        // alone, while an out-of-range index clears every tab.
        for (int i = 0; i < tabs.size(); i++) {
            if (i == index) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    // 仅更新选中状态
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    // 仅更新选中状态
                    tabAdapter.notifyItemChanged(i, null);
                }
            }
        }

    }

    /**
     * The pager moves first and the tab flags follow; a clicked row position matches the page
     * index because both adapters follow the order of tabs.
     */
    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }
}
