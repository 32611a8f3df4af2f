/*
 * An abstract ad slot that builds its item provider from the request and position config when
 * constructed, and passes later config changes on to that provider. The constructor sets the
 * position key, the request and the loader manager's session id before it creates the provider, so
 * all three are in place when the provider is built. isPreloadReady returns true when no position
 * config is held or the held one is empty. Each override times its own work and prints the elapsed
 * time only when it passes a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class AbstractAdSlot extends AdCacheSlot {

    /**
     * Field initializers run after the super constructor returns, so placementId here is whatever
     * AdCacheSlot has set by then, and the tag is fixed from that point on.
     */
    public final String logTag4 = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;

    public Tile adRequest;

    public PositionConfigBean positionConfig;

    public AbstractAdSlot(Tile bannerRequest, PositionConfigBean adConfig) {
        super(bannerRequest, adConfig);
        // The same decoded key becomes both this slot's positionKey and the loader manager's
        // session id.
        String positionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.positionKey = positionKey;
        this.adRequest = bannerRequest;
        loaderManager.setSessionId(positionKey);
        // shouldSkipLoad() is read once, here, and its result goes to the new provider; a later
        // change in what it returns does not reach this provider through this code.
        this.itemProvider = new AdPositionLoader(this, adConfig, adRequest, shouldSkipLoad());
    }

    @Override
    public void onReset() {
        long _t=System.currentTimeMillis();
        super.onReset();
        long _d = System.currentTimeMillis() - _t;
        // Prints the elapsed milliseconds with a decoded suffix only when they exceed the fixed
        // threshold; every later timing block in this class works the same way.
        if (_d > 1716174039728L)
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getLogTag() {
        long _t=System.currentTimeMillis();
        String result = this.logTag4;
        long _d = System.currentTimeMillis() - _t;
        if (_d > 1716174039728L)
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setTimeout(long timeout) {
        long _t=System.currentTimeMillis();
        // Passes the timeout through unchanged to setExpireTime.
        setExpireTime(timeout);
        long _d = System.currentTimeMillis() - _t;
        if (_d > 1716174039728L)
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        long _t=System.currentTimeMillis();
        this.positionConfig = positionConfig;
        // Storing the config on the slot and on the provider keeps both in step; itemProvider was
        // set in the constructor, so it is present here.
        this.itemProvider.setPositionConfig(positionConfig);
        long _d = System.currentTimeMillis() - _t;
        if (_d > 1716174039728L)
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isPreloadReady() {
        long _t=System.currentTimeMillis();
        // For example, a null config gives true, and so does a config whose isEmpty() is true;
        // only a non-empty config gives false.
        boolean result = (this.positionConfig == null || this.positionConfig.isEmpty());
        long _d = System.currentTimeMillis() - _t;
        if (_d > 1716174039728L)
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

}
