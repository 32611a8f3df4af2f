/*
 * Builds single-property JSONObjects and uploads them as profile properties through
 * SensorsTracker.uploadProfile, always passing false. reportNetworkStatus picks one of three
 * status texts from EnvironmentChecker and UserPrefs. The other methods upload a value from the
 * caller, and the six display and material helpers all go through reportIfNotEmpty.
 * reportNetworkStatus, reportState and reportIfNotEmpty catch every Exception, while reportText
 * and reportFlag catch only JSONException.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据上报工具类
 *
 * 作用：
 * - 统一数据上报格式和异常处理
 */
public class ReportHelper {

    /**
     * 根据环境检测结果上报状态
     */
    public static void reportNetworkStatus() {
        try {
            String status;
            // The environment check is tested first. When it passes, shouldShowAd is never
            // consulted.
            if (EnvironmentChecker.checkAllConditions(AppHelper.getApplication())) {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (UserPrefs.getInstance().shouldShowAd()) {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            SensorsTracker.uploadProfile(props, false);
        } catch (Exception e) {
            // 上报失败不影响主流程
        }
    }

    /**
     * 上报字符串状态
     *
     * @param state 要上报的值
     */
    public static void reportState(String state) {
        try {
            JSONObject obj = new JSONObject();
            // Unlike reportIfNotEmpty, empty text is uploaded as it is. With org.json, put with a
            // null value removes the key, so a null state uploads an empty object.
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
            SensorsTracker.uploadProfile(obj, false);
        } catch (Exception e) {
            // 上报失败不影响主流程
        }
    }

    /**
     * 上报文本状态
     *
     * @param text 要上报的文本
     */
    public static void reportText(String text) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
            // Only JSONException is caught here, so a runtime exception from uploadProfile reaches
            // the caller.
            SensorsTracker.uploadProfile(obj, false);
        } catch (JSONException e) {
            // 上报失败不影响主流程
        }
    }

    /**
     * 上报开关状态
     *
     * @param flag 要上报的布尔值
     */
    public static void reportFlag(boolean flag) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
            SensorsTracker.uploadProfile(obj, false);
        } catch (JSONException e) {
            // 上报失败不影响主流程
        }
    }

    /**
     * 上报字符串状态（带非空检查）
     *
     * @param value 要上报的值，如果为空则不上报
     */
    public static void reportIfNotEmpty(String value) {
        // TextUtils.isEmpty treats null and "" as empty. A value of only spaces is still uploaded.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            SensorsTracker.uploadProfile(obj, false);
        } catch (Exception e) {
            // 上报失败不影响主流程
        }
    }

    /** 上报竞价展示参数（广告请求的自定义扩展） */
    public static void reportDisplayMap(String displayMap) {
        // This helper and the five below pass their argument through unchanged. They all write the
        // single property key used in reportIfNotEmpty, whatever their parameter names suggest.
        reportIfNotEmpty(displayMap);
    }

    /** 上报广告素材：图标、来源、图片、描述、标题 */
    public static void reportSource(String icon) {
        reportIfNotEmpty(icon);
    }

    public static void reportStatus(String source) {
        reportIfNotEmpty(source);
    }

    public static void reportPrice(String image) {
        reportIfNotEmpty(image);
    }

    public static void reportSource2(String desc) {
        reportIfNotEmpty(desc);
    }

    public static void reportTitle(String title) {
        reportIfNotEmpty(title);
    }
}
