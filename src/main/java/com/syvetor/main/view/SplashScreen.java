/*
 * Runs the launch sequence. The main business service first sets up the status bar and the splash,
 * and then the privacy policy check runs. Once the check completes, the video player is set up,
 * permissions are requested, and the splash ad is loaded into this page's container. Each ad
 * outcome handled here (no config, splash disabled, ad closed, ad failed, or ad not constructible)
 * goes through openMain, which opens MainActivity at most once and finishes this page; a declined
 * policy finishes the page instead.
 */
package com.syvetor.main.view;

import android.content.Intent;
import android.util.Log;

import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.drama.R;
import com.syvetor.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdConfig;
import unnamed.AdController;
import unnamed.AdListener2;
import unnamed.AdRequestConfig;
import unnamed.AppBootstrap2;
import unnamed.LoginStateEvent;
import unnamed.PrivacyPolicyManager;
import unnamed.SplashConfig;
import unnamed.StepCallback;

/**
 * The launcher: the main business's splash preparation, the privacy step, then the splash ad, then MainActivity.
 */
public class SplashScreen extends BaseActivity {
    private static final String TAG = "SplashScreen";
    /**
     * Set in initView and cleared in onDestroy, and read through isShowing without needing an
     * instance.
     */
    private static boolean showing;
    private AdController splashAd;
    /**
     * Guards openMain so that the ad callbacks and the fallback paths together start MainActivity
     * only once.
     */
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
        // Registered before anything else so that a sticky login event posted earlier is delivered
        // on registration and removed; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        IMainBusinessService mainService = ComponentManager.Companion.getInstance().getMainService();
        mainService.setupImmersiveStatusBar(this);
        mainService.prepareSplash();
        PrivacyPolicyManager.getInstance().checkAndShowPolicy(this, new StepCallback() {
            @Override
            public void onStep(int step) {
                // the policy dialog's steps: 0 shown, 1 agreed, 2 declined
                if (step == 1) {
                    mainService.onPrivacyChanged(true);
                } else if (step == 2) {
                    // Nothing is stored and the step never completes: without consent the app doesn't run, and the
                    // launcher closes, as the privacy manager's own logout closes the app when consent is withdrawn.
                    mainService.onPrivacyChanged(false);
                    finish();
                }
            }

            @Override
            public void onComplete() {
                mainService.initVideoPlayer();
                // The splash ad is attempted only after the permission step hands control back
                // through this method reference.
                mainService.runAfterPermission(SplashScreen.this, SplashScreen.this::showSplashAd);
            }
        });
    }

    private void showSplashAd() {
        AdRequestConfig appConfig = AppBootstrap2.getAppConfig();
        // With no config, or with the splash switched off, the ad is skipped and the main page
        // opens at once.
        if (appConfig == null || !appConfig.isSplashEnabled()) {
            openMain();
            return;
        }
        AdConfig adConfig = new AdConfig();
        adConfig.setActivity(this);
        adConfig.setPositionId(appConfig.getSplashId());
        // The ad draws into splash_container from this page's layout.
        adConfig.setAdContainer(findViewById(R.id.splash_container));
        try {
            splashAd = new AdController(adConfig, new AdListener2() {
                @Override
                public void onAdLoaded() {
                    splashAd.show(SplashScreen.this);
                }

                @Override
                public void onAdClosed() {
                    openMain();
                }

                @Override
                public void onAdFailed(String msg) {
                    openMain();
                }
            });
        } catch (RuntimeException e) {
            // no ad module answers in this build: go on without the splash ad
            Log.w(TAG, "splash ad not made: " + e.getMessage());
            openMain();
            return;
        }
        SplashConfig splashConfig = SplashConfig.getInstance();
        if (splashConfig.isTimeoutEnabled()) {
            // The configured timeout is multiplied by 1000 before loading; for example, 5 becomes
            // 5000.
            splashAd.loadWithTimeout(splashConfig.getTimeout() * 1000L);
        } else {
            splashAd.loadDefault();
        }
    }

    private void openMain() {
        // A second call, or a call made after the page has begun finishing (such as after a
        // declined policy), does nothing.
        if (mainOpened || isFinishing()) {
            return;
        }
        mainOpened = true;
        // The flag is set before MainActivity is started, so the splash counts as finished by the
        // time the main page is created.
        AppBootstrap2.setSplashFinished(true);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the launcher from the back stack, so pressing back in MainActivity
        // doesn't return here.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLoginStateEvent(LoginStateEvent event) {
        // Removing the sticky event keeps it from being delivered again to later subscribers.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    protected void onDestroy() {
        showing = false;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
