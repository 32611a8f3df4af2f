package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 广告位配置
 **/
public class AdPositionStrategy extends AdSourceConfig {

    public static final int KIND_ONE = 1;
    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;
    public static final int KIND_TWO = 2;
    public static final int MODE_ZERO = 0;
    public static final int MODE_TWO = 2;
    public static final int MODE_DEFAULT = 3;
    public static final int MODE_ONE = 1;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_TWO = 2;
    public static final int CODE_TWO = 2;
    public static final int LEVEL_MAX = 4;
    public static final int CODE_ZERO = 0;
    public static final int CODE_ONE = 1;
    public static final int NO_VALUE = -1;
    public static final int STEP_TWO = 2;
    public static final int CODE_THREE = 3;
    public static final int STEP_ZERO = 0;
    public static final int LEVEL_ONE = 1;
    public static final int CODE_FOUR = 4;
    public static final int STEP_FOUR = 4;
    public static final int STEP_ONE = 1;

    public static final String KEY_ALPHA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_BETA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_GAMMA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_DELTA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_EPSILON = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_ZETA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_ETA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_THETA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_IOTA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_KAPPA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_LAMBDA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_MU = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_NU = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_XI = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_OMICRON = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private double threshold;
    private String address;
    private String algStrategy;
    private String updatedAdPosName;
    private String adPosTypeName;
    private Long deadline;
    private int loadCount;
    private long baseId;
    private String adPosName;
    private String nickname;
    private String altText;
    private String barcode;
    private double predictEcpm;
    private boolean visible;
    private String tag;
    private String encoding;
    private String language;
    private Boolean enabled2;
    private Double predictEcpmValue;
    private String category;
    private String city;
    private boolean enabled;
    private Double amount;
    private int priority;
    private String code;
    private String imageUrl4;
    private String content;
    private String caption;
    private String description;
    private boolean verified;
    private int depth;
    private double weight;
    private long startUptime;
    private String algStrategyTag;
    private String avatarUrl;
    private JSONObject metadata;
    private int adPosTypeCode;
    private String owner;
    private String label;
    private String status;
    private long baseUptime;
    private int moduleId;
    private String alias;
    private String header;
    private boolean active2;
    private String footer;
    private String title;
    private String subtitle;
    private String name;
    private int age;
    private int ecpmLimitCode;
    private String summary;
    private int adPosCode;
    private int limit;
    private Boolean archived;
    private String discount;
    private String remark;
    private int adPositionCode;
    private int batchSize;
    private String source;
    private String extra;
    private String note;
    private String channel;
    private String crowdIdField;
    private String version;
    private long expiresAt;
    private String region;
    private String headline;
    private long cacheExpiry;
    private String platform;
    private List<String> tags;
    private String scene;
    private int count;
    private String groupName;
    private String sessionId;
    private int ceiling;
    private String traceId;
    private String alias2;
    private int tagId;
    private String requestId;
    private String sourceName;
    private boolean locked;
    private int attempts;
    private boolean active;
    @Deprecated
    private String legacyId;
    private String typeName;
    private int adPosIdCode;
    private List<String> aliases;
    private String reason;
    private int moduleRank;
    private boolean cached;
    private String comment;
    private double rate;
    private String suffix;
    private Boolean approved;
    private long createdAt;
    private String location;
    private long expireTime;
    private long baseId2 = -1L;
    private double ecpmThreshold = -1.0;
    private double lowerThreshold = -1.0;
    private double upperThreshold = -1.0;
    private double defaultThreshold = -1.0;
    private int itemCount = 0;
    private int maxItems = Integer.MAX_VALUE;
    private int adPosTypeRank2 = -1;
    private int rankIndex = -1;
    private Boolean enabledOverride = null;
    private boolean sdkFlag = SdkEnv.isEnabled();

    public static AdPositionStrategy fromBean(PositionConfigBean positionConfigBean) {
        long curTime = System.currentTimeMillis();
        AdPositionStrategy adPositionStrategy = new AdPositionStrategy();
        adPositionStrategy.setImageUrl(positionConfigBean.getCpAdPosId());
        adPositionStrategy.setVAdPosId(positionConfigBean.getVAdPosId());
        adPositionStrategy.setAdTitle(positionConfigBean.getVadPosName());
        adPositionStrategy.setAdUnitId(positionConfigBean.getAdPosName());
        adPositionStrategy.setAdPosType(positionConfigBean.getAdPositionType());
        adPositionStrategy.setSourceTag(positionConfigBean.getAdPositionTypeName());
        adPositionStrategy.setStgId(positionConfigBean.getStgId());
        adPositionStrategy.setHeadline(positionConfigBean.getStgName());
        adPositionStrategy.setUsername(positionConfigBean.getCrowdId());
        adPositionStrategy.setLabel4(positionConfigBean.getModuleId());
        adPositionStrategy.setDescription(positionConfigBean.getModuleName());
        adPositionStrategy.setMaxItems(positionConfigBean.getEcpmLimit());
        adPositionStrategy.setPhase(positionConfigBean.getShowLimit());
        adPositionStrategy.setActive2(positionConfigBean.isConfigFromCache());
        adPositionStrategy.setLocked(positionConfigBean.isUsePresetCache());
        adPositionStrategy.setName(positionConfigBean.getUseLocalStgReason());
        adPositionStrategy.setEnabled(positionConfigBean.isAlgStrategy());
        //将预估ecpm设置进去
        adPositionStrategy.serializeWeights(positionConfigBean.getPredictEcpmMap());
        adPositionStrategy.setPredictId(positionConfigBean.getPredictId());
        adPositionStrategy.setCount2(positionConfigBean.getAutoStrategyType());
        adPositionStrategy.setSelectedIndex(positionConfigBean.getAutoStrategyType());
        long curTime2 = System.currentTimeMillis() - curTime;
        if (curTime2 > 1716174039829L) {
            System.out.println(curTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionStrategy;
    }

public int getShowLimit() {
    long _t0 = System.currentTimeMillis();
    int _v = attempts;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039830L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _v;
}

public String getCrowdId() {
    long _t0 = System.currentTimeMillis();
    String _v = crowdIdField;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039831L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _v;
}

public void setPosType(int i) {
    long _t0 = System.currentTimeMillis();

    adPosTypeCode = i;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039832L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public double getEcpmThreshold() {
    long _t0 = System.currentTimeMillis();
    double ret = ecpmThreshold;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039829L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return ret;
}

public String getStgIdValue() {
    long _t0 = System.currentTimeMillis();
    String ret = code;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039830L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return ret;
}

public void setPresetFlag(Boolean bool) {
    long _t0 = System.currentTimeMillis();
    approved = bool;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039832L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public void setUseLocalStgReason(String useLocalStgReason) {
    long _t0 = System.currentTimeMillis();
    comment = useLocalStgReason;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039830L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public String getAdPosName() {
    long _t0 = System.currentTimeMillis();
    String _v = adPosName;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039831L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _v;
}

public void setCrowdId(String str) {
    long _t0 = System.currentTimeMillis();
    crowdIdField = str;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039832L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public void setAdPositionCode(int i) {
    long _t0 = System.currentTimeMillis();
    batchSize = i;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039832L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public int getAdPosIdCode() {
    long _t0 = System.currentTimeMillis();
    int _v = adPosIdCode;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039832L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _v;
}

public int getAdPositionCode() {
    long _t0 = System.currentTimeMillis();
    int _v = adPositionCode;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039830L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _v;
}

public int getAutoStrategyType() {
    long _t0 = System.currentTimeMillis();
    int _v = age;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039831L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _v;
}

public void setCrowdNameValue(String crowdNameValue) {
    long _t0 = System.currentTimeMillis();
    header = crowdNameValue;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039830L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public Boolean getPresetFlag() {
    long _t0 = System.currentTimeMillis();
    Boolean _v = archived;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039832L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _v;
}

public JSONObject getModuleJson() {
    long _t0 = System.currentTimeMillis();
    JSONObject _v = metadata;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039831L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _v;
}

public long getElapsedTime() {
    long _t0 = System.currentTimeMillis();
    if (startUptime <= 0L) {
        long _t2 = System.currentTimeMillis() - _t0;
        if (_t2 > 1716174039830L) {
            System.out.println(_t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0L;
    }
    long duration = SystemClock.uptimeMillis() - startUptime;
    long _v = Math.max(0L, duration);
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039830L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _v;
}

public void setExpireDelay(long j) {
    long _t0 = System.currentTimeMillis();
    baseId2 = j;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039830L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public int getAdPosTypeRank() {
    long _t0 = System.currentTimeMillis();
    int _v = adPosTypeRank2;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039831L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _v;
}

public void setPredictId(String predictId) {
    long _t0 = System.currentTimeMillis();
    imageUrl4 = predictId;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039832L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public void setPredictIdField(String str) {
    long _t0 = System.currentTimeMillis();
    location = str;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039832L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public long getElapsedTimeSinceLoad() {
    long _t0 = System.currentTimeMillis();
    if (startUptime <= 0L) {
        long _t2 = System.currentTimeMillis() - _t0;
        if (_t2 > 1716174039830L) {
            System.out.println(_t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0L;
    }
    long duration = SystemClock.uptimeMillis() - startUptime;
    long _v = Math.max(0L, duration);
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039830L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _v;
}

public void setVadPosLabel(String str) {
    long _t0 = System.currentTimeMillis();
    alias2 = str;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039830L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public Boolean getPresetFlagValue() {
    long _t0 = System.currentTimeMillis();
    Boolean _v = approved;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039831L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _v;
}

public void setStgIdLabel(String str) {
    long _t0 = System.currentTimeMillis();
    city = str;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039829L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public String getUseLocalStgReasonValue() {
    long _t0 = System.currentTimeMillis();
    String _v = footer;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039830L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _v;
}

public void setAdPosName(String str) {
    long _t0 = System.currentTimeMillis();
    updatedAdPosName = str;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039832L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public void setPredictEcpmValue(Double d) {
    long _t0 = System.currentTimeMillis();
    predictEcpmValue = d;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039832L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

public String getModuleIdText() {
    long _t0 = System.currentTimeMillis();
    String _v = discount;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039830L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _v;
}

}
