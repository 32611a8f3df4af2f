/*
 * Extends AbstractLoaderPool with a fixed channel name. Each overridden pool operation is wrapped
 * in a timing check that prints only past a fixed threshold, and the real work is left to the
 * parent with the result passed back unchanged.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 带渠道名的广告加载器池
 */
public class TimedChannelAdapter extends AbstractLoaderPool {

    /**
     * Set once by the constructor and returned by getChannelName. It is null if the caller passed
     * null.
     */
    private final String channelName;

    public TimedChannelAdapter(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public String getChannelName() {
        long start = System.currentTimeMillis();
        String name = this.channelName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039817L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    @Override
    public void removeLoader(AdLoader adLoader, boolean z) {
        long start = System.currentTimeMillis();
        // Removal, including the meaning of the boolean flag, is handled entirely by the parent
        // pool.
        super.removeLoader(adLoader, z);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039817L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setMaxSize(int i) {
        long start = System.currentTimeMillis();
        // Passes the limit to the parent without any range check of its own.
        super.setMaxSize(i);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039817L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int size() {
        long start = System.currentTimeMillis();
        // Reports the parent's count unchanged.
        int size = super.size();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039817L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    @Override
    public boolean addLoader(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // Returns the parent's result, so the parent decides whether a loader is accepted, for
        // example once the maximum size is reached.
        boolean added = super.addLoader(adLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039817L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return added;
    }
}
