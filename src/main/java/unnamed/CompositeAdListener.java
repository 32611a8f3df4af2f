/*
 * Fans each ad lifecycle callback out to an optional primary listener first and then to every
 * non-null entry of a listener list, in list order. Callbacks that exist only on AdListener4
 * (events, params, dispatch) reach only the targets that are AdListener4 instances; other targets
 * are passed over without error. onAdConfigure is not forwarded directly: it becomes an
 * onAdDispatch with a default platform info, and onAdDispatch follows each target's dispatch with
 * that target's onAdConfigure. The primary can be swapped at any time through setPrimary, while
 * the list is fixed at construction and shared with the caller.
 */
package unnamed;

import java.util.List;

public class CompositeAdListener implements AdListener4 {
    /**
     * Optional listener that is called before any list entry; null means only the list is
     * notified. Most callbacks read it once into a local, so a replacement through setPrimary
     * takes effect from the next callback.
     */
    private AdListener5 primary;
    /**
     * The caller's list, stored as passed rather than copied, so later changes to it are seen by
     * the next callback. A null list means no extra listeners, and null entries inside it are
     * skipped.
     */
    private final List<AdListener5> listeners;

    /**
     * Starts with no primary and delegates to the two-argument constructor; a primary can be added
     * later with setPrimary.
     */
    public CompositeAdListener(List<AdListener5> list) {
        this((AdListener5) null, list);
    }

    /**
     * Replaces the primary for all later callbacks. Passing null stops delivery to a primary and
     * leaves the list untouched.
     */
    public void setPrimary(AdListener5 adListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.primary = adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039713L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Notifies the primary, then each non-null list entry in order. No exception is caught here or
     * in any other forwarding method, so a listener that throws stops delivery to every listener
     * after it and the exception reaches the caller.
     */
    @Override
    public void onAdPreload() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener = this.primary;
        if (adListener != null) {
            adListener.onAdPreload();
        }
        List<AdListener5> list = this.listeners;
        if (list != null) {
            for (AdListener5 onAdPreload : list) {
                if (onAdPreload != null) {
                    onAdPreload.onAdPreload();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039713L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a platform info with priority -500 and an empty platform name and sends it through
     * onAdDispatch. As a result every non-null target still gets onAdConfigure, and AdListener4
     * targets get onAdDispatch with that info just before it.
     */
    @Override
    public void onAdConfigure() {
        long currentTimeMillis = System.currentTimeMillis();
        AdPlatformInfo adPlatformInfo = new AdPlatformInfo();
        adPlatformInfo.setPriority(-500);
        adPlatformInfo.setPlatformName("");
        onAdDispatch(adPlatformInfo);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039713L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delivers the event only to targets that implement AdListener4; a primary or entry that is
     * only an AdListener5 gets nothing, and no error is raised.
     */
    @Override
    public void onAdEvent(AdEvent adEvent) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener = this.primary;
        if (adListener != null && (adListener instanceof AdListener4)) {
            ((AdListener4) adListener).onAdEvent(adEvent);
        }
        List<AdListener5> list = this.listeners;
        if (list != null) {
            for (AdListener5 adListener2 : list) {
                if (adListener2 != null && (adListener2 instanceof AdListener4)) {
                    ((AdListener4) adListener2).onAdEvent(adEvent);
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039713L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener = this.primary;
        if (adListener != null) {
            adListener.onVideoFinish();
        }
        List<AdListener5> list = this.listeners;
        if (list != null) {
            for (AdListener5 onVideoFinish : list) {
                if (onVideoFinish != null) {
                    onVideoFinish.onVideoFinish();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039713L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the same AdListener4-only filter as onAdEvent and passes the same platform info object
     * to each target in turn.
     */
    @Override
    public void onAdParams(AdPlatformInfo adPlatformInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener = this.primary;
        if (adListener != null && (adListener instanceof AdListener4)) {
            ((AdListener4) adListener).onAdParams(adPlatformInfo);
        }
        List<AdListener5> list = this.listeners;
        if (list != null) {
            for (AdListener5 adListener2 : list) {
                if (adListener2 != null && (adListener2 instanceof AdListener4)) {
                    ((AdListener4) adListener2).onAdParams(adPlatformInfo);
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039713L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRewardFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener = this.primary;
        if (adListener != null) {
            adListener.onRewardFinish();
        }
        List<AdListener5> list = this.listeners;
        if (list != null) {
            for (AdListener5 onRewardFinish : list) {
                if (onRewardFinish != null) {
                    onRewardFinish.onRewardFinish();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039713L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For each target, runs onAdDispatch (AdListener4 only) and then onAdConfigure, and finishes
     * the primary before starting on the list. For example, primary P (an AdListener4) and list [A
     * (AdListener5 only), null] give P.onAdDispatch, P.onAdConfigure, then A.onAdConfigure.
     */
    @Override
    public void onAdDispatch(AdPlatformInfo adPlatformInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener = this.primary;
        if (adListener != null) {
            if (adListener instanceof AdListener4) {
                ((AdListener4) adListener).onAdDispatch(adPlatformInfo);
            }
            // The field is read again instead of reusing the local. If the dispatch callback
            // called setPrimary, onAdConfigure therefore goes to the new primary, or to none when
            // the primary was set to null.
            AdListener5 adListener2 = this.primary;
            if (adListener2 != null) {
                adListener2.onAdConfigure();
            }
        }
        List<AdListener5> list = this.listeners;
        if (list != null) {
            for (AdListener5 adListener3 : list) {
                if (adListener3 != null) {
                    if (adListener3 instanceof AdListener4) {
                        ((AdListener4) adListener3).onAdDispatch(adPlatformInfo);
                    }
                    // onAdConfigure reaches every non-null entry, whether or not that entry
                    // received the dispatch.
                    adListener3.onAdConfigure();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039713L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdStart() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener = this.primary;
        if (adListener != null) {
            adListener.onAdStart();
        }
        List<AdListener5> list = this.listeners;
        if (list != null) {
            for (AdListener5 onAdStart : list) {
                if (onAdStart != null) {
                    onAdStart.onAdStart();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039713L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener = this.primary;
        if (adListener != null) {
            adListener.onAdClicked();
        }
        List<AdListener5> list = this.listeners;
        if (list != null) {
            for (AdListener5 onAdClicked : list) {
                if (onAdClicked != null) {
                    onAdClicked.onAdClicked();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039713L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener = this.primary;
        if (adListener != null) {
            adListener.onAdClosed();
        }
        List<AdListener5> list = this.listeners;
        if (list != null) {
            for (AdListener5 onAdClosed : list) {
                if (onAdClosed != null) {
                    onAdClosed.onAdClosed();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039713L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The message is passed on exactly as given, null included, to the primary and to each entry.
     */
    @Override
    public void onAdFailed(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener = this.primary;
        if (adListener != null) {
            adListener.onAdFailed(str);
        }
        List<AdListener5> list = this.listeners;
        if (list != null) {
            for (AdListener5 adListener2 : list) {
                if (adListener2 != null) {
                    adListener2.onAdFailed(str);
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039713L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener = this.primary;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        List<AdListener5> list = this.listeners;
        if (list != null) {
            for (AdListener5 adListener2 : list) {
                if (adListener2 != null) {
                    adListener2.onAdLoaded();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039713L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwarded to all non-null targets like the other lifecycle callbacks, with no AdListener4
     * filter.
     */
    @Override
    public void onSkippedVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener = this.primary;
        if (adListener != null) {
            adListener.onSkippedVideo();
        }
        List<AdListener5> list = this.listeners;
        if (list != null) {
            for (AdListener5 onSkippedVideo : list) {
                if (onSkippedVideo != null) {
                    onSkippedVideo.onSkippedVideo();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039713L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores both references as given. Either one may be null, because each callback checks both
     * before use.
     */
    public CompositeAdListener(AdListener5 adListener, List<AdListener5> list) {
        this.primary = adListener;
        this.listeners = list;
    }

    /** A failure with its code: the listeners get its message. */
    public void onAdFailed(AdErrorInfo error) {
        // A null error forwards a null message instead of throwing.
        onAdFailed(error != null ? error.getMessage() : null);
    }
}
