/*
 * Hosts a bottom-tab screen in which three clickable bars (each a LinearLayout with an icon and a
 * label) drive a ViewPager of child fragments, and page changes update which bar looks selected.
 * onViewCreated binds the views, then builds the page list from two fragments obtained by ARouter
 * path plus an optional news page. It attaches the adapter and wires clicks and page changes to
 * refreshUI. The middle bar and its page exist only when EnvironmentChecker.matchesGroupE returns
 * false, so the pager holds three or two pages while bar indices stay 0, 1, 2. initView must run
 * before refreshUI, which dereferences the bound views.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.DebugConfig;
import unnamed.DeviceInfoBuilder;
import unnamed.EnvironmentChecker;
import unnamed.FragmentPageItem;
import unnamed.ImmersiveBarUtils;
import unnamed.StringDecoder;

/**
 * Registered under this ARouter path, so other code can build this fragment by path rather than by
 * class.
 */
@Route(path = "/Drama/ReviewFragment")
public class ReviewFragment extends LayoutBaseFragment {
    private ViewPager viewPager;
    private LinearLayout shoutianxia;
    private ImageView ivShoutianxia;
    private TextView tvShoutianxia;
    private LinearLayout shouzixun;
    private ImageView ivShouzixun;
    private TextView tvShouzixun;
    private LinearLayout mine;
    private ImageView ivMine;
    private TextView tvMine;

    /**
     * Binds the three bars and sets each label from StringDecoder; refreshUI reads the six icon
     * and label views bound here, so this must run first.
     */
    private void initView(View view) {
        //手天下
        shoutianxia = (LinearLayout) view.findViewById(R.id.shoutianxia);
        ivShoutianxia = (ImageView) view.findViewById(R.id.iv_shoutianxia);
        tvShoutianxia = (TextView) view.findViewById(R.id.tv_shoutianxia);
        tvShoutianxia.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        shouzixun = (LinearLayout) view.findViewById(R.id.shouzixun);
        ivShouzixun = (ImageView) view.findViewById(R.id.iv_shouzixun);
        tvShouzixun = (TextView) view.findViewById(R.id.tv_shouzixun);
        tvShouzixun.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        mine = (LinearLayout) view.findViewById(R.id.mine);
        ivMine = (ImageView) view.findViewById(R.id.iv_mine);
        tvMine = (TextView) view.findViewById(R.id.tv_mine);
        tvMine.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Marks exactly one bar as selected by setting the selected state of its icon and label and
     * clearing the other two; position is a bar index (0, 1, 2), not necessarily a pager index.
     * Any other value matches no case and leaves every view unchanged.
     */
    private void refreshUI(int position) {
        switch (position) {
            case 2:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(true);
                tvMine.setSelected(true);
                break;
            case 1:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(true);
                tvShouzixun.setSelected(true);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 0:
                ivShoutianxia.setSelected(true);
                tvShoutianxia.setSelected(true);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
        }
    }

    /**
     * Used by the click handlers: it highlights the bar first, then moves the pager, which fires
     * onPageSelected and runs refreshUI again with the mapped index when the page changes. If the
     * middle page is absent, position 2 is past the last pager index 1; ViewPager clamps it to 1,
     * and onPageSelected maps 1 back to bar 2.
     */
    private void setCurrentItem(int position) {
        refreshUI(position);
        viewPager.setCurrentItem(position);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review;
    }

    /**
     * Adapter over the page list assembled in onViewCreated, holding either two or three items.
     */
    private CommonFragmentAdapter<FragmentPageItem<LayoutBaseFragment>> commonFragmentAdapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);

        ImmersiveBarUtils.setLightStatusBarIcons(getActivity());
        ImmersiveBarUtils.setMarginTopStatusBar(getActivity(), view);

        viewPager = (ViewPager) view.findViewById(R.id.viewPager);

        List<FragmentPageItem<LayoutBaseFragment>> fragmentPageItems = new ArrayList<>();
        // Both routed fragments are built the same way: a decoded route path, one string extra
        // formed from the debug-dependent DeviceInfoBuilder prefix plus a decoded suffix, and two
        // boolean extras set to true and false. The cast assumes navigation() returns a
        // LayoutBaseFragment for that path.
        String drama = StringDecoder.decode(new byte[]{}, new byte[]{});
        LayoutBaseFragment dramaHomeFragment = (LayoutBaseFragment) ARouter.getInstance().build(drama)
                .withString(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{},
                                new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        true).withBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), false)
                .navigation();
        String drama2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        LayoutBaseFragment dramaMineFragment = (LayoutBaseFragment) ARouter.getInstance().build(drama2)
                .withString(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{},
                                new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        true).withBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), false)
                .navigation();
        // Page 0 is always the home fragment, matching bar 0.
        fragmentPageItems.add(new FragmentPageItem<>(StringDecoder.decode(new byte[]{},
                new byte[]{}), dramaHomeFragment));
        // When this check is true the middle bar is hidden and no middle page is added, so the
        // mine fragment becomes pager index 1 instead of 2.
        if (EnvironmentChecker.matchesGroupE(getContext())) {
            shouzixun.setVisibility(View.GONE);
        } else {
            shouzixun.setVisibility(View.VISIBLE);
            fragmentPageItems.add(new FragmentPageItem<>(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    TabBaiduNewsFragment.newInstance()));
        }
        fragmentPageItems.add(new FragmentPageItem<>(StringDecoder.decode(new byte[]{},
                new byte[]{}), dramaMineFragment));
        commonFragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), fragmentPageItems);
        viewPager.setAdapter(commonFragmentAdapter);
        // Keeps every other page retained: a limit of 2 for three pages and 1 for two, so
        // switching tabs does not tear down and rebuild child fragment views.
        viewPager.setOffscreenPageLimit(fragmentPageItems.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Translates pager index to bar index: with the middle bar hidden, page 1 is the
                // mine fragment, so bar 2 is highlighted; otherwise the indices match. Example:
                // with two pages, selecting page 1 calls refreshUI(2).
                refreshUI(position == 1 && shouzixun.getVisibility() == View.GONE ? 2 : position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each click moves to a bar index and then reports the click to the Sensors Data SDK.
        shoutianxia.setOnClickListener(v -> {
            setCurrentItem(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        shouzixun.setOnClickListener(v -> {
            setCurrentItem(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mine.setOnClickListener(v -> {
            setCurrentItem(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Initial highlight for bar 0, matching the pager's default first page; ViewPager does not
        // call onPageSelected for the page shown when the adapter is first set.
        refreshUI(0);
    }
}
