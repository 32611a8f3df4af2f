/*
 * Base class for ad loaders that builds request parameters from cached bid records, turns a source
 * price string into an ecpm value, packs an ecpm and a numeric source code into a report map, and,
 * on a load result, pulls text fields out of an ad data object by reflection and hands them to the
 * report helper. Subclasses override loadData to supply that ad object. parseRatio stores its
 * outcome in the ecpm field, which getStatusText later reads, so the status text depends on
 * whether and how the last parse ran. Load failures go to the listener through reportFailure,
 * which uses the richer error callback when the listener supports it.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class AbstractAdLoader extends AdLoader {
    /**
     * 无ecep值
     */
    private static final double NO_VALUE = -1;
    /**
     * ecep解析失败
     */
    private static final double PARSE_FAILED = -2;
    /**
     * ecep未赋值
     */
    private static final double PARSE_UNSET = Double.MIN_VALUE;

    /**
     * 记录解析到的ecpm值（已除以100）
     */

    private double ecpm = PARSE_UNSET;

    /**
     * Passes every argument unchanged to AdLoader; this class adds no state beyond ecpm.
     */
    public AbstractAdLoader(Context context, BaseAdController topRenderClient, PositionConfigBean.PositionConfigItem config, AdListener5 adViewListener, AdSlotState payloadInfo, String adActionSeq) {
        super(context, topRenderClient, config, adViewListener, payloadInfo, adActionSeq);
    }

    /**
     * Fetches the display map from BidRecordCache for the current bid mode and the status-five
     * flag, logs it, and copies four of its entries into the builder as custom extension
     * parameters. When the cache returns null, an empty builder is returned.
     */
    public RequestParameters.Builder createRequestBuilder() {
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder paramBuilder;
        paramBuilder = new RequestParameters.Builder();

        ArrayMap<String, String> map = BidRecordCache.getInstance().buildDisplayMap(getBidMode(), isStatusFive());
        AdLogger.logVerbose(LOG_TAG, new StringBuilder().
                append(StringDecoder.decode(new byte[]{}, new byte[]{})).
                append(codeId).
                append(StringDecoder.decode(new byte[]{}, new byte[]{})).
                append(isStatusFive()).
                append(StringDecoder.decode(new byte[]{}, new byte[]{})).
                append(adSource).
                append(StringDecoder.decode(new byte[]{}, new byte[]{})).
                append(map != null ? map.toString() : "").toString());

        // A key absent from the map makes map.get return null, and that null is still passed to
        // addCustExt as the value.
        if (null != map){
            paramBuilder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), map.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            paramBuilder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), map.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            paramBuilder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), map.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            paramBuilder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), map.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // The whole map's text is reported only when a map exists.
            ReportHelper.reportDisplayMap(map.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return paramBuilder;
    }
    /**
     * 广告源值转double并除以100，为空返回-1，转换失败返回-2
     */
    public final double parseRatio(@Nullable String value) {
        long startTime = System.currentTimeMillis();
        // Null and empty input both give NO_VALUE (-1). Otherwise "250" gives 2.5 and "abc" gives
        // PARSE_FAILED (-2); each outcome is also stored in the ecpm field.
        if (value == null || value.isEmpty()) {
            ecpm = NO_VALUE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040179L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return NO_VALUE;
        }
        try {
            // The raw number is written first and divided on the next line. If parsing throws, the
            // catch replaces the field, so it never keeps a partial value.
            ecpm = Double.parseDouble(value);
            ecpm = ecpm / 100;
        } catch (Exception e) {
            ecpm = PARSE_FAILED;
        }
        // Copies the field into a local so the value returned is the one computed in this call.
        double result = ecpm;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 把对象的类名和所有声明字段的名称及值拼成字符串
     */
    public String dumpObject(Object obj) {
        long startTime = System.currentTimeMillis();
        // obj must be non-null, or getClass throws before anything is built.
        Class clazz = obj.getClass();
        StringBuilder builder = new StringBuilder();
        // The line separator comes from a system property. If that property is absent, getProperty
        // returns null and StringBuilder appends the text "null".
        String sep = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(clazz.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(sep);
        // Only fields declared on this exact class are listed, static ones included; inherited
        // fields are not. setAccessible lets private fields be read.
        for (Field declaredField : clazz.getDeclaredFields()) {
            declaredField.setAccessible(true);
            builder.append("  ");
            builder.append(declaredField.getName());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object value = null;
            try {
                // If access still fails, value stays null, and the field is printed with the text
                // "null" instead of stopping the dump.
                value = declaredField.get(obj);
            } catch (IllegalAccessException ignored) {
            }
            builder.append(value);
            builder.append(sep);
        }
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 返回包含ecpm和广告源类型的上报map
     */
    public HashMap<String, Object> collectStatusMap(AdLoader cachedLoader) {
        // With a null loader, the map is returned empty.
        long startTime = System.currentTimeMillis();
        HashMap<String, Object> map = new HashMap<>();
        int adSource;
        int ecpm;

        if (cachedLoader != null) {
            // Scales the stored ecpm back up by 100 and truncates toward zero. For example, 2.5
            // becomes 250 and 2.999 becomes 299.
            ecpm = (int) (cachedLoader.getEcpm() * 100);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            // Assumes getAdSource() returns a non-null object; otherwise a NullPointerException is
            // thrown here.
            String loaderTag = cachedLoader.getAdSource().getSourceName();
            // The source name is compared against six fixed names in order, giving codes 1 to 5
            // and then 9. The first match wins, and any other name, null included, falls through
            // to 10.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loaderTag)) {
                adSource = 1;
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loaderTag)) {
                adSource = 2;
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loaderTag)) {
                adSource = 3;
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loaderTag)) {
                adSource = 4;
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loaderTag)) {
                adSource = 5;
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loaderTag)) {
                adSource = 9;
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource);
            } else {
                adSource = 10;
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource);
            }

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public final boolean isStatusFive() {
        long startTime = System.currentTimeMillis();
        // Compares the inherited status field with 5. createRequestBuilder and getStatusText both
        // branch on this result.
        boolean result = status == 5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void reportFailure(int errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        // Does nothing without a listener. An AdErrorListener receives the code and message
        // wrapped in AdPlatformInfo; any other listener only gets onLoadError, with no details.
        if (listener != null) {
            if (listener instanceof AdErrorListener) {
                ((AdErrorListener) listener).onLoadFailed(new AdPlatformInfo(errorCode, errorMessage));
            } else {
                listener.onLoadError();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回供反射读取字段的广告数据对象，默认为null
     */
    public Object loadData() throws Throwable {
        // The default null makes onResultReceived skip reflection and report all values as null.
        // Subclasses return the object whose fields should be read.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void onResultReceived() {
        long startTime = System.currentTimeMillis();
        String source = null, title = null, desc = null, icon = null, image = null;
        Object result = null;
        // Any Throwable from loadData is logged and treated like a null result, so reporting still
        // goes ahead.
        try {
            result = loadData();
        } catch (Throwable th) {
            AdLogger.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (result != null) {
            ReflectUtils reflectUtils = ReflectUtils.reflect(result);
            // These six field lookups sit outside the try block, so any exception they raise
            // leaves the method before the report calls run.
            Object titleObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object descObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object iconObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object imageObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object sourceObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object extraObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            // A value that is missing or not a String stays null rather than being converted with
            // toString.
            if (titleObj instanceof String) {
                title = (String) titleObj;
            }
            if (descObj instanceof String) {
                desc = (String) descObj;
            }
            if (iconObj instanceof String) {
                icon = (String) iconObj;
            }
            if (imageObj instanceof String) {
                image = (String) imageObj;
            }
            if (sourceObj instanceof String) {
                source = (String) sourceObj;
            }
            // extraObj appears only in this log line and is never passed to a report call.
            AdLogger.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc + StringDecoder.decode(new byte[]{}, new byte[]{}) + icon
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + image + StringDecoder.decode(new byte[]{}, new byte[]{}) + source
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraObj);
        }

        // The report calls run even when no ad object was loaded, each receiving null in that
        // case.
        ReportHelper.reportSource(icon);
        ReportHelper.reportStatus(source);
        ReportHelper.reportPrice(image);
        ReportHelper.reportSource2(desc);
        ReportHelper.reportTitle(title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回收益文字
     */
    public final String getStatusText() {
        // The text is chosen from the ecpm field as the last parseRatio call left it. Status five
        // decides the text only before any parse has run.
        long startTime = System.currentTimeMillis();
        String status;
        // The markers are compared by exact equality. NO_VALUE means the last input was empty, and
        // PARSE_UNSET means no parse has run yet.
        if (this.ecpm == NO_VALUE) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (this.ecpm == PARSE_UNSET) {
            if (isStatusFive()) {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // Covers both a real parsed price and PARSE_FAILED. For example, after
            // parseRatio("abc") the field holds -2, which matches neither earlier test and lands
            // here.
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return status;
    }

}
