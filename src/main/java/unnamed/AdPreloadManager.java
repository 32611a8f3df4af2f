/*
 * Deduplicates ad loads by ad id and reports through a boolean callback whether an earlier request
 * for the same id is already being tracked. A request flagged as requested becomes the originator
 * for its id in pendingRequests. Later unflagged requests queue behind it and are destroyed when
 * it loads or fails. An unflagged request with no originator marks its id in loadingKeys until its
 * own load ends. preload is the only caller of loadAd, so every check-and-register step runs
 * serially on one executor thread, while the listener callbacks, which are not posted to the
 * executor, change the same concurrent collections.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdPreloadManager {

    /**
     * Wraps a request so that map and list lookups use the request's own equals and hashCode.
     * request is set right after construction and must be non-null before the key is hashed or
     * compared.
     */
    public static class CacheKey {
        private AdController2 request;

        private CacheKey() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CacheKey)) return false;
            return request.equals(((CacheKey) other).request);
        }

        @Override
        public int hashCode() {
            return request.hashCode();
        }
    }

    /**
     * Maps an ad id to an inner map from its originating requested load to the unflagged requests
     * queued behind it. loadAd only inserts a key into an empty inner map, so each inner map holds
     * at most one originator, and the whole entry is removed when that originator loads or fails.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<CacheKey, CopyOnWriteArrayList<CacheKey>>> pendingRequests = new ConcurrentHashMap<>();
    /**
     * Ad ids with an unflagged load in flight and no originator, added in loadAd and removed by
     * that load's listener on success or failure.
     */
    private final CopyOnWriteArrayList<String> loadingKeys = new CopyOnWriteArrayList<>();
    /**
     * One thread, so loadAd calls run strictly one after another and their check-then-register
     * sequences never interleave.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * The instance is created when this holder class is first initialized, which JVM class
     * initialization makes thread-safe.
     */
    public static class SingletonHolder {
        private static final AdPreloadManager instance = new AdPreloadManager();

        private SingletonHolder() {
        }

        public static AdPreloadManager getInstance() {
            return instance;
        }
    }

    /**
     * Keeps the request a listener belongs to; loadAd subclasses it anonymously to react to load
     * success and failure.
     */
    public static class AdLoadListener extends AdListenerAdapter {
        public final AdController2 request;

        public AdLoadListener(AdController2 request) {
            this.request = request;
        }
    }

    public static AdPreloadManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Returns the queue of the first originator under the request's ad id that has a non-null
     * list, or null when the id is null or unknown, or has no originator. Since an inner map holds
     * one originator, this is that originator's queue, which may be empty: an empty list is
     * returned rather than null, so the caller still removes the entry.
     */
    private List<CacheKey> findWaiting(AdController2 request) {
        String pendingKey = request.getAdId();
        if (pendingKey == null) return null;
        if (!pendingRequests.containsKey(pendingKey)) return null;
        ConcurrentHashMap<CacheKey, CopyOnWriteArrayList<CacheKey>> waitingRequests = pendingRequests.get(pendingKey);
        if (waitingRequests == null) return null;
        if (waitingRequests.isEmpty()) return null;
        for (CacheKey base : waitingRequests.keySet()) {
            CopyOnWriteArrayList<CacheKey> storage = waitingRequests.get(base);
            if (storage != null) {
                return storage;
            }
        }
        return null;
    }

    private void loadAd(AdController2 request, ValueCallback2<Boolean> callback) {
        String pendingKey = request.getAdId();
        // A null or empty id cannot be deduplicated, so false is reported and nothing is tracked.
        if (TextUtils.isEmpty(pendingKey)) {
            callback.onResult(false);
        } else {
            CacheKey newCache = new CacheKey();
            newCache.request = request;

            // Example: if an unflagged load for id x is in loadingKeys, a requested x reports true
            // and is not tracked; with no such load it becomes the originator for x and reports
            // false.
            if (request.isRequested()) {
                if (loadingKeys.contains(pendingKey)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String route1 = request.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    callback.onResult(true);
                } else {
                    ConcurrentHashMap<CacheKey, CopyOnWriteArrayList<CacheKey>> waitingRequests;
                    if (pendingRequests.containsKey(pendingKey)) {
                        waitingRequests = pendingRequests.get(pendingKey);
                        if (waitingRequests == null) {
                            waitingRequests = new ConcurrentHashMap<>();
                        }
                    } else {
                        waitingRequests = new ConcurrentHashMap<>();
                        pendingRequests.put(pendingKey, waitingRequests);
                    }

                    // An existing originator makes this request a duplicate; it reports true and
                    // joins no queue.
                    if (!waitingRequests.isEmpty()) {
                        callback.onResult(true);
                    } else {
                        waitingRequests.put(newCache, new CopyOnWriteArrayList<CacheKey>());
                        // Whether the originator succeeds or fails, every queued request is
                        // destroyed and the id's entry is dropped, so the next request for that id
                        // starts fresh.
                        newCache.request.addListener(new AdLoadListener(request) {
                            @Override
                            public void onAdLoaded() {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                String route1 = request.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});

                                List<CacheKey> waitingRequests1 = findWaiting(request);
                                if (waitingRequests1 == null) {
                                    return;
                                }

                                for (CacheKey item : waitingRequests1) {
                                    AdController2 itemRequest = item.request;
                                    itemRequest.destroy();
                                }
                                pendingRequests.remove(request.getAdId());
                            }

                            @Override
                            public void onAdFailed(String errorMessage) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                String route1 = request.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});

                                List<CacheKey> waitingRequests1 = findWaiting(request);
                                if (waitingRequests1 == null) {
                                    return;
                                }

                                for (CacheKey item : waitingRequests1) {
                                    AdController2 itemRequest = item.request;
                                    itemRequest.destroy();
                                }

                                pendingRequests.remove(request.getAdId());
                            }
                        });

                        callback.onResult(false);
                    }
                }
            } else {
                // If an originator exists, the request joins its queue and reports true; otherwise
                // the id is marked in loadingKeys and false is reported.
                boolean isNewcomer = true;
                if (pendingRequests.containsKey(pendingKey)) {
                    ConcurrentHashMap<CacheKey, CopyOnWriteArrayList<CacheKey>> waitingRequests = pendingRequests.get(pendingKey);
                    if (waitingRequests != null) {
                        if (!waitingRequests.isEmpty()) {
                            // Only the first key is visited before the break, which is enough
                            // because the inner map holds one originator.
                            for (CacheKey item : waitingRequests.keySet()) {
                                isNewcomer = false;
                                CopyOnWriteArrayList<CacheKey> storage = waitingRequests.get(item);
                                if (storage == null) {
                                    storage = new CopyOnWriteArrayList<>();
                                    waitingRequests.put(item, storage);
                                }

                                storage.add(newCache);
                                break;
                            }
                        }
                    }
                }

                if (isNewcomer) {
                    // Clears the loading mark when this load ends either way, so a later requested
                    // load for the id can become an originator again.
                    newCache.request.addListener(new AdLoadListener(request) {
                        @Override
                        public void onAdLoaded() {
                            loadingKeys.remove(pendingKey);
                        }

                        @Override
                        public void onAdFailed(String errorMessage) {
                            loadingKeys.remove(pendingKey);
                        }
                    });

                    loadingKeys.add(pendingKey);

                    callback.onResult(false);
                } else {
                    callback.onResult(true);
                }
            }
        }
    }

    /**
     * Returns at once; the callback fires later on the executor thread with loadAd's outcome.
     */
    public void preload(AdController2 request, ValueCallback2<Boolean> callback) {
        executor.execute(() -> loadAd(request, callback));
    }
}
