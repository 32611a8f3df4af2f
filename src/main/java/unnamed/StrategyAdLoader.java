/*
 * A waterfall for one Tile that always reports not ready, does nothing in showAd and refuses every
 * fillChain request. Its work lies in filtering which loaders are appended and in recording the
 * winning loader. The constructor builds logPrefix from the active config source, picked by
 * checking AdConfigSwitch flags in a fixed order, plus adType, the tile description and level.
 * appendLoader and onWinnerChosen write logPrefix into their log lines.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class StrategyAdLoader extends AdWaterfall3 {

    public StrategyAdLoader(Tile tile) {
        // super runs first, so the adType and level used below are whatever the parent constructor
        // set.
        super(tile);
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configFrom;
        // Flags are checked in the order preset, auto, cache, direct, and the first enabled one
        // wins; with auto and cache both on, the auto label is used. Only the direct branch also
        // replaces the prefix, and with no flag on the source part is empty.
        if (AdConfigSwitch.isPresetEnabled()) {
            configFrom = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfigSwitch.isAutoEnabled()) {
            configFrom = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfigSwitch.isCacheEnabled()) {
            configFrom = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfigSwitch.isDirectEnabled()) {
            configFrom = StringDecoder.decode(new byte[]{}, new byte[]{});
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            configFrom = "";
        }
        logPrefix = prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + tile.getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + level
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + configFrom
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Returns false no matter which loaders have been appended.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039756L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int groupId) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039756L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean fillChain(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039756L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 仅在加载器可用时交给父类处理，否则只记录日志
     */
    @Override
    public void appendLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (!adLoader.isAvailable()) {
            // The loader's string form follows logPrefix, so the message names which loader was
            // dropped.
            LogUtil.logInfo(logTag, logPrefix + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            super.appendLoader(adLoader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039756L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onWinnerChosen(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
        // With no observable the winner is only recorded under groupId; otherwise a note is added
        // to log, the winner is removed from the chain with false, recorded, and inserted again.
        if (observable == null) {
            recordLoader(groupId, adLoader);
        } else {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeFromChain(adLoader, false);
            recordLoader(groupId, adLoader);
            insertLoader(adLoader);
        }

        // Parent handling runs after the local recording in both branches.
        super.onWinnerChosen(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039756L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
