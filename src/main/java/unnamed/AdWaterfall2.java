/*
 * Turns a position's configured ad items into ranked load candidates by pairing each item with a
 * placement from the shared AdWaterfall3 context and a measure picked for the item's ecpm.
 * buildCandidates reads the inherited positionConfig and calls findPlacement for each item, which
 * looks the platform up in ctx.loadersByKey. Items with no placement, no measure, or a price under
 * the placement's positive offset are logged and dropped. Later, bindLoader pushes each kept
 * candidate's placement and measure into its AdLoader. The other overrides hand off to
 * AdPositionLoader, and logResult also reports the candidate count to Analytics.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class AdWaterfall2 extends AdPositionLoader {

    /**
     * The same context object is also passed to the superclass; this typed copy lets findPlacement
     * reach loadersByKey.
     */
    public AdWaterfall3 ctx;

    public AdWaterfall2(AdWaterfall3 ctx, PositionConfigBean config, Tile tile, boolean logError) {
        super(ctx, config, tile, logError);
        this.ctx = ctx;
    }

    /**
     * After the base logging, the list size goes to Analytics under CANDIDATE_COUNT, so an empty
     * list reports 0 and a null list throws at size().
     */
    @Override
    public void logResult(List<AdCandidate> adCandidateList) {
        long startTime = System.currentTimeMillis() ;
        super.logResult(adCandidateList);
        Analytics.getInstance().putCount(Analytics.CANDIDATE_COUNT, adCandidateList.size());
        long elapsed = System.currentTimeMillis() - startTime ;
        if (elapsed > 1716174039764L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Ranking is left wholly to the base class; the raw List signature matches the base method,
     * and the result is used as a list of AdCandidate.
     */
    @Override
    public List rankByEcpm(List candidates) {
        long startTime = System.currentTimeMillis() ;
        List<AdCandidate> rankByEcpm = super.rankByEcpm(candidates);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039764L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rankByEcpm;
    }

    /**
     * Resolves a platform name to its placement; the result may be null, which buildCandidates
     * treats as a reason to drop the item.
     */
    public AdParams.Placement findPlacement(String platform) {
        long startTime = System.currentTimeMillis() ;
        // Any platform name with no entry of its own is swapped for one fixed fallback key, so all
        // unknown platforms resolve to the same placement, if one is stored under that key.
        if (!ctx.loadersByKey.containsKey(platform)) {
            platform = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        AdParams.Placement placement = ctx.loadersByKey.get(platform);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039764L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return placement;
    }

    /**
     * Builds a new list on each call, keeping the configured order; a null or empty config gives
     * an empty list, not null.
     */
    @Override
    public List<AdCandidate> buildCandidates() {
        long startTime = System.currentTimeMillis() ;
        List<AdCandidate> adCandidateList = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> dataBeans = positionConfig.getAdConfig();
        if (dataBeans != null && dataBeans.size() > 0) {
            for (PositionConfigBean.PositionConfigItem item : dataBeans) {
                double ecpm = item.getEcpmPrice();
                AdParams.Placement placement = findPlacement(item.getAdPlatform());
                // findMeasure is only called once a placement exists; a null from either step
                // sends the item to the else branch, where it is never added.
                BlockGroup.Measure ecpmRange = placement != null ? AdParams.findMeasure(ecpm, placement) : null;
                if (ecpmRange != null) {
                    // With an offset of 2.0, an item at ecpm 1.5 is warned about and skipped,
                    // while one at exactly 2.0 is kept because the test is strict; an offset of 0
                    // or below keeps every item.
                    final double ceiling = placement.offset;
                    // Skip items priced below the placement's positive threshold
                    if (ceiling > 0 && ecpm < ceiling) {
                        LogUtil.warn(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + placement.blockName
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + ceiling
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }
                    // Every candidate built here has a non-null placement and measure, which
                    // bindLoader relies on when it passes both to the loader.
                    AdCandidate adCandidate = new AdCandidate();
                    adCandidate.placement = placement;
                    adCandidate.configItem = item;
                    adCandidate.range = ecpmRange;
                    adCandidateList.add(adCandidate);
                    // The debug message is only assembled when logging is on, so the long
                    // concatenation costs nothing otherwise.
                    if (LogUtil.isEnabled()) {
                        LogUtil.logDebug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + placement.blockName
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmRange.getHeight()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmRange.getRatio()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // This branch separates two drops: here the platform has no placement at all,
                    // not even the fallback one.
                    if (placement == null) {
                        if (LogUtil.isEnabled()) {
                            LogUtil.warn(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        continue;
                    }
                    // Here the placement exists but no measure matched the ecpm; after the warning
                    // the loop moves on, so the item is not added.
                    if (LogUtil.isEnabled()) {
                        LogUtil.warn(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + placement.blockName
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039764L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adCandidateList;
    }

    /**
     * buildCandidates reads the inherited positionConfig, so a config set here takes effect on the
     * next candidate build.
     */
    @Override
    public void setPositionConfig(PositionConfigBean posConfig) {
        long startTime = System.currentTimeMillis() ;
        super.setPositionConfig(posConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039764L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The base binding runs first, then the loader gets the placement and measure chosen in
     * buildCandidates; a candidate built elsewhere without them would pass nulls.
     */
    @Override
    public void bindLoader(AdCandidate candidate, AdLoader l) {
        long startTime = System.currentTimeMillis() ;
        super.bindLoader(candidate, l);
        AdParams.Placement placement = candidate.placement;
        BlockGroup.Measure range = candidate.range;
        l.bindPlacement(placement, range);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039764L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setLogTag(String prefix, String tag) {
        long startTime = System.currentTimeMillis() ;
        super.setLogTag(prefix, tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039764L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Loading is left to the base class; the parameter carries the MainThread annotation.
     */
    @Override
    public void loadAds(@MainThread ResultCallback2 monitor) {
        long startTime = System.currentTimeMillis() ;
        super.loadAds(monitor);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039764L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Filtering is left wholly to the base class and its result is returned unchanged.
     */
    @Override
    public List filterLoadable(List src) {
        long startTime = System.currentTimeMillis() ;
        List<AdCandidate> filterLoadable = super.filterLoadable(src);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039764L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return filterLoadable;
    }

    /**
     * Sorting uses the caller's comparator through the base class, and its result is returned
     * unchanged.
     */
    @Override
    public List sortCandidates(List cds, Comparator comparator) {
        long startTime = System.currentTimeMillis() ;
        List<AdCandidate> sortCandidates = super.sortCandidates(cds, comparator);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039764L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sortCandidates;
    }
}
