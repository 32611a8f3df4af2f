package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

/** Turns a position's config into the ranked candidates of its waterfall (AdPositionLoader), as AdCacheSlot asks. */
public interface AdListProcessor {
    List<AdCandidate> rankByEcpm(List<AdCandidate> candidates);

    List<AdCandidate> buildCandidates();

    void setPositionConfig(PositionConfigBean info);

    void setLogTag(String logPrefix, String logTag);

    void loadAds(ResultCallback2<List<AdCandidate>> result);

    List<AdCandidate> filterLoadable(List<AdCandidate> candidates);

    List<AdCandidate> sortCandidates(List<AdCandidate> candidates, Comparator<AdCandidate> comparator);
}
