package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 广告竞价请求数据模型类
 *
 * <p>该类用于封装广告竞价请求所需的数据结构，包含应用信息、
 * 设备信息、扩展信息和广告展示位信息等。</p>
 *
 */
public class BidRequest {

    /** 唯一请求标识符，用于追踪竞价请求 */
    @JSONField(name = "id")
    public String requestId;

    /** 广告展示位列表 */
    @JSONField(name = "imp")
    public List<Impression> impressions;

    /** 应用信息 */
    @JSONField(name = "app")
    public App app;

    /** 设备信息 */
    @JSONField(name = "device")
    public Device device;

    /** 货币代码列表 */
    @JSONField(name = "cur")
    @Nullable
    public List<String> currencies;

    /** 请求扩展信息 */
    @JSONField(name = "ext")
    public RequestExt extension;

    /**
     * 请求扩展信息类
     *
     * <p>包含竞价请求的扩展属性和功能标识。</p>
     */
    public static class RequestExt {
        /** SDK版本号 */
        @JSONField(name = "opensdk_ver")
        @Nullable
        public String sdkVersion;

        /** 是否安装微信 */
        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;

        /** 是否支持闪屏缩放功能 */
        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean splashZoomOutSupported;

        /** 是否支持H.265视频编码格式 */
        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportsH265;

        /** 购买方标识 */
        @JSONField(name = "buyer_id")
        public String buyerId;
    }

    /**
     * 设备信息类
     *
     * <p>包含用户设备的硬件配置、软件环境和位置信息。</p>
     */
    public static class Device {
        /** 位置信息 */
        @JSONField(name = "geo")
        @Nullable
        public Geo geo;

        /** 设备厂商 */
        @JSONField(name = "make")
        @Nullable
        public String make;

        /** 设备型号 */
        @JSONField(name = "model")
        @Nullable
        public String model;

        /** 操作系统类型 */
        @JSONField(name = "os")
        @Nullable
        public String os = StringDecoder.decode(new byte[]{},new byte[]{});

        /** 操作系统版本号 */
        @JSONField(name = "osv")
        @Nullable
        public String osVersion;

        /** 用户代理字符串 */
        @JSONField(name = "ua")
        public String userAgent;

        /** MD5哈希设备ID */
        @JSONField(name = "didmd5")
        public String didMd5;

        /** 广告标识符 */
        @JSONField(name = "ifa")
        public String ifa;

        /** 屏幕高度 */
        @JSONField(name = "h")
        public int height;

        /** 屏幕宽度 */
        @JSONField(name = "w")
        public int width;

        /** IPv4地址 */
        @JSONField(name = "ip")
        public String ip;

        /** IPv6地址 */
        @JSONField(name = "ipv6")
        public String ipv6;

        /** 设备类型 */
        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;

        /** 网络连接类型 */
        @JSONField(name = "connectiontype")
        public int connectionType;

        /** 设备语言 */
        @JSONField(name = "language")
        @Nullable
        public String language;

        /** 设备扩展信息，包含Android设备标识符 */
        @JSONField(name = "ext")
        public DeviceExt ext;

        /**
         * 设备扩展信息类
         *
         * <p>包含Android平台的设备标识符信息。</p>
         */
        public static class DeviceExt {
            /** Android ID */
            @JSONField(name = "android_id")
            public String androidId;

            /** 时区信息 */
            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;

            /** 开放匿名设备标识符 */
            @JSONField(name = "oaid")
            public String oaid;
        }

        /**
         * 地理位置信息类
         *
         * <p>包含设备地理位置和国家信息。</p>
         */
        public static class Geo {
            /** 纬度 */
            @JSONField(name = "lat")
            public String latitude;

            /** 经度 */
            @JSONField(name = "long")
            public String longitude;

            /** 国家 */
            @JSONField(name = "country")
            public String country;
        }
    }

    /**
     * 应用信息类
     *
     * <p>包含应用的基本信息</p>
     */
    public static class App {
        /** 应用ID */
        @JSONField(name = "id")
        public String appId;

        /** 应用名称 */
        @JSONField(name = "name")
        @Nullable
        public String appName;

        /** 应用包名 */
        @JSONField(name = "bundle")
        public String bundle;
    }

    /**
     * 广告展示位信息类
     *
     * <p>包含广告展示位的定义和约束条件</p>
     */
    public static class Impression {
        /** 展示位ID */
        @JSONField(name = "id")
        public String impId;

        /** 广告位ID */
        @JSONField(name = "tagid")
        public String tagId;

        /** 底价货币类型 */
        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        /** 视频广告信息 */
        @JSONField(name = "video")
        @Nullable
        public Video video;

        /**
         * 视频广告信息类
         *
         * <p>包含视频广告位的尺寸和时长约束。</p>
         */
        public static class Video {
            /** 视频宽度 */
            @JSONField(name = "w")
            public int width;

            /** 视频高度 */
            @JSONField(name = "h")
            public int height;

            /** 最小视频时长 */
            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;

            /** 最大视频时长 */
            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;
        }
    }
}
