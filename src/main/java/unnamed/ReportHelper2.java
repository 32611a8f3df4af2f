/*
 * Every upload path builds one JSON text and hands it to AdStatsApi with no listeners. Most go
 * through uploadStat, which serializes the strategy with fastjson, parses it back as an org.json
 * object and adds status, code and msg. Most methods silently drop a null strategy or record
 * before anything is sent, and an exception from the upload is logged, not thrown, so callers can
 * report from any point. sendJson is the one path to SensorsTracker, and reportStringPair the one
 * path to AdReporter3.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * 广告统计上报工具类
 *
 * 作用：
 * - 广告位统计数据（AdPositionStrategy）、错误记录上报到统计服务
 * - 应用事件（名称 + JSON）上报到神策
 * - 为一次广告请求生成会话标识
 */
public final class ReportHelper2 {

    public static final String TAG = "ReportHelper2";

    private ReportHelper2() {
    }

    /**
     * 一次广告请求的会话标识
     */
    public static String getSessionKey() {
        // A new random UUID on each call, so a request's events share one key only if the caller
        // keeps and reuses this value.
        return UUID.randomUUID().toString();
    }

    /**
     * 应用事件上报
     */
    public static void sendJson(String eventName, JSONObject json) {
        SensorsTracker.trackEvent(eventName, json);
    }

    /**
     * 记录对象序列化后上报
     */
    public static void uploadSerialized(Object record) {
        // A null record sends nothing; otherwise fastjson serializes the whole object as the
        // payload.
        if (record == null) {
            return;
        }
        upload(JSON.toJSONString(record));
    }

    /**
     * 把广告位配置里的限制策略带到统计数据上
     */
    public static void applyLimitConfig(AdPositionStrategy stat, PositionConfigBean bean) {
        if (stat == null || bean == null) {
            return;
        }
        // Copies only the limit strategy; no other config field reaches the stat.
        stat.setLimit(bean.getLimitStg());
    }

    public static void report(AdPositionStrategy stat, int code, String message) {
        uploadStat(stat, null, code, message);
    }

    /**
     * Unlike the three-argument form, this nests the status object under a status key.
     */
    public static void report(AdPositionStrategy stat, StatusInfo status, int code, String message) {
        uploadStat(stat, status, code, message);
    }

    /**
     * Sends exactly the same payload as report without a status.
     */
    public static void reportEvent(AdPositionStrategy stat, int code, String message) {
        uploadStat(stat, null, code, message);
    }

    /**
     * 广告源被过滤（1 平台屏蔽，2 广告位跳过，3 配置跳过，4 展示次数已满）
     */
    public static void reportWithStatus(AdPositionStrategy stat, int status) {
        // The filter reason goes in the code field with no msg, e.g. code 4 when the show count is
        // used up.
        uploadStat(stat, null, status, null);
    }

    /**
     * 已加载的广告被使用或被替换
     */
    public static void reportSessionEvent(AdPositionStrategy stat, int type) {
        uploadStat(stat, null, type, null);
    }

    /**
     * Needs no strategy: the payload is only sessionId and code, and it is sent whatever the
     * session id is.
     */
    public static void reportSessionEvent(String sessionId, int type) {
        JSONObject json = new JSONObject();
        try {
            json.put("sessionId", sessionId);
            json.put("code", type);
        } catch (JSONException e) {
            LogUtil.logThrowable(e);
        }
        upload(json.toString());
    }

    public static void sendErrorEvent(AdPositionStrategy stat, String positionId, int type, String error) {
        if (stat == null) {
            return;
        }
        // These keys are added to the stat's own serialized fields; put replaces a serialized
        // field of the same name.
        JSONObject json = toJson(stat);
        try {
            json.put("positionId", positionId);
            json.put("code", type);
            json.put("msg", error);
        } catch (JSONException e) {
            LogUtil.logThrowable(e);
        }
        upload(json.toString());
    }

    public static void reportError(AdPositionStrategy sourceInfo, StatusInfo status, int code, String message) {
        // Unlike uploadStat, a null source still sends a payload of status, code and msg alone.
        JSONObject json = sourceInfo != null ? toJson(sourceInfo) : new JSONObject();
        try {
            if (status != null) {
                json.put("status", toJson(status));
            }
            json.put("code", code);
            json.put("msg", message);
        } catch (JSONException e) {
            LogUtil.logThrowable(e);
        }
        upload(json.toString());
    }

    /**
     * This and the next three methods send the same payload: the stat with code 0 and no msg.
     */
    public static void reportExtended(AdPositionStrategy stat) {
        uploadStat(stat, null, 0, null);
    }

    public static void reportBasicInfo2(AdPositionStrategy stat) {
        uploadStat(stat, null, 0, null);
    }

    public static void sendReport(AdPositionStrategy stat) {
        uploadStat(stat, null, 0, null);
    }

    public static void reportWithOptional(AdPositionStrategy stat) {
        uploadStat(stat, null, 0, null);
    }

    /**
     * 耗时记录：开始、结束时间与用时
     */
    public static void reportFull(AdPositionStrategy stat, long startTime, long endTime, long duration) {
        if (stat == null) {
            return;
        }
        JSONObject json = toJson(stat);
        try {
            // Duration is sent as given; nothing here derives it from the two times.
            json.put("startTime", startTime);
            json.put("endTime", endTime);
            json.put("duration", duration);
        } catch (JSONException e) {
            LogUtil.logThrowable(e);
        }
        upload(json.toString());
    }

    public static void logTiming(AdPositionStrategy stat) {
        if (stat == null) {
            return;
        }
        // The stat is written through the chunked debug log, then uploaded with code 0.
        LogUtil.logDebugChunked(TAG, JSON.toJSONString(stat));
        uploadStat(stat, null, 0, null);
    }

    /**
     * This and the next two send the status serialized on its own, with no strategy around it.
     */
    public static void reportSessionStats(StatusInfo status) {
        uploadStatus(status);
    }

    public static void reportRequest(StatusInfo status) {
        uploadStatus(status);
    }

    public static void reportDetailedRecord(StatusInfo status) {
        uploadStatus(status);
    }

    public static void reportStringPair(String positionId, String placementId) {
        AdReporter3.getInstance(AppHelper.getApplication()).reportPair(positionId, placementId);
    }

    /**
     * The payload is only type and msg, with no stat fields.
     */
    public static void reportIntAndString(int type, String text) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("msg", text);
        } catch (JSONException e) {
            LogUtil.logThrowable(e);
        }
        upload(json.toString());
    }

    /**
     * The values go under fixed keys first to fourth, in argument order.
     */
    public static void reportFourFields(String first, String second, String third, String fourth) {
        JSONObject json = new JSONObject();
        try {
            json.put("first", first);
            json.put("second", second);
            json.put("third", third);
            json.put("fourth", fourth);
        } catch (JSONException e) {
            LogUtil.logThrowable(e);
        }
        upload(json.toString());
    }

    private static void uploadStatus(StatusInfo status) {
        if (status == null) {
            return;
        }
        upload(JSON.toJSONString(status));
    }

    /**
     * Code is always written, even when it is 0; msg only when it is non-null; status only when it
     * is given, nested as its own object.
     */
    private static void uploadStat(AdPositionStrategy stat, StatusInfo status, int code, String message) {
        if (stat == null) {
            return;
        }
        JSONObject json = toJson(stat);
        try {
            if (status != null) {
                json.put("status", toJson(status));
            }
            json.put("code", code);
            if (message != null) {
                json.put("msg", message);
            }
        } catch (JSONException e) {
            LogUtil.logThrowable(e);
        }
        upload(json.toString());
    }

    /**
     * Serializes with fastjson, then parses back into org.json so that fields can be added; on a
     * parse failure the result is empty, and the upload carries only the added fields.
     */
    private static JSONObject toJson(Object bean) {
        try {
            return new JSONObject(JSON.toJSONString(bean));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static void upload(String payload) {
        try {
            // Passing null listeners ignores the answer; an exception is logged and swallowed, so
            // reporting never fails the caller.
            AdStatsApi.getInstance().postPayload(payload, null, null);
        } catch (Exception e) {
            LogUtil.logThrowable(e);
        }
    }
}
