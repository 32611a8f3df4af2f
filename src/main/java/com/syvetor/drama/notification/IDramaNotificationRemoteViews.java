package com.syvetor.drama.notification;

import android.widget.RemoteViews;

import unnamed.ValueCallback2;

/**
 * The content view of the newest-drama notification: what it shows (title, subtitle, cover) and
 * what is reported when it is shown or tapped (type, tag, extra).
 */
public abstract class IDramaNotificationRemoteViews extends RemoteViews {
    public String title;
    public String subTitle;
    public String coverUrl;
    public String type;
    public String tag;
    public String extra;

    public IDramaNotificationRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    /** Binds the drama to show; answers true once it is bound, false when there is none. */
    public abstract void fetchData(ValueCallback2<Boolean> runnable);
}
