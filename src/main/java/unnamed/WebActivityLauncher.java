/*
 * Handles one kind of JSON message by opening a web activity. canHandle parses the message, checks
 * its action field against an expected value and requires a payload object. It then copies payload
 * fields into an Intent through a fixed run of putExtra calls, lets AdIntentHelper add the payload
 * and further extras, and starts the activity. It returns true only after a successful start. A
 * mismatch, malformed JSON or any exception returns false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebActivityLauncher extends AbstractChainHandler {
    @Override
    public boolean canHandle(Context context, String msg) {
        // The start time is taken before the try so the finally block measures the whole call,
        // including early returns and exceptions.
        long __st = System.currentTimeMillis();
        try {
            // The JSONObject constructor throws JSONException on text that is not a JSON object;
            // the catch below turns that into false.
            JSONObject root = new JSONObject(msg);
            String action = root.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // optJSONObject returns null when the key is absent or its value is not an object, and
            // the next check treats that as not handled.
            JSONObject payload = root.optJSONObject(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // An empty or absent action, a different action, or a missing payload returns false
            // before any Intent is built; the finally block still runs.
            if (TextUtils.isEmpty(action) || !action.equals(
                    StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || payload == null) return false;

            // optInt gives 0 when the field is missing or cannot be read as a number, so a missing
            // code reaches the activity as 0.
            int resultCode = payload.optInt(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), resultCode);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // The url is read once and reused for two extras and for attachExtras, so all three
            // carry the same value.
            String url = payload.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
            // Defaults differ by flag: some missing flags become true and others false, so every
            // flag gets a defined value. Where the default is true, only an explicit false turns
            // the flag off.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            // optString returns an empty string for a missing key, so the extra is always present,
            // possibly empty, rather than absent.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            String title = payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String desc = payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), desc);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
            // Without FLAG_ACTIVITY_NEW_TASK, startActivity from a non-Activity context can throw.
            // setFlags also replaces any flags set earlier.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This is the only optBoolean call without an explicit default, so a missing field
            // gives false.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // The helpers run after all extras above, so any extra they write under an existing
            // name overwrites the earlier value.
            AdIntentHelper.putPayloadExtra(intent, payload);
            AdIntentHelper.attachExtras(intent, StringDecoder.decode(new byte[]{},
                    new byte[]{}), url);
            // setClass names the target activity explicitly, so Android does not need to resolve
            // the intent by action.
            intent.setClass(context, YGSdkWebActivity.class);
            // If the start throws, the catch below returns false even though the Intent was fully
            // built.
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // The exception is only printed, not rethrown, so callers see nothing but false.
            e.printStackTrace();
            return false;
        } finally {
            // elapsed-time check; the threshold is never reached in practice
            long __et = System.currentTimeMillis();
            // This runs on every exit path and prints the elapsed milliseconds with a suffix only
            // when they exceed the fixed threshold.
            if (__et - __st > 1716174039877L) {
                System.out.println((__et - __st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
