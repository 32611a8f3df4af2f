/*
 * Parses a response body as JSON. When its type field matches one decoded value, it turns a nested
 * field into ContentInfo with fastjson and opens ContentActivity, passing the item's title, url,
 * type and id as extras. The boolean result tells the caller whether this handler took the
 * response: true once the type matches, false on any other type or on a parse error.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.content.core.ContentActivity;

import org.json.JSONObject;

public final class ContentLauncher extends AbstractChainHandler {
    @Override
    public boolean canHandle(final Context context, final String responseBody) {
        final long startTime = System.currentTimeMillis();
        boolean result = true;
        try {
            final JSONObject jsonObject = new JSONObject(responseBody);
            final String responseType = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A type mismatch is the only path to false that does not come from an exception; the
            // else branch sets it.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(responseType)) {
                final ContentInfo contentInfo = JSON.parseObject(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), ContentInfo.class);
                // A null parse still counts as handled: the method returns true early without
                // starting anything.
                if (contentInfo == null) {
                    final long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1716174039397L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
                try {
                    final Intent intent = new Intent(context, ContentActivity.class);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), contentInfo.title);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), contentInfo.url);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), contentInfo.type);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), contentInfo.id);
                    // Starting an activity from a context that is not an Activity, such as the
                    // application context, requires FLAG_ACTIVITY_NEW_TASK or Android throws.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                } catch (final Exception e) {
                    LogUtil.logThrowable(e);
                }
            } else {
                result = false;
            }
        } catch (final Exception e) {
            result = false;
            LogUtil.logThrowable(e);
        }
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039397L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
