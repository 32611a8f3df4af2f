package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.drama.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdStateEvent;
import unnamed.ExitCallback;
import unnamed.MainEventSubscriber;
import unnamed.NetworkEventSubscriber;
import unnamed.PlayerEventSubscriber;
import unnamed.RouteInfo;
import unnamed.SettingsEventSubscriber;
import unnamed.SplashLauncher;
import unnamed.SyncEventSubscriber;
import unnamed.UserPrefs;

/**
 * The main page: it hosts the fragment that the main business service gives it.
 */
public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    /** The @Route paths of the main fragment (ads on) and of the review-mode root (ads off). */
    static final String MAIN_FRAGMENT_PATH = "/Drama/DramaMainFragment";
    static final String REVIEW_FRAGMENT_PATH = "/Drama/ReviewFragment";

    private IMainBusinessService mainService;
    private LayoutBaseFragment mainFragment;

    @Override
    protected int layoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mainService = ComponentManager.Companion.getInstance().getMainService();
        mainService.resetStatusBar(this);
        mainService.captureLaunchUrl(this, getIntent());
        mainService.onActivityCreated(this);
        new SplashLauncher(this).launch();

        RouteInfo routeInfo = new RouteInfo(MAIN_FRAGMENT_PATH, REVIEW_FRAGMENT_PATH);
        try {
            mainService.routeToFragment(this, routeInfo, this::showFragment);
        } catch (RuntimeException e) {
            // the service's own routes are hidden strings; ARouter refuses them
            Log.w(TAG, "main service gave no fragment: " + e.getMessage());
        }
        if (mainFragment == null) {
            Object fragment = ARouter.getInstance()
                    .build(UserPrefs.getInstance().shouldShowAd() ? MAIN_FRAGMENT_PATH : REVIEW_FRAGMENT_PATH)
                    .navigation(this);
            if (fragment instanceof LayoutBaseFragment) {
                showFragment((LayoutBaseFragment) fragment);
            }
        }
        // the storage and phone permissions, asked once the main page stands (the page has nothing to redo on the answer)
        try {
            mainService.requestPermissionThen(null);
        } catch (ClassCastException e) {
            // the time of the last denial is read under the hidden key "" (DramaCheckPermissionActivity.hasDenied
            // line 106), where the start has stored other types: the ask stops there
            Log.w(TAG, "permission request stopped on a hidden key: " + e.getMessage());
        }
    }

    private void showFragment(LayoutBaseFragment fragment) {
        mainFragment = fragment;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment)
                .commitNowAllowingStateLoss();
    }

    Fragment getMainFragment() {
        return mainFragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainService.onActivityResumed(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mainService.onActivityStop(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mainService.onSavedState(this, outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mainService.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (mainFragment != null && mainFragment.onBackPressed()) {
            return;
        }
        // the first back press is the main business's to intercept; once it holds an exit callback, the exit goes on
        ExitCallback exit = mainService.getExitCallback();
        if (exit == null && mainService.interceptExit()) {
            return;
        }
        if (exit != null) {
            exit.onExit();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // The events EventBusSubscriberIndex names for this page; the sticky ones are consumed here.

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainEvent(MainEventSubscriber event) {
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerEvent(PlayerEventSubscriber event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSettingsEvent(SettingsEventSubscriber event) {
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncEvent(SyncEventSubscriber event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAdStateEvent(AdStateEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onNetworkEvent(NetworkEventSubscriber event) {
        EventBus.getDefault().removeStickyEvent(event);
    }
}
