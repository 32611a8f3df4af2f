/*
 * Holds either a Builder for a normal page or an AdInfo2 for an ad page. equals and hashCode
 * follow that split, so records can serve as keys and be found in lists.
 */
package unnamed;

import java.util.Objects;

/**
 * 页面栈中的一条记录：一个广告页（来自广告信息）或一个普通页面（来自 Builder 的类名）
 */
public class ActivityRecord {
    public AdInfo2 adInfo;
    public Builder builder;
    public String source;
    public String scene;

    public static ActivityRecord build(Builder builder) {
        ActivityRecord record = new ActivityRecord();
        record.builder = builder;
        return record;
    }

    public static ActivityRecord fromAdInfo(AdInfo2 adInfo) {
        ActivityRecord record = new ActivityRecord();
        record.adInfo = adInfo;
        return record;
    }

    public boolean hasAdInfo() {
        return adInfo != null;
    }

    public boolean hasBuilder() {
        return builder != null;
    }

    /** 同一页面的两条记录相等（按页面类名），广告记录按广告信息本身 */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActivityRecord)) {
            return false;
        }
        ActivityRecord other = (ActivityRecord) o;
        // Two builder records match by class name alone, so two records for the same className are
        // equal even when their eventName differs. Otherwise only the same non-null AdInfo2
        // instance matches, which means two empty records are never equal.
        if (hasBuilder() && other.hasBuilder()) {
            return Objects.equals(builder.className, other.builder.className);
        }
        return adInfo != null && adInfo == other.adInfo;
    }

    @Override
    public int hashCode() {
        // Uses the same split as equals: the class-name hash for builder records and the identity
        // hash of the AdInfo2 object for the rest.
        return hasBuilder() ? Objects.hashCode(builder.className) : System.identityHashCode(adInfo);
    }

    public static class Builder {
        public String className;
        public String eventName;
    }
}
