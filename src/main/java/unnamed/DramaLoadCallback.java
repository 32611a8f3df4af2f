/*
 * Function object for Kotlin callers that passes a loaded drama list to the notification's remote
 * views, together with a Boolean callback fixed at construction; invoke returns whatever
 * onDramaList returns.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationRemoteViews;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the loaded drama list to the notification's content view.
 */
public class DramaLoadCallback implements Function1<List<? extends DramaItem>, Unit> {
    private final DramaNotificationRemoteViews remoteViews;
    private final ValueCallback2<Boolean> runnable;

    public DramaLoadCallback(DramaNotificationRemoteViews remoteViews, ValueCallback2<Boolean> runnable) {
        this.remoteViews = remoteViews;
        this.runnable = runnable;
    }

    @Override
    public Unit invoke(List<? extends DramaItem> list) {
        // Each call reuses the runnable given to the constructor, and the list is passed on as it
        // was received.
        return remoteViews.onDramaList(runnable, list);
    }
}
