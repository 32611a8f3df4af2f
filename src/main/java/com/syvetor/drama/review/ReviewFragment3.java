package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import unnamed.DeviceInfoBuilder;
import unnamed.DebugConfig;
import unnamed.EnvironmentChecker;
import unnamed.ImmersiveBarUtils;
import unnamed.PagerTab;
import unnamed.StringDecoder;

/**
 * 审核模式3
 */
@Route(path = "/Drama/ReviewFragment3")
public class ReviewFragment3 extends LayoutBaseFragment {

    private ViewPager viewPager;
    private RecyclerView rlTab;
    private TabAdapter tabAdapter;

    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;


    private void initData() {
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);
        LayoutBaseFragment fragment1 = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoBuilder.getIdPrefix(DebugConfig.current()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).navigation();
        TabItem<LayoutBaseFragment> item = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment1);
        item.selectedIconRes = R.drawable.review2_tab_look_tq_select;
        item.unselectedIconRes = R.drawable.review2_tab_look_tq_unselect;
        tabs.add(item);

        LayoutBaseFragment fragment2 = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoBuilder.getIdPrefix(DebugConfig.current()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        TabItem<LayoutBaseFragment> item1 = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment2);
        item1.selectedIconRes = R.drawable.review2_tab_look_ys_select;
        item1.unselectedIconRes = R.drawable.review2_tab_look_ys_unselect;
        tabs.add(item1);

        if (!TextUtils.isEmpty(AppConstants5.newsConfig) && !EnvironmentChecker.isManufacturerMatch()
                && !EnvironmentChecker.isKnownEnvironment(getContext())){
            TabItem<LayoutBaseFragment> item3 = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance(true));
            item3.selectedIconRes = R.drawable.review2_tab_look_sj_select;
            item3.unselectedIconRes = R.drawable.review2_tab_look_sj_unselect;
            tabs.add(item3);
        }

        LayoutBaseFragment fragment5 = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoBuilder.getIdPrefix(DebugConfig.current()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        TabItem<LayoutBaseFragment> item2 = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment5);
        item2.selectedIconRes = R.drawable.review2_tab_look_mw_select;
        item2.unselectedIconRes = R.drawable.review2_tab_look_mw_unselect;
        tabs.add(item2);

        LayoutBaseFragment fragment3 = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoBuilder.getIdPrefix(DebugConfig.current()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        TabItem<LayoutBaseFragment> item4 = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment3);
        item4.selectedIconRes = R.drawable.review2_tab_look_wd_select;
        item4.unselectedIconRes = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(item4);

        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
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
        CommonFragmentAdapter<TabItem<LayoutBaseFragment>> adapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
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
                setCurrentItem(position);
            }
        });
        setCurrentItem(0);
    }

    private void initView(View rootView) {
        viewPager = rootView.findViewById(R.id.viewPager);
        rlTab = rootView.findViewById(R.id.rl_tab);
    }

    private void refreshTabUI(int selected) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == selected) {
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

    private void setCurrentItem(int pos) {
        viewPager.setCurrentItem(pos);
        refreshTabUI(pos);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_3;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersiveBarUtils.setLightStatusBarIcons(getActivity());
        initView(view);
        initData();
    }

    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_3_tab, new ArrayList<TabItem<LayoutBaseFragment>>());
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.label);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.label);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }

    public static final class TabItem<T extends BaseFragment> implements PagerTab {
        public final String label;
        private final T fragment;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int unselectedIconRes;
        public boolean selected;

        public TabItem(String label, T fragment) {
            this.label = label;
            this.fragment = fragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            return selectedIconRes == tabItem.selectedIconRes &&
                    unselectedIconRes == tabItem.unselectedIconRes && selected == tabItem.selected &&
                    Objects.equals(label, tabItem.label) && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(label, fragment, selectedIconRes, unselectedIconRes, selected);
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return label;
        }
    }
}
