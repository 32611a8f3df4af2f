/*
 * Drives one tagged notification whose custom view shows a drama title, subtitle and cover. Each
 * request method asks DataCenter for a source type through a handler. The on*Result methods and
 * handleChannelCheck then do nothing for source type 2 or when the user group has a region;
 * otherwise they show with sound, show with vibration, or cancel. Showing first runs
 * showNotification once to register the click receiver, build the shared Notification.Builder and
 * ensure both channels. It then asks the remote views to load data and posts through
 * NotificationHelper2 when the load reports true. The singleton holds the builder, the remote
 * views and a post counter that triggers a rebuild of the views.
 */
package com.syvetor.drama.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.UserGroupTestManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import kotlin.Unit;

import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.ChannelConfig;
import unnamed.ChannelResultHandler;
import unnamed.DramaRefreshHandler;
import unnamed.MainThreadRunner;
import unnamed.NotificationHelper2;
import unnamed.NotificationPermissionHelper;
import unnamed.SensorsEventTracker;
import unnamed.SoundResultHandler;
import unnamed.StringDecoder;
import unnamed.UserPrefs;
import unnamed.ValueCallback2;
import unnamed.VibrateResultHandler;

public class DramaNotificationManagement {
    /**
     * Once retryCount exceeds this value, for example at 11, the next show rebuilds the remote
     * views and restarts counting from 0.
     */
    private static final int retryThreshold = 10;
    private static final String notificationTag = AppConstants.NOTIFICATION_TAG;
    /**
     * Derived from the numeric tag, so a non-numeric tag makes class initialization throw
     * NumberFormatException; a tag of "7" would give id 100007.
     */
    private static final int notificationId = (Integer.parseInt(notificationTag) + 100000);
    private static final String secondaryChannelId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String primaryChannelId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pushChannelId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile DramaNotificationManagement instance = null;
    private static final String lastCoverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String notificationAction = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String notificationCategory = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created once in showNotification and reused for every post; each show changes sound,
     * vibration and time on it before posting.
     */
    private Notification.Builder notificationBuilder;
    private IDramaNotificationRemoteViews remoteViews;
    private final ChannelConfig soundConfig = new ChannelConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    private final ChannelConfig vibrateConfig = new ChannelConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Guards showNotification so that the receiver is registered and the builder is built only on
     * the first call.
     */
    private boolean receiverRegistered = false;
    /**
     * Incremented once per successful load that leads to a post; read and reset by the show
     * methods.
     */
    private int retryCount;

    public static DramaNotificationManagement getInstance(){
        if( instance == null ){
            synchronized (DramaNotificationManagement.class){
                // The second null check inside the lock stops two threads that both passed the
                // first check from creating two instances.
                if( instance == null ){
                    instance = new DramaNotificationManagement();
                }
            }
        }
        return instance;
    }

    private DramaNotificationManagement() {
    }

    public static class RouterBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The analytics hook runs before any filtering, so every broadcast that reaches the
            // receiver is reported.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent != null) {
                String action = intent.getAction();
                // Only this one action is acted on; any other registered action falls through
                // without effect.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
                    // Remote views are null until showNotification has bound them, so a click
                    // before that is not tracked but still triggers the refresh.
                    if (remoteViews != null) {
                        SensorsEventTracker.trackPushClicked(remoteViews.title, remoteViews.subTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), remoteViews.coverUrl);
                    }
                    DramaNotificationManagement.getInstance().requestDramaRefresh();
                    NotificationPermissionHelper.invokeServiceMethod(AppHelper.getApplication());
                }
            }
        }
    }

    private Unit handleUserGroupSoundResult( Integer sourceType ) {
        // A null sourceType throws on unboxing here, as in every handler; type 2 or a user group
        // with a region means nothing is shown.
        if ( sourceType == 2 ) {
            return null;
        } else {
            if( !UserGroupTestManager.Companion.getInstance().hasRegion() ) {
                showWithSound();
            }
            return null;
        }
    }

    private Unit handleSoundCheckResult( Integer sourceType ){
        if ( sourceType == 2 ) {
            return null;
        }

        if( UserGroupTestManager.Companion.getInstance().hasRegion() ){
            return null;
        }

        // Unlike the other handlers, this re-posts through the vibrate path only when the drama
        // notification is already showing, so it refreshes an existing notification and never
        // creates one.
        if (!hasActiveNotification()) {
            return null;
        } else {
            showWithVibrate();
            return null;
        }
    }

    private Unit handleUserGroupVibrateResult( Integer sourceType ){
        if ( sourceType == 2) {
            return null;
        } else{
            if( !UserGroupTestManager.Companion.getInstance().hasRegion() ){
                showWithVibrate();
            }
            return null;
        }
    }

    public void requestSoundDrama(){
        // Hands the source-type lookup to a handler built around this instance; no notification
        // work happens in this method itself.
        DataCenter.Companion.getInstance().getDramaSourceType(
                new SoundResultHandler(this)
        );
    }
    public void requestDramaRefresh() {
        // Uses a shared handler instance rather than one bound to this object.
        DataCenter.Companion.getInstance().getDramaSourceType(DramaRefreshHandler.INSTANCE);
    }

    public void requestVibrateDrama(){
        DataCenter.Companion.getInstance().getDramaSourceType(
                new VibrateResultHandler(this)
        );
    }

    public void requestChannelDrama(){
        DataCenter.Companion.getInstance().getDramaSourceType(
                new ChannelResultHandler(this)
        );
    }



    public void showNotification() {
        // The builder stays null until this has run once, and bindRemoteViews and both show
        // methods dereference it, so it must run before any of them.
        if (!this.receiverRegistered) {
            this.receiverRegistered = true;
            BroadcastReceiver RouterBroadcastReceiver = new RouterBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(notificationAction);
            filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Registered on the application context rather than an activity.
            AppHelper.getApplication().registerReceiver(RouterBroadcastReceiver, filter);
            Intent PolyIntent = new Intent(notificationAction);
            PolyIntent.setClass(AppHelper.getApplication(), NotificationPolytechnicActivity.class);
            Application application = AppHelper.getApplication();
            // The analytics hooks wrap PendingIntent creation; request code 0 with
            // FLAG_UPDATE_CURRENT reuses and updates a matching existing PendingIntent.
            PushAutoTrackHelper.hookIntentGetActivity(application, 0, PolyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent PolyPendingIntent = PendingIntent.getActivity(application, 0, PolyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetActivity(PolyPendingIntent, application, 0, PolyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            this.notificationBuilder = new Notification.Builder(AppHelper.getApplication()).setDefaults(8).setSmallIcon(R.drawable.business_app_icon_small).setWhen(System.currentTimeMillis()).setShowWhen(false).setPriority(Notification.PRIORITY_HIGH).setCategory(StringDecoder.decode(new byte[]{}, new byte[]{})).setOngoing(false).setDefaults(16).setContentIntent(PolyPendingIntent);
            bindRemoteViews();
            // The sound channel is ensured with both flags true and the vibrate channel with the
            // second flag false; the meaning of the booleans lies in NotificationHelper2.
            NotificationHelper2.getInstance(AppHelper.getApplication()).ensureChannel(this.soundConfig, true, true);
            NotificationHelper2.getInstance(AppHelper.getApplication()).ensureChannel(this.vibrateConfig, true, false);
        }
    }

    private void bindRemoteViews() {
        // Replaces any previous views; the builder is then pointed at the new instance, so later
        // posts use it.
        this.remoteViews = new DramaNotificationRemoteViews(AppHelper.getApplication());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // VISIBILITY_PRIVATE hides the notification's content on secure lock screens.
            this.notificationBuilder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        this.notificationBuilder.setContent(this.remoteViews);
    }

    private void loadDramaData(ValueCallback2<Boolean> runnable) {
        // The local copy keeps the null check and the call on the same object even if remoteViews
        // is reassigned in between.
        IDramaNotificationRemoteViews iDramaNotificationRemoteViews = this.remoteViews;
        if (iDramaNotificationRemoteViews != null) {
            // When the views are null, the callback is never invoked, so nothing is posted.
            iDramaNotificationRemoteViews.fetchData(runnable);
        }
    }

    
    public Unit onSoundResult(Integer sourceType ){
        this.handleSoundCheckResult(sourceType);
        return null;
    }

    public Unit onUserGroupSoundResult(Integer sourceType) {
        this.handleUserGroupSoundResult(sourceType);
        return null;
    }

    
    public Unit onVibrateResult( Integer sourceType ){
        this.handleUserGroupVibrateResult(sourceType);
        return null;
    }


    private void showWithSound() {
        // Returns before any setup when the preference is off, so this path does not trigger
        // showNotification.
        if (!UserPrefs.getInstance().shouldShowAd()) {
            return;
        }
        showNotification();
        // After more than 10 posts, for example with retryCount at 11, the views are replaced and
        // counting restarts at 0 before the fetch.
        if (this.retryCount > retryThreshold) {
            this.remoteViews = null;
            this.retryCount = 0;
            bindRemoteViews();
        }
        loadDramaData(new ValueCallback2<Boolean>() {
            private void applySoundConfig(Boolean b) {
                if (!b) {
                    return;
                }

                // nextRetryCount returns the old value, which is ignored here; only the increment
                // matters.
                nextRetryCount(DramaNotificationManagement.this);
                notificationBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationBuilder.setVibrate(new long[]{});
                notificationBuilder.setWhen(System.currentTimeMillis());
                notificationBuilder.setShowWhen(true);
                // Posts under the fixed tag and id, so each post replaces the previous drama
                // notification instead of adding another.
                NotificationHelper2.getInstance(AppHelper.getApplication()).notifyWithTag(getNotificationTag(), getNotificationId(), getVibrateConfig(DramaNotificationManagement.this), DramaNotificationManagement.this.notificationBuilder, true, false);

            }

            @Override
            public void onResult(Boolean bool) {
                // The builder changes and the post run on the main thread through
                // MainThreadRunner.
                MainThreadRunner.post(() -> {
                    applySoundConfig(bool);
                });
            }
        });
    }


    public static int nextRetryCount(DramaNotificationManagement management) {
        return management.retryCount++;
    }

    private void showWithVibrate() {
        if (!UserPrefs.getInstance().shouldShowAd()) {
            return;
        }
        showNotification();
        if (this.retryCount > retryThreshold) {
            this.remoteViews = null;
            this.retryCount = 0;
            bindRemoteViews();
        }
        loadDramaData(new ValueCallback2<Boolean>() {
            @Override
            public void onResult(Boolean bool) {
                // A false load result leaves any shown notification as it is; a null result would
                // throw on unboxing.
                if (!bool) {
                    return;
                }
                nextRetryCount(DramaNotificationManagement.this);
                notificationBuilder.setVibrate(new long[]{});
                notificationBuilder.setSound(null);
                notificationBuilder.setWhen(System.currentTimeMillis());
                notificationBuilder.setShowWhen(true);
                // Passes the sound ChannelConfig with the flags false and true, the mirror of the
                // sound path.
                NotificationHelper2.getInstance(AppHelper.getApplication()).notifyWithTag(getNotificationTag(), getNotificationId(), getSoundConfig(DramaNotificationManagement.this), DramaNotificationManagement.this.notificationBuilder, false, true);
            }
        });
    }

    // Whether the drama notification (same tag, id and one of its channels) is currently shown.
    private static boolean hasActiveNotification() {
        // An empty array, when nothing is shown, makes the loop skip and the method return false.
        StatusBarNotification[] statusBarNotifications = ((NotificationManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNotifications();
        for (StatusBarNotification activeNotification : statusBarNotifications) {
            boolean sameTag = TextUtils.equals(activeNotification.getTag(), notificationTag);
            boolean sameId = activeNotification.getId() == notificationId;
            boolean sameChannel = true;
            // Channels exist only from API 26 (O); below that, any notification with the matching
            // tag and id counts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                sameChannel = TextUtils.equals(activeNotification.getNotification().getChannelId(), primaryChannelId);
                if (!sameChannel) {
                    sameChannel = TextUtils.equals(activeNotification.getNotification().getChannelId(), secondaryChannelId);
                }
            }
            if (sameTag && sameId && sameChannel) {
                return true;
            }
        }
        return false;
    }


    public static Unit handleChannelCheck(Integer sourceType) {
        // Source type 2 or a user group with a region keeps the notification; otherwise it is
        // cancelled by tag and id.
        if (sourceType == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().hasRegion()) {
            NotificationHelper2.getInstance(AppHelper.getApplication()).cancelNotification(notificationTag, notificationId);
        }
        return null;
    }


    public IDramaNotificationRemoteViews getRemoteViews() {
        return this.remoteViews;
    }

    /**
     * These static accessors let anonymous callbacks and helper classes reach instance fields.
     */
    public static ChannelConfig getSoundConfig(DramaNotificationManagement management) {
        return management.soundConfig;
    }

    public static Notification.Builder getNotificationBuilder(DramaNotificationManagement management) {
        return management.notificationBuilder;
    }

    public static ChannelConfig getVibrateConfig(DramaNotificationManagement management) {
        return management.vibrateConfig;
    }

    public static String getNotificationTag() {
        return notificationTag;
    }

    public static int getNotificationId() {
        return notificationId;
    }
}
