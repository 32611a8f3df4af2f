/*
 * Sends login callbacks to lists of LoginCallback2 listeners through two dispatchers built over
 * lists the caller supplies. ListenerGroup notifies only its list, while ChainedDispatcher
 * notifies a primary listener first and then its list. Both route a PageSnapshot the same way. A
 * null, limited or dirty snapshot is passed straight on. A clean, unlimited one first starts a
 * user-info request through the UserService module, and either the reply or the VolleyError it
 * produces becomes the result that is passed on. Each result dispatch clears the listener list, so
 * the caller shares those lists with the dispatchers and must add listeners again for the next
 * result.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

public class ListenerRouter {

    /**
     * Dispatcher over groupListeners alone, returned for selector 1 and any unknown selector.
     */
    private final LoginCallback2 listenerGroup;
    /**
     * Dispatcher that notifies primary before chainedListeners, returned for selector 2.
     */
    private final LoginCallback2 chainedListener;

    /**
     * Both lists are stored as given and cleared later by dispatchResult, so they must be mutable
     * lists that support clear().
     */
    public ListenerRouter(List<LoginCallback2> chainedListeners, List<LoginCallback2> groupListeners, LoginCallback2 primary) {
        listenerGroup = new ListenerGroup(groupListeners);
        chainedListener = new ChainedDispatcher(primary, chainedListeners);
    }

    // 1 selects the group, 2 the chained dispatcher; anything else falls back to the group
    public LoginCallback2 getListener(int i) {
        long startTime = System.currentTimeMillis();
        if (i == 1) {
            LoginCallback2 listener = listenerGroup;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040318L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return listener;
        } else if (i == 2) {
            LoginCallback2 listener = chainedListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040318L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return listener;
        }
        LoginCallback2 listener = listenerGroup;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040318L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }



    /**
     * Notifies every non-null listener in one list. Result callbacks empty the list afterwards,
     * but onResp does not.
     */
    public static final class ListenerGroup implements LoginCallback2 {

        /**
         * The caller's own list. It is empty after any result dispatch.
         */
        private final List<LoginCallback2> listeners;

        public ListenerGroup(List<LoginCallback2> listeners) {
            this.listeners = listeners;
        }

        @Override
        public void onResp(BaseResp baseResp) {
            long startTime = System.currentTimeMillis();
            // Null entries are skipped. The list is not cleared here, so the same listeners still
            // receive the later onResult.
            for (LoginCallback2 i : listeners) {
                if (i != null) {
                    i.onResp(baseResp);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040317L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onResult(PageSnapshot resp) {
            long startTime = System.currentTimeMillis();
            // A null or limited snapshot goes out at once. A null one is replaced by a new
            // snapshot whose maxEntries is -1, the same marker dispatchError uses for failures
            // that are not server errors.
            if (resp == null || !resp.isUnlimited()) {
                if (resp == null) {
                    resp = new PageSnapshot();
                    resp.setMaxEntries(-1);
                    resp.setPageUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                this.dispatchResult(resp);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040317L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // An unlimited but dirty snapshot is forwarded as is, with no user-info request.
            if (resp.getDirty()) {
                this.dispatchResult(resp);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040317L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // resp may be reassigned above, so the lambda cannot capture it. This final copy holds
            // the same reference.
            final PageSnapshot snapshot = resp;
            // Listeners are notified only when the success or error callback runs. If neither
            // runs, this path dispatches nothing and the list is not cleared.
            ModuleManager.getModule(UserService.class).requestUserInfo(resp, info -> dispatchUserInfo(snapshot, info), e -> dispatchError(e));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040317L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onUserInfo(final UserInfo userInfo) {
            // Nothing is done with userInfo here. Fetched user info arrives through
            // dispatchUserInfo instead.
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040317L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Logs the info and forwards the original snapshot unchanged. userInfo is not attached to
         * what the listeners receive.
         */
        private void dispatchUserInfo(PageSnapshot pageSnapshot, UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            this.dispatchResult(pageSnapshot);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040317L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Turns a failed request into a snapshot. A YGServerError with code 5 gives maxEntries 5,
         * and any other error gives -1. The error message, which may be null, becomes the page
         * URL.
         */
        private void dispatchError(VolleyError error) {
            long startTime = System.currentTimeMillis();
            final PageSnapshot respNeedError = new PageSnapshot();
            if (error instanceof YGServerError) {
                respNeedError.setMaxEntries(((YGServerError) error).getErrorCode());
            } else {
                respNeedError.setMaxEntries(-1);
            }
            respNeedError.setPageUrl(error.getMessage());
            this.dispatchResult(respNeedError);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040317L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Clearing runs after the loop so that every listener is notified first. Afterwards a
         * later result reaches none of the listeners until new ones are added.
         */
        private void dispatchResult(PageSnapshot pageSnapshot) {
            long startTime = System.currentTimeMillis();
            for (LoginCallback2 i : this.listeners) {
                if (i != null) {
                    i.onResult(pageSnapshot);
                }
            }
            this.listeners.clear();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040317L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Routes results the same way as ListenerGroup, but a primary listener is notified ahead of
     * the list. The primary is never cleared, so it receives every later callback as well.
     */
    public static final class ChainedDispatcher implements LoginCallback2 {

        /**
         * Stays in place across dispatches, unlike the entries in listeners. When it is null it is
         * skipped.
         */
        private LoginCallback2 primary;
        private final List<LoginCallback2> listeners;

        public ChainedDispatcher(LoginCallback2 primary, List<LoginCallback2> listeners) {
            this.listeners = listeners;
            this.primary = primary;
        }

        @Override
        public void onResp(BaseResp baseResp) {
            long startTime = System.currentTimeMillis();
            // The primary sees the response before any listener in the list, and the list is not
            // cleared here.
            if (primary != null) {
                primary.onResp(baseResp);
            }
            for (LoginCallback2 i : listeners) {
                if (i != null) {
                    i.onResp(baseResp);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040317L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Nothing is done with userInfo here. Fetched info goes through dispatchUserInfo.
         */
        @Override
        public void onUserInfo(UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040317L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onResult(PageSnapshot resp) {
            long startTime = System.currentTimeMillis();
            // Uses the same rule as ListenerGroup.onResult. A null or limited snapshot is
            // dispatched at once, and a null one becomes a maxEntries -1 snapshot.
            if (resp == null || !resp.isUnlimited()) {
                if (resp == null) {
                    resp = new PageSnapshot();
                    resp.setMaxEntries(-1);
                    resp.setPageUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                this.dispatchResult(resp);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040317L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // A dirty snapshot skips the user-info request.
            if (resp.getDirty()) {
                this.dispatchResult(resp);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040317L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Final copy of the reassignable parameter, so that the success lambda can capture it.
            final PageSnapshot snapshot = resp;
            // The result reaches the primary and the list only through one of these two callbacks.
            ModuleManager.getModule(UserService.class).requestUserInfo(resp, info -> dispatchUserInfo(snapshot, info), e -> dispatchError(e));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040317L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Logs the fetched info and dispatches the original snapshot. The info itself is not
         * passed on.
         */
        private void dispatchUserInfo(PageSnapshot pageSnapshot, UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            this.dispatchResult(pageSnapshot);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040317L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Builds an error snapshot. maxEntries is the server error code for a YGServerError and -1
         * otherwise, and the page URL is the error message.
         */
        private void dispatchError(VolleyError error) {
            long startTime = System.currentTimeMillis();
            final PageSnapshot respNeedError = new PageSnapshot();
            if (error instanceof YGServerError) {
                respNeedError.setMaxEntries(((YGServerError) error).getErrorCode());
            } else {
                respNeedError.setMaxEntries(-1);
            }
            respNeedError.setPageUrl(error.getMessage());
            this.dispatchResult(respNeedError);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040317L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The primary is notified before the list. Only the list is cleared afterwards, so the
         * primary keeps receiving results while the list listeners get exactly this one.
         */
        private void dispatchResult(PageSnapshot pageSnapshot) {
            long startTime = System.currentTimeMillis();
            if (primary != null) {
                primary.onResult(pageSnapshot);
            }
            for (LoginCallback2 i : listeners) {
                if (i != null) {
                    i.onResult(pageSnapshot);
                }
            }
            // The caller's chainedListeners list is emptied here, so it must support clear().
            listeners.clear();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040317L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
