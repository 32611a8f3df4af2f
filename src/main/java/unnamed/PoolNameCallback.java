/*
 * Adapts a bare pool name to the BaseAdController contract without loading anything: doLoad does
 * no work, canShowAd and isAvailable always answer false, and getSourceName reports the name given
 * to the constructor.
 */
package unnamed;

import android.content.Context;

public class PoolNameCallback extends BaseAdController {

    /**
     * Set only by the constructor; a null passed there makes getSourceName return null.
     */
    private String poolName;

    public PoolNameCallback(String poolName) {
        this.poolName = poolName;
    }

    /**
     * Makes no request and leaves the context and request config untouched.
     */
    @Override
    public void doLoad(Context context, AdRequestConfig adRequestConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        long durationMillis = System.currentTimeMillis() - currentTimeMillis;
        if (durationMillis > 1716174039820L) {
            System.out.println(String.valueOf(durationMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignores its argument, so any index yields false, as isAvailable does too; this controller
     * never reports an ad as ready.
     */
    @Override
    public boolean canShowAd(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        long durationMillis = System.currentTimeMillis() - currentTimeMillis;
        if (durationMillis > 1716174039820L) {
            System.out.println(String.valueOf(durationMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String getSourceName() {
        long currentTimeMillis = System.currentTimeMillis();
        String source = this.poolName;
        long durationMillis = System.currentTimeMillis() - currentTimeMillis;
        if (durationMillis > 1716174039820L) {
            System.out.println(String.valueOf(durationMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public boolean isAvailable(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        long durationMillis = System.currentTimeMillis() - currentTimeMillis;
        if (durationMillis > 1716174039820L) {
            System.out.println(String.valueOf(durationMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
