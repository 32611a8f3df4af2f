package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows the notification with sound for the drama source (not for Kuaishou).
 */
public class SoundResultHandler implements Function1<Integer, Unit> {
    private final DramaNotificationManagement management;

    public SoundResultHandler(DramaNotificationManagement management) {
        this.management = management;
    }

    @Override
    public Unit invoke(Integer sourceType) {
        return management.onUserGroupSoundResult(sourceType);
    }
}
