/*
 * Builds JSON analytics payloads for a series of app stages, passes each one to
 * SensorsTracker.trackEvent, and records the latest stage in currentStage. Every payload starts
 * from createPayload, which adds a name, an integer stage and the cached enabled flag; the add and
 * copy helpers then attach optional fields. Static AtomicBoolean gates let many events fire only
 * once per process, and some gates are shared by sibling methods so that only the first of them
 * sends. The mark methods set timestamps that feed the elapsed-time fields. reportStage7 cannot
 * send until reportSessionOpen has run, so an earlier stage 7 request is held until the session
 * opens.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter {

    /**
     * Set when reportStage7 is called before the session opens; reportSessionOpen reads it to send
     * the deferred stage 7 event and also writes it into its own payload.
     */
    public static final AtomicBoolean startPending = new AtomicBoolean(false);
    /**
     * Flipped once by reportSessionOpen. While it is false, reportStage7 only records a pending
     * request.
     */
    public static final AtomicBoolean sessionOpened = new AtomicBoolean(false);
    /**
     * One-shot gate for the stage 7 event. After the first send, every later endSessionByPause or
     * endSessionByStop does nothing.
     */
    public static final AtomicBoolean sessionClosed = new AtomicBoolean(false);
    /**
     * Shared by reportTaggedEvent and reportTaggedEventLate, so at most one tagged event of either
     * kind is sent per process.
     */
    public static final AtomicBoolean limitedEventSent = new AtomicBoolean(false);
    /**
     * Shared by the three reportExtraStage4 methods. Whichever runs first sends and sets its stage
     * code; the other two then do nothing.
     */
    public static final AtomicBoolean extraEventSent = new AtomicBoolean(false);
    /**
     * Shared by reportFlagChange5_1 and reportFlagChange5_2, so only the first of the two sends.
     */
    public static final AtomicBoolean flagEventSent = new AtomicBoolean(false);
    /**
     * The open and close gates below are independent, so reportStage5Open and reportStage5Close
     * can each send once in either order.
     */
    public static final AtomicBoolean openEventSent = new AtomicBoolean(false);
    public static final AtomicBoolean closeEventSent = new AtomicBoolean(false);
    /**
     * Makes reportResume one-shot, which also means markResumeStart is reached at most once
     * through it.
     */
    public static final AtomicBoolean resumeEventSent = new AtomicBoolean(false);
    public static final AtomicBoolean miscEventSent = new AtomicBoolean(false);

    /**
     * Stage codes are compared numerically against currentStage, so their float order matters. For
     * example, 2.11f falls between 2.1f and 2.2f, and every code below 8.0f still allows
     * reportTaggedEvent.
     */
    public static final float stageCode1_0 = 1.0f;
    public static final float stageCode2_0 = 2.0f;
    public static final float stageCode2_1 = 2.1f;
    public static final float stageCode2_2 = 2.2f;
    public static final float stageCode2_3 = 2.3f;
    public static final float stageCode2_4 = 2.4f;
    public static final float stageCode2_5 = 2.5f;
    public static final float stageCode2_11 = 2.11f;
    public static final float stageCode2_12 = 2.12f;
    public static final float stageCode2_21 = 2.21f;
    public static final float stageCode2_22 = 2.22f;
    public static final float stageCode2_31 = 2.31f;
    public static final float stageCode2_32 = 2.32f;
    public static final float stageCode2_41 = 2.41f;
    public static final float stageCode2_42 = 2.42f;
    public static final float stageCode2_51 = 2.51f;
    public static final float stageCode2_52 = 2.52f;
    public static final float stageCode3_0 = 3.0f;
    public static final float stageCode4_1 = 4.1f;
    public static final float stageCode4_2 = 4.2f;
    public static final float stageCode4_3 = 4.3f;
    public static final float stageCode5_1 = 5.1f;
    public static final float stageCode5_2 = 5.2f;
    public static final float stageCode6_0 = 6.0f;
    public static final float stageCode7_0 = 7.0f;
    public static final float stageCode8_0 = 8.0f;
    public static final float stageCode9_0 = 9.0f;
    public static final float stageCode10_0 = 10.0f;

    public static final String encodedLabelA = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    public static final String encodedLabelB = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * Each of the first three timestamps stays at 0 until its mark method runs. Zero means not yet
     * recorded, and the add helpers use that to skip or guard their fields.
     */
    public static long pageStartMillis = 0L;
    public static long sessionStartMillis = 0L;
    public static long resumeStartMillis = 0L;
    /**
     * Set only by reportStage7, just before it builds its payload. addSinceLastEvent reads it to
     * measure time since that event.
     */
    public static long lastEventMillis = 0L;
    /**
     * Null means not yet loaded. isEnabled fills it from UserPrefs once, and resetEnabled pins it
     * to false.
     */
    public static Boolean cachedEnabled = null;
    /**
     * Only the first non-empty value passed to setReferrer is kept.
     */
    public static String referrer = "";
    /**
     * Starts at 0, which is below stageCode1_0, so both tagged-event methods return early until
     * some report has set a stage.
     */
    public static float currentStage = 0f;

    /**
     * Records the session start only once. Later calls see a non-zero value and keep the original
     * timestamp, so elapsed times always count from the first call.
     */
    public static void markSessionStart() {
        if (sessionStartMillis == 0) {
            sessionStartMillis = System.currentTimeMillis();
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
            // Builds a message from a decoded prefix plus the new timestamp; the string is not
            // passed anywhere else in this method.
            String logMessage = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + sessionStartMillis;
        }
    }

    /**
     * Same first-call-only rule as markSessionStart. reportSessionOpen calls it, and reportStage7
     * then reports the time since this moment.
     */
    public static void markPageStart() {
        if (pageStartMillis == 0) {
            pageStartMillis = System.currentTimeMillis();
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
            String logMessage = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + pageStartMillis;
        }
    }

    /**
     * Same first-call-only rule. It is called by reportResume after the resume event is sent, so
     * that payload lacks the resume-based elapsed field but later ones carry it.
     */
    public static void markResumeStart() {
        if (resumeStartMillis == 0) {
            resumeStartMillis = System.currentTimeMillis();
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
            String logMessage = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + resumeStartMillis;
        }
    }

    /**
     * Has no gate, so each call sends another event. Setting stage 1.0 is what first allows the
     * tagged-event methods to pass their opening check.
     */
    public static void reportStartup() {
        JSONObject payload = createPayload(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            1
        );
        SensorsTracker.trackEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            payload
        );
        currentStage = stageCode1_0;
    }

    public static void reportStage7() {
        // Before the session has been opened, only remember the request;
        // reportSessionOpen() sends it later.
        if (!sessionOpened.get()) {
            startPending.set(true);
            return;
        }

        // compareAndSet means only the first call after the session opens sends, even when pause
        // and stop both arrive.
        if (sessionClosed.compareAndSet(false, true)) {
            // Recorded before the payload is built, so a later tagged event's since-last-event
            // field counts from this stage 7 send.
            lastEventMillis = System.currentTimeMillis();
            JSONObject payload = createPayload(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                7
            );
            addNetworkType(payload);
            try {
                // The page duration is added only when markPageStart has run. When this runs as
                // the deferred call from reportSessionOpen, the duration is close to zero.
                if (pageStartMillis > 0) {
                    payload.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        System.currentTimeMillis() - pageStartMillis
                    );
                }
                addReferrer(payload);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            SensorsTracker.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                payload
            );
            currentStage = stageCode7_0;
        }
    }

    /**
     * Ungated: each call sends, and the stage is reset to 2.0 even if a later stage had already
     * been reached.
     */
    public static void reportStage2_0() {
        JSONObject payload = createPayload(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            2
        );
        SensorsTracker.trackEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            payload
        );
        currentStage = stageCode2_0;
    }

    /**
     * Builds a payload with integer stage 51 and attaches one of two fixed strings through
     * addFields. The float stage becomes 2.11 when enabled and 2.12 when not. Like the other
     * toggle and ping methods, it has no gate and may send repeatedly.
     */
    public static void reportToggle2_11(boolean enabled) {
        JSONObject payload = createPayload(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            51
        );
        addFields(
            payload,
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            enabled
                ? StringDecoder.decode(
                    new byte[]{-44, -96, -65, -34, -78, -66},
                    new byte[]{}
                )
                : StringDecoder.decode(
                    new byte[]{-41, -69, -95, -33, -115, -84},
                    new byte[]{}
                )
        );
        SensorsTracker.trackEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            payload
        );
        if (enabled) {
            currentStage = stageCode2_11;
        } else {
            currentStage = stageCode2_12;
        }
    }

    /**
     * Integer stage 50. addFields receives an empty value, so only the key field is written and
     * the value field is left out.
     */
    public static void reportPingStage2_1() {
        JSONObject payload = createPayload(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            50
        );
        addFields(
            payload,
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            ""
        );
        SensorsTracker.trackEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            payload
        );
        currentStage = stageCode2_1;
    }

    /**
     * Same shape as reportToggle2_11, differing only in the stage codes it sets: 2.21 or 2.22.
     */
    public static void reportToggle2_21(boolean enabled) {
        JSONObject payload = createPayload(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            51
        );
        addFields(
            payload,
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            enabled
                ? StringDecoder.decode(
                    new byte[]{-44, -96, -65, -34, -78, -66},
                    new byte[]{}
                )
                : StringDecoder.decode(
                    new byte[]{-41, -69, -95, -33, -115, -84},
                    new byte[]{}
                )
        );
        SensorsTracker.trackEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            payload
        );
        if (enabled) {
            currentStage = stageCode2_21;
        } else {
            currentStage = stageCode2_22;
        }
    }

    /**
     * Same shape as reportPingStage2_1, setting stage 2.2.
     */
    public static void reportPingStage2_2() {
        JSONObject payload = createPayload(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            50
        );
        addFields(
            payload,
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            ""
        );
        SensorsTracker.trackEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            payload
        );
        currentStage = stageCode2_2;
    }

    /**
     * Same shape as the other toggles, setting stage 2.31 or 2.32.
     */
    public static void reportToggle2_31(boolean enabled) {
        JSONObject payload = createPayload(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            51
        );
        addFields(
            payload,
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            enabled
                ? StringDecoder.decode(
                    new byte[]{-44, -96, -65, -34, -78, -66},
                    new byte[]{}
                )
                : StringDecoder.decode(
                    new byte[]{-41, -69, -95, -33, -115, -84},
                    new byte[]{}
                )
        );
        SensorsTracker.trackEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            payload
        );
        if (enabled) {
            currentStage = stageCode2_31;
        } else {
            currentStage = stageCode2_32;
        }
    }

    /**
     * Same shape as the other pings, setting stage 2.3.
     */
    public static void reportPingStage2_3() {
        JSONObject payload = createPayload(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            50
        );
        addFields(
            payload,
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            ""
        );
        SensorsTracker.trackEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            payload
        );
        currentStage = stageCode2_3;
    }

    /**
     * Same shape as the other toggles, setting stage 2.41 or 2.42.
     */
    public static void reportToggle2_41(boolean enabled) {
        JSONObject payload = createPayload(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            51
        );
        addFields(
            payload,
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            enabled
                ? StringDecoder.decode(
                    new byte[]{-44, -96, -65, -34, -78, -66},
                    new byte[]{}
                )
                : StringDecoder.decode(
                    new byte[]{-41, -69, -95, -33, -115, -84},
                    new byte[]{}
                )
        );
        SensorsTracker.trackEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            payload
        );
        if (enabled) {
            currentStage = stageCode2_41;
        } else {
            currentStage = stageCode2_42;
        }
    }

    /**
     * Same shape as the other pings, setting stage 2.4.
     */
    public static void reportPingStage2_4() {
        JSONObject payload = createPayload(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            50
        );
        addFields(
            payload,
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            ""
        );
        SensorsTracker.trackEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            payload
        );
        currentStage = stageCode2_4;
    }

    /**
     * Same shape as the other toggles, setting stage 2.51 or 2.52.
     */
    public static void reportToggle2_51(boolean enabled) {
        JSONObject payload = createPayload(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            51
        );
        addFields(
            payload,
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            enabled
                ? StringDecoder.decode(
                    new byte[]{-44, -96, -65, -34, -78, -66},
                    new byte[]{}
                )
                : StringDecoder.decode(
                    new byte[]{-41, -69, -95, -33, -115, -84},
                    new byte[]{}
                )
        );
        SensorsTracker.trackEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            payload
        );
        if (enabled) {
            currentStage = stageCode2_51;
        } else {
            currentStage = stageCode2_52;
        }
    }

    /**
     * Same shape as the other pings, setting stage 2.5.
     */
    public static void reportPingStage2_5() {
        JSONObject payload = createPayload(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            50
        );
        addFields(
            payload,
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            ""
        );
        SensorsTracker.trackEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            payload
        );
        currentStage = stageCode2_5;
    }

    public static void reportResume(boolean flag) {
        if (resumeEventSent.compareAndSet(false, true)) {
            JSONObject payload = createPayload(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                3
            );
            try {
                payload.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    flag
                );
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            SensorsTracker.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                payload
            );
            currentStage = stageCode3_0;
            // Called after trackEvent, so the resume timestamp marks the moment just after this
            // event was sent.
            markResumeStart();
        }
    }

    /**
     * Keys from extraData are copied over the base fields, so a caller can override name, stage or
     * enabled. addElapsedTime runs afterwards, so its fields win over any extraData keys with the
     * same names.
     */
    public static void reportExtraStage4_1(JSONObject extraData) {
        if (extraEventSent.compareAndSet(false, true)) {
            JSONObject payload = createPayload(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                4
            );
            copyFields(payload, extraData);
            addElapsedTime(payload);
            SensorsTracker.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                payload
            );
            currentStage = stageCode4_1;
        }
    }

    /**
     * Elapsed time is added before the flag, so a flag key that matches an elapsed key would
     * replace it.
     */
    public static void reportFlagChange5_1(boolean flag) {
        if (flagEventSent.compareAndSet(false, true)) {
            JSONObject payload = createPayload(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                5
            );
            addElapsedTime(payload);
            try {
                payload.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    flag
                );
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            SensorsTracker.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                payload
            );
            currentStage = stageCode5_1;
        }
    }

    /**
     * Sends only when it is the first of the three stage 4 variants to run; otherwise stage 4.2 is
     * never set.
     */
    public static void reportExtraStage4_2(JSONObject extraData) {
        if (extraEventSent.compareAndSet(false, true)) {
            JSONObject payload = createPayload(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                4
            );
            copyFields(payload, extraData);
            addElapsedTime(payload);
            SensorsTracker.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                payload
            );
            currentStage = stageCode4_2;
        }
    }

    /**
     * Sends only when reportFlagChange5_1 has not already claimed the shared gate.
     */
    public static void reportFlagChange5_2(boolean flag) {
        if (flagEventSent.compareAndSet(false, true)) {
            JSONObject payload = createPayload(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                5
            );
            addElapsedTime(payload);
            try {
                payload.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    flag
                );
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            SensorsTracker.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                payload
            );
            currentStage = stageCode5_2;
        }
    }

    /**
     * The third stage 4 variant, subject to the same shared gate as 4.1 and 4.2.
     */
    public static void reportExtraStage4_3(JSONObject extraData) {
        if (extraEventSent.compareAndSet(false, true)) {
            JSONObject payload = createPayload(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                4
            );
            copyFields(payload, extraData);
            addElapsedTime(payload);
            SensorsTracker.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                payload
            );
            currentStage = stageCode4_3;
        }
    }

    /**
     * Sends only while the stage is at least 1.0 and below 8.0, and only if no tagged event of
     * either kind has gone out yet. For example, at stage 7.0 this method sends, but
     * reportTaggedEventLate does not.
     */
    public static void reportTaggedEvent(@NonNull String label) {
        if (currentStage < stageCode1_0) return;

        // The stage check comes before compareAndSet, so a call rejected for being at stage 8.0 or
        // higher does not use up the shared gate.
        if (currentStage < stageCode8_0 &&
            limitedEventSent.compareAndSet(false, true)) {
            JSONObject payload = createPayload(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                10
            );
            addElapsedTime(payload);
            try {
                payload.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    label
                );
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            addReferrer(payload);
            // Adds a since-last-event field only when reportStage7 has already run.
            addSinceLastEvent(payload);
            SensorsTracker.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                payload
            );
        }
    }

    /**
     * One-shot. It does not change currentStage, so it has no effect on the tagged-event limits.
     */
    public static void reportStage5Open() {
        if (openEventSent.compareAndSet(false, true)) {
            JSONObject payload = createPayload(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                5
            );
            SensorsTracker.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                payload
            );
        }
    }

    /**
     * One-shot and independent of reportStage5Open. Like it, it leaves currentStage unchanged.
     */
    public static void reportStage5Close() {
        if (closeEventSent.compareAndSet(false, true)) {
            JSONObject payload = createPayload(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                5
            );
            SensorsTracker.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                payload
            );
        }
    }

    /**
     * The single path to reportStage7, used by both end-session entry points and by the deferred
     * send in reportSessionOpen.
     */
    private static void finishSession() {
        reportStage7();
    }

    public static void endSessionByPause() {
        finishSession();
    }

    public static void endSessionByStop() {
        finishSession();
    }

    public static void reportSessionOpen() {
        // Only the first call does anything. Setting sessionOpened before the deferred
        // finishSession below is what lets that call get past reportStage7's open check.
        if (!sessionOpened.compareAndSet(false, true)) return;

        // Read once, so the payload and the deferred send below agree on whether stage 7 was
        // requested earlier.
        boolean wasPending = startPending.get();
        JSONObject payload = createPayload(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            6
        );
        addNetworkType(payload);
        try {
            payload.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                wasPending
            );
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        SensorsTracker.trackEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            payload
        );
        currentStage = stageCode6_0;
        // The page start is recorded before the deferred stage 7 send, so that send includes a
        // page duration.
        markPageStart();
        // Send the stage 7 event that was requested before the session opened.
        if (wasPending) {
            finishSession();
        }
    }

    /**
     * Like reportTaggedEvent, but with stage 9 and an upper limit of 7.0 instead of 8.0. At
     * exactly stage 7.0 it returns without sending, and because the stage check runs first, the
     * shared gate is left for reportTaggedEvent.
     */
    public static void reportTaggedEventLate(@NonNull String label) {
        if (currentStage < stageCode1_0) return;

        if (currentStage < stageCode7_0 &&
            limitedEventSent.compareAndSet(false, true)) {
            JSONObject payload = createPayload(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                9
            );
            addElapsedTime(payload);
            try {
                payload.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    label
                );
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            addReferrer(payload);
            addSinceLastEvent(payload);
            SensorsTracker.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                payload
            );
        }
    }

    /**
     * Loads the flag from UserPrefs on the first call and then returns the cached value. Every
     * createPayload call goes through this.
     */
    public static boolean isEnabled() {
        if (cachedEnabled == null) {
            cachedEnabled = UserPrefs.getInstance().isDefaultValueStored();
        }
        return cachedEnabled;
    }

    /**
     * Sets the cache to false rather than null, so isEnabled keeps returning false and does not
     * consult UserPrefs again.
     */
    public static void resetEnabled() {
        cachedEnabled = Boolean.FALSE;
    }

    /**
     * The first non-empty value wins. Null or empty arguments are ignored, and later values never
     * replace a stored one.
     */
    public static void setReferrer(String value) {
        if (TextUtils.isEmpty(referrer) &&
            !TextUtils.isEmpty(value)) {
            referrer = value;
        }
    }

    /**
     * Adds the three base fields in order. If a put throws, the exception is printed and the
     * payload is returned with whatever fields were already added, so callers always get a
     * non-null object.
     */
    @NonNull
    public static JSONObject createPayload(@NonNull String name, int stage) {
        JSONObject payload = new JSONObject();
        try {
            payload.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                name
            );
            payload.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                stage
            );
            payload.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                isEnabled()
            );
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return payload;
    }

    /**
     * The session field is always written. If markSessionStart has not run, sessionStartMillis is
     * 0, and the value is the raw current time in milliseconds. The resume field is added only
     * after markResumeStart.
     */
    public static void addElapsedTime(@NonNull JSONObject payload) {
        if (payload == null) return;
        try {
            // A single now is used for both fields, so their difference exactly matches the gap
            // between the two start timestamps.
            long now = System.currentTimeMillis();
            payload.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                now - sessionStartMillis
            );
            if (resumeStartMillis > 0L) {
                payload.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    now - resumeStartMillis
                );
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes the referrer only after setReferrer has stored a non-empty value; otherwise the
     * payload is left unchanged.
     */
    public static void addReferrer(@NonNull JSONObject payload) {
        if (payload == null) return;
        if (!TextUtils.isEmpty(referrer)) {
            try {
                payload.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    referrer
                );
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Writes the key and the value under two separate fixed names, skipping each one that is null
     * or empty. A failure is printed, which can leave the key written without its value.
     */
    public static void addFields(
        @NonNull JSONObject payload,
        @NonNull String key,
        String value
    ) {
        if (payload == null) return;
        try {
            if (!TextUtils.isEmpty(key)) {
                payload.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    key
                );
            }
            if (!TextUtils.isEmpty(value)) {
                payload.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    value
                );
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies every top-level key from source into target, replacing existing keys. Any exception
     * stops the copy silently, so target may end up with only some of the source keys.
     */
    public static void copyFields(JSONObject target, JSONObject source) {
        if (target == null || source == null) return;
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = source.get(key);
                target.put(key, value);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Left out until reportStage7 sets lastEventMillis. After that, the value is the milliseconds
     * since that stage 7 event.
     */
    public static void addSinceLastEvent(@NonNull JSONObject payload) {
        if (payload == null) return;
        try {
            if (lastEventMillis > 0L) {
                payload.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    System.currentTimeMillis() - lastEventMillis
                );
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Chooses one of three values, and the first matching condition wins. The EnvironmentChecker
     * result is checked before the UserPrefs ad setting, and the third value is used when neither
     * holds. The chosen value is then written under a single key.
     */
    public static void addNetworkType(@NonNull JSONObject payload) {
        if (payload == null) return;
        String value;
        if (EnvironmentChecker.checkAllConditions(
            AppHelper.getApplication())) {
            value = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        } else if (UserPrefs.getInstance().shouldShowAd()) {
            value = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        } else {
            value = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        }
        try {
            payload.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                value
            );
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
