/*
 * Forwards events to the shared analytics component, but only those whose names are in a fixed
 * list. When a reflective field lookup succeeds, the event JSON first gets an extra field set to
 * 2.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class EventReporter3 implements EventListener2 {
    private static final List<String> eventNames = Arrays.asList(
            new String[]{}
    );

    // 延迟初始化缓存检测结果
    private Boolean cachedResult = null;

    /**
     * The first answer, true or false, is cached, so later calls skip the reflective lookup.
     */
    private boolean hasHiddenField() {
        // 检查缓存
        if (cachedResult != null) {
            return cachedResult.booleanValue();
        }
        try {
            StatusConstants.StatusCodes.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedResult = Boolean.TRUE;
            return true;
        } catch (Throwable cause) {
        }
        cachedResult = Boolean.FALSE;
        return false;
    }

    @Override
    public void onEvent(Context context, String str, JSONObject jSONObject) {
        if (eventNames.contains(str)) {
            try {
                if (hasHiddenField() && jSONObject != null) {
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                }
            } catch (Throwable th) {
            }
            // Reported even when tagging failed or the JSON is null, because errors from put are
            // swallowed above.
            ComponentManager.Companion.getInstance().getAnalytics().report(str, jSONObject);
        }
    }
}
