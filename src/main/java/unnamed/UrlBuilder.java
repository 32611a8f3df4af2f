/*
 * Builds encoded URL strings and starts in-app navigation, with every literal produced at class
 * load by StringDecoder.decode. Most builders share one shape: a decoded leading literal, then
 * URLEncoder.encode of an environment-dependent prefix from
 * DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()), joined to a key constant and any
 * arguments. The "pair" builders go further and append the same path a second time, inside an
 * encoded query. Some methods choose between literals by environment or test channel, and a few
 * navigate through ARouter or RouterHelper instead of returning a string. There is no mutable
 * state, so calls can come in any order.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlBuilder {

    /**
     * Every constant below is computed once during class initialization. An exception thrown by
     * StringDecoder.decode here would surface as an ExceptionInInitializerError on first use of
     * the class.
     */
    public static final String PREFIX_MAIN = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String PATH_ACCOUNT = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String SEPARATOR_SIGN = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String KEY_DEVICE = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String KEY_BASE_ID = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String KEY_TOKEN = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String KEY_GROUP = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String KEY_ORIGIN = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String KEY_TARGET = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String KEY_USER = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_VERSION = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String SUFFIX_INDEX = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String KEY_SECRET = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String KEY_SESSION = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String SEPARATOR_BASE = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String KEY_DETAIL = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String KEY_AMOUNT = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_REGION = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_META = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_REF = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_QUERY = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_OPTION = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_OPTIONAL = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_CHANNEL = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_SIGN = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_TIMESTAMP = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String SEPARATOR_PATH = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_FLAG = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_MODE = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_LEVEL = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_COUNT = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_RANGE = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_PREFIX_ITEM = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_NONCE = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_ID = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Shared by containsMarker and buildLevelUrl, so changing it affects both the check and the
     * built URL.
     */
    public static final String MARKER_SUFFIX = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String KEY_APP = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_CODE = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String KEY_STATUS = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String KEY_ENV = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String KEY_DEVICE_ID = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Inserted unencoded by buildPathWithSuffix, unlike the keys that the other builders pass
     * through URLEncoder.
     */
    private static final String SEPARATOR_QUERY = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String KEY_PAYLOAD = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * The one-argument URLEncoder.encode uses the platform default charset and turns spaces into
     * '+', for example "a b&c" becomes "a+b%26c". Only the prefix+suffix part is encoded; the
     * leading literal is prepended as is.
     */
    public static String buildSessionUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Hands the raw, unencoded prefix+literal path to RouterHelper with null params instead of
     * returning it.
     */
    public static void sendSessionEvent() {
        RouterHelper.navigateWithParams(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + StringDecoder.decode(new byte[]{},new byte[]{}), null);
    }

    public static String buildEncodedUrlPair() {
        String prefix = StringDecoder.decode(new byte[]{},new byte[]{});
        String encoded = null;
        try {
            // Names the charset explicitly through the two-argument encode, which forces the
            // checked UnsupportedEncodingException handling below.
            encoded = URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_SECRET, StringDecoder.decode(new byte[]{},new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // If encoding failed, encoded is still null and string concatenation appends the four
        // characters "null" after the prefix.
        return prefix + encoded;
    }

    public static String buildUserUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_GROUP);
    }

    /**
     * Returns a plain path with no encoding at all. A null suffix becomes the text "null" through
     * string concatenation.
     */
    public static String buildPathWithSuffix(String suffix) {
        return DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + SEPARATOR_QUERY + suffix;
    }

    /**
     * Each withInt adds one int extra under its own decoded key, then navigation() fires the
     * route. tab and id travel as separate extras.
     */
    public static void openPageWithInts(int tab, int id) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{},new byte[]{})).withInt(StringDecoder.decode(new byte[]{},new byte[]{}), tab).withInt(StringDecoder.decode(new byte[]{},new byte[]{}), id).navigation();
    }

    public static String buildEncodedNonceUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_APP);
    }

    /**
     * The three boolean extras are fixed at true, false, true; only the string extra comes from
     * the caller.
     */
    public static void openPageWithFlags(String id) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{},new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), false).withBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), true).withString(StringDecoder.decode(new byte[]{},new byte[]{}), id).navigation();
    }

    /**
     * Joins SEPARATOR_PATH, a decoded literal and id before encoding, so any reserved characters
     * in id are escaped along with the prefix.
     */
    public static String buildEncodedQueryUrl(String id) {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + SEPARATOR_PATH + StringDecoder.decode(new byte[]{},new byte[]{}) + id);
    }

    /**
     * Picks one of two literals depending on whether the current environment prefix equals a third
     * literal; the result is returned unencoded.
     */
    public static String selectEnvironmentValue() {
        return DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()).equals(StringDecoder.decode(new byte[]{},new byte[]{})) ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{});
    }

    public static String buildEncodedPathUrl(String id) {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_RANGE + id);
    }

    /**
     * Builds prefix + encode(path) + literal + encode(prefix + path), so the path appears twice:
     * once alone and once behind the full prefix inside the trailing query.
     */
    public static String buildSignedUrlPair() {
        String prefix = StringDecoder.decode(new byte[]{},new byte[]{});
        String path = DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_CODE;
        // The prefix is encoded here along with the path, so characters such as ':' or '/' in it
        // become %3A and %2F inside the query part.
        String query = StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(prefix + path);
        return prefix + URLEncoder.encode(path) + query;
    }

    /**
     * Writes the finished URL to logcat at error level under a decoded tag, then returns the same
     * value, recomputed from baseUrl and query.
     */
    public static String logEncodedUrl() {
        String baseUrl = StringDecoder.decode(new byte[]{},new byte[]{});
        String query = DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + SEPARATOR_SIGN;
        Log.e(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + baseUrl + URLEncoder.encode(query));
        return baseUrl + URLEncoder.encode(query);
    }

    /**
     * Plain substring test against MARKER_SUFFIX. A null id throws NullPointerException.
     */
    public static boolean containsMarker(String id) {
        return id.contains(MARKER_SUFFIX);
    }

    /**
     * Same doubled layout as buildSignedUrlPair, with the page number appended as decimal text:
     * page 3 ends the path with "3" before both encodings.
     */
    public static String buildIndexedUrlPair(int page) {
        String prefix = StringDecoder.decode(new byte[]{},new byte[]{});
        String pathAndQuery = DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_USER + StringDecoder.decode(new byte[]{},new byte[]{}) + page;
        String query = StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(prefix + pathAndQuery);
        return prefix + URLEncoder.encode(pathAndQuery) + query;
    }

    public static String buildDeviceUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_OPTIONAL);
    }

    public static String buildAppUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_TARGET);
    }

    public static String buildVersionUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_TOKEN);
    }

    public static String buildNamedUrl(String id) {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_PREFIX_ITEM + id);
    }

    /**
     * Unlike most builders, no environment prefix is used. Only the test-channel flag decides
     * which literal is encoded and appended.
     */
    public static String buildModeUrl() {
        String prefix = StringDecoder.decode(new byte[]{},new byte[]{});
        // Mirrors the branch in selectModeValue, so the two stay consistent only while both test
        // the same flag.
        if (DeviceInfoBuilder.isTestChannel()) {
            prefix += URLEncoder.encode(StringDecoder.decode(new byte[]{},new byte[]{}));
        } else {
            prefix += URLEncoder.encode(StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return prefix;
    }

    /**
     * Encodes the same prefix+KEY_BASE_ID as buildTargetUrl; the two can differ only in their
     * leading literal.
     */
    public static String buildStatusUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_BASE_ID);
    }

    /**
     * Returns the raw literal for the current channel, with no encoding, matching the choice
     * buildModeUrl makes.
     */
    public static String selectModeValue() {
        if (DeviceInfoBuilder.isTestChannel()) {
            return StringDecoder.decode(new byte[]{},new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{},new byte[]{});
        }
    }

    /**
     * Same structure as buildIndexedUrlPair, including KEY_USER; only the decoded separator before
     * the number can differ.
     */
    public static String buildCountedUrlPair(int count) {
        String prefix = StringDecoder.decode(new byte[]{},new byte[]{});
        String pathAndQuery = DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_USER + StringDecoder.decode(new byte[]{},new byte[]{}) + count;
        String query = StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(prefix + pathAndQuery);
        return prefix + URLEncoder.encode(pathAndQuery) + query;
    }

    public static String buildTimeUrl() {
        // Shares KEY_OPTION with buildItemUrl; that method also appends a separator and an id.
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_OPTION);
    }

    public static String buildLevelUrl() {
        // Reuses MARKER_SUFFIX, the value containsMarker looks for, so an id built from this
        // path's tail would pass that check.
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + MARKER_SUFFIX);
    }

    public static String buildRegionUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_REGION);
    }

    public static String buildChannelUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_TIMESTAMP);
    }

    /**
     * The decoded pattern decides which of the five arguments appear and in what order. The
     * timestamp is boxed to a Long for String.format.
     */
    public static String formatTimedUrl(String path, String title, long timestamp) {
        String url = StringDecoder.decode(new byte[]{},new byte[]{});
        // Uses Uri.encode rather than URLEncoder, so spaces become %20 instead of '+', and
        // unreserved characters such as '-', '_', '.', '~' stay as they are.
        return StringDecoder.decode(new byte[]{},new byte[]{}) + Uri.encode(String.format(url, DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()), KEY_PAYLOAD, path, title, timestamp));
    }

    public static String buildPairUrl(String source, String target) {
        // The output puts target before source, the reverse of the parameter order, so callers
        // must not swap them.
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_ENV + StringDecoder.decode(new byte[]{},new byte[]{}) + target + StringDecoder.decode(new byte[]{},new byte[]{}) + source);
    }

    public static String buildOptionalUrl(String id) {
        // TextUtils.isEmpty treats both null and "" as empty, and in that case the id and its
        // separator are left out entirely.
        String query = TextUtils.isEmpty(id) ? URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_ID) : URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_ID + StringDecoder.decode(new byte[]{},new byte[]{}) + id);
        // The pattern receives a query that is already encoded.
        query = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), query);
        // Encoding a second time escapes the first pass's output, so "a b" becomes "a+b" and then
        // "a%2Bb", and any '%' becomes "%25".
        String url = StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(query);
        // Puts the once-encoded formatted query first, then the literal, then its doubly encoded
        // copy.
        url = query + url;
        return url;
    }

    /**
     * The double is turned into text by Double.toString, so 5 gives "5.0" and 1.0E7 stays in
     * exponent form before encoding.
     */
    public static String buildAmountUrl(double amount) {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_AMOUNT + amount);
    }

    public static String buildItemUrl(String id) {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_OPTION + StringDecoder.decode(new byte[]{},new byte[]{}) + id);
    }

    /**
     * Depends on buildAccountPath, so any change to that path also changes this URL.
     */
    public static String buildHashedUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(buildAccountPath());
    }

    public static String buildSimpleUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_CHANNEL);
    }

    /**
     * Returns an unencoded path; callers that place it in a query must encode it, as
     * buildHashedUrl does.
     */
    public static String buildAccountPath() {
        return DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + SUFFIX_INDEX;
    }

    /**
     * The int is appended in decimal directly after KEY_COUNT with no separator, e.g. 42 adds
     * "42".
     */
    public static String buildCodeUrl(int code) {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_COUNT + code);
    }

    public static String buildTokenUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_DEVICE_ID);
    }

    public static String buildSecretUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_DETAIL);
    }

    /**
     * Same routing pattern as sendSessionEvent, differing only in the literal appended to the
     * prefix.
     */
    public static void sendDefaultEvent() {
        RouterHelper.navigateWithParams(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + StringDecoder.decode(new byte[]{},new byte[]{}), null);
    }

    /**
     * Uses AppConstants5.channelName in place of the environment prefix, wrapped between two
     * decoded literals before encoding.
     */
    public static String buildEncodedDefaultUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(StringDecoder.decode(new byte[]{},new byte[]{}) + AppConstants5.channelName + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static String buildSerializedUrl(String source, int pageNum, int pageSize, boolean flag) {
        // Only the inner StringBuffer content is encoded; the leading literal stays raw. The
        // boolean is appended as "true" or "false", and both page numbers as decimal text.
        return new StringBuffer(StringDecoder.decode(new byte[]{},new byte[]{})).append(URLEncoder.encode(new StringBuffer(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment())).append(SEPARATOR_BASE).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(source).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(pageNum).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(pageSize).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(flag).toString())).toString();
    }

    public static String buildSerializedRangeUrl(String source, double amount, double maxAmount, boolean flag) {
        // Same layout as buildSerializedUrl, but amount and maxAmount are appended with
        // StringBuffer.append(double), so 2 becomes "2.0".
        return new StringBuffer(StringDecoder.decode(new byte[]{},new byte[]{})).append(URLEncoder.encode(new StringBuffer(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment())).append(SEPARATOR_BASE).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(source).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(amount).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(maxAmount).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(flag).toString())).toString();
    }

    public static String buildDefaultOptionalUrl() {
        // Passing null takes the empty-id branch of buildOptionalUrl.
        return buildOptionalUrl(null);
    }

    public static String buildIndexedPath(String source, int id) {
        // source goes in unencoded between literals; only the trailing prefix+KEY_ORIGIN+id part
        // passes through URLEncoder.
        return new StringBuffer(StringDecoder.decode(new byte[]{},new byte[]{})).append(source).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_ORIGIN + id)).toString();
    }

    public static String buildRefUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + SEPARATOR_PATH);
    }

    public static String buildTargetUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_BASE_ID);
    }

    public static String buildDetailUrl() {
        // Appends AppConstants5.channelName directly after KEY_SESSION with no separator before
        // encoding.
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_SESSION + AppConstants5.channelName);
    }

    public static String buildSignUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_SIGN);
    }

    public static String buildCountUrl(int count) {
        // The count goes after KEY_VERSION and a decoded separator, e.g. 7 ends the path with "7".
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_VERSION + StringDecoder.decode(new byte[]{},new byte[]{}) + count);
    }

    public static void sendSignalEvent() {
        // Third routing shortcut of the same form, differing only in the appended literal.
        RouterHelper.navigateWithParams(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + StringDecoder.decode(new byte[]{},new byte[]{}), null);
    }

    public static String buildOriginUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_MODE);
    }

    public static String buildFlaggedUrl(int page, boolean flag) {
        // The flag becomes 1 or 0, so page 2 with flag true ends the path with "2", a separator,
        // then "1".
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_FLAG + StringDecoder.decode(new byte[]{},new byte[]{}) + page + StringDecoder.decode(new byte[]{},new byte[]{}) + (flag ? 1 : 0));
    }

    public static String buildPayloadUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_LEVEL);
    }

    public static String buildSessionPair() {
        // Same doubled layout as buildSignedUrlPair, built on KEY_STATUS.
        String prefix = StringDecoder.decode(new byte[]{},new byte[]{});
        String path = DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_STATUS;
        String query = StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(prefix + path);
        return prefix + URLEncoder.encode(path) + query;
    }

    public static String buildNonceUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_REF);
    }

    public static String buildGroupUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_META);
    }

    public static String buildMetaUrl() {
        // Last of the single-key builders, encoding the prefix joined to KEY_QUERY.
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.getIdPrefix(DebugConfig.getEnvironment()) + KEY_QUERY);
    }
}
