/*
 * Acts as an invisible trampoline for a notification tap: it shows nothing and always collapses
 * the status bar and finishes inside onCreate. When the intent action matches a decoded constant,
 * it records a push-click event from the notification views held by DramaNotificationManagement
 * and then routes to drama playback. Routing starts at once when no account is logged in;
 * otherwise it waits for a one-shot account-service callback. jumpToDramaPagePlay picks the drama
 * by falling back from the newest id, to the current drama, to simply launching the app.
 */
package com.syvetor.drama.notification;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import unnamed.AppHelper;
import unnamed.AppHelper2;
import unnamed.DramaItem;
import unnamed.MainThreadRunner;
import unnamed.NotificationPermissionHelper;
import unnamed.ScreenOrientationFixer;
import unnamed.SensorsEventTracker;
import unnamed.StringDecoder;
import unnamed.ValueCallback2;

public class NotificationPolytechnicActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, the same order the permission activity uses.
        ScreenOrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);
        String action = getIntent().getAction();
        // Only this action triggers tracking and navigation; any other action goes straight to
        // collapsing the status bar and finishing.
        if (StringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(action)) {
            IDramaNotificationRemoteViews notificationRemoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
            // With no remote views held, click tracking is skipped but navigation still proceeds.
            if (notificationRemoteViews != null) {
                SensorsEventTracker.trackPushClicked(notificationRemoteViews.type, notificationRemoteViews.tag, StringDecoder.decrypt(new byte[]{}, new byte[]{}), notificationRemoteViews.extra);
            }
            if (!ComponentManager.Companion.getInstance().getAccountService().isLoggedIn()) {
                jumpToDramaPagePlay();
            } else {
                // The callback removes itself after its first result, so it fires once. The jump
                // runs only when the reported value is false, and it is posted to the main thread
                // 100 ms later.
                ComponentManager.Companion.getInstance().getAccountService().addCallback(new ValueCallback2<Boolean>() {
                    @Override
                    public void onResult(Boolean value) {
                        if (!value) {
                            MainThreadRunner.postDelayed(() -> jumpAfterLogin(), 100L);
                        }
                        ComponentManager.Companion.getInstance().getAccountService().removeCallback(this);
                    }

                    private void jumpAfterLogin() {
                        jumpToDramaPagePlay();
                    }
                });
            }

        }
        // collapse the status bar after the notification was tapped
        NotificationPermissionHelper.invokeServiceMethod(AppHelper.getApplication());
        // Finishing does not wait for the asynchronous account or id work; navigation continues
        // from those callbacks after this screen is gone.
        finish();
    }

    /**
     * Asks DataCenter for the newest drama id, then falls back to getCurrentDrama, then
     * getCurrentDrama2, and finally launches the app by package name. The callback returns null as
     * its result.
     */
    private void jumpToDramaPagePlay() {
        DataCenter.Companion.getInstance().requestNewestDramaId(id -> {
            if (id != null) {
                Postcard postcard = ARouter.getInstance().build(StringDecoder.decrypt(new byte[]{}, new byte[]{})).withString(StringDecoder.decrypt(new byte[]{}, new byte[]{}), id).withInt(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 1).withString(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                // The extra string and int are added only when no DramaPlayActivity is in the
                // stack, so an existing player never receives them.
                if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                    postcard
                            .withString(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}))
                            .withInt(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 1);
                }
                // Posted so navigation runs on the main thread, whichever thread delivers the id.
                MainThreadRunner.post(postcard::navigation);
            } else {
                // The dramaId is turned into a string with String.valueOf to match the string
                // extra used in the id branch.
                DramaItem currentDrama = DataCenter.Companion.getInstance().getCurrentDrama();
                if (currentDrama == null) {
                    currentDrama = DataCenter.Companion.getInstance().getCurrentDrama2();
                }
                if (currentDrama != null) {
                    Postcard postcard = ARouter.getInstance().build(StringDecoder.decrypt(new byte[]{}, new byte[]{})).withString(StringDecoder.decrypt(new byte[]{}, new byte[]{}), String.valueOf(currentDrama.getDramaId())).withInt(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 1).withString(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                        postcard
                                .withString(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}))
                                .withInt(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 1);
                    }
                    MainThreadRunner.post(postcard::navigation);
                } else {
                    // Reached only when there is neither a newest id nor any current drama.
                    AppHelper2.launchApp(AppHelper.getApplication(), AppUtils.getAppPackageName());
                }
            }
            return null;
        });
    }

}
