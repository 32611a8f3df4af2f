/*
 * Handles a deep-link payload given as a JSON string. It accepts the payload only when one named
 * field holds one expected value, and then opens the app's configured activity. It returns true
 * when the payload is accepted. An empty or different value, or any exception along the way, gives
 * false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class DeepLinkHandler extends AbstractChainHandler {
    @Override
    public boolean canHandle(Context context, String data) {
        long l = System.currentTimeMillis();
        try {
            // optString yields an empty string when the key is absent, so a missing field takes
            // the same false path as an empty one.
            String callDeepLink = new JSONObject(data).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(callDeepLink)) {
                long l1 = System.currentTimeMillis();
                boolean res = false;

                long timeSpent = l1 - l;
                if (timeSpent > 1716174039878L) {
                    System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return res;
            }
            boolean res = false;
            // Any non-empty value other than the expected one is declined with false rather than
            // treated as an error.
            if (!callDeepLink.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long l2 = System.currentTimeMillis();
                long timeSpent2 = l2 - l;
                if (timeSpent2 > 1716174039878L) {
                    System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return res;
            }
            // Handled even when no activity is configured to launch
            if (AppBootstrap2.getAppConfig() != null && AppBootstrap2.getAppConfig().getActivityClass() != null) {
                Intent intent = new Intent(context, AppBootstrap2.getAppConfig().getActivityClass());
                // FLAG_ACTIVITY_NEW_TASK is required by Android when startActivity is called from
                // a Context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            boolean res2 = true;
            long timeSpent3 = System.currentTimeMillis() - l;
            if (timeSpent3 > 1716174039878L) {
                System.out.println(timeSpent3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res2;
        } catch (Exception e) {
            boolean res3 = false;
            long timeSpent4 = System.currentTimeMillis() - l;
            if (timeSpent4 > 1716174039878L) {
                System.out.println(timeSpent4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res3;
        }
    }
}
