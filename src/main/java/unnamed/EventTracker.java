/*
 * Builds analytics events as a name plus JSON parameters and sends them through one of two
 * channels. A builder starts with device parameters, gets scene, content and single key-value
 * parameters chained on, and then calls report() or send(). report() goes through the static track
 * path to a shared SdkSwitcher that is created lazily on first dispatch. send() goes to
 * AdReporter3 for the application context instead.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventTracker {

    /**
     * Shared across all builders and filled on the first dispatch, then reused for every later
     * event.
     */
    private static SdkSwitcher tracker;

    /**
     * A convenience entry point that returns a builder already holding the device parameters.
     */
    public static EventBuilder createBuilder(String key){
        long start = System.currentTimeMillis();

        EventBuilder builder = new EventBuilder(key);

        long end = System.currentTimeMillis();
        if(end-start>1716174046440L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return builder;
    }

    private static void dispatch(String key, JSONObject params) {
        long start = System.currentTimeMillis();

        // Double-checked: the unlocked test skips the lock once the reporter exists, and the
        // locked test stops two threads from both assigning it.
        if(tracker == null) {
            try {
                // lazily create the shared reporter
                synchronized (EventTracker.class){
                    if(tracker == null) {
                        tracker = SdkSwitcher.getInstance();
                    }
                }
            } catch (Throwable e) {
                long end = System.currentTimeMillis();
                if(end-start>1716174046440L){
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                throw e;
            }
        }

        tracker.trackEventWithData(key, params);

        long end = System.currentTimeMillis();
        if(end-start>1716174046440L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void track(String key, JSONObject params) {
        long start = System.currentTimeMillis();

        dispatch(key, params);

        long end = System.currentTimeMillis();
        if(end-start>1716174046440L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class EventBuilder {
        private final String name;
        private final JSONObject params;

        /**
         * params is assigned before addDeviceParams runs, because that call receives this
         * half-built builder and writes into params, which would still be null if the order were
         * swapped.
         */
        public EventBuilder(String s) {
            this.name = s;
            this.params = new JSONObject();
            ReportUtils.addDeviceParams(this);
        }

        public void report() {
            long start = System.currentTimeMillis();

            // The log payload is only built when logging is on, which avoids serialising params
            // for every event.
            if (LogUtil.isEnabled())
                LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonFormatter.formatJson(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})));

            // Goes through the static SdkSwitcher path, unlike send(), which uses AdReporter3.
            EventTracker.track(name, params);

            long end = System.currentTimeMillis();
            if(end-start>1716174046440L){
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * A null scene leaves the builder unchanged, so callers can chain this without checking
         * for null first.
         */
        public EventBuilder withSceneConfig(@Nullable SceneConfig sceneConfig) {
            long start = System.currentTimeMillis();

            if (sceneConfig == null) {
                long end = System.currentTimeMillis();
                if(end-start>1716174046440L){
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return this;
            }
            ReportUtils.addSceneParams(this, sceneConfig);

            long end = System.currentTimeMillis();
            if(end-start>1716174046440L){
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public void send() {
            long start = System.currentTimeMillis();

            if (LogUtil.isEnabled())
                LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonFormatter.formatJson(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})));

            // The reporter is fetched for the application context on each send, so this needs
            // AppBootstrap2 to have an app context already.
            AdReporter3.getInstance(AppBootstrap2.getAppContext()).dispatchEvent(name, params);

            long end = System.currentTimeMillis();
            if(end-start>1716174046440L){
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Skips empty keys and null values. For example, put("k", null) and put("", 5) both leave
         * params as they were and still return this for chaining.
         */
        public EventBuilder put(@NonNull String s, @Nullable Object o) {
            long start = System.currentTimeMillis();

            if (!TextUtils.isEmpty(s) && o != null)
                try {
                    // Putting an existing key replaces its value, so the last put for a key wins.
                    this.params.put(s, o);
                } catch (JSONException e) {
                    LogUtil.logThrowable(e);
                }

            long end = System.currentTimeMillis();
            if(end-start>1716174046440L){
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public EventBuilder withContentConfig(@Nullable ContentConfig contentConfig) {
            long start = System.currentTimeMillis();

            // Same null rule as withSceneConfig: a missing content config adds nothing.
            if (contentConfig == null) {
                long end = System.currentTimeMillis();
                if(end-start>1716174046440L){
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return this;
            }
            ReportUtils.addContentParams(this, contentConfig);

            long end = System.currentTimeMillis();
            if(end-start>1716174046440L){
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }
    }

    private static final String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
}
