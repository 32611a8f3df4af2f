package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The notification's close button: takes the notification away (not for Kuaishou).
 */
public final class DramaRefreshHandler implements Function1<Integer, Unit> {
    public static final DramaRefreshHandler INSTANCE = new DramaRefreshHandler();

    private DramaRefreshHandler() {
    }

    @Override
    public Unit invoke(Integer sourceType) {
        return DramaNotificationManagement.handleChannelCheck(sourceType);
    }
}
