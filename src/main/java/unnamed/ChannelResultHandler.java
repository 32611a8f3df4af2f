package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows the notification again (vibrating) when it is still on screen.
 */
public class ChannelResultHandler implements Function1<Integer, Unit> {
    private final DramaNotificationManagement management;

    public ChannelResultHandler(DramaNotificationManagement management) {
        this.management = management;
    }

    @Override
    public Unit invoke(Integer sourceType) {
        return management.onSoundResult(sourceType);
    }
}
