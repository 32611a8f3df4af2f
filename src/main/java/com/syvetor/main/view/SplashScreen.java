package com.syvetor.main.view;

import android.content.Intent;

import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.drama.R;
import com.syvetor.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LoginStateEvent;
import unnamed.PrivacyPolicyManager;
import unnamed.StepCallback;

/**
 * The launcher: the privacy step first, then the splash ad, then MainActivity.
 */
public class SplashScreen extends BaseActivity {
    private static boolean showing;
    private boolean mainOpened;

    public static boolean isShowing() {
        return showing;
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        showing = true;
        EventBus.getDefault().register(this);
        PrivacyPolicyManager.getInstance().checkAndShowPolicy(this, new StepCallback() {
            @Override
            public void onStep(int step) {
            }

            @Override
            public void onComplete() {
                showSplashAd();
            }
        });
    }

    private void showSplashAd() {
        openMain();
    }

    private void openMain() {
        if (mainOpened || isFinishing()) {
            return;
        }
        mainOpened = true;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLoginStateEvent(LoginStateEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    protected void onDestroy() {
        showing = false;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
