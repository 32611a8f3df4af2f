package unnamed;

import android.content.Context;

/**
 * The default handling of an opened ad payload (AdIntentHelper.handleOpenPayload) when no shield bridge of an ad
 * SDK took it: nothing holds it back; it is logged.
 */
public final class ShieldGate {
    private ShieldGate() {
    }

    public static void check(Context context, String payload) {
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
    }
}
