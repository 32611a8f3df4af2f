/*
 * A chain handler that turns down every request: canHandle returns false for any context and type,
 * after a timing check that only prints.
 */
package unnamed;

import android.content.Context;

public class DisabledChecker extends AbstractChainHandler {
    @Override
    public boolean canHandle(Context context, String type) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039878L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }
}
