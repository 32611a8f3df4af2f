/*
 * A Runnable that starts a Glide bitmap load of iconUrl and posts the notification only from
 * Glide's callbacks. The notification therefore goes out once the load either succeeds or fails.
 * On success, the bitmap goes into the iconViewId slot of the RemoteViews before notifying. On
 * failure, the notification is posted as built. Each post is also reported to PushAutoTrackHelper.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 通知的自定义图标：先下载图片放进通知的图标位置，再发出通知（下载失败时不带图标发出）。
 */
public class NotificationIconTask implements Runnable {
    private final NotificationHelper2 helper;
    private final Context context;
    private final String iconUrl;
    private final NotificationManager notificationManager;
    private final int notificationId;
    private final Notification notification;
    private final RemoteViews remoteViews;
    private final int iconViewId;

    public NotificationIconTask(NotificationHelper2 helper, Context context, String iconUrl, NotificationManager notificationManager,
                                int notificationId, Notification notification, RemoteViews remoteViews, int iconViewId) {
        this.helper = helper;
        this.context = context;
        this.iconUrl = iconUrl;
        this.notificationManager = notificationManager;
        this.notificationId = notificationId;
        this.notification = notification;
        this.remoteViews = remoteViews;
        this.iconViewId = iconViewId;
    }

    @Override
    public void run() {
        // run only starts the load and returns; the notification is posted later, from the
        // callback.
        Glide.with(context).asBitmap().load(iconUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // A null RemoteViews still lets the notification go out, just without the picture.
                if (remoteViews != null) {
                    remoteViews.setImageViewBitmap(iconViewId, resource);
                }
                // The bitmap is set before notify because the notification's views are sent when
                // notify is called.
                notifyNow();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed download still posts the notification, without the icon.
                notifyNow();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void notifyNow() {
        // With no NotificationManager, nothing is posted or tracked.
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notification);
            // Reports the same id and notification that were just posted.
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }
    }
}
