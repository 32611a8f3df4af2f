/*
 * Shows a status-bar notification for an install package download, first as a progress bar and
 * then as a tappable entry that opens the installer intent. Both calls use key.hashCode() as the
 * notification id, so a completion notification replaces the progress one for the same key. The
 * same hash is the PendingIntent request code, so each key keeps its own install intent.
 */
package com.syvetor.basis.net.download.update;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.io.File;

import unnamed.AppUtils2;

/**
 * 下载安装包时的通知：下载中显示进度，完成后点击通知安装
 */
public class NotificationInstallCreator {
    private static final String CHANNEL_ID = "download";

    public void onProgress(Context context, String key, int percent) {
        // The maximum is 100, so percent is read as a share: 45 fills the bar to 45%. Ongoing
        // keeps the user from swiping it away while the download runs.
        NotificationCompat.Builder builder = builder(context)
                .setContentTitle(key)
                .setProgress(100, percent, false)
                .setOngoing(true);
        notify(context, key, builder);
    }

    public void onComplete(Context context, String key, File file) {
        Intent intent = AppUtils2.createInstallIntent(context, file);
        // From Android M on the intent is marked immutable, as newer platform targets require
        // PendingIntents to state their mutability.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, key.hashCode(), intent, flags);
        NotificationCompat.Builder builder = builder(context)
                .setContentTitle(file.getName())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        notify(context, key, builder);
    }

    private NotificationCompat.Builder builder(Context context) {
        // Notification channels exist only from Android O; the channel is created once and reused
        // afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW));
            }
        }
        // Falls back to the system download-done icon when the app's icon id is 0.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_sys_download_done);
    }

    private void notify(Context context, String key, NotificationCompat.Builder builder) {
        // A SecurityException from notify is printed and swallowed, so a refused notification does
        // not break the download flow.
        try {
            NotificationManagerCompat.from(context).notify(key.hashCode(), builder.build());
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
}
