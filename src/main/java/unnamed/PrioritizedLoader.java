/*
 * Wraps an AdLoader with the moment it was cached, measured on SystemClock.elapsedRealtime(), and
 * writes that moment back onto the loader through setCacheTime. compareWith defines the sort
 * order, where a negative result puts this entry first. Two loaders of the same bidding kind are
 * ordered by higher ecpm, then by earlier load time. Two loaders that both have a nonzero priority
 * are ordered by lower priority, then by lower weight. Every other pair is ordered by higher ecpm,
 * and hashCode breaks any remaining tie. isExpired compares time since caching with a minute
 * limit, which may come from source configuration, and isCacheExpired reuses it for a bare loader.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.io.PrintStream;
import java.util.concurrent.TimeUnit;

/**
 * Pairs an {@link AdLoader} with the time it was cached and orders cached loaders.
 */
public class PrioritizedLoader implements Comparable {
    public final AdLoader loader;
    /**
     * Cache moment in elapsedRealtime milliseconds; isExpired and getRemainingTime subtract it
     * from SystemClock.elapsedRealtime(), so any value passed to create must come from that clock.
     */
    private final long loadTime;
    /**
     * Only written by setInUse and read by getInUse; neither the ordering nor the expiry logic
     * looks at it.
     */
    private boolean inUse;
    /**
     * Built once from a decoded prefix plus the position id, and used as the tag for every debug
     * line written by isExpired.
     */
    private final String logTag;

    /**
     * Construction has a side effect on the shared loader: its cache time is overwritten with
     * loadTime, which is what isCacheExpired later reads back.
     */
    private PrioritizedLoader(AdLoader loader, long loadTime) {
        this.loader = loader;
        this.loadTime = loadTime;
        loader.setCacheTime(loadTime);
        this.inUse = false;
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    /**
     * Returns true only for a non-null loader whose priority is exactly 0, and false for null. In
     * compareWith, a pair in which either loader has priority 0 skips the priority and weight
     * branch and is ordered by ecpm instead.
     */
    private boolean isReady(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        boolean ready;
        if (adLoader != null && adLoader.getPriority() == 0) {
            ready = true;
        } else {
            ready = false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039797L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            message.append(elapsed).append(suffix);
            out.println(message.toString());
        }

        return ready;
    }

    /**
     * Plain factory around the private constructor; because of the constructor, the loader's cache
     * time becomes loadTime as soon as this returns.
     */
    public static PrioritizedLoader create(AdLoader adLoader, long loadTime) {
        long startTime = System.currentTimeMillis();
        PrioritizedLoader result = new PrioritizedLoader(adLoader, loadTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039797L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            message.append(elapsed).append(suffix);
            out.println(message.toString());
        }

        return result;
    }

    /**
     * Stamps the loader with the current elapsedRealtime, so a fresh wrapper starts with zero
     * cached time.
     */
    public static PrioritizedLoader createNow(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        PrioritizedLoader result = create(adLoader, SystemClock.elapsedRealtime());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039797L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            message.append(elapsed).append(suffix);
            out.println(message.toString());
        }

        return result;
    }

    /**
     * A null loader, or one whose cache time is still 0 (never wrapped), is reported as not
     * expired. Otherwise a temporary wrapper is built from the stored cache time; its constructor
     * writes that same value back, so the loader's cache time is left unchanged before isExpired
     * runs.
     */
    public static boolean isCacheExpired(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader != null && adLoader.getCacheTime() != 0L) {
            boolean expired = create(adLoader, adLoader.getCacheTime()).isExpired();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039797L) {
                PrintStream out = System.out;
                StringBuilder message = new StringBuilder();
                String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                message.append(elapsed).append(suffix);
                out.println(message.toString());
            }
            return expired;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039797L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            message.append(elapsed).append(suffix);
            out.println(message.toString());
        }

        return false;
    }

    /**
     * Sets the flag read back by getInUse; nothing else in this class changes it after
     * construction sets it to false.
     */
    public void setInUse(boolean inUse) {
        long startTime = System.currentTimeMillis();
        this.inUse = inUse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039797L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            message.append(elapsed).append(suffix);
            out.println(message.toString());
        }

    }

    @Override
    public int compareTo(Object o) {
        long startTime = System.currentTimeMillis();
        int result = this.compareWith((PrioritizedLoader) o);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039797L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            message.append(elapsed).append(suffix);
            out.println(message.toString());
        }

        return result;
    }

    /**
     * Returns -1 when this entry should come first, 1 when other should, and 0 for the same loader
     * object or for a full tie that hashCode cannot break.
     */
    public int compareWith(PrioritizedLoader other) {
        long startTime = System.currentTimeMillis();
        AdLoader own = this.loader;
        AdLoader otherLoader = other.loader;
        // Reference equality, not equals(). Two distinct loaders with identical keys only reach 0
        // if their hashCode values also match.
        if (own == otherLoader) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039797L) {
                PrintStream out = System.out;
                StringBuilder message = new StringBuilder();
                String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                message.append(elapsed).append(suffix);
                out.println(message.toString());
            }

            return 0;
        } else if (own.isBidding() && otherLoader.isBidding() || own.isServerBidding() && otherLoader.isServerBidding() || own.isClientBidding() && otherLoader.isClientBidding()) {
            // Same bidding kind: higher ecpm first, then the earlier cached one
            if (own.getEcpm() > otherLoader.getEcpm()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174039797L) {
                    PrintStream out = System.out;
                    StringBuilder message = new StringBuilder();
                    String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                    message.append(elapsed).append(suffix);
                    out.println(message.toString());
                }

                return -1;
            } else if (own.getEcpm() < otherLoader.getEcpm()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174039797L) {
                    PrintStream out = System.out;
                    StringBuilder message = new StringBuilder();
                    String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                    message.append(elapsed).append(suffix);
                    out.println(message.toString());
                }

                return 1;
            } else {
                boolean cachedEarlier;
                // With equal ecpm, the older cache entry wins. For example, loadTime 1000 against
                // 2000 gives -1, and equal load times fall back to hashCode.
                if (this.loadTime <= other.getLoadTime()) {
                    cachedEarlier = true;
                } else {
                    cachedEarlier = false;
                }

                long elapsed = System.currentTimeMillis() - startTime;
                int result;
                if (this.loadTime == other.getLoadTime()) {
                    result = Integer.compare(own.hashCode(), otherLoader.hashCode());
                } else if (cachedEarlier) {
                    result = -1;
                } else {
                    result = 1;
                }

                if (elapsed > 1716174039797L) {
                    PrintStream out = System.out;
                    StringBuilder message = new StringBuilder();
                    String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                    message.append(elapsed).append(suffix);
                    out.println(message.toString());
                }

                return result;
            }
        } else if (!this.isReady(own) && !this.isReady(otherLoader)) {
            // Reached only when neither loader has priority 0 and the pair is not of one bidding
            // kind. A smaller priority number sorts first, so priority 1 against 2 gives -1. Equal
            // priorities compare weight the same way, with the smaller weight first.
            if (own.getPriority() < otherLoader.getPriority()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174039797L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return -1;
            } else if (own.getPriority() > otherLoader.getPriority()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174039797L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return 1;
            } else if (own.getWeight() < otherLoader.getWeight()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174039797L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return -1;
            } else if (own.getWeight() > otherLoader.getWeight()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174039797L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return 1;
            } else {
                // Priority and weight both tie, so identity hash codes give an arbitrary but
                // consistent order for these two objects.
                int result = Integer.compare(own.hashCode(), otherLoader.hashCode());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174039797L) {
                    System.out.println(elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
        } else {
            boolean higherEcpm;
            // Fallback for pairs in which at least one loader has priority 0. Higher ecpm sorts
            // first, so 2.5 against 1.0 gives -1. The >= is safe because exact equality is checked
            // first and resolved by hashCode.
            if (own.getEcpm() >= otherLoader.getEcpm()) {
                higherEcpm = true;
            } else {
                higherEcpm = false;
            }

            long elapsed = System.currentTimeMillis() - startTime;
            int result;
            if (own.getEcpm() == otherLoader.getEcpm()) {
                result = Integer.compare(own.hashCode(), otherLoader.hashCode());
            } else if (higherEcpm) {
                result = -1;
            } else {
                result = 1;
            }

            if (elapsed > 1716174039797L) {
                PrintStream out = System.out;
                StringBuilder message = new StringBuilder();
                String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                message.append(elapsed).append(suffix);
                out.println(message.toString());
            }

            return result;
        }
    }

    /**
     * Decides whether this cache entry has outlived its limit, writing debug lines as it goes. For
     * priority-0 loaders it may give a second chance when a request or backup controller can still
     * handle the loader.
     */
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        boolean ready = this.isReady(this.loader);
        int expireMinutes;
        // The configured bid cache time replaces the loader's own limit only for priority-0
        // loaders while ConfigCenter asks for a forced refresh. loadSourceConfig is called twice,
        // and a null config falls back to getExpireMinutes.
        if (ready && ConfigCenter.getInstance().shouldForceRefresh()) {
            if (PositionCacheStore.loadSourceConfig() != null) {
                expireMinutes = PositionCacheStore.loadSourceConfig().bidCacheTime;
            } else {
                expireMinutes = this.loader.getExpireMinutes();
            }
        } else {
            expireMinutes = this.loader.getExpireMinutes();
        }

        // Example: loadTime 60000 with now at 1000000 gives cachedFor 940000 ms. Against a
        // 15-minute limit of 900000 ms, the entry is expired.
        long cachedFor = SystemClock.elapsedRealtime() - this.loadTime;
        boolean expired;
        // Reaching the limit exactly already counts as expired, since the test is >=.
        if (cachedFor >= TimeUnit.MINUTES.toMillis((long) expireMinutes)) {
            expired = true;
        } else {
            expired = false;
        }

        // Debug summary with position id, source name, this wrapper's hex hash, the priority-0
        // flag, seconds cached and the chosen limit. The seconds value comes from integer
        // division, so 940000 ms prints as 940.
        String tag = this.logTag;
        StringBuilder message = new StringBuilder();
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        message.append(prefix).append(this.loader.getPositionId());
        message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        message.append(this.loader.getSourceName());
        message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        message.append(Integer.toHexString(this.hashCode()));
        message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        message.append(ready);
        message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        message.append(cachedFor / 1000L);
        message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        message.append(expireMinutes);
        message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logDebugChunked(tag, message.toString());
        AdRequestController controller = this.loader.getRequestController();
        boolean stillHeld;
        // The recheck applies only to priority-0 loaders that have already expired; non-expired
        // entries and other priorities keep the first result.
        if (expired && ready) {
            boolean requestDone;
            // requestDone is false only when a request controller exists and all six of its checks
            // are false. A missing controller therefore counts as done.
            if (controller != null && !controller.isFlag4Set() && !controller.isPreload() && !controller.isFlag1024Set() && !controller.isShowing() && !controller.isFlag512Set() && !controller.isFlag2048Set()) {
                requestDone = false;
            } else {
                requestDone = true;
            }

            if (requestDone) {
                // When the request is done, only the backup controller is asked whether it can
                // still handle the loader; without one, the loader is not held.
                if (this.loader.getBackupController() != null && this.loader.getBackupController().canHandle(this.loader)) {
                    stillHeld = true;
                } else {
                    stillHeld = false;
                }

                LogUtil.logDebugChunked(this.logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + stillHeld);
            } else {
                // While the request is still active, the backup controller is preferred, and the
                // loader's request controller is asked only when there is no backup.
                if (this.loader.getBackupController() != null) {
                    controller = this.loader.getBackupController();
                } else {
                    controller = this.loader.getRequestController();
                }

                if (controller != null && controller.canHandle(this.loader)) {
                    stillHeld = true;
                } else {
                    stillHeld = false;
                }

                LogUtil.logDebugChunked(this.logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + stillHeld);
            }

            if (stillHeld) {
                // A loader still held by a request falls back to its own expiry time
                int loaderMinutes = this.loader.getExpireMinutes();
                // Recomputes expiry against the loader's own limit, which may be longer or shorter
                // than the configured bid cache time. Example: bidCacheTime 5, loader limit 30,
                // cached 10 minutes, so the entry is expired at first and then not expired here.
                // Without forced refresh both limits are the same, and the result does not change.
                if (cachedFor >= TimeUnit.MINUTES.toMillis((long) loaderMinutes)) {
                    expired = true;
                } else {
                    expired = false;
                }

                LogUtil.logDebugChunked(this.logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + this.loader.getPositionId() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + this.loader.getSourceName() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + loaderMinutes + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + expired);
            } else {
                // The entry is not held by any controller, so the first result stands and is only
                // logged with the limit that was applied.
                LogUtil.logDebugChunked(this.logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.loader.getPositionId() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + this.loader.getSourceName() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + expireMinutes +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (expired) {
            // Expired entries that have a nonzero priority are logged with their limit, and no
            // controller is consulted for them.
            LogUtil.logDebugChunked(this.logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.loader.getPositionId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.loader.getSourceName() + StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    + expireMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039797L) {
            PrintStream out = System.out;
            StringBuilder timing = new StringBuilder();
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            timing.append(elapsed).append(suffix);
            out.println(timing.toString());
        }

        return expired;
    }

    /**
     * Milliseconds left before the loader's own limit is reached, never negative. This ignores the
     * configured bid cache time, so for priority-0 loaders under forced refresh it can disagree
     * with isExpired.
     */
    public long getRemainingTime() {
        long startTime = System.currentTimeMillis();
        long now = SystemClock.elapsedRealtime();
        long cachedAt = this.loadTime;
        long remaining = this.loader.getExpireMinutes();
        // Example: a 10-minute limit cached 4 minutes ago gives 600000 - 240000 = 360000. Once the
        // entry is past the limit, Math.max clamps the result to 0.
        remaining = Math.max(0L, remaining * 60L * 1000L - (now - cachedAt));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039797L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            message.append(elapsed).append(suffix);
            out.println(message.toString());
        }

        return remaining;
    }

    /**
     * Raw cache moment, read by the other entry's compareWith to break ecpm ties.
     */
    public long getLoadTime() {
        long startTime = System.currentTimeMillis();
        long result = this.loadTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039797L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            message.append(elapsed).append(suffix);
            out.println(message.toString());
        }

        return result;
    }

    /**
     * Returns the flag last set by setInUse, or false if it was never called.
     */
    public boolean getInUse() {
        long startTime = System.currentTimeMillis();
        boolean result = this.inUse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039797L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            message.append(elapsed).append(suffix);
            out.println(message.toString());
        }

        return result;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        builder.append(prefix).append(this.loader.getDisplayName());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(this.loader.getPriority());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(this.loader.getWeight());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(this.loader.getSourceName());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(this.loader.getAdSource().getName());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(this.loader.getEcpm());
        builder.append('}');
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String text;
        // A loader without a request controller contributes an empty request id instead of
        // failing.
        if (this.loader.getRequestController() == null) {
            text = "";
        } else {
            text = this.loader.getRequestController().getRequestId();
        }

        builder.append(text);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039797L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            message.append(elapsed).append(suffix);
            out.println(message.toString());
        }

        return text;
    }
}
