/*
 * An ad slot for a position config that takes part in loader chains but never loads or shows an ad
 * itself: shouldSkipLoad always returns true, isReady and fillChain always return false, and
 * showAd does nothing. Loaders reach the base chain only through appendLoader, which drops any
 * that are not appendable. When a winner is chosen, onWinnerChosen records it under groupId. If
 * the chain already has a head, it first takes the winner out and inserts it again, then passes
 * control to the base.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PositionAdLoader extends AbstractAdSlot {

    /**
     * logPrefix is built after the base constructor has run, joining the inherited adType and
     * level with the tile's description. It is put in front of this slot's log messages.
     */
    public PositionAdLoader(Tile tile, PositionConfigBean positionConfigBean) {
        super(tile, positionConfigBean);
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tile.getDescription() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + level +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean shouldSkipLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039748L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039748L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int flag) {
        // 无实现
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039748L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean fillChain(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039748L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void appendLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // A loader whose isAppendable returns false is only logged with its string form and never
        // passed to super.appendLoader.
        if (!loader.isAppendable()) {
            LogUtil.logInfo(logTag, logPrefix + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174039748L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.appendLoader(loader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039748L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onWinnerChosen(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
        // With no head loader the winner is only recorded. Otherwise it is removed from the chain
        // (with false as the second argument), recorded, and then handed to insertLoader, so
        // insertLoader receives it after it has left the chain.
        if (headLoader == null) {
            recordLoader(groupId, loader);
        } else {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeFromChain(loader, false);
            recordLoader(groupId, loader);
            insertLoader(loader);
        }
        // The base handling runs last, after the winner has been recorded and placed back in the
        // chain.
        super.onWinnerChosen(loader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039748L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
