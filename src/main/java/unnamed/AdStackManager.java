/*
 * Keeps one shared stack of ActivityRecord entries and reports the entry on top for tracking.
 * pushAd adds a record if it carries ad info of a full-screen source type, or if it carries a
 * builder. popTop and removeAd take records off the stack. peekAd reads the top, and reportCurrent
 * uses it to send a tracking event. Each change to the stack ends with logState, which builds
 * debug text only when debug is enabled.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.util.LinkedList;

public class AdStackManager {
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The head of the list is the top of the stack: push adds at the front, and peek and pop read
     * from the front.
     */
    private final LinkedList<ActivityRecord> adStack;

    /**
     * Private so that the only instance is the one held by InstanceHolder.
     */
    private AdStackManager() {
        adStack = new LinkedList();
    }

    private void logState() {
        ActivityRecord topEle = peekAd();
        if (topEle != null) {
            // An entry with ad info returns here, so the builder check below runs only for entries
            // without usable ad info.
            if (topEle.hasAdInfo() && topEle.adInfo != null) {
                if (DebugConfig.isDebugEnabled()) {
                    String stackMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adStack.toString();
                    String topMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + topEle;
                }
                return;
            }
            if (topEle.hasBuilder() && topEle.builder != null && DebugConfig.isDebugEnabled()) {
                String stackMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adStack.toString();
                String topMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + topEle;
            }
        }
    }

    public static AdStackManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void popTop() {
        // LinkedList.pop throws NoSuchElementException on an empty list, so the empty case is
        // skipped.
        if (adStack.isEmpty()) {
            return;
        }
        adStack.pop();
        logState();
    }

    public void removeAd(ActivityRecord activityRecord) {
        if (adStack.isEmpty()) {
            return;
        }
        // A stack with a single entry is left unchanged, so removeAd never removes the last
        // record; only popTop can.
        if (adStack.size() == 1) {
            return;
        }
        // Removes the first entry equal to the given record; a record not on the stack leaves it
        // unchanged.
        adStack.remove(activityRecord);
        logState();
    }

    public ActivityRecord peekAd() {
        if (adStack.isEmpty()) {
            return null;
        }
        return adStack.peek();
    }

    public void reportCurrent() {
        if (ComponentManager.Companion.getInstance().getConfig().isTrackEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            ActivityRecord topAd = peekAd();
            if (topAd == null) {
                return;
            }
            // Ad info takes precedence: a record flagged with ad info returns here even if adInfo
            // is null, and its builder is never reported.
            if (topAd.hasAdInfo()) {
                AdInfo2 adInfo = topAd.adInfo;
                if (adInfo != null && UserPrefs.getInstance().isFlagSetDefaultFalse()) {
                    SensorsTracker2.trackEvent(adInfo.getSourceName(), adInfo.getAdId(), topAd.source);
                }
                return;
            }
            if (topAd.hasBuilder()) {
                if (topAd.builder != null && UserPrefs.getInstance().isFlagSetDefaultFalse()) {
                    SensorsTracker2.trackWithValue(topAd.builder.eventName, topAd.source);
                }
            }
        }
    }

    public void pushAd(ActivityRecord activityRecord) {
        // A record whose ad info is null falls through to the builder check. For example,
        // hasAdInfo true, adInfo null and a non-null builder is pushed by the second branch.
        if (activityRecord.hasAdInfo()) {
            if (activityRecord.adInfo != null) {
                // only full-screen ad types are kept on the stack
                AInfoAdSourceType adSourceType = activityRecord.adInfo.getSourceType();
                if (adSourceType == AInfoAdSourceType.REWARD_VIDEO || adSourceType == AInfoAdSourceType.FULL_VIDEO || adSourceType == AInfoAdSourceType.INTERACTION || adSourceType == AInfoAdSourceType.SPLASH) {
                    adStack.push(activityRecord);
                    logState();
                }
                // Ad types other than the four listed are dropped without trying the builder
                // branch.
                return;
            }
        }
        if (activityRecord.hasBuilder() && activityRecord.builder != null) {
            adStack.push(activityRecord);
            logState();
        }
    }

    /**
     * The instance is created when this holder class is first initialized, which happens on the
     * first getInstance call.
     */
    public static class InstanceHolder {
        private static final AdStackManager instance = new AdStackManager();

        private InstanceHolder() {
        }

        public static AdStackManager getInstance() {
            return instance;
        }
    }
}
