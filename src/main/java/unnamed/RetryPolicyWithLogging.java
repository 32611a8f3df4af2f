/*
 * Volley retry policy that keeps RequestRetryPolicy's retry rules unchanged and adds a debug log
 * of the retry count after each retry that the superclass allows.
 */
package unnamed;

import com.android.volley.VolleyError;

public class RetryPolicyWithLogging extends RequestRetryPolicy {
    public RetryPolicyWithLogging(int i, int i2, float f) {
        super(i, i2, f);
    }

    @Override
    public void retry(VolleyError volleyError) throws VolleyError {
        long currentTimeMillis = System.currentTimeMillis();
        // If the superclass throws, nothing is logged, so the count logged below is always the one
        // after the superclass has accepted the retry.
        super.retry(volleyError);
        LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getCurrentRetryCount());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039555L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
