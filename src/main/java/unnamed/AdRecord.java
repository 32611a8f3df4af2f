/*
 * A plain data holder with public mutable fields and no logic, adding user and device state, a
 * notice, display fields and bidding fields to what AdPositionConfig holds.
 */
package unnamed;

import java.util.List;

/**
 * 用户信息：服务端返回的用户/设备状态（登录、授权、可用性、公告），
 * 以及随同下发的广告位配置与展示信息。
 */
public class AdRecord extends AdPositionConfig {
    // 请求结果：200 成功，-1 无网络，-2 已停用，500 服务端错误
    public int statusCode;

    // 用户编号
    public String userId;
    // 用户类型
    public int userType;
    // 已授权
    public boolean authorized;
    // 已登录
    public boolean loggedIn;
    // 登录方式
    public int loginType;
    // 标识（设备广告编号）
    public String label;
    // 已校验
    public boolean verified;
    // 允许的广告类型编码
    public List<String> allowedCodes;
    // 广告策略结果
    public Boolean resultFlag;
    // 扩展信息
    public ExtInfo extInfo;

    // 应用不可用
    public boolean appUnusable;
    // 需要退出登录
    public boolean logoutRequired;
    // 开启通知
    public boolean notifyEnabled;
    // 配置时间
    public Long configTime;
    // 公告标题
    public String noticeTitle;
    // 公告内容
    public String noticeContent;

    // 展示信息
    public boolean enabledFlag;
    public String titleText;
    public String subtitleText;
    public String iconUrl;
    public String linkUrl;
    public boolean clickable;
    public boolean visible;
    /**
     * A time in milliseconds, held as a primitive long, so it is 0 when not set.
     */
    public long timestampMillis;
    public boolean forceShow;
    public String reportKey;
    public String extraData;
    public List<String> tagList;
    public String targetUrl;
    public String sourceName;

    // 竞价信息
    public String adId;
    public String adSource;
    public String adType;
    /**
     * Kept as a String, unlike the double eCPM of AdInfo2, so it must be parsed before any numeric
     * comparison.
     */
    public String ecpm;

    /**
     * Holds only the session id; extInfo is null until it is assigned.
     */
    public static class ExtInfo {
        // 会话编号
        public String sessionId;
    }
}
