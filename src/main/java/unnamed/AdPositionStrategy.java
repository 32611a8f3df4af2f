/*
 * Holds the configuration and report state of one ad position as a large set of private fields,
 * reached through setters and getters, on top of what AdSourceConfig carries. fromBean copies a
 * PositionConfigBean into a new instance, and loaders and reports then fill further fields through
 * the setters. Many accessors read or write a field other than the one their name suggests, and
 * several setters share a field, so whether a getter sees a setter's value has to be checked pair
 * by pair. Most accessors time themselves with System.currentTimeMillis and print only when the
 * difference exceeds a fixed limit, returning their value either way. Apart from the superclass
 * calls, equals, hashCode and toString reach the state only through these getters, and the
 * elapsed-time methods compare stored marks with SystemClock.uptimeMillis.
 */
package unnamed;

import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import org.json.JSONObject;
import java.util.Map;

/**
 * 广告位配置
 **/
public class AdPositionStrategy extends AdSourceConfig {


    /**
     * Public integer codes for callers. Being static final ints with literal values, they are
     * compile-time constants that Java inlines into every class that reads them, so changing a
     * value here only reaches callers that are recompiled.
     */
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

    /**
     * Each KEY_ string is produced by StringDecoder.decode when the class initializes. Because a
     * method call yields it, it is not a compile-time constant: callers read it at run time, and
     * it cannot be used as a switch case label.
     */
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

    /**
     * Instance state for the position. Many of these fields are reached only through accessors
     * with unrelated names (for example comment is written by setUseLocalStgReason and read by
     * getOwner), so find a field's accessors by searching for the field itself, not by its name.
     */
    private double threshold;
    private String address;
    private String algStrategy;
    private String updatedAdPosName;
    private String adPosTypeName;
    /**
     * Nullable boxed value read by getDeadline and remainingTime. remainingTime checks it for null
     * before unboxing, and equals and hashCode treat null as a value of its own.
     */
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
    /**
     * Boxed and nullable: setPredictEcpmValue writes it and getScore reads it. equals and hashCode
     * read it through getScore, so null and a set value make two instances unequal.
     */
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
    /**
     * Mark on the SystemClock.uptimeMillis clock, written by setExpiresAt. getElapsedTime,
     * getElapsedTimeSinceLoad, getElapsedMillis and elapsedSinceStart subtract it from the current
     * uptime; getRemaining and remainingTime subtract other marks from it. A value of 0 or below
     * counts as unset in the elapsed-time methods and in remainingTime.
     */
    private long startUptime;
    private String algStrategyTag;
    private String avatarUrl;
    /**
     * Written by setPayload and returned by getModuleJson as the same reference, so a caller that
     * edits the returned object changes this object's state.
     */
    private JSONObject metadata;
    private int adPosTypeCode;
    private String owner;
    private String label;
    private String status;
    /**
     * Uptime mark written by setUpdatedAt and returned by getExpiry. getRemaining2 and
     * elapsedSinceBase treat 0 or below as unset and return 0 then.
     */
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
    /**
     * Mark written by setLastMark and returned by getLastAccessedAt. getRemaining2 treats 0 or
     * below as unset, and getRemaining returns 0 in that case.
     */
    private long cacheExpiry;
    private String platform;
    private List<String> tags;
    private String scene;
    private int count;
    private String groupName;
    private String sessionId;
    /**
     * Written by setMaxItems and read by getSortKey; both equals and hashCode take it in through
     * getSortKey.
     */
    private int ceiling;
    private String traceId;

    // ---- read and written by AdRequestController's reports

    private String source2;
    private double ecpm;
    private double originalEcpm;
    private String eventName;
    private String originalEventName;
    private String sourceSessionId;

    public void setSource2(String source2) {
        this.source2 = source2;
    }

    /**
     * Stores into owner, but getOwner returns the comment field that setUseLocalStgReason writes,
     * so a value passed here does not come back from getOwner.
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setOriginalEcpm(double originalEcpm) {
        this.originalEcpm = originalEcpm;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setOriginalEventName(String originalEventName) {
        this.originalEventName = originalEventName;
    }

    public void setSourceSessionId(String sourceSessionId) {
        this.sourceSessionId = sourceSessionId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    /** Millis from the start (baseUptime) to the last mark (setLastMark); 0 while either is missing. */
    public long getRemaining2() {
        // setUpdatedAt fills baseUptime and setLastMark fills cacheExpiry. Example: baseUptime
        // 1000 and cacheExpiry 1500 give 500; with cacheExpiry 900 the difference of -100 is
        // clamped to 0 by Math.max.
        if (baseUptime <= 0 || cacheExpiry <= 0) {
            return 0;
        }
        return Math.max(0, cacheExpiry - baseUptime);
    }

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
    /**
     * Starts at -1 and is changed only through setExpireDelay.
     */
    private long baseId2 = -1L;
    /**
     * Starts at -1; setScore2 writes it and getEcpmThreshold reads it. equals compares it with
     * Double.compare, so an instance still at -1 differs from one set to 0.
     */
    private double ecpmThreshold = -1.0;
    private double lowerThreshold = -1.0;
    private double upperThreshold = -1.0;
    private double defaultThreshold = -1.0;
    /**
     * Read by getItemCount and written by setItemCount; equals and hashCode both include it.
     */
    private int itemCount = 0;
    private int maxItems = Integer.MAX_VALUE;
    /**
     * Starts at -1 and is what getAdPosTypeRank returns; the adPosTypeRank and
     * adPosTypeRankDefault fields further down are separate.
     */
    private int adPosTypeRank2 = -1;
    private int rankIndex = -1;
    private Boolean enabledOverride = null;
    /**
     * Evaluated once per instance when it is constructed, so a later change in what
     * SdkEnv.isEnabled reports does not reach instances that already exist.
     */
    private boolean sdkFlag = SdkEnv.isEnabled();

    /**
     * Builds a fresh strategy and copies each value of the bean into it through setters; the field
     * each value ends in follows from that setter's body, not from its name. The bean is
     * dereferenced without a null check, so a null bean throws NullPointerException on the first
     * getter call. The copy is timed like the accessors, and the new object is returned whatever
     * the timing.
     */
    public static AdPositionStrategy fromBean(PositionConfigBean positionConfigBean) {
        // Start of the timing window that ends after the last copy.
        long curTime = System.currentTimeMillis();
        AdPositionStrategy adPositionStrategy = new AdPositionStrategy();
        adPositionStrategy.setImageUrl(positionConfigBean.getCpAdPosId());
        adPositionStrategy.setVAdPosId(positionConfigBean.getVAdPosId());
        adPositionStrategy.setAdTitle(positionConfigBean.getVadPosName());
        adPositionStrategy.setAdUnitId(positionConfigBean.getAdPosName());
        adPositionStrategy.setAdPosType(positionConfigBean.getAdPositionType());
        adPositionStrategy.setSourceTag(positionConfigBean.getAdPositionTypeName());
        adPositionStrategy.setStgId(positionConfigBean.getStgId());
        // stgName ends up in fileName through setHeadline, so getFileName returns it.
        adPositionStrategy.setHeadline(positionConfigBean.getStgName());
        // crowdId ends up in username through setUsername; getCrowdId reads crowdIdField, which
        // this copy does not fill.
        adPositionStrategy.setUsername(positionConfigBean.getCrowdId());
        // moduleId goes into discount, the field getModuleIdText reads; setModuleId writes the
        // same field.
        adPositionStrategy.setLabel4(positionConfigBean.getModuleId());
        // moduleName goes into country through setDescription, so getKind returns it;
        // getDescription reads the separate description field.
        adPositionStrategy.setDescription(positionConfigBean.getModuleName());
        adPositionStrategy.setEcpmLimit(positionConfigBean.getEcpmLimit());
        // showLimit is stored in loadCount by setPhase; getShowLimit returns attempts, which this
        // copy does not touch.
        adPositionStrategy.setPhase(positionConfigBean.getShowLimit());
        // configFromCache goes into active2, which isActive2 returns.
        adPositionStrategy.setActive2(positionConfigBean.isConfigFromCache());
        adPositionStrategy.setLocked(positionConfigBean.isUsePresetCache());
        // useLocalStgReason goes into name through setName and is read back by getName;
        // setUseLocalStgReason is a different setter that writes comment.
        adPositionStrategy.setName(positionConfigBean.getUseLocalStgReason());
        // Which setEnabled overload runs depends on the declared return type of isAlgStrategy: a
        // primitive boolean selects setEnabled(boolean), storing enabled3 for isEnabled, while a
        // Boolean selects setEnabled(Boolean), storing enabled2 for getEnabled.
        adPositionStrategy.setEnabled(positionConfigBean.isAlgStrategy());
        //将预估ecpm设置进去
        adPositionStrategy.serializeWeights(positionConfigBean.getPredictEcpmMap());
        // The predict id is stored in imageUrl4; setPredictIdField writes location instead, which
        // getLocation reads.
        adPositionStrategy.setPredictId(positionConfigBean.getPredictId());
        // autoStrategyType is written twice: into adPosIdCode here (read by getAdPosIdCode) and
        // into selectedIndex on the next line. getAutoStrategyType reads age, which only
        // setVersion(int) writes, so this copy leaves it at 0.
        adPositionStrategy.setCount2(positionConfigBean.getAutoStrategyType());
        adPositionStrategy.setSelectedIndex(positionConfigBean.getAutoStrategyType());
        // Duration of the whole copy in wall-clock milliseconds; the print runs only when it
        // exceeds the fixed limit.
        long curTime2 = System.currentTimeMillis() - curTime;
        if (curTime2 > 1716174039829L) {
            System.out.println(curTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionStrategy;
    }

/**
 * Returns attempts. fromBean sends the bean's showLimit to loadCount via setPhase, so this getter
 * does not see that value. The pattern used here recurs in most accessors: _t0 and _t1 bracket the
 * read, the print runs only when the wall-clock difference exceeds the fixed limit, and the value
 * is returned either way. System.currentTimeMillis follows the wall clock, so a clock change
 * between the two calls shifts the difference.
 */
public int getShowLimit() {
    long _t0 = System.currentTimeMillis();
    int _v = attempts;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039830L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _v;
}

/**
 * Returns crowdIdField, which only setCrowdId writes; equals and hashCode compare it with null
 * handled as its own value.
 */
public String getCrowdId() {
    long _t0 = System.currentTimeMillis();
    String _v = crowdIdField;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039831L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _v;
}

/**
 * Writes adPosTypeCode, which is separate from adPosType (setAdPosType) and adPositionType
 * (setAdPositionType); fromBean fills adPosType, not this field.
 */
public void setPosType(int i) {
    long _t0 = System.currentTimeMillis();

    adPosTypeCode = i;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039832L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * Returns -1 until setScore2 stores a value.
 */
public double getEcpmThreshold() {
    long _t0 = System.currentTimeMillis();
    double ret = ecpmThreshold;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039829L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return ret;
}

/**
 * Returns code, written by setCode. setStgId stores into stgId, so the stgId that fromBean copies
 * does not appear here.
 */
public String getStgIdValue() {
    long _t0 = System.currentTimeMillis();
    String ret = code;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039830L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return ret;
}

/**
 * Writes approved, the field getPresetFlagValue reads; getPresetFlag reads archived, written by
 * setArchived. setApproved writes the same approved field, so whichever of the two runs last wins.
 */
public void setPresetFlag(Boolean bool) {
    long _t0 = System.currentTimeMillis();
    approved = bool;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039832L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * Stores into comment, which getOwner returns. getUseLocalStgReasonValue reads footer, so it does
 * not return what is passed here.
 */
public void setUseLocalStgReason(String useLocalStgReason) {
    long _t0 = System.currentTimeMillis();
    comment = useLocalStgReason;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039830L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * Returns adPosName; getSource reads the same field. setAdPosName writes updatedAdPosName, so it
 * does not change what this returns.
 */
public String getAdPosName() {
    long _t0 = System.currentTimeMillis();
    String _v = adPosName;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039831L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _v;
}

/**
 * Writes crowdIdField, the field getCrowdId returns.
 */
public void setCrowdId(String str) {
    long _t0 = System.currentTimeMillis();
    crowdIdField = str;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039832L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * Writes batchSize, which getPosition returns. getAdPositionCode reads adPositionCode, which this
 * setter does not touch.
 */
public void setAdPositionCode(int i) {
    long _t0 = System.currentTimeMillis();
    batchSize = i;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039832L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * Returns adPosIdCode, written by setCount2; fromBean fills it with the bean's autoStrategyType.
 */
public int getAdPosIdCode() {
    long _t0 = System.currentTimeMillis();
    int _v = adPosIdCode;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039832L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _v;
}

/**
 * Returns adPositionCode, which setAdPositionCode does not write (that setter stores into
 * batchSize).
 */
public int getAdPositionCode() {
    long _t0 = System.currentTimeMillis();
    int _v = adPositionCode;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039830L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _v;
}

/**
 * Returns age, the field setVersion(int) writes.
 */
public int getAutoStrategyType() {
    long _t0 = System.currentTimeMillis();
    int _v = age;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039831L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _v;
}

/**
 * Writes header, the field getHeader returns.
 */
public void setCrowdNameValue(String crowdNameValue) {
    long _t0 = System.currentTimeMillis();
    header = crowdNameValue;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039830L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * Returns archived, written by setArchived; null until then. getPresetFlagValue reads approved
 * instead.
 */
public Boolean getPresetFlag() {
    long _t0 = System.currentTimeMillis();
    Boolean _v = archived;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039832L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _v;
}

/**
 * Returns the reference setPayload stored, with no copy, or null before any call.
 */
public JSONObject getModuleJson() {
    long _t0 = System.currentTimeMillis();
    JSONObject _v = metadata;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039831L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _v;
}

/**
 * Uptime elapsed since the mark setExpiresAt stored in startUptime; with no mark (0 or below) it
 * returns 0. The mark must come from SystemClock.uptimeMillis: a wall-clock value is far larger
 * than the uptime, so the difference is negative and the result clamps to 0.
 */
public long getElapsedTime() {
    long _t0 = System.currentTimeMillis();
    if (startUptime <= 0L) {
        long _t2 = System.currentTimeMillis() - _t0;
        if (_t2 > 1716174039830L) {
            System.out.println(_t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0L;
    }
    // Example: startUptime 10000 and a current uptime of 12500 give 2500. Math.max keeps a mark
    // later than now, such as one from an earlier boot, from yielding a negative value.
    long duration = SystemClock.uptimeMillis() - startUptime;
    long _v = Math.max(0L, duration);
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039830L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _v;
}

/**
 * Writes baseId2, which starts at -1.
 */
public void setExpireDelay(long j) {
    long _t0 = System.currentTimeMillis();
    baseId2 = j;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039830L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * Returns adPosTypeRank2, -1 unless this class assigns it; equals and hashCode include it.
 */
public int getAdPosTypeRank() {
    long _t0 = System.currentTimeMillis();
    int _v = adPosTypeRank2;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039831L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _v;
}

/**
 * Writes imageUrl4, used by fromBean for the bean's predict id.
 */
public void setPredictId(String predictId) {
    long _t0 = System.currentTimeMillis();
    imageUrl4 = predictId;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039832L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * Writes location, the field getLocation returns.
 */
public void setPredictIdField(String str) {
    long _t0 = System.currentTimeMillis();
    location = str;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039832L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * Same computation as getElapsedTime, getElapsedMillis and elapsedSinceStart; each call reads the
 * uptime clock anew, so two calls in a row can differ by a few milliseconds.
 */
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

/**
 * Writes alias2; it is separate from alias, which setAlias and setPath write.
 */
public void setVadPosLabel(String str) {
    long _t0 = System.currentTimeMillis();
    alias2 = str;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039830L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * Returns approved, written by both setPresetFlag and setApproved; null until one of them runs.
 */
public Boolean getPresetFlagValue() {
    long _t0 = System.currentTimeMillis();
    Boolean _v = approved;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039831L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _v;
}

/**
 * Writes city, the field getContent2 returns.
 */
public void setStgIdLabel(String str) {
    long _t0 = System.currentTimeMillis();
    city = str;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039829L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * Returns footer. setUseLocalStgReason writes comment and setFooter writes adPositionTypeText, so
 * neither changes this value.
 */
public String getUseLocalStgReasonValue() {
    long _t0 = System.currentTimeMillis();
    String _v = footer;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039830L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _v;
}

/**
 * Writes updatedAdPosName; getAdPosName and getSource read adPosName instead.
 */
public void setAdPosName(String str) {
    long _t0 = System.currentTimeMillis();
    updatedAdPosName = str;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039832L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * Writes predictEcpmValue, which getScore returns; null is accepted and equals and hashCode handle
 * it.
 */
public void setPredictEcpmValue(Double d) {
    long _t0 = System.currentTimeMillis();
    predictEcpmValue = d;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039832L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * Returns discount, written by setModuleId and by setLabel4, which fromBean calls with the bean's
 * moduleId.
 */
public String getModuleIdText() {
    long _t0 = System.currentTimeMillis();
    String _v = discount;
    long _t1 = System.currentTimeMillis() - _t0;
    if (_t1 > 1716174039830L) {
        System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _v;
}

    /**
     * Further public int codes, inlined into readers the same way as the constants at the top.
     */
    public static final int FLAG_FOUR = 4;
    public static final int TYPE_FOUR = 4;
    public static final int FLAG_ONE = 1;
    /**
     * Boxed id; setStrategyId takes a primitive long and boxes it, so once set this field is not
     * null.
     */
    private Long strategyId;
    private long offset;
    private String prefix;
    private double ratio;
    private int retries;
    private String group;
    private String path;
    private int level;
    private String color;
    private String key;
    private long startTime;
    private long endTime;
    private int size;
    private int width;
    private List<String> items;
    private boolean selected;
    private String token;
    private String message;
    private Boolean shown;
    private String reportData;
    private long pauseTime;
    /**
     * -1 means not set
     */
    private double minimum = -1.0;
    /**
     * -1 means not set
     */
    private int rank = -1;

    /**
     * Uses the try/finally form of the timing wrapper: the finally block runs after the
     * assignment, and also when the body throws, so the timing check is always reached before the
     * method returns.
     */
    public void setName(String name) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.name = name;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Writes rate; getRatio and getRatio2 read ratio, a separate field.
     */
    public void setRate(double rate) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.rate = rate;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * The return value is taken before the finally block runs, so the timing code cannot change
     * it. getSummary2 reads the same address field.
     */
    public String getAddress() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.address;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Writes limit, returned by getLimit and compared in equals and hashCode.
     */
    public void setLimit(int limit) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.limit = limit;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Writes category, which getCategory and getRegion both read; setCategory2 writes the same
     * field.
     */
    public void setCategory(String category) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.category = category;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Writes itemCount, which starts at 0.
     */
    public void setItemCount(int itemCount) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.itemCount = itemCount;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Same field as setPresetFlag, so the later of the two calls decides what getPresetFlagValue
     * returns.
     */
    public void setApproved(Boolean approved) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.approved = approved;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Writes legacyId, which getLegacyId returns and equals, hashCode and toString include.
     */
    @Deprecated
    public void setLegacyId(String legacyId) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.legacyId = legacyId;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Writes active, which isActive returns directly and getFeatured returns boxed.
     */
    public void setActive(boolean active) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.active = active;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Returns group; no setter for it is present here.
     */
    public String getGroup() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.group;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public int getLimit() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.limit;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Returns count. setCount writes count2 (read by getCount2), so setCount does not change this
     * value.
     */
    public int getCount() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.count;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Returns expiresAt, written by setExpiresAt2; setExpiresAt writes startUptime instead.
     * remainingLimit also reads this field.
     */
    public long getExpiresAt() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.expiresAt;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039831L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public long getOffset() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.offset;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039831L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Overloaded with setOffset(int), which writes depth2. A call with an int argument such as
     * setOffset(5) binds to the int overload, so getOffset only sees values passed as long, for
     * example setOffset(5L).
     */
    public void setOffset(long offset) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.offset = offset;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * The primitive argument is boxed into the Long field.
     */
    public void setStrategyId(long strategyId) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.strategyId = strategyId;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public String getKey() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.key;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setColor(String color) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.color = color;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setPrefix(String prefix) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.prefix = prefix;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Returns depth, written by setSortOrder3; getMode reads the same field, so equals compares it
     * twice.
     */
    public int getDepth() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.depth;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039831L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Writes alias; setPath writes the same field and getPath2 reads it.
     */
    public void setAlias(String alias) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.alias = alias;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039829L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Writes ratio; setScore writes the same field, and both getRatio and getRatio2 read it.
     */
    public void setRatio(double ratio) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.ratio = ratio;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Returns the primitive weight. equals and hashCode box it into a Double, so on their side it
     * is never null.
     */
    public double getWeight() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.weight;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Writes pauseTime, which no accessor here reads back.
     */
    public void setPauseTime(long pauseTime) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.pauseTime = pauseTime;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039829L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Writes title, which getLabel returns; getTitle reads label instead. setTitle2 writes the
     * same title field.
     */
    public void setTitle(String title) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.title = title;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Returns active, the field getFeatured also reads.
     */
    public boolean isActive() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.active;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039831L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Writes createdAt; elapsedSinceBase subtracts baseUptime from it.
     */
    public void setCreatedAt(long createdAt) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.createdAt = createdAt;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public String getSuffix() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.suffix;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Returns summary; getSummary3 reads the same field, so equals compares it twice.
     */
    public String getSummary() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.summary;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Writes minimum, where -1 means not set.
     */
    public void setMinimum(double minimum) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.minimum = minimum;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039829L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Primitive overload: a double argument binds here and writes weight, which getWeight and
     * getWeight2 read. A Double object binds to setWeight(Double), which writes amount instead.
     */
    public void setWeight(double weight) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.weight = weight;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Span from start to end, never negative; 0 when no start has been set.
     */
    public long getDuration() {
        // Neither startTime nor endTime has a setter here. Example: startTime 100 and endTime 350
        // give 250; endTime still 0 with startTime 100 gives -100, which Math.max clamps to 0.
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            if (this.startTime <= 0L) {
                return 0L;
            }
            return Math.max(0L, this.endTime - this.startTime);
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039829L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Returns priority. setPriority writes priority2, read by getPriority2, so it does not change
     * this value.
     */
    public int getPriority() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.priority;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Writes locked; fromBean passes the bean's usePresetCache flag here.
     */
    public void setLocked(boolean locked) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.locked = locked;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public int getLevel() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.level;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Writes tag; setTag2 writes the same field.
     */
    public void setTag(String tag) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.tag = tag;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039829L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setCaption(String caption) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.caption = caption;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Returns path. setPath writes alias (read by getPath2), so it does not change this value.
     */
    public String getPath() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.path;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Writes enabled3, the field isEnabled returns. setEnabled(Boolean) writes enabled2 and
     * setEnabled2 writes enabled, so the three enable setters do not share a field.
     */
    public void setEnabled(boolean enabled) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.enabled3 = enabled;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Writes note. getNote reads category2, so it does not return what is passed here.
     */
    public void setNote(String note) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.note = note;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public String getName() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.name;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Returns header, written by setCrowdNameValue.
     */
    public String getHeader() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.header;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Writes label, which getTitle returns; setLabel3 writes the same field.
     */
    public void setLabel(String label) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.label = label;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Writes rank, where -1 means not set.
     */
    public void setRank(int rank) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.rank = rank;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setLevel(int level) {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            this.level = level;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039830L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Returns retries; equals, hashCode and toString include it.
     */
    public int getRetries() {
        long executionStartTime = System.currentTimeMillis();
        long executionEndTime = 0;
        try {
            return this.retries;
        } finally {
            executionEndTime = System.currentTimeMillis();
            executionEndTime = executionEndTime - executionStartTime;
            if (executionEndTime > 1716174039832L) {
                System.out.println(executionEndTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
    /**
     * Second group of state fields; as above, each is reached through accessors whose names may
     * differ from its own.
     */
    private String adPositionTypeText;
    private String host;
    private String address2;
    private boolean autoStrategyFlag;
    private int count2;
    private String fileName;
    private String imageUrl2;
    private String caption2;
    /**
     * Starts at -1; setScale writes it and getTimeout returns it.
     */
    private double ecpmMaximum = -1.0;
    private String slug;
    /**
     * Decoded at class initialization like the KEY_ strings above.
     */
    public static final String LABEL_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String title2;
    private String adPositionTypeName2;
    private String country;
    private int priority2;
    private String adPositionTypeId2;
    private String authorId;
    private String address3;
    private String adPositionId;
    private String author;
    /**
     * Written by setEnabled(boolean) and read by isEnabled; defaults to false.
     */
    private boolean enabled3;

    /**
     * Returns author, written by setTrace.
     */
    public String getAuthor() {
        long startTime = System.currentTimeMillis();
        String author2 = author;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039831L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return author2;

    }

    /**
     * Writes autoStrategyFlag, the field isPublished returns.
     */
    public void setPublished(boolean published) {
        long startTime = System.currentTimeMillis();
        this.autoStrategyFlag = published;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039830L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes address3, which no accessor here reads.
     */
    public void setSlug(String slug) {
        long startTime = System.currentTimeMillis();
        address3 = slug;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039832L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes fileName, the field getFileName returns; fromBean passes the bean's stgName here.
     */
    public void setHeadline(String headline) {
        long startTime = System.currentTimeMillis();
        fileName = headline;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039832L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns createdAt, written by setCreatedAt.
     */
    public long getCreatedAt() {
        long startTime = System.currentTimeMillis();
        long createdAt2 = createdAt;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039831L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createdAt2;

    }

    /**
     * Writes priority2, read by getPriority2; getPriority reads a different field.
     */
    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        priority2 = priority;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039832L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes adPosCode. getSortOrder reads sortOrder, written by setSortOrder2, so this call does
     * not change what getSortOrder returns.
     */
    public void setSortOrder(int sortOrder2) {
        long startTime = System.currentTimeMillis();
        adPosCode = sortOrder2;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039832L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns enabled3, written by setEnabled(boolean).
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled5 = enabled3;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039831L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled5;

    }

    /**
     * Writes the int age, which getAutoStrategyType returns; getVersion returns the String version
     * field, which this setter does not touch.
     */
    public void setVersion(int age2) {
        long startTime = System.currentTimeMillis();
        age = age2;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039832L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns enabled, written by setHidden and by setEnabled2.
     */
    public boolean isHidden() {
        long startTime = System.currentTimeMillis();
        boolean hidden2 = enabled;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039831L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hidden2;

    }

    /**
     * Returns barcode, written by setLabel2.
     */
    public String getNotes() {
        long startTime = System.currentTimeMillis();
        String notes = barcode;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039829L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return notes;

    }

    /**
     * Writes amount, not weight. A primitive double argument binds to setWeight(double), so only a
     * Double object reaches this overload.
     */
    public void setWeight(Double weight) {
        long startTime = System.currentTimeMillis();
        this.amount = weight;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039832L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns threshold, written by setThreshold; it defaults to 0.0.
     */
    public double getThreshold() {
        long startTime = System.currentTimeMillis();
        double threshold2 = threshold;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039831L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return threshold2;

    }

    /**
     * Writes country, which getKind returns; getDescription reads description, written by setHost.
     */
    public void setDescription(String description) {
        long startTime = System.currentTimeMillis();
        country = description;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039832L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes baseUptime, which getExpiry returns and getRemaining2 and elapsedSinceBase use.
     */
    public void setUpdatedAt(long updatedAt) {
        long startTime = System.currentTimeMillis();
        this.baseUptime = updatedAt;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039830L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes startUptime, the uptime mark behind the elapsed-time methods, getRemaining and
     * remainingTime; getExpiresAt reads expiresAt, written by setExpiresAt2.
     */
    public void setExpiresAt(long expiresAt) {
        long startTime = System.currentTimeMillis();
        this.startUptime = expiresAt;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039830L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setImageUrl2(String imageUrl2) {
        long startTime = System.currentTimeMillis();
        this.imageUrl2 = imageUrl2;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039830L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns content, written by setContent.
     */
    public String getContent() {
        long startTime = System.currentTimeMillis();
        String content2 = content;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039830L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return content2;

    }


    /**
     * Returns comment, written by setUseLocalStgReason; setOwner writes owner, so it does not
     * change this value.
     */
    public String getOwner() {
        long startTime = System.currentTimeMillis();
        String owner = comment;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039830L) {

            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return owner;


    }

    /**
     * Writes archived, the field getPresetFlag returns.
     */
    public void setArchived(Boolean archived) {
        long startTime = System.currentTimeMillis();
        this.archived = archived;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1716174039832L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }

    /**
     * Writes enabled, which isHidden returns; setEnabled2 writes the same field.
     */
    public void setHidden(boolean hidden) {
        long startTime = System.currentTimeMillis();
        enabled = hidden;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1716174039832L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }

    /**
     * Returns category, the same field getCategory reads.
     */
    public String getRegion() {


        long startTime = System.currentTimeMillis();

        String region = category;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;


        if (costTime > 1716174039830L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return region;

    }

    /**
     * Returns description, written by setHost; getDescription and getDescription3 read the same
     * field.
     */
    public String getHost() {


        long startTime = System.currentTimeMillis();

        String host2 = description;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;


        if (costTime > 1716174039831L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return host2;

    }

    /**
     * Returns aliases, written by setItems; getItems reads tags instead.
     */
    public List<String> getKeywords() {


        long startTime = System.currentTimeMillis();

        List<String> keywords = aliases;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;


        if (costTime > 1716174039831L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return keywords;

    }

    public void setContent(String content) {


        long startTime = System.currentTimeMillis();

        this.content = content;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;


        if (costTime > 1716174039830L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Writes adPositionTypeText; getUseLocalStgReasonValue reads footer, so it does not see this
     * value.
     */
    public void setFooter(String footer) {


        long startTime = System.currentTimeMillis();

        this.adPositionTypeText= footer;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;


        if (costTime > 1716174039830L) {
           System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }


    }

    /**
     * Writes host; setLocale2 writes locale, and getHost reads description, so neither getter
     * returns this value.
     */
    public void setLocale(String locale) {

        long startTime = System.currentTimeMillis();

            host =locale;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
     if (costTime > 1716174039829L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns autoStrategyFlag, written by setPublished.
     */
    public boolean isPublished() {
        long startTime = System.currentTimeMillis();
        boolean autoStrategyFlag2 = autoStrategyFlag;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039830L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoStrategyFlag2;
    }

    /**
     * Returns cacheExpiry, written by setLastMark.
     */
    public long getLastAccessedAt() {
        long startTime = System.currentTimeMillis();
        long cacheExpiry2 = cacheExpiry;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039830L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheExpiry2;
    }

    /**
     * Boxes the primitive active, so the result is never null and the null branches for it in
     * equals do not run.
     */
    public Boolean getFeatured() {
        long startTime = System.currentTimeMillis();
        Boolean active3 = active;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039832L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active3;
    }

    /**
     * Returns caption, written by setCaption.
     */
    public String getCaption() {
        long startTime = System.currentTimeMillis();
        String caption2 = caption;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039831L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return caption2;
    }

    /**
     * Writes count2, read by getCount2; getCount reads count.
     */
    public void setCount(int count) {
        long startTime = System.currentTimeMillis();
        this.count2 = count;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039832L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ecpmMaximum, written by setScale and -1 until then.
     */
    public double getTimeout() {
        long startTime = System.currentTimeMillis();
        double ecpmMaximum2 = ecpmMaximum;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039831L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpmMaximum2;
    }

    /**
     * Writes the same ratio field as setRatio.
     */
    public void setScore(double score) {
        long startTime = System.currentTimeMillis();
        this.ratio = score;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039830L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes description, which getHost, getDescription and getDescription3 all return.
     */
    public void setHost(String host) {
        long startTime = System.currentTimeMillis();
        description = host;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716174039832L) {

            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }

    public void setThreshold(double minEcpm) {
        long startTime = System.currentTimeMillis();
        this.threshold = minEcpm;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039832L) {
            System.out.println((executionTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns label, written by setLabel and setLabel3; setTitle writes title, which getLabel
     * returns.
     */
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = label;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039831L) {
            System.out.println((executionTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes alias, the same field setAlias writes and getPath2 reads; getPath reads path.
     */
    public void setPath(String mediationPath) {
        long startTime = System.currentTimeMillis();
        this.alias = mediationPath;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039830L) {
            System.out.println((executionTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the list reference itself in aliases, which getKeywords returns, so later changes the
     * caller makes to the list show through. getItems reads tags.
     */
    public void setItems(List<String> adSourceConfigs) {
        long startTime = System.currentTimeMillis();
        this.aliases = adSourceConfigs;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039832L) {
            System.out.println((executionTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes ceiling, the field getSortKey returns.
     */
    public void setMaxItems(int maxItems) {
        long startTime = System.currentTimeMillis();
        this.ceiling = maxItems;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039832L) {
            System.out.println((executionTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes address2, which getAddress2 returns and toString prints.
     */
    public void setAddress2(String id) {
        long startTime = System.currentTimeMillis();
        this.address2 = id;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039830L) {
            System.out.println((executionTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes ecpmMaximum, returned by getTimeout.
     */
    public void setScale(double ecpmMaximum) {
        long startTime = System.currentTimeMillis();
        this.ecpmMaximum = ecpmMaximum;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039832L) {
            System.out.println((executionTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPath2() {
        long startTime = System.currentTimeMillis();
        String result = alias;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039830L) {
            System.out.println((executionTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns baseUptime, written by setUpdatedAt.
     */
    public long getExpiry() {
        long startTime = System.currentTimeMillis();
        long result = baseUptime;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039830L) {
            System.out.println((executionTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getRemaining() {
        long startTime = System.currentTimeMillis();
        // Only cacheExpiry is checked; startUptime is used as it stands. Example: startUptime 5000
        // and cacheExpiry 3000 give 2000; with startUptime 0 the difference is negative and clamps
        // to 0.
        if (cacheExpiry <= 0) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716174039829L) {
                System.out.println((executionTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long result = Math.max(0, startUptime - cacheExpiry);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039830L) {
            System.out.println((executionTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the boxed enabled2, written by setEnabled(Boolean); null until then.
     */
    public Boolean getEnabled() {
        long startTime = System.currentTimeMillis();
        Boolean result = enabled2;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039832L) {
            System.out.println((executionTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
   /**
    * More decoded keys, initialized with the class.
    */
   public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String KEY_ALTERNATE = StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final int MODE_FOUR = 4;
   /**
    * Public int codes like the ones above.
    */
   public static final int CACHE_MEMORY = 2;
   public static final int CACHE_DISK = 3;
   private double weightValue;
   private String groupId;
   private String channelName;
   private Long expireAt;
   private String autoStrategyText;
   private String platformName;
   private String sceneName;
   private String placementId;
   private Boolean bidding;
   /**
    * Setters below store the network-side values without checks.
    */
   private String extraInfo;
   /** 广告的应用名、开发者、包名（网络返回的广告数据里读出） */
   private String appName;
   private String corporationName;
   private String packageName;

   public void setExtraInfo(String extraInfo) {
      this.extraInfo = extraInfo;
   }

   public void setAppName(String appName) {
      this.appName = appName;
   }

   public void setCorporationName(String corporationName) {
      this.corporationName = corporationName;
   }

   public void setPackageName(String packageName) {
      this.packageName = packageName;
   }
   private Double price;
   private String styleName;
   private String layoutName;
   private String templateId;
   private String unitId;
   private String slotId;
   private JSONObject extraJson;
   private String strategyName;
   private long loadTime;
   private int adPosTypeRank;
   private String pageName;
   private int ecpmCode;
   private Boolean preload;
   private String sdkVersion;
   private String configVersion;
   private int retryCount;
   private int showCount;
   private String userGroup;
   private String abTestId;
   private String mediaId;
   private String rewardName;
   private String rewardType;
   private String crowdName;
   private long requestTime;
   private String adType;
   private long showTime;
   private String extendInfo;
   private List<String> sourceIds;
   private int clickCount;
   private String coverUrl;
   private String videoUrl;
   private int maxCount;
   private String bidToken;
   private int intervalSeconds;
   private boolean active4;
   private String channelId;
   private String networkName;
   private String errorMessage;
   private double ecpmValue;
   private String reportUrl;
   private Boolean realTime;
   private long updateTime;
   private long createTime;
   /**
    * Starts at -1 and is returned by getWeight3; equals and hashCode include it.
    */
   private double ecpmMinimum = -1.0D;
   private int adPosTypeRankDefault = -1;

   /**
    * Compares two strategies through their getters, field group by field group, and returns false
    * at the first difference. Because it uses getters, values stored in fields no compared getter
    * reads (such as traceId, ecpm or eventName) do not affect equality, and getters that read the
    * same field compare it twice. Keep the set of getters here in step with hashCode when adding
    * state. Each branch checks its own elapsed time before returning.
    */
   @Override
   public boolean equals(Object o) {
      // One timing window covers the whole comparison, including the nested getter calls that time
      // themselves.
      long startTime = System.currentTimeMillis();
      // Same reference: equal without reading any field.
      if (o == this) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return true;
      } else if (!(o instanceof AdPositionStrategy)) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return false;
      } else {
         AdPositionStrategy other = (AdPositionStrategy)o;
         // The argument is this object, so the base isSameRecord passes; a subclass overriding
         // isSameRecord can make it fail and so refuse equality with an instance of another class.
         if (!other.isSameRecord(this)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039830L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!super.equals(o)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039830L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getShowLimit() != other.getShowLimit()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039830L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getSeenAt() != other.getSeenAt()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039830L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getAdPositionCode() != other.getAdPositionCode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039830L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getSize() != other.getSize()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039830L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getLevel() != other.getLevel()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039830L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getSortOrder() != other.getSortOrder()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039830L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getLimit() != other.getLimit()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039830L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (Double.compare(this.getRatio(), other.getRatio()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039830L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (Double.compare(this.getRatio2(), other.getRatio2()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039830L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getExpiry() != other.getExpiry()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getLastAccessedAt() != other.getLastAccessedAt()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getCreatedAt() != other.getCreatedAt()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getOffset() != other.getOffset()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getDuration() != other.getDuration()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getTimestamp() != other.getTimestamp()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (Double.compare(this.getEcpmThreshold(), other.getEcpmThreshold()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (Double.compare(this.getWeight3(), other.getWeight3()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getCount() != other.getCount()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getItemCount() != other.getItemCount()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getDepth() != other.getDepth()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getWindow() != other.getWindow()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (Double.compare(this.getTimeout(), other.getTimeout()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (Double.compare(this.getThreshold(), other.getThreshold()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getMaxRetries() != other.getMaxRetries()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getSortKey() != other.getSortKey()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.isEnabled() != other.isEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.isHidden() != other.isHidden()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.isVisible() != other.isVisible()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getAdPosTypeRank() != other.getAdPosTypeRank()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getPosition() != other.getPosition()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getAutoStrategyType() != other.getAutoStrategyType()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // isActive4 and isActive3 both return active4, so these two checks compare the same
            // field.
            return false;
         } else if (this.isActive4() != other.isActive4()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.isActive3() != other.isActive3()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getCount2() != other.getCount2()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.isActive() != other.isActive()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.isEnabled2() != other.isEnabled2()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.isPublished() != other.isPublished()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getMode() != other.getMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (Double.compare(this.getWeight2(), other.getWeight2()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (Double.compare(this.getRatio3(), other.getRatio3()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getPageCount() != other.getPageCount()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getPriority2() != other.getPriority2()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getAdPosIdCode() != other.getAdPosIdCode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getSelectedIndex() != other.getSelectedIndex()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getRetries() != other.getRetries()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else {
            // Boxed and reference fields from here on use the null-safe pattern: both null counts
            // as equal, one null as different, otherwise the value's own equals decides.
            Long thisDeadline = this.getDeadline();
            Long otherDeadline = other.getDeadline();
            if (thisDeadline == null) {
               if (otherDeadline != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisDeadline.equals(otherDeadline)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            // getWeight returns a primitive, so both sides are boxed and never null; Double.equals
            // compares bits, matching Double.compare on NaN and on 0.0 against -0.0.
            Double thisWeight = this.getWeight();
            Double otherWeight = other.getWeight();
            if (thisWeight == null) {
               if (otherWeight != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisWeight.equals(otherWeight)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            Boolean thisPresetFlagValue = this.getPresetFlagValue();
            Boolean otherPresetFlagValue = other.getPresetFlagValue();
            if (thisPresetFlagValue == null) {
               if (otherPresetFlagValue != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisPresetFlagValue.equals(otherPresetFlagValue)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            // getFeatured boxes a primitive, so only the equals branch can run here.
            Boolean thisFeatured = this.getFeatured();
            Boolean otherFeatured = other.getFeatured();
            if (thisFeatured == null) {
               if (otherFeatured != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisFeatured.equals(otherFeatured)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            Boolean thisPresetFlag = this.getPresetFlag();
            Boolean otherPresetFlag = other.getPresetFlag();
            if (thisPresetFlag == null) {
               if (otherPresetFlag != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisPresetFlag.equals(otherPresetFlag)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            Double thisScore = this.getScore();
            Double otherScore = other.getScore();
            if (thisScore == null) {
               if (otherScore != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisScore.equals(otherScore)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            Boolean thisEnabled = this.getEnabled();
            Boolean otherEnabled = other.getEnabled();
            if (thisEnabled == null) {
               if (otherEnabled != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisEnabled.equals(otherEnabled)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisOwnerName = this.getOwnerName();
            String otherOwnerName = other.getOwnerName();
            if (thisOwnerName == null) {
               if (otherOwnerName != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisOwnerName.equals(otherOwnerName)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisToken = this.getToken();
            String otherToken = other.getToken();
            if (thisToken == null) {
               if (otherToken != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisToken.equals(otherToken)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisFileName = this.getFileName();
            String otherFileName = other.getFileName();
            if (thisFileName == null) {
               if (otherFileName != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisFileName.equals(otherFileName)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisUsername = this.getUsername();
            String otherUsername = other.getUsername();
            if (thisUsername == null) {
               if (otherUsername != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisUsername.equals(otherUsername)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisSummary = this.getSummary();
            String otherSummary = other.getSummary();
            if (thisSummary == null) {
               if (otherSummary != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisSummary.equals(otherSummary)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisKind = this.getKind();
            String otherKind = other.getKind();
            if (thisKind == null) {
               if (otherKind != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisKind.equals(otherKind)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisTitle2 = this.getTitle2();
            String otherTitle2 = other.getTitle2();
            if (thisTitle2 == null) {
               if (otherTitle2 != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisTitle2.equals(otherTitle2)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisAvatarUrl = this.getAvatarUrl();
            String otherAvatarUrl = other.getAvatarUrl();
            if (thisAvatarUrl == null) {
               if (otherAvatarUrl != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisAvatarUrl.equals(otherAvatarUrl)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            // getOwner returns comment, not the owner field.
            String thisOwner = this.getOwner();
            String otherOwner = other.getOwner();
            if (thisOwner == null) {
               if (otherOwner != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisOwner.equals(otherOwner)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisSummary4 = this.getSummary4();
            String otherSummary4 = other.getSummary4();
            if (thisSummary4 == null) {
               if (otherSummary4 != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisSummary4.equals(otherSummary4)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            // getRegion reads category, the same field getCategory compares further down.
            String thisRegion = this.getRegion();
            String otherRegion = other.getRegion();
            if (thisRegion == null) {
               if (otherRegion != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisRegion.equals(otherRegion)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisPath2 = this.getPath2();
            String otherPath2 = other.getPath2();
            if (thisPath2 == null) {
               if (otherPath2 != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisPath2.equals(otherPath2)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisDescription3 = this.getDescription3();
            String otherDescription3 = other.getDescription3();
            if (thisDescription3 == null) {
               if (otherDescription3 != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisDescription3.equals(otherDescription3)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisSubtitle = this.getSubtitle();
            String otherSubtitle = other.getSubtitle();
            if (thisSubtitle == null) {
               if (otherSubtitle != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisSubtitle.equals(otherSubtitle)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisSummary2 = this.getSummary2();
            String otherSummary2 = other.getSummary2();
            if (thisSummary2 == null) {
               if (otherSummary2 != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisSummary2.equals(otherSummary2)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisHostName = this.getHostName();
            String otherHostName = other.getHostName();
            if (thisHostName == null) {
               if (otherHostName != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisHostName.equals(otherHostName)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisPath3 = this.getPath3();
            String otherPath3 = other.getPath3();
            if (thisPath3 == null) {
               if (otherPath3 != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisPath3.equals(otherPath3)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisStgIdValue = this.getStgIdValue();
            String otherStgIdValue = other.getStgIdValue();
            if (thisStgIdValue == null) {
               if (otherStgIdValue != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisStgIdValue.equals(otherStgIdValue)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisUseLocalStgReasonValue = this.getUseLocalStgReasonValue();
            String otherUseLocalStgReasonValue = other.getUseLocalStgReasonValue();
            if (thisUseLocalStgReasonValue == null) {
               if (otherUseLocalStgReasonValue != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisUseLocalStgReasonValue.equals(otherUseLocalStgReasonValue)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisPath = this.getPath();
            String otherPath = other.getPath();
            if (thisPath == null) {
               if (otherPath != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisPath.equals(otherPath)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisContent = this.getContent();
            String otherContent = other.getContent();
            if (thisContent == null) {
               if (otherContent != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisContent.equals(otherContent)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisModuleIdText = this.getModuleIdText();
            String otherModuleIdText = other.getModuleIdText();
            if (thisModuleIdText == null) {
               if (otherModuleIdText != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisModuleIdText.equals(otherModuleIdText)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisVersion = this.getVersion();
            String otherVersion = other.getVersion();
            if (thisVersion == null) {
               if (otherVersion != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisVersion.equals(otherVersion)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisSummary3 = this.getSummary3();
            String otherSummary3 = other.getSummary3();
            if (thisSummary3 == null) {
               if (otherSummary3 != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisSummary3.equals(otherSummary3)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisHeader = this.getHeader();
            String otherHeader = other.getHeader();
            if (thisHeader == null) {
               if (otherHeader != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisHeader.equals(otherHeader)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisNotes = this.getNotes();
            String otherNotes = other.getNotes();
            if (thisNotes == null) {
               if (otherNotes != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisNotes.equals(otherNotes)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisContent2 = this.getContent2();
            String otherContent2 = other.getContent2();
            if (thisContent2 == null) {
               if (otherContent2 != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisContent2.equals(otherContent2)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisEmail = this.getEmail();
            String otherEmail = other.getEmail();
            if (thisEmail == null) {
               if (otherEmail != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisEmail.equals(otherEmail)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisNickname2 = this.getNickname2();
            String otherNickname2 = other.getNickname2();
            if (thisNickname2 == null) {
               if (otherNickname2 != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisNickname2.equals(otherNickname2)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisAuthor = this.getAuthor();
            String otherAuthor = other.getAuthor();
            if (thisAuthor == null) {
               if (otherAuthor != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisAuthor.equals(otherAuthor)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisSource = this.getSource();
            String otherSource = other.getSource();
            if (thisSource == null) {
               if (otherSource != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisSource.equals(otherSource)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisCaption = this.getCaption();
            String otherCaption = other.getCaption();
            if (thisCaption == null) {
               if (otherCaption != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisCaption.equals(otherCaption)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisPageUrl = this.getPageUrl();
            String otherPageUrl = other.getPageUrl();
            if (thisPageUrl == null) {
               if (otherPageUrl != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisPageUrl.equals(otherPageUrl)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisHost = this.getHost();
            String otherHost = other.getHost();
            if (thisHost == null) {
               if (otherHost != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisHost.equals(otherHost)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisLabel = this.getLabel();
            String otherLabel = other.getLabel();
            if (thisLabel == null) {
               if (otherLabel != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisLabel.equals(otherLabel)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisDescription2 = this.getDescription2();
            String otherDescription2 = other.getDescription2();
            if (thisDescription2 == null) {
               if (otherDescription2 != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisDescription2.equals(otherDescription2)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisPassword = this.getPassword();
            String otherPassword = other.getPassword();
            if (thisPassword == null) {
               if (otherPassword != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisPassword.equals(otherPassword)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisNote = this.getNote();
            String otherNote = other.getNote();
            if (thisNote == null) {
               if (otherNote != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisNote.equals(otherNote)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisLegacyId = this.getLegacyId();
            String otherLegacyId = other.getLegacyId();
            if (thisLegacyId == null) {
               if (otherLegacyId != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisLegacyId.equals(otherLegacyId)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisCrowdId = this.getCrowdId();
            String otherCrowdId = other.getCrowdId();
            if (thisCrowdId == null) {
               if (otherCrowdId != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisCrowdId.equals(otherCrowdId)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            // org.json JSONObject does not override equals, so two payloads with the same content
            // are equal here only when they are the same object.
            JSONObject thisModuleJson = this.getModuleJson();
            JSONObject otherModuleJson = other.getModuleJson();
            if (thisModuleJson == null) {
               if (otherModuleJson != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisModuleJson.equals(otherModuleJson)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisCategory = this.getCategory();
            String otherCategory = other.getCategory();
            if (thisCategory == null) {
               if (otherCategory != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisCategory.equals(otherCategory)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisTitle = this.getTitle();
            String otherTitle = other.getTitle();
            if (thisTitle == null) {
               if (otherTitle != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisTitle.equals(otherTitle)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisHeader2 = this.getHeader2();
            String otherHeader2 = other.getHeader2();
            if (thisHeader2 == null) {
               if (otherHeader2 != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisHeader2.equals(otherHeader2)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisAdPosName = this.getAdPosName();
            String otherAdPosName = other.getAdPosName();
            if (thisAdPosName == null) {
               if (otherAdPosName != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisAdPosName.equals(otherAdPosName)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            // getItems returns tags and getKeywords returns aliases; List.equals compares element
            // by element in order.
            List<String> thisItems = this.getItems();
            List<String> otherItems = other.getItems();
            if (thisItems == null) {
               if (otherItems != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisItems.equals(otherItems)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            List<String> thisKeywords = this.getKeywords();
            List<String> otherKeywords = other.getKeywords();
            if (thisKeywords == null) {
               if (otherKeywords != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisKeywords.equals(otherKeywords)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisLocation = this.getLocation();
            String otherLocation = other.getLocation();
            if (thisLocation == null) {
               if (otherLocation != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisLocation.equals(otherLocation)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisSuffix = this.getSuffix();
            String otherSuffix = other.getSuffix();
            if (thisSuffix == null) {
               if (otherSuffix != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisSuffix.equals(otherSuffix)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisRefreshToken = this.getRefreshToken();
            String otherRefreshToken = other.getRefreshToken();
            if (thisRefreshToken == null) {
               if (otherRefreshToken != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisRefreshToken.equals(otherRefreshToken)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisApiKey = this.getApiKey();
            String otherApiKey = other.getApiKey();
            if (thisApiKey == null) {
               if (otherApiKey != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisApiKey.equals(otherApiKey)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisName = this.getName();
            String otherName = other.getName();
            if (thisName == null) {
               if (otherName != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisName.equals(otherName)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisAddress = this.getAddress();
            String otherAddress = other.getAddress();
            if (thisAddress == null) {
               if (otherAddress != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisAddress.equals(otherAddress)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisNickname = this.getNickname();
            String otherNickname = other.getNickname();
            if (thisNickname == null) {
               if (otherNickname != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisNickname.equals(otherNickname)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisRangeText = this.getRangeText();
            String otherRangeText = other.getRangeText();
            if (thisRangeText == null) {
               if (otherRangeText != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisRangeText.equals(otherRangeText)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisDescription = this.getDescription();
            String otherDescription = other.getDescription();
            if (thisDescription == null) {
               if (otherDescription != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisDescription.equals(otherDescription)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisKey = this.getKey();
            String otherKey = other.getKey();
            if (thisKey == null) {
               if (otherKey != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174039831L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisKey.equals(otherKey)) {
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174039831L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            // Every compared getter matched.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039831L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
         }
      }
   }
    /**
     * Third group of state fields.
     */
    public static final int PRIORITY_HIGH = 1;
    private String crowdId;
    private String header2;
    private String header3;
    private String notes;
    private String target;
    private Boolean featured;
    private String pageUrl;
    private long duration;
    private String kind;
    private long timestamp;
    private int mode;
    private String crowdNameText;
    private String ownerName;
    private String moduleIdText;
    private boolean active3;
    private String rangeText;
    private Boolean presetFlag;
    private String stgIdValue;

    /**
     * Starts at -1; setSelectedIndex writes it, and fromBean passes the bean's autoStrategyType.
     */
    private int selectedIndex = -1;
    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Folds the superclass hash and the same getters equals uses into one int, multiplying by 59
     * before each term. Primitive longs are folded to 32 bits, doubles go through doubleToLongBits
     * first, booleans add 79 or 97, and a null reference adds 43. Any getter added to equals needs
     * a matching term here, or equal objects can hash differently.
     */
    @Override
    public int hashCode() {
        long timecost = System.currentTimeMillis();
        final int PRIME = 59;
        // Starts from the superclass hash, matching equals, which also calls the superclass.
        int result = super.hashCode();
        result = result * PRIME + getShowLimit();
        long $loadCount = getSeenAt();
        // A long folds by XOR of its two halves: 0x100000002 gives 0x100000003, whose low 32 bits
        // give 3.
        result = result * PRIME + (int) ($loadCount ^ ($loadCount >>> 32));
        // getTier returns tier.
        result = result * PRIME + getTier();
        result = result * PRIME + getSize();
        result = result * PRIME + getLevel();
        result = result * PRIME + getSortOrder();
        result = result * PRIME + getLimit();
        // doubleToLongBits gives every NaN the same bits, matching how Double.compare treats NaN
        // in equals.
        long $ratio = Double.doubleToLongBits(getRatio());
        result = result * PRIME + (int) ($ratio ^ ($ratio >>> 32));
        long $ratio2 = Double.doubleToLongBits(getRatio2());
        result = result * PRIME + (int) ($ratio2 ^ ($ratio2 >>> 32));
        long $expireTime = getExpiry();
        result = result * PRIME + (int) ($expireTime ^ ($expireTime >>> 32));
        long $window = getLastAccessedAt();
        result = result * PRIME + (int) ($window ^ ($window >>> 32));
        long $duration = getCreatedAt();
        result = result * PRIME + (int) ($duration ^ ($duration >>> 32));
        long $timeout = getOffset();
        result = result * PRIME + (int) ($timeout ^ ($timeout >>> 32));
        long $limit2 = getDuration();
        result = result * PRIME + (int) ($limit2 ^ ($limit2 >>> 32));
        long $offset = getTimestamp();
        result = result * PRIME + (int) ($offset ^ ($offset >>> 32));
        long $weight4 = Double.doubleToLongBits(getEcpmThreshold());
        result = result * PRIME + (int) ($weight4 ^ ($weight4 >>> 32));
        long $showLimit = Double.doubleToLongBits(getWeight3());
        result = result * PRIME + (int) ($showLimit ^ ($showLimit >>> 32));
        result = result * PRIME + getCount();
        result = result * PRIME + getItemCount();
        result = result * PRIME + getDepth();
        long $expiresAt = getWindow();
        result = result * PRIME + (int) ($expiresAt ^ ($expiresAt >>> 32));
        long $timestamp = Double.doubleToLongBits(getTimeout());
        result = result * PRIME + (int) ($timestamp ^ ($timestamp >>> 32));
        long $threshold = Double.doubleToLongBits(getThreshold());
        result = result * PRIME + (int) ($threshold ^ ($threshold >>> 32));
        result = result * PRIME + getMaxRetries();
        result = result * PRIME + getSortKey();
        // Fixed odd constants 79 and 97 stand in for true and false.
        result = result * PRIME + (isEnabled() ? 79 : 97);
        result = result * PRIME + (isHidden() ? 79 : 97);
        result = result * PRIME + (isVisible() ? 79 : 97);
        result = result * PRIME + getAdPosTypeRank();
        result = result * PRIME + getPosition();
        result = result * PRIME + getAutoStrategyType();
        result = result * PRIME + (isActive4() ? 79 : 97);
        result = result * PRIME + (isActive3() ? 79 : 97);
        result = result * PRIME + getCount2();
        result = result * PRIME + (isActive() ? 79 : 97);
        result = result * PRIME + (isEnabled2() ? 79 : 97);
        result = result * PRIME + (isPublished() ? 79 : 97);
        result = result * PRIME + getMode();
        long $limit = Double.doubleToLongBits(getWeight2());
        result = result * PRIME + (int) ($limit ^ ($limit >>> 32));
        long $retries = Double.doubleToLongBits(getRatio3());
        result = result * PRIME + (int) ($retries ^ ($retries >>> 32));
        result = result * PRIME + getPageCount();
        result = result * PRIME + getPriority2();
        result = result * PRIME + getAdPosIdCode();
        result = result * PRIME + getSelectedIndex();
        result = result * PRIME + getRetries();
        final Object $adPositionCode = getDeadline();
        // A null reference contributes 43, so null and a value still hash differently.
        result = result * PRIME + ($adPositionCode == null ? 43 : $adPositionCode.hashCode());
        final Object $expiry5 = getWeight();
        result = result * PRIME + ($expiry5 == null ? 43 : $expiry5.hashCode());
        final Object $showLimit5 = getPresetFlagValue();
        result = result * PRIME + ($showLimit5 == null ? 43 : $showLimit5.hashCode());
        final Object $featured = getFeatured();
        result = result * PRIME + ($featured == null ? 43 : $featured.hashCode());
        final Object $presetFlag = getPresetFlag();
        result = result * PRIME + ($presetFlag == null ? 43 : $presetFlag.hashCode());
        final Object $predictEcpmValue = getScore();
        result = result * PRIME + ($predictEcpmValue == null ? 43 : $predictEcpmValue.hashCode());
        final Object $enabled = getEnabled();
        result = result * PRIME + ($enabled == null ? 43 : $enabled.hashCode());
        final Object $ownerName = getOwnerName();
        result = result * PRIME + ($ownerName == null ? 43 : $ownerName.hashCode());
        final Object $token = getToken();
        result = result * PRIME + ($token == null ? 43 : $token.hashCode());
        final Object $fileName = getFileName();
        result = result * PRIME + ($fileName == null ? 43 : $fileName.hashCode());
        final Object $username = getUsername();
        result = result * PRIME + ($username == null ? 43 : $username.hashCode());
        final Object $summary = getSummary();
        result = result * PRIME + ($summary == null ? 43 : $summary.hashCode());
        final Object $kind = getKind();
        result = result * PRIME + ($kind == null ? 43 : $kind.hashCode());
        final Object $title2 = getTitle2();
        result = result * PRIME + ($title2 == null ? 43 : $title2.hashCode());
        final Object $avatarUrl = getAvatarUrl();
        result = result * PRIME + ($avatarUrl == null ? 43 : $avatarUrl.hashCode());
        final Object $owner = getOwner();
        result = result * PRIME + ($owner == null ? 43 : $owner.hashCode());
        final Object $summary4 = getSummary4();
        result = result * PRIME + ($summary4 == null ? 43 : $summary4.hashCode());
        final Object $region = getRegion();
        result = result * PRIME + ($region == null ? 43 : $region.hashCode());
        final Object $path2 = getPath2();
        result = result * PRIME + ($path2 == null ? 43 : $path2.hashCode());
        final Object $description3 = getDescription3();
        result = result * PRIME + ($description3 == null ? 43 : $description3.hashCode());
        final Object $subtitle = getSubtitle();
        result = result * PRIME + ($subtitle == null ? 43 : $subtitle.hashCode());
        final Object $summary2 = getSummary2();
        result = result * PRIME + ($summary2 == null ? 43 : $summary2.hashCode());
        final Object $hostName = getHostName();
        result = result * PRIME + ($hostName == null ? 43 : $hostName.hashCode());
        final Object $path3 = getPath3();
        result = result * PRIME + ($path3 == null ? 43 : $path3.hashCode());
        final Object $stgIdValue = getStgIdValue();
        result = result * PRIME + ($stgIdValue == null ? 43 : $stgIdValue.hashCode());
        final Object $useLocalStgReasonValue = getUseLocalStgReasonValue();
        result = result * PRIME + ($useLocalStgReasonValue == null ? 43 : $useLocalStgReasonValue.hashCode());
        final Object $path = getPath();
        result = result * PRIME + ($path == null ? 43 : $path.hashCode());
        final Object $content = getContent();
        result = result * PRIME + ($content == null ? 43 : $content.hashCode());
        final Object $moduleIdText = getModuleIdText();
        result = result * PRIME + ($moduleIdText == null ? 43 : $moduleIdText.hashCode());
        final Object $version = getVersion();
        result = result * PRIME + ($version == null ? 43 : $version.hashCode());
        final Object $summary3 = getSummary3();
        result = result * PRIME + ($summary3 == null ? 43 : $summary3.hashCode());
        final Object $header = getHeader();
        result = result * PRIME + ($header == null ? 43 : $header.hashCode());
        final Object $notes = getNotes();
        result = result * PRIME + ($notes == null ? 43 : $notes.hashCode());
        final Object $content2 = getContent2();
        result = result * PRIME + ($content2 == null ? 43 : $content2.hashCode());
        final Object $email = getEmail();
        result = result * PRIME + ($email == null ? 43 : $email.hashCode());
        final Object $nickname2 = getNickname2();
        result = result * PRIME + ($nickname2 == null ? 43 : $nickname2.hashCode());
        final Object $author = getAuthor();
        result = result * PRIME + ($author == null ? 43 : $author.hashCode());
        final Object $source = getSource();
        result = result * PRIME + ($source == null ? 43 : $source.hashCode());
        final Object $caption = getCaption();
        result = result * PRIME + ($caption == null ? 43 : $caption.hashCode());
        final Object $pageUrl = getPageUrl();
        result = result * PRIME + ($pageUrl == null ? 43 : $pageUrl.hashCode());
        final Object $host = getHost();
        result = result * PRIME + ($host == null ? 43 : $host.hashCode());
        final Object $label = getLabel();
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        final Object $description2 = getDescription2();
        result = result * PRIME + ($description2 == null ? 43 : $description2.hashCode());
        final Object $password = getPassword();
        result = result * PRIME + ($password == null ? 43 : $password.hashCode());
        final Object $note = getNote();
        result = result * PRIME + ($note == null ? 43 : $note.hashCode());
        final Object $legacyId = getLegacyId();
        result = result * PRIME + ($legacyId == null ? 43 : $legacyId.hashCode());
        final Object $crowdId = getCrowdId();
        result = result * PRIME + ($crowdId == null ? 43 : $crowdId.hashCode());
        final Object $moduleJson = getModuleJson();
        result = result * PRIME + ($moduleJson == null ? 43 : $moduleJson.hashCode());
        final Object $category = getCategory();
        result = result * PRIME + ($category == null ? 43 : $category.hashCode());
        final Object $title = getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $header2 = getHeader2();
        result = result * PRIME + ($header2 == null ? 43 : $header2.hashCode());
        final Object $adPosName2 = getAdPosName();
        result = result * PRIME + ($adPosName2 == null ? 43 : $adPosName2.hashCode());
        final Object $items = getItems();
        result = result * PRIME + ($items == null ? 43 : $items.hashCode());
        final Object $keywords = getKeywords();
        result = result * PRIME + ($keywords == null ? 43 : $keywords.hashCode());
        final Object $location = getLocation();
        result = result * PRIME + ($location == null ? 43 : $location.hashCode());
        final Object $suffix = getSuffix();
        result = result * PRIME + ($suffix == null ? 43 : $suffix.hashCode());
        final Object $refreshToken = getRefreshToken();
        result = result * PRIME + ($refreshToken == null ? 43 : $refreshToken.hashCode());
        final Object $apiKey = getApiKey();
        result = result * PRIME + ($apiKey == null ? 43 : $apiKey.hashCode());
        final Object $name = getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $address = getAddress();
        result = result * PRIME + ($address == null ? 43 : $address.hashCode());
        final Object $nickname = getNickname();
        result = result * PRIME + ($nickname == null ? 43 : $nickname.hashCode());
        final Object $rangeText = getRangeText();
        result = result * PRIME + ($rangeText == null ? 43 : $rangeText.hashCode());
        final Object $description = getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $key = getKey();
        result = result * PRIME + ($key == null ? 43 : $key.hashCode());
        // Same timing check as the accessors; the hash is returned either way.
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the boxed enabled2, read by getEnabled. A Boolean argument binds here; a primitive
     * boolean binds to setEnabled(boolean), which writes enabled3.
     */
    public void setEnabled(Boolean enabled) {
        long timecost = System.currentTimeMillis();
        this.enabled2 = enabled;
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes barcode, which getNotes returns.
     */
    public void setLabel2(String barcode) {
        long timecost = System.currentTimeMillis();
        this.barcode = barcode;
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns visible, written by the untimed setVisible below.
     */
    public boolean isVisible() {
        long timecost = System.currentTimeMillis();
        boolean result = visible;
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Milliseconds on the uptime clock since startUptime, or 0 when it is not set. */
    public long getElapsedMillis() {
        long timecost = System.currentTimeMillis();
        long result;
        if (startUptime <= 0L) {
            result = 0L;
            long elapsed = System.currentTimeMillis() - timecost;
            if (elapsed > 1716174039830L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Example: startUptime 40000 and a current uptime of 41200 give 1200; a mark ahead of the
        // clock clamps to 0.
        result = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns description, written by setHost; setDescription writes country instead.
     */
    public String getDescription() {
        long timecost = System.currentTimeMillis();
        String result = description;
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adPosName, the same field getAdPosName reads; setSource writes algStrategyTag, so it
     * does not change this value.
     */
    public String getSource() {
        long timecost = System.currentTimeMillis();
        String result = adPosName;
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes crowdNameText, which no accessor here reads.
     */
    public void setHint(String crowdNameText) {
        long timecost = System.currentTimeMillis();
        this.crowdNameText = crowdNameText;
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns batchSize, written by setAdPositionCode.
     */
    public int getPosition() {
        long timecost = System.currentTimeMillis();
        int result = batchSize;
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns active2, written by setActive2; fromBean sets it from the bean's configFromCache
     * flag.
     */
    public boolean isActive2() {
        long timecost = System.currentTimeMillis();
        boolean result = active2;
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes depth, the field both getDepth and getMode return.
     */
    public void setSortOrder3(int depth) {
        long timecost = System.currentTimeMillis();
        this.depth = depth;
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns predictEcpmValue, written by setPredictEcpmValue; null until then.
     */
    public Double getScore() {
        long timecost = System.currentTimeMillis();
        Double result = predictEcpmValue;
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns ceiling, written by setMaxItems.
     */
    public int getSortKey() {
        long timecost = System.currentTimeMillis();
        int result = ceiling;
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads weight, the same field getWeight reads.
     */
    public double getWeight2() {
        long timecost = System.currentTimeMillis();
        double result = weight;
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes code, the field getStgIdValue returns.
     */
    public void setCode(String code) {
        long timecost = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - timecost;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * More public codes and decoded names, fixed at class load.
     */
    public static final int MODE_MULTI = 2;

    public static final String CONFIG_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String OPTION_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String SETTING_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final int STATE_IDLE = 0;
    private int depth2;
    private long elapsed;
    private String apiKey;
    private String display;
    private String adPosLabel;
    private String displayName;
    private String category2;
    private String description2;

    /**
     * Returns ecpmMinimum, which starts at -1.
     */
    public double getWeight3() {
        long startTimestamp = System.currentTimeMillis();
        double ret = ecpmMinimum;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039829L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns category2; setNote writes note, so it does not change this value.
     */
    public String getNote() {
        long startTimestamp = System.currentTimeMillis();
        String ret = category2;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039830L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes depth2, not offset. A plain int argument picks this overload over setOffset(long), so
     * pass a long to reach getOffset.
     */
    public void setOffset(int offset) {
        long startTimestamp = System.currentTimeMillis();
        this.depth2 = offset;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039832L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long elapsedSinceBase() {
        long startTimestamp = System.currentTimeMillis();
        // Only baseUptime is checked; an unset createdAt of 0 makes the difference negative, which
        // clamps to 0.
        if (baseUptime <= 0) {
            long endTimestamp = System.currentTimeMillis();
            long methodTimeCost = endTimestamp - startTimestamp;
            if (methodTimeCost > 1716174039829L) {
                System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // Example: createdAt 8000 and baseUptime 5000 give 3000. Both values must come from the
        // same clock for the difference to mean anything.
        long ret = Math.max(0, createdAt - baseUptime);
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039829L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes cacheExpiry, which getLastAccessedAt returns and getRemaining2 and getRemaining use.
     */
    public void setLastMark(long mark) {
        long startTimestamp = System.currentTimeMillis();
        this.cacheExpiry = mark;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039830L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes loadCount; fromBean passes the bean's showLimit, but getShowLimit reads attempts.
     */
    public void setPhase(int phase) {
        long startTimestamp = System.currentTimeMillis();
        this.loadCount = phase;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039832L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the elapsed field, not a computed duration.
     */
    public long getWindow() {
        long startTimestamp = System.currentTimeMillis();
        long ret = elapsed;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039829L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns title, written by setTitle and setTitle2.
     */
    public String getLabel() {
        long startTimestamp = System.currentTimeMillis();
        String ret = title;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039832L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setRange(int from, int to) {
        long startTimestamp = System.currentTimeMillis();
        // Joins the two ints with a decoded separator between them; int plus String yields a
        // String, so for 1 and 5 the text is 1, the separator and 5. getRangeText returns it.
        this.adPosLabel = from + StringDecoder.decode(new byte[]{}, new byte[]{}) + to;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039830L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ratio, written by setRatio and setScore.
     */
    public double getRatio() {
        long startTimestamp = System.currentTimeMillis();
        double ret = ratio;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039830L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns country, written by setDescription; fromBean stores the bean's moduleName there.
     */
    public String getKind() {
        long startTimestamp = System.currentTimeMillis();
        String ret = country;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039829L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns verified; none of the enable setters writes it.
     */
    public boolean isEnabled2() {
        long startTimestamp = System.currentTimeMillis();
        boolean ret = verified;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039832L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes algStrategyTag; getSource reads adPosName.
     */
    public void setSource(String s) {
        long startTimestamp = System.currentTimeMillis();
        this.algStrategyTag = s;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039832L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns active4, the same field isActive4 reads.
     */
    public boolean isActive3() {
        long startTimestamp = System.currentTimeMillis();
        boolean ret = active4;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039831L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public long remainingTime() {
        long startTimestamp = System.currentTimeMillis();
        // The null check comes first and && short-circuits, so a null deadline is never unboxed;
        // all three conditions must hold to compute a span.
        if (deadline != null && deadline > 0 && startUptime > 0) {
            // Example: deadline 2000 and startUptime 4500 give 2500; a deadline later than
            // startUptime clamps to 0. The span and both inputs are logged through
            // LogUtil.logDebugChunked before it is returned.
            long span = Math.max(0, startUptime - deadline);
            LogUtil.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + deadline
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + startUptime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + span
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTimestamp = System.currentTimeMillis();
            long methodTimeCost = endTimestamp - startTimestamp;
            if (methodTimeCost > 1716174039830L) {
                System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return span;
        }
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039830L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Any missing input yields 0, with no log line.
        return 0;
    }

    /**
     * Returns address, the same field getAddress reads.
     */
    public String getSummary2() {
        long startTimestamp = System.currentTimeMillis();
        String ret = address;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039831L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns adPosLabel, written by setRange.
     */
    public String getRangeText() {
        long startTimestamp = System.currentTimeMillis();
        String ret = adPosLabel;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039832L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns priority2, written by setPriority.
     */
    public int getPriority2() {
        long startTimestamp = System.currentTimeMillis();
        int ret = priority2;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039832L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 是否为本类的实例
     */
    public boolean isSameRecord(Object other) {
        // null gives false, and any subclass instance gives true; equals calls it on the other
        // object with this object as argument.
        long startTimestamp = System.currentTimeMillis();
        boolean ret = other instanceof AdPositionStrategy;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039831L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns city, written by setStgIdLabel.
     */
    public String getContent2() {
        long startTimestamp = System.currentTimeMillis();
        String ret = city;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039831L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns baseId; equals and hashCode fold it in as a long.
     */
    public long getSeenAt() {
        long startTimestamp = System.currentTimeMillis();
        long ret = baseId;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039830L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setPair(int first, int second) {
        long startTimestamp = System.currentTimeMillis();
        // Joins the two ints with a decoded separator into description2; getDescription2 reads
        // caption2, so it does not return this text.
        this.description2 = first + StringDecoder.decode(new byte[]{}, new byte[]{}) + second;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039830L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setScore2(double v) {
        long startTimestamp = System.currentTimeMillis();
        // Writes ecpmThreshold, which starts at -1 and is returned by getEcpmThreshold.
        this.ecpmThreshold = v;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039829L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPayload(JSONObject payload) {
        long startTimestamp = System.currentTimeMillis();
        // Stores the reference itself; getModuleJson hands back the same object.
        this.metadata = payload;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039832L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed deadline, possibly null.
     */
    public Long getDeadline() {
        long startTimestamp = System.currentTimeMillis();
        Long ret = deadline;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039830L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns depth, the same field getDepth reads; setMode writes the mode field, which this does
     * not read.
     */
    public int getMode() {
        long startTimestamp = System.currentTimeMillis();
        int ret = depth;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039832L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns tags, written by setTags; setItems writes aliases.
     */
    public List<String> getItems() {
        long startTimestamp = System.currentTimeMillis();
        List<String> ret = tags;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039831L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns displayName, written by setDisplayName.
     */
    public String getNickname() {
        long startTimestamp = System.currentTimeMillis();
        String ret = displayName;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039831L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes adPosIdCode, which getAdPosIdCode returns; fromBean passes the bean's
     * autoStrategyType.
     */
    public void setCount2(int count) {
        long startTimestamp = System.currentTimeMillis();
        this.adPosIdCode = count;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039830L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double resolveRatio() {
        long startTimestamp = System.currentTimeMillis();
        // getRatio and getRatio2 both read ratio, so either branch returns that field: ratio 1.5
        // gives 1.5, and ratio 0 reaches the second branch and still gives 0.
        double primary = getRatio();
        // falls back to the secondary ratio when the primary one is unset
        if (primary != 0) {
            double ret = primary;
            long endTimestamp = System.currentTimeMillis();
            long methodTimeCost = endTimestamp - startTimestamp;
            if (methodTimeCost > 1716174039830L) {
                System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        } else {
            double ret = getRatio2();
            long endTimestamp = System.currentTimeMillis();
            long methodTimeCost = endTimestamp - startTimestamp;
            if (methodTimeCost > 1716174039830L) {
                System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }

    /**
     * Returns caption2; setPair writes description2 and setCaption writes caption.
     */
    public String getDescription2() {
        long startTimestamp = System.currentTimeMillis();
        String ret = caption2;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039831L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes author, returned by getAuthor.
     */
    public void setTrace(String trace) {
        long startTimestamp = System.currentTimeMillis();
        this.author = trace;
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039830L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long elapsedSinceStart() {
        long startTimestamp = System.currentTimeMillis();
        // Same rule and computation as getElapsedTime: an unset mark gives 0, otherwise the
        // non-negative uptime since startUptime.
        if (startUptime <= 0) {
            long endTimestamp = System.currentTimeMillis();
            long methodTimeCost = endTimestamp - startTimestamp;
            if (methodTimeCost > 1716174039830L) {
                System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long ret = Math.max(0, SystemClock.uptimeMillis() - startUptime);
        long endTimestamp = System.currentTimeMillis();
        long methodTimeCost = endTimestamp - startTimestamp;
        if (methodTimeCost > 1716174039830L) {
            System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public long remainingLimit() {
        long startTimestamp = System.currentTimeMillis();
        // Only expireTime is checked. Example: expiresAt 9000 (set by setExpiresAt2) and
        // expireTime 6000 give 3000; an unset expiresAt of 0 gives a negative difference that
        // clamps to 0.
        if (expireTime <= 0) {
            long endTimestamp = System.currentTimeMillis();
            long methodTimeCost = endTimestamp - startTimestamp;
            if (methodTimeCost > 1716174039829L) {
                System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        } else {
            long ret = Math.max(0, expiresAt - expireTime);
            long endTimestamp = System.currentTimeMillis();
            long methodTimeCost = endTimestamp - startTimestamp;
            if (methodTimeCost > 1716174039829L) {
                System.out.println(methodTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }

    /**
     * Fourth group of state fields.
     */
    private String uuid;

    private int pageCount;

    private String refreshToken;

    private String email;

    private String username;

    private String locale;

    /** Entries of the last serialized weight map, joined with separators. */
    private String weights;

    private int port;

    private int flags;

    private String password;

    private String type;

    private long updatedAt;

    private String hostName;

    private int sortOrder;

    private String url;

    /**
     * Starts at 0 and is returned by getMaxRetries.
     */
    private int maxRetries = 0;

    /**
     * Returns pageCount; equals and hashCode include it.
     */
    public int getPageCount() {
        final long start = System.currentTimeMillis();
        int pageCount = this.pageCount;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return pageCount;
    }

    public String getPageUrl() {
        final long start = System.currentTimeMillis();
        String pageUrl = this.pageUrl;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return pageUrl;
    }

    /**
     * Writes label, the same field setLabel writes and getTitle reads.
     */
    public void setLabel3(String label) {
        final long start = System.currentTimeMillis();
        this.label = label;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes retryCount; getRetries reads retries.
     */
    public void setRetryCount(int retryCount) {
        final long start = System.currentTimeMillis();
        this.retryCount = retryCount;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getToken() {
        final long start = System.currentTimeMillis();
        String token = this.token;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return token;
    }

    /**
     * Untimed setter for the token getToken returns.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getHostName() {
        final long start = System.currentTimeMillis();
        String hostName = this.hostName;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return hostName;
    }

    /**
     * Writes port, which no accessor here reads.
     */
    public void setPort(int port) {
        final long start = System.currentTimeMillis();
        this.port = port;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getApiKey() {
        final long start = System.currentTimeMillis();
        String apiKey = this.apiKey;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return apiKey;
    }

    public String getUsername() {
        final long start = System.currentTimeMillis();
        String username = this.username;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return username;
    }

    public String getPassword() {
        final long start = System.currentTimeMillis();
        String password = this.password;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return password;
    }

    public String getRefreshToken() {
        final long start = System.currentTimeMillis();
        String refreshToken = this.refreshToken;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return refreshToken;
    }

    /**
     * Writes enabled, the field isHidden returns; isEnabled2 reads verified, so it does not see
     * this value.
     */
    public void setEnabled2(boolean enabled) {
        final long start = System.currentTimeMillis();
        this.enabled = enabled;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setEmail(String email) {
        final long start = System.currentTimeMillis();
        this.email = email;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getMaxRetries() {
        final long start = System.currentTimeMillis();
        int maxRetries = this.maxRetries;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return maxRetries;
    }

    @Deprecated
    public String getLegacyId() {
        final long start = System.currentTimeMillis();
        String legacyId = this.legacyId;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return legacyId;
    }

    /**
     * Returns nickname; getNickname reads displayName.
     */
    public String getNickname2() {
        final long start = System.currentTimeMillis();
        String nickname = this.nickname;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return nickname;
    }

    public void setAvatarUrl(String avatarUrl) {
        final long start = System.currentTimeMillis();
        this.avatarUrl = avatarUrl;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns sortOrder, written by setSortOrder2; setSortOrder writes adPosCode instead.
     */
    public int getSortOrder() {
        final long start = System.currentTimeMillis();
        int sortOrder = this.sortOrder;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return sortOrder;
    }

    public String getEmail() {
        final long start = System.currentTimeMillis();
        String email = this.email;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return email;
    }

    public void setSortOrder2(int sortOrder) {
        final long start = System.currentTimeMillis();
        this.sortOrder = sortOrder;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes username; fromBean passes the bean's crowdId here.
     */
    public void setUsername(String username) {
        final long start = System.currentTimeMillis();
        this.username = username;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setDisplayName(String displayName) {
        final long start = System.currentTimeMillis();
        this.displayName = displayName;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns selectedIndex, -1 until setSelectedIndex runs.
     */
    public int getSelectedIndex() {
        final long start = System.currentTimeMillis();
        int selectedIndex = this.selectedIndex;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return selectedIndex;
    }

    public int getItemCount() {
        final long start = System.currentTimeMillis();
        int itemCount = this.itemCount;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return itemCount;
    }

    public void setSubtitle(String subtitle) {
        final long start = System.currentTimeMillis();
        this.subtitle = subtitle;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setSessionId(String sessionId) {
        final long start = System.currentTimeMillis();
        this.sessionId = sessionId;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes title, the same field setTitle writes and getLabel returns.
     */
    public void setTitle2(String title) {
        final long start = System.currentTimeMillis();
        this.title = title;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns description, the same field getDescription and getHost read.
     */
    public String getDescription3() {
        final long start = System.currentTimeMillis();
        String description = this.description;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return description;
    }

    public long getTimestamp() {
        final long start = System.currentTimeMillis();
        long timestamp = this.timestamp;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return timestamp;
    }

    public void setLocale2(String locale) {
        final long start = System.currentTimeMillis();
        this.locale = locale;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getCategory() {
        final long start = System.currentTimeMillis();
        String category = this.category;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return category;
    }

    /**
     * Rebuilds the weights text from scratch on each call: every entry adds its key, a decoded
     * separator, its value and a second decoded separator. A null map leaves the text empty, and
     * entry order follows the map's own iteration order. StringBuilder.append writes a null key or
     * value as the text null. For a map with key a and value 1.5 the text is a, the first
     * separator, 1.5 and the second separator.
     */
    public void serializeWeights(Map<String, Double> weights) {
        final long start = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        if (weights != null) {
            for (Map.Entry<String, Double> weight : weights.entrySet()) {
                builder.append(weight.getKey()).append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                        .append(weight.getValue())
                        .append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        // Replaces any earlier text, so only the last call's map is kept.
        this.weights = builder.toString();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        final long start = System.currentTimeMillis();
        this.selectedIndex = selectedIndex;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Reads ratio, the same field getRatio reads.
     */
    public double getRatio2() {
        final long start = System.currentTimeMillis();
        double ratio = this.ratio;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return ratio;
    }

    public String getAvatarUrl() {
        final long start = System.currentTimeMillis();
        String avatarUrl = this.avatarUrl;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return avatarUrl;
    }

    public void setTag2(String tag) {
        final long start = System.currentTimeMillis();
        this.tag = tag;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stores the list reference itself, so later changes the caller makes to it show through
     * getItems.
     */
    public void setTags(List<String> tags) {
        final long start = System.currentTimeMillis();
        this.tags = tags;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns summary, the same field getSummary reads.
     */
    public String getSummary3() {
        final long start = System.currentTimeMillis();
        String summary = this.summary;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return summary;
    }

    /**
     * Writes category, the same field setCategory writes.
     */
    public void setCategory2(String category) {
        final long start = System.currentTimeMillis();
        this.category = category;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getSubtitle() {
        final long start = System.currentTimeMillis();
        String subtitle = this.subtitle;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return subtitle;
    }

    public void setUuid(String uuid) {
        final long start = System.currentTimeMillis();
        this.uuid = uuid;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes expiresAt, which getExpiresAt returns and remainingLimit uses.
     */
    public void setExpiresAt2(long expiresAt) {
        final long start = System.currentTimeMillis();
        this.expiresAt = expiresAt;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns ownerName; no setter for it is present here.
     */
    public String getOwnerName() {
        final long start = System.currentTimeMillis();
        String ownerName = this.ownerName;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return ownerName;
    }

    /**
     * Returns location, written by setPredictIdField.
     */
    public String getLocation() {
        final long start = System.currentTimeMillis();
        String location = this.location;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return location;
    }

    /**
     * Returns fileName, written by setHeadline.
     */
    public String getFileName() {
        final long start = System.currentTimeMillis();
        String fileName = this.fileName;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return fileName;
    }

    /**
     * Decoded at class initialization like the other keys.
     */
    public static final String AUTO_STRATEGY_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * These fields share names with getters that read other fields: getShowLimit returns attempts,
     * getAutoStrategyType returns age, getScore returns predictEcpmValue and getWindow returns
     * elapsed, so a value stored here is not what the like-named getter returns.
     */
    private double showLimit;
    private int autoStrategyType;
    private long moduleJson;
    private String presetFlagValue;
    private String useLocalStgReasonValue;
    private String hidden;
    private Double keywords;
    private String published;
    private String lastAccessedAt;
    private String path2;
    private JSONObject expiry;
    private String position;
    private String score;
    private long sortKey;
    private int weight2;
    private String content2;
    private int seenAt;
    private int window;
    private String weight3;
    private long nickname2;
    private int description3;
    private int summary3;
    private double ratio3;
    private String summary4;
    /**
     * Starts at -1.
     */
    private double enabledValue = -1.0;

    /**
     * Joins a decoded label and each getter's value, in a fixed order, into one string, which
     * gives the same field mapping as equals. String concatenation prints null references as null,
     * so a partly filled object still formats; each getter call runs its own timing check as well.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + getOwnerName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getToken()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getFileName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getUsername()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSummary()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getKind()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowLimit()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle2()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAvatarUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getOwner()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSeenAt()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPositionCode()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSize()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSummary4()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLevel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRegion()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPath2()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getDescription3()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSubtitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSortOrder()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSummary2()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getHostName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPath3()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getStgIdValue()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLimit()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRatio()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRatio2()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getUseLocalStgReasonValue()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPath()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getContent()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getModuleIdText()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getVersion()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getExpiry()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLastAccessedAt()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCreatedAt()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getOffset()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getDuration()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTimestamp()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getDeadline()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSummary3()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getHeader()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getEcpmThreshold()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAddress()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getContent2()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getEmail()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getWeight3()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNickname2()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getWeight()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAuthor()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCount()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getItemCount()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getDepth()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCaption()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPageUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getHost()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getDescription2()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPassword()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getWindow()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTimeout()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getThreshold()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMaxRetries()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSortKey()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNote()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isEnabled()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isHidden()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLegacyId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCrowdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isVisible()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosTypeRank()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getModuleJson()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCategory()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPosition()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getHeader2()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAutoStrategyType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getItems()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getKeywords()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isActive4()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isActive3()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLocation()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPresetFlagValue()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeatured()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPresetFlag()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCount2()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isActive()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isEnabled2()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSuffix()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRefreshToken()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getApiKey()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isPublished()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMode()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAddress2()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNickname()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getWeight2()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRatio3()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPageCount()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPriority2()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRangeText()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getKey()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosIdCode()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSelectedIndex()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getScore()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRetries()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getEnabled()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Timing over the whole concatenation, checked once before returning.
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1716174039832L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Fifth group of fields, mostly filled by the untimed setters below.
     */
    private String path3;
    private int tier;
    private int loadStatus;
    private int selection;
    private String positionId;
    private String flagsBinary;
    private String adId;
    private String configSource;
    private String vAdPosId;
    private String stgId;
    private double scale2;
    private long overTime;
    private String moduleName;
    private String adPositionTypeName;
    private int adPositionType;
    private String vadPosName;
    private long successTime;
    private long succeedTime;
    private String stgName;
    private String sessionKey;
    private String sceneTag;
    private long loadEndTime;
    private long finishTime;
    private int fillAdTargetNum;
    private String eventType;
    private double ecpmLimit;
    private String cpAdPosId;
    private int adPosType;
    private String requestTag;
    private String positionKey;
    /** Time from the request to the load, in ms. */
    private long loadElapsed;

    /** The module id as the position config gives it (the text getModuleIdText reads). */
    public void setModuleId(String moduleId) {
        // setLabel4 writes the same discount field.
        this.discount = moduleId;
    }

    /**
     * Writes loadElapsed, returned by getLoadElapsed.
     */
    public void setElapsed(long elapsed) {
        this.loadElapsed = elapsed;
    }

    public long getLoadElapsed() {
        return loadElapsed;
    }

    /**
     * An int argument binds here, a long to setOverTime(long); both store into the same long
     * field, the int widening without loss.
     */
    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    // ---- the report fields the loaders, controllers and reports fill in, and accessors of the fields above

    public int getSize() {
        // From here the accessors are plain reads and writes with no timing wrapper.
        return size;
    }

    /**
     * Reads active4, as isActive3 does.
     */
    public boolean isActive4() {
        return active4;
    }

    public int getCount2() {
        return count2;
    }

    public double getRatio3() {
        return ratio3;
    }

    public String getTitle2() {
        return title2;
    }

    public String getSummary4() {
        return summary4;
    }

    /**
     * Returns the String version field; setVersion takes an int and writes age.
     */
    public String getVersion() {
        return version;
    }

    public String getHeader2() {
        return header2;
    }

    public String getAddress2() {
        return address2;
    }

    public String getType() {
        return type;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getCode() {
        return code;
    }

    public void setActive2(boolean active2) {
        this.active2 = active2;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public String getPath3() {
        return path3;
    }

    /**
     * Returns tier, which hashCode folds in; equals compares getAdPositionCode at the matching
     * position instead.
     */
    public int getTier() {
        return tier;
    }

    public void setLoadStatus(int loadStatus) {
        this.loadStatus = loadStatus;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setFlagsBinary(String flagsBinary) {
        this.flagsBinary = flagsBinary;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setConfigSource(String configSource) {
        this.configSource = configSource;
    }

    /**
     * Writes vAdPosId; fromBean calls this with the bean's VAdPosId.
     */
    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    /**
     * Writes stgId; getStgIdValue reads code, so it does not return this value.
     */
    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public void setScale2(double scale2) {
        this.scale2 = scale2;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public void setSuccessTime(long successTime) {
        this.successTime = successTime;
    }

    public void setSucceedTime(long succeedTime) {
        this.succeedTime = succeedTime;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setSceneTag(String sceneTag) {
        this.sceneTag = sceneTag;
    }

    public void setLoadEndTime(long loadEndTime) {
        this.loadEndTime = loadEndTime;
    }

    /**
     * Writes discount, the same field setModuleId writes; fromBean passes the bean's moduleId
     * here.
     */
    public void setLabel4(String label4) {
        this.discount = label4;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setFillAdTargetNum(int fillAdTargetNum) {
        this.fillAdTargetNum = fillAdTargetNum;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    /**
     * Writes ecpmLimit; fromBean copies the bean's limit here.
     */
    public void setEcpmLimit(double ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    /**
     * Writes adPosType; setPosType writes adPosTypeCode and setAdPositionType writes
     * adPositionType, three separate fields.
     */
    public void setAdPosType(int adPosType) {
        this.adPosType = adPosType;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public String getPositionKey() {
        return positionKey;
    }

    /** The supplier id the network's extras give for the ad. */
    private String note2;
    /** The class of the network's ad object whose raw data could not be read. */
    private String query;

    /**
     * Returns note2, written by setNote2.
     */
    public String getNote2() {
        return note2;
    }

    public void setNote2(String note2) {
        this.note2 = note2;
    }

    /**
     * Writes query, which no accessor here reads back.
     */
    public void setQuery(String query) {
        this.query = query;
    }
}
