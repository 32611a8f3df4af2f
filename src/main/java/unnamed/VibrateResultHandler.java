package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows the notification with vibration for the drama source (not for Kuaishou).
 */
public class VibrateResultHandler implements Function1<Integer, Unit> {
    private final DramaNotificationManagement management;

    public VibrateResultHandler(DramaNotificationManagement management) {
        this.management = management;
    }

    @Override
    public Unit invoke(Integer sourceType) {
        return management.onVibrateResult(sourceType);
    }
}
