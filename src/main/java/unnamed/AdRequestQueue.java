/*
 * Merges ad requests that share a key, so that one controller loads and the others wait for its
 * result. The first controller added under a key starts its own load and sits at the head of that
 * key's list, and later controllers are appended as waiters. A listener attached at that point
 * takes the list when the load ends. It either hands the loaded AdLoader to every waiter or passes
 * the failure to each waiter's listener, then drops the key. The shared key-to-list map is reached
 * through the singleton from getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdRequestQueue {
    /**
     * The list for a key holds the loading controller's own entry and then its waiters.
     * CopyOnWriteArrayList lets the completion callbacks iterate the list while other threads
     * append to it. Completion looks lists up by the controller's request id, so waiters are found
     * only when the key given to addRequest equals that id.
     */
    private final Map<String, CopyOnWriteArrayList<PendingRequest>> pendingRequests = new ConcurrentHashMap<>();

    /**
     * Returns the live map itself, not a copy. The completion listener uses it to remove a key
     * once that key's waiters have been served.
     */
    public static Map getPendingRequests(AdRequestQueue adRequestQueue) {
        long left = System.currentTimeMillis();
        Map requests = adRequestQueue.pendingRequests;
        long time = System.currentTimeMillis() - left;
        if (time > 1716174039844L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requests;
    }

    // Removes the given controller from its pending list and returns the remaining waiters.
    private List<PendingRequest> removePendingList(AdRequestController adRequestController) {
        long left = System.currentTimeMillis();
        // With no request id there is no list to find, so null is returned and callers skip
        // notifying.
        String requestId = adRequestController.getRequestId();
        if (requestId == null) {
            long time = System.currentTimeMillis() - left;
            if (time > 1716174039844L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!pendingRequests.containsKey(requestId)) {
            long time = System.currentTimeMillis() - left;
            if (time > 1716174039844L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A present but empty list also yields null, which callers treat the same as having no
        // waiters.
        CopyOnWriteArrayList<PendingRequest> pendingList = pendingRequests.get(requestId);
        if (pendingList == null || pendingList.isEmpty()) {
            long time = System.currentTimeMillis() - left;
            if (time > 1716174039844L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // This is a probe entry. PendingRequest.equals compares only the controllers, so remove
        // drops the loader's own entry and leaves just the waiters. If the controller is not in
        // the list, nothing is removed.
        PendingRequest pendingRequest = new PendingRequest();
        PendingRequest.setRequest(pendingRequest, adRequestController);
        pendingList.remove(pendingRequest);
        long time = System.currentTimeMillis() - left;
        if (time > 1716174039844L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The returned list is still stored in the map, so callers remove the key themselves after
        // notifying.
        return pendingList;
    }

    /**
     * This static bridge lets the anonymous listener in addRequest reach the private removal
     * through the outer instance.
     */
    public static List takePendingList(AdRequestQueue adRequestQueue, AdRequestController adRequestController) {
        long left = System.currentTimeMillis();
        List<PendingRequest> pendingList = adRequestQueue.removePendingList(adRequestController);
        long time = System.currentTimeMillis() - left;
        if (time > 1716174039844L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pendingList;
    }

    /**
     * The holder class creates the single instance when it is first initialized.
     */
    public static AdRequestQueue getInstance() {
        long left = System.currentTimeMillis();
        AdRequestQueue instance = InstanceHolder.getInstance();
        long time = System.currentTimeMillis() - left;
        if (time > 1716174039844L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Fails every waiter queued behind this controller with one fixed message, then discards the
     * key. A null controller or a null request id leaves the map untouched. The key is removed
     * even when no waiters were found.
     */
    public void failPending(AdRequestController controller) {
        long left = System.currentTimeMillis();
        String requestId = null;
        if (controller != null) {
            requestId = controller.getRequestId();
        }
        if (requestId != null) {
            List<PendingRequest> pendingList = removePendingList(controller);
            if (pendingList != null) {
                for (PendingRequest pendingRequest : pendingList) {
                    PendingRequest.getRequest(pendingRequest).getListener().onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            pendingRequests.remove(requestId);
        }
        long time = System.currentTimeMillis() - left;
        if (time > 1716174039844L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when nothing blocks a new load: a null controller, no request id, no loader, or
     * a finished loader. A loading or loaded loader returns false. Because isFinished is checked
     * first, a finished loader counts as loadable whatever isLoaded reports.
     */
    public boolean canLoad(AdRequestController controller) {
        long left = System.currentTimeMillis();
        boolean equals;
        String requestId = controller != null ? controller.getRequestId() : null;
        if (requestId == null) {
            equals = true;
        } else {
            AdLoader currentLoader = controller.getCurrentLoader();
            if (currentLoader == null || currentLoader.isFinished()) {
                equals = true;
            } else if (currentLoader.isLoading()) {
                equals = false;
            } else if (currentLoader.isLoaded()) {
                equals = false;
            } else {
                equals = true;
            }
        }
        long time = System.currentTimeMillis() - left;
        if (time > 1716174039844L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }

    /**
     * Returns true only when the controller was queued as a waiter behind a running request. It
     * returns false for an empty key, for a rejected duplicate, and also when this controller
     * becomes the loader. The return value alone therefore doesn't tell "started" apart from
     * "rejected".
     */
    public boolean addRequest(String key, AdRequestController controller) {
        long left = System.currentTimeMillis();
        if (TextUtils.isEmpty(key)) {
            long time = System.currentTimeMillis() - left;
            if (time > 1716174039844L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        CopyOnWriteArrayList<PendingRequest> list;
        if (pendingRequests.containsKey(key)) {
            list = pendingRequests.get(key);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
            }
        } else {
            list = new CopyOnWriteArrayList<>();
            pendingRequests.put(key, list);
        }
        PendingRequest pendingRequest = new PendingRequest();
        PendingRequest.setRequest(pendingRequest, controller);

        if (!list.isEmpty()) {
            // contains and indexOf go through PendingRequest.equals, so the match is on controller
            // equality.
            if (list.contains(pendingRequest)) {
                PendingRequest existing = list.get(list.indexOf(pendingRequest));
                // The very same controller instance is already queued, so it is not added twice.
                if (PendingRequest.getRequest(existing) == controller) {
                    long time = System.currentTimeMillis() - left;
                    if (time > 1716174039844L){
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                // An equal but distinct controller whose matching entry is the loading one is
                // refused and only logged.
                if (PendingRequest.isLoading(existing)) {
                    LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long time = System.currentTimeMillis() - left;
                    if (time > 1716174039844L){
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
            // No match, or a match that is not loading, means the controller is appended as a
            // waiter. For example, list [A loading] plus a new, unequal B becomes [A, B], and the
            // call returns true.
            list.add(pendingRequest);
            long time = System.currentTimeMillis() - left;
            if (time > 1716174039844L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // First request for this key: it loads, and the waiters added later share its result.
        PendingRequest.setLoading(pendingRequest, true);
        // The listener keeps the controller in its request field so that both callbacks can find
        // this key's list and the loaded AdLoader.
        controller.addListener(new RequestListener2(controller) {
            @Override
            public void onAdFailed(String error) {
                long left = System.currentTimeMillis();
                // This takes the list without the loader's own entry. A null result means there is
                // nothing to notify.
                List takePendingList = takePendingList(AdRequestQueue.this, this.request);
                if (takePendingList == null) {
                    long time = System.currentTimeMillis() - left;
                    if (time > 1716174039842L){
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                for (int i = 0; i < takePendingList.size(); i++) {
                    // Each waiter's own listener receives the same error string the loader got.
                    PendingRequest.getRequest((PendingRequest)takePendingList.get(i)).getListener().onAdFailed(error);
                }
                // The key is removed only after every waiter has been told, so a new addRequest
                // for it starts a fresh load.
                getPendingRequests(AdRequestQueue.this).remove(request.getRequestId());
                long time = System.currentTimeMillis() - left;
                if (time > 1716174039842L){
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long left = System.currentTimeMillis();
                List takePendingList = takePendingList(AdRequestQueue.this, this.request);
                if (takePendingList == null) {
                    long time = System.currentTimeMillis() - left;
                    if (time > 1716174039842L){
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AdLoader currentLoader = this.request.getCurrentLoader();
                if (currentLoader != null) {
                    // The loader is prepared once, then its share count rises once per waiter
                    // before that waiter loads with it. With two waiters, incrementShareCount runs
                    // twice.
                    currentLoader.prepareForSharing();
                    for (int i = 0; i < takePendingList.size(); i++) {
                        currentLoader.incrementShareCount();
                        PendingRequest.getRequest((PendingRequest) takePendingList.get(i)).loadWithLoader(currentLoader);
                    }
                    getPendingRequests(AdRequestQueue.this).remove(this.request.getRequestId());
                } else {
                    // A success with no loader is turned into a failure. The second
                    // takePendingList returns the same waiters, because the loader's entry is
                    // already gone, so they are still failed.
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long time = System.currentTimeMillis() - left;
                if (time > 1716174039842L){
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The listener is attached before restart, so a result reported during restart still
        // reaches the waiters.
        controller.restart();
        // The loader's own entry, marked loading, goes in after the load starts. removePendingList
        // strips it later, and addRequest refuses equal controllers while it is present.
        list.add(pendingRequest);
        long time = System.currentTimeMillis() - left;
        if (time > 1716174039844L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // False is returned here even though this controller is now loading.
        return false;
    }

    public static class InstanceHolder {
        private static final AdRequestQueue INSTANCE = new AdRequestQueue();

        private InstanceHolder() {
        }

        public static AdRequestQueue getInstance() {
            long left = System.currentTimeMillis();
            AdRequestQueue adRequestQueue = INSTANCE;
            long time = System.currentTimeMillis() - left;
            if (time > 1716174039843L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adRequestQueue;
        }
    }

    /**
     * Pairs a controller with a flag marking the entry whose controller is doing the load.
     * Identity depends on the controller alone, so the flag plays no part in equals or hashCode.
     */
    public static class PendingRequest {
        private AdRequestController request;
        private boolean loading;

        private PendingRequest() {
        }

        /**
         * Returns the controller it stored, so the call can be used inline.
         */
        public static AdRequestController setRequest(PendingRequest pendingRequest, AdRequestController controller) {
            long left = System.currentTimeMillis();
            pendingRequest.request = controller;
            long time = System.currentTimeMillis() - left;
            if (time > 1716174039843L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return controller;
        }

        public static boolean setLoading(PendingRequest pendingRequest, boolean loading) {
            long left = System.currentTimeMillis();
            pendingRequest.loading = loading;
            long time = System.currentTimeMillis() - left;
            if (time > 1716174039843L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loading;
        }

        public static boolean isLoading(PendingRequest pendingRequest) {
            long left = System.currentTimeMillis();
            boolean loading = pendingRequest.loading;
            long time = System.currentTimeMillis() - left;
            if (time > 1716174039843L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loading;
        }

        public static AdRequestController getRequest(PendingRequest pendingRequest) {
            long left = System.currentTimeMillis();
            AdRequestController adRequestController = pendingRequest.request;
            long time = System.currentTimeMillis() - left;
            if (time > 1716174039843L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adRequestController;
        }

        /**
         * Two entries are equal when their controllers are equal. request must be set before any
         * list lookup, because a null request would throw here and in hashCode.
         */
        @Override
        public boolean equals(Object o) {
            long left = System.currentTimeMillis();
            if (this == o) {
                long time = System.currentTimeMillis() - left;
                if (time > 1716174039843L){
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof PendingRequest)) {
                long time = System.currentTimeMillis() - left;
                if (time > 1716174039843L){
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            PendingRequest other = (PendingRequest)o;
            boolean result = this.request.equals(other.request);
            long time = System.currentTimeMillis() - left;
            if (time > 1716174039843L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public int hashCode() {
            long left = System.currentTimeMillis();
            int hashCode = this.request.hashCode();
            long time = System.currentTimeMillis() - left;
            if (time > 1716174039843L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashCode;
        }
    }

    /**
     * A NoOpAdListener that carries the controller it was made for. Callbacks it doesn't override
     * keep NoOpAdListener's behaviour.
     */
    public static class RequestListener2 extends NoOpAdListener {
        public final AdRequestController request;

        public RequestListener2(AdRequestController controller) {
            this.request = controller;
        }
    }
}
