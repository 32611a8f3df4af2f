/*
 * Holds the settings for one ad request and builds them through the nested AdRequestConfigBuilder,
 * whose chained setters collect values and whose build() fills every flagged field that was never
 * set from a static defaultX method before calling the constructor. Many id, key and url getters
 * do not return their field as stored: they pass it to resolveAppCredential, which prefers a
 * non-empty value from AdSourceConfigManager's per-source configs and falls back to the stored
 * field. toBuilder turns a built config back into a builder with the same values, so a config can
 * be copied and changed. Nearly every method reads the wall clock before and after its work and
 * prints the difference with a decoded suffix only when it exceeds a fixed constant; that print
 * never feeds into what the method returns or stores.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A built config changes afterwards only through its own setters (subtitle, slot id, ready,
 * listener, event listener, user id, tracking flag) and the resolvedAdUnitId that build writes;
 * every other field keeps what the constructor assigned.
 */
public class AdRequestConfig {
	/**
	 * Selectors for the field argument of resolveAppCredential: 0 reads appId, 1 appKey and 2
	 * appSecret from the source's AdSourceIDConfig. They are declared out of numeric order, so
	 * match them by name rather than by position.
	 */
	public static final int FIELD_APP_ID = 0;
	public static final int FIELD_APP_SECRET = 2;
	public static final int FIELD_APP_KEY = 1;
	public static final int KEY_TYPE_DEFAULT = 1;
	/**
	 * Becomes 1 when the builder's setSourceType was never called; getSourceType hands it back
	 * unchanged.
	 */
	private int sourceType;
	private boolean enabled;
	private String appName;
	/**
	 * adUnitId, placementName, appId, appKey and several id and url fields further down are
	 * fallbacks: their getters pass them to resolveAppCredential and return them only when the
	 * source config holds no non-empty value for the chosen key.
	 */
	private String adUnitId;
	private String placementName;
	private String appId;
	private String appKey;
	private String channelName;
	private String channelId;
	private String networkName;
	private String slotId;
	private String subtitle;
	private String sourceName;
	private String sourceId;
	private String extraId;
	/**
	 * Has no set-flag in the builder, so an unset priority arrives as 0, the Java default, rather
	 * than through a defaultX method.
	 */
	private int priority;
	private int adSourceType;
	private String adTitle;
	private String adDescription;
	private AppBootstrap2.SettingsKind settingsKind;
	/**
	 * Neither the constructor nor the builder assigns configVersion through idCallback, so their
	 * getters return the Java defaults (0, false or null) unless other code in this class writes
	 * the fields.
	 */
	private int configVersion;
	private boolean testMode;
	private String userToken;
	private String uid;
	private String subAppId;
	private String targetTitle;
	private String description;
	private String category;
	private IdCallback idCallback;
	private String iconUrl;
	private String imageUrl;
	private String videoUrl;
	private String landingUrl;
	private String deepLink;
	private String extraParams;
	private String bannerId;
	private String interstitialId;
	private String splashId;
	private String rewardId;
	/**
	 * true when the builder's setAutoPlay was never called; autoPlay and splashEnabled are the two
	 * booleans whose unset default is true, so turning them off needs an explicit setter call with
	 * false.
	 */
	private boolean autoPlay;
	private String feedId;
	private String feedTitle;
	/**
	 * Stored by reference: the builder that built this config, the config itself and any builder
	 * made by toBuilder all hold the same list, so a change to it through one shows in the others.
	 */
	private List<String> categoryIds;
	private boolean adsEnabled;
	private boolean cacheEnabled;
	private String primaryAdId;
	private String customTag;
	private String customSubtitle;
	private String trackingId;
	private String trackingTag;
	private String groupId;
	private String customTitle;
	private boolean timeoutEnabled;
	private boolean shakeEnabled;
	@Deprecated
	private boolean legacyFlag;
	private String customDescription;
	private String extraTitle;
	private String fallbackName;
	private String fallbackId;
	private String skipText;
	private boolean extraEnabled;
	private boolean muted;
	/**
	 * -1 when the builder's setMaxRetry was never called; an explicit setMaxRetry(0) keeps 0
	 * because build checks the flag, not the value.
	 */
	private int maxRetry;
	private boolean preloadEnabled;
	private boolean fullScreen;
	private String channelFlag;
	private boolean skipCheck;
	private Class<? extends AdPageTarget> pageTarget;
	private Class<? extends AdCallbackTarget> callbackTarget;
	private AdListener listener;
	private AdEventListener eventListener;
	private Class<? extends Activity> activityClass;
	/**
	 * Read back through getSwitchChecker rather than a getter named after the field; the builder
	 * fills it with setExtraInfo.
	 */
	private BooleanCallback extraInfo;
	private String extraName;
	private String rawJson;
	private boolean debugEnabled;
	/**
	 * null when setLogConfigs was never called, because initialLogConfigs returns null; callers of
	 * getLogConfigs must handle a null array.
	 */
	private LogConfigE[] logConfigs;
	private boolean enableLog;
	private int logIndex;
	private List<String> tagList;
	private int adType;
	private AdSourceInfo sourceInfo;
	private boolean splashEnabled;
	/**
	 * false unless the builder set it, and it can be flipped on a built config with setReady,
	 * unlike loaded below, which has no setter on the config.
	 */
	private boolean ready;
	private boolean loaded;
	/**
	 * build puts a new empty HashMap here when setExtraMap was never called, so two default
	 * configs never share one map; an explicit setExtraMap(null) leaves it null, which
	 * getCategorySelector tolerates and getExtraMapValues does not check for.
	 */
	private Map<String, List<String>> extraMap;
	private String userId;
	private boolean trackingEnabled;
	/**
	 * Returned by getBalance; neither the constructor nor the builder assigns it.
	 */
	private String baiduAppSid;
	/**
	 * Ids and keys of the ad networks AdSourceManager checks before it registers each network (a network whose values
	 * are empty stays out). The builder has no setter for them: no caller gives them.
	 */
	private String topOnAppId;
	private String nativeAppId;
	private String nativeNetwork;
	/**
	 * reportUrl through csjKey are not constructor arguments either and have no builder setter, so
	 * their getters below return null unless code in this class writes the fields; getGDT and
	 * getCSJ return gdtKey and csjKey under different names.
	 */
	private String reportUrl;
	private String httpPort;
	private String apkUrl;
	private String packageName;
	private String downloadPath;
	private String installDir;
	private String packageMatch;
	private String packageSuffix;
	private String deviceId;
	private String screenSize;
	private String generic;
	private String gdtKey;
	private String csjKey;

	public String getTopOnAppId() {
		return topOnAppId;
	}

	public String getNativeAppId() {
		return nativeAppId;
	}

	public String getNativeNetwork() {
		return nativeNetwork;
	}

	public String getReportUrl() {
		return reportUrl;
	}

	public String getHttpPort() {
		return httpPort;
	}

	public String getApkUrl() {
		return apkUrl;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getDownloadPath() {
		return downloadPath;
	}

	public String getInstallDir() {
		return installDir;
	}

	public String getPackageMatch() {
		return packageMatch;
	}

	public String getPackageSuffix() {
		return packageSuffix;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getScreenSize() {
		return screenSize;
	}

	public String getGeneric() {
		return generic;
	}

	public String getGDT() {
		return gdtKey;
	}

	public String getCSJ() {
		return csjKey;
	}

	/**
	 * Assigns every argument straight to the field of the same name with no checks and no copies,
	 * so the lists, the map and the array stay shared with whoever passed them. build is the
	 * caller in this class and supplies the defaults before it gets here; a direct caller gets no
	 * defaults.
	 */
	public AdRequestConfig(
			int sourceType,
			boolean enabled,
			String appName,
			String adUnitId,
			String placementName,
			String appId,
			String appKey,
			String channelName,
			String channelId,
			String networkName,
			String slotId,
			String subtitle,
			String sourceName,
			String sourceId,
			String extraId,
			int priority,
			int adSourceType,
			String adTitle,
			String adDescription,
			AppBootstrap2.SettingsKind settingsKind,
			String iconUrl,
			String imageUrl,
			String videoUrl,
			String landingUrl,
			String deepLink,
			String extraParams,
			String bannerId,
			String interstitialId,
			String splashId,
			String rewardId,
			boolean autoPlay,
			String feedId,
			String feedTitle,
			List<String> categoryIds,
			boolean adsEnabled,
			boolean cacheEnabled,
			String primaryAdId,
			String customTag,
			String customSubtitle,
			String trackingId,
			String trackingTag,
			String groupId,
			String customTitle,
			boolean timeoutEnabled,
			boolean shakeEnabled,
			boolean legacyFlag,
			String customDescription,
			String extraTitle,
			String fallbackName,
			String fallbackId,
			String skipText,
			boolean extraEnabled,
			boolean muted,
			int maxRetry,
			boolean preloadEnabled,
			boolean fullScreen,
			String channelFlag,
			boolean skipCheck,
			Class<? extends AdPageTarget> pageTarget,
			Class<? extends AdCallbackTarget> callbackTarget,
			AdListener listener,
			AdEventListener eventListener,
			Class<? extends Activity> activityClass,
			BooleanCallback extraInfo,
			String extraName,
			String rawJson,
			boolean debugEnabled,
			LogConfigE[] logConfigs,
			boolean enableLog,
			int logIndex,
			List<String> tagList,
			int adType,
			AdSourceInfo sourceInfo,
			boolean splashEnabled,
			boolean ready,
			boolean loaded,
			Map<String, List<String>> extraMap
	) {
		this.sourceType = sourceType;
		this.enabled = enabled;
		this.appName = appName;
		this.adUnitId = adUnitId;
		this.placementName = placementName;
		this.appId = appId;
		this.appKey = appKey;
		this.channelName = channelName;
		this.channelId = channelId;
		this.networkName = networkName;
		this.slotId = slotId;
		this.subtitle = subtitle;
		this.sourceName = sourceName;
		this.sourceId = sourceId;
		this.extraId = extraId;
		this.priority = priority;
		this.adSourceType = adSourceType;
		this.adTitle = adTitle;
		this.adDescription = adDescription;
		this.settingsKind = settingsKind;
		// The fields from configVersion through idCallback are declared between settingsKind and
		// iconUrl but are not constructor arguments, so the assignments jump from settingsKind
		// straight to iconUrl and those fields keep their Java defaults.
		this.iconUrl = iconUrl;
		this.imageUrl = imageUrl;
		this.videoUrl = videoUrl;
		this.landingUrl = landingUrl;
		this.deepLink = deepLink;
		this.extraParams = extraParams;
		this.bannerId = bannerId;
		this.interstitialId = interstitialId;
		this.splashId = splashId;
		this.rewardId = rewardId;
		this.autoPlay = autoPlay;
		this.feedId = feedId;
		this.feedTitle = feedTitle;
		this.categoryIds = categoryIds;
		this.adsEnabled = adsEnabled;
		this.cacheEnabled = cacheEnabled;
		this.primaryAdId = primaryAdId;
		this.customTag = customTag;
		this.customSubtitle = customSubtitle;
		this.trackingId = trackingId;
		this.trackingTag = trackingTag;
		this.groupId = groupId;
		this.customTitle = customTitle;
		this.timeoutEnabled = timeoutEnabled;
		this.shakeEnabled = shakeEnabled;
		this.legacyFlag = legacyFlag;
		this.customDescription = customDescription;
		this.extraTitle = extraTitle;
		this.fallbackName = fallbackName;
		this.fallbackId = fallbackId;
		this.skipText = skipText;
		this.extraEnabled = extraEnabled;
		this.muted = muted;
		this.maxRetry = maxRetry;
		this.preloadEnabled = preloadEnabled;
		this.fullScreen = fullScreen;
		this.channelFlag = channelFlag;
		this.skipCheck = skipCheck;
		this.pageTarget = pageTarget;
		this.callbackTarget = callbackTarget;
		this.listener = listener;
		this.eventListener = eventListener;
		this.activityClass = activityClass;
		this.extraInfo = extraInfo;
		this.extraName = extraName;
		this.rawJson = rawJson;
		this.debugEnabled = debugEnabled;
		this.logConfigs = logConfigs;
		this.enableLog = enableLog;
		this.logIndex = logIndex;
		this.tagList = tagList;
		this.adType = adType;
		this.sourceInfo = sourceInfo;
		this.splashEnabled = splashEnabled;
		this.ready = ready;
		this.loaded = loaded;
		this.extraMap = extraMap;
	}

	/**
	 * Each private initialX method returns the constant default for one field and is called only
	 * by its public defaultX wrapper, which build uses when the matching setter never ran; here
	 * the default for loaded is false.
	 */
	private static boolean initialLoaded() {
		// With no work between the two clock reads, elapsed is the cost of one currentTimeMillis
		// call; the print below runs only when that exceeds the fixed constant, and the method
		// returns false either way.
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return false;
	}

	/**
	 * Supplies build with the ready value when setReady was not called: false, from initialReady.
	 */
	public static boolean defaultReady() {
		long start = System.currentTimeMillis();
		boolean value = initialReady();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * The default for autoPlay is true, so a config built without setAutoPlay has autoPlay on.
	 */
	private static boolean initialAutoPlay() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return true;
	}

	/**
	 * Supplies build with splashEnabled when setSplashEnabled was not called: true, from
	 * initialSplashEnabled.
	 */
	public static boolean defaultSplashEnabled() {
		long start = System.currentTimeMillis();
		boolean value = initialSplashEnabled();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Supplies the deprecated legacyFlag when setLegacyFlag was not called: false, from
	 * initialLegacyFlag.
	 */
	public static boolean defaultLegacyFlag() {
		long start = System.currentTimeMillis();
		boolean value = initialLegacyFlag();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Called by build when setAutoPlay was not called; the result is initialAutoPlay's true.
	 */
	public static boolean defaultAutoPlay() {
		long start = System.currentTimeMillis();
		boolean value = initialAutoPlay();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Called by build when setLoaded was not called; the result is false, and a built config has
	 * no setter to change loaded later.
	 */
	public static boolean defaultLoaded() {
		long start = System.currentTimeMillis();
		boolean value = initialLoaded();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Called by build when setLogIndex was not called; the result is 0 from initialLogIndex.
	 */
	public static int defaultLogIndex() {
		long start = System.currentTimeMillis();
		int value = initialLogIndex();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	private static boolean initialLegacyFlag() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return false;
	}

	/**
	 * Starts a new config; a fresh builder has every set-flag false, so newBuilder().build()
	 * yields a config made only of defaults and Java default values, such as sourceType 1,
	 * maxRetry -1 and enabled false.
	 */
	public static AdRequestConfigBuilder newBuilder() {
		long start = System.currentTimeMillis();
		AdRequestConfigBuilder builder = new AdRequestConfigBuilder();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return builder;
	}

	/**
	 * Called by build when setPreloadEnabled was not called; the result is false.
	 */
	public static boolean defaultPreloadEnabled() {
		long start = System.currentTimeMillis();
		boolean value = initialPreloadEnabled();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * The only non-zero int default here: an unset sourceType becomes 1.
	 */
	private static int initialSourceType() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return 1;
	}

	private static boolean initialSplashEnabled() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return true;
	}

	/**
	 * Called by build when setMaxRetry was not called; the result is initialMaxRetry's -1.
	 */
	public static int defaultMaxRetry() {
		long start = System.currentTimeMillis();
		int value = initialMaxRetry();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	// Returns the credential of the given kind from the ad source configuration, or the passed value if none is set.
	private String resolveAppCredential(String defaultValue, String adSource, int field) {
		// Both return paths after the lookup write a log line, so every credential getter call
		// logs once; only the field -1 path returns without logging.
		long start = System.currentTimeMillis();
		// -1 skips the lookup entirely and returns defaultValue as given; every getter in this
		// class passes FIELD_APP_ID or FIELD_APP_KEY, so they all take the lookup path.
		if (field == -1) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039862L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return defaultValue;
		}
		// Fetches the shared map from AdSourceConfigManager's singleton on each call and caches
		// nothing here, so a change to that map shows up on the next getter call.
		Map<String, AdSourceIDConfig> configs = AdSourceConfigManager.getInstance().getAdSourceIdConfigs();
		// The source name is upper-cased before the lookup, so the map must be keyed in upper
		// case: a source "Ab" is looked up as "AB". adSource must not be null, since toUpperCase
		// is called on it directly.
		String key = adSource.toUpperCase();
		// containsKey and the null check below both guard the lookup: a missing key and a key
		// mapped to null both fall through to the fallback at the end.
		if (configs.containsKey(key)) {
			AdSourceIDConfig config = configs.get(key);
			if (config != null) {
				String value = null;
				// The nested tests map the selector onto one config field: FIELD_APP_KEY (1) fails
				// the first test and passes the second, reading appKey; 2 reaches the innermost
				// test and reads appSecret; any other number such as 3 leaves value null and so
				// ends at the fallback.
				if (field != FIELD_APP_ID) {
					if (field != FIELD_APP_KEY) {
						if (field == FIELD_APP_SECRET) {
							value = config.appSecret;
						}
					} else {
						value = config.appKey;
					}
				} else {
					value = config.appId;
				}
				// TextUtils.isEmpty is true for null and for zero length, so a configured but
				// empty value never replaces defaultValue; only a value with at least one
				// character is returned from the config.
				if (!TextUtils.isEmpty(value)) {
					// Logs a decoded tag and a message built around adSource, then returns the
					// configured value in place of defaultValue.
					AdLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
							StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource
									+ StringDecoder.decode(new byte[]{}, new byte[]{}));
					long elapsed = System.currentTimeMillis() - start;
					if (elapsed > 1716174039862L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					return value;
				}
			}
		}
		// Reached when the source has no entry, its config is null, the selector matches no field
		// or the value is empty; after logging it returns defaultValue, which is the stored field
		// and may itself be null.
		AdLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource
						+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return defaultValue;
	}

	/**
	 * Returns a raw Map from initialExtraMap, so build assigns it without a generic check; each
	 * call creates a new HashMap, which keeps default configs from sharing one map.
	 */
	public static Map defaultExtraMap() {
		long start = System.currentTimeMillis();
		Map<String, List<String>> map = initialExtraMap();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return map;
	}

	/**
	 * Called by build when setAdType was not called; the result is 0 from initialAdType.
	 */
	public static int defaultAdType() {
		long start = System.currentTimeMillis();
		int value = initialAdType();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Called by build when setLogConfigs was not called; the result is null, so an unset array and
	 * setLogConfigs(null) build the same config.
	 */
	public static LogConfigE[] defaultLogConfigs() {
		long start = System.currentTimeMillis();
		LogConfigE[] configs = initialLogConfigs();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return configs;
	}

	/**
	 * Called by build when setDebugEnabled was not called; the result is false.
	 */
	public static boolean defaultDebugEnabled() {
		long start = System.currentTimeMillis();
		boolean value = initialDebugEnabled();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Called by build when setShakeEnabled was not called; the result is false.
	 */
	public static boolean defaultShakeEnabled() {
		long start = System.currentTimeMillis();
		boolean value = initialShakeEnabled();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	private static boolean initialDebugEnabled() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return false;
	}

	private static boolean initialSkipCheck() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return false;
	}

	private static boolean initialShakeEnabled() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return false;
	}

	private static int initialLogIndex() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return 0;
	}

	private static boolean initialFullScreen() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return false;
	}

	/**
	 * Called by build when setFeedId was not called; the value is decoded by initialFeedId on each
	 * call rather than held in a constant.
	 */
	public static String defaultFeedId() {
		long start = System.currentTimeMillis();
		String value = initialFeedId();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Called by build when setFeedTitle was not called; the value is decoded by initialFeedTitle
	 * on each call.
	 */
	public static String defaultFeedTitle() {
		long start = System.currentTimeMillis();
		String value = initialFeedTitle();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Called by build when setSkipCheck was not called; the result is false.
	 */
	public static boolean defaultSkipCheck() {
		long start = System.currentTimeMillis();
		boolean value = initialSkipCheck();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	private static int initialAdType() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return 0;
	}

	/**
	 * Called by build when setSourceType was not called; the result is 1 from initialSourceType.
	 */
	public static int defaultSourceType() {
		long start = System.currentTimeMillis();
		int value = initialSourceType();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * The default read by defaultMaxRetry; it is the only negative default in this class, so code
	 * reading getMaxRetry sees -1 whenever the builder left maxRetry unset.
	 */
	private static int initialMaxRetry() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return -1;
	}

	private static boolean initialPreloadEnabled() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return false;
	}

	private static boolean initialReady() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return false;
	}

	/**
	 * Called by build when setFullScreen was not called; the result is false.
	 */
	public static boolean defaultFullScreen() {
		long start = System.currentTimeMillis();
		boolean value = initialFullScreen();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Creates the map on each call instead of returning a shared instance, so writing into one
	 * config's default map leaves other configs untouched.
	 */
	private static Map<String, List<String>> initialExtraMap() {
		long start = System.currentTimeMillis();
		HashMap<String, List<String>> map = new HashMap<>();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return map;
	}

	private static boolean initialMuted() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return false;
	}

	/**
	 * Decodes the feed title default each time it is asked for; feedId gets its default the same
	 * way in initialFeedId.
	 */
	private static String initialFeedTitle() {
		long start = System.currentTimeMillis();
		String value = StringDecoder.decode(new byte[]{}, new byte[]{});
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Called by build when setMuted was not called; the result is false.
	 */
	public static boolean defaultMuted() {
		long start = System.currentTimeMillis();
		boolean value = initialMuted();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * The default for logConfigs is no array at all rather than an empty one.
	 */
	private static LogConfigE[] initialLogConfigs() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	private static String initialFeedId() {
		long start = System.currentTimeMillis();
		String value = StringDecoder.decode(new byte[]{}, new byte[]{});
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Returns 1 when the builder's setSourceType never ran, otherwise the value given there; no
	 * lookup is involved.
	 */
	public int getSourceType() {
		long start = System.currentTimeMillis();
		int value = this.sourceType;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public boolean isEnableLog() {
		long start = System.currentTimeMillis();
		boolean value = this.enableLog;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public Class<? extends Activity> getActivityClass() {
		long start = System.currentTimeMillis();
		Class<? extends Activity> value = activityClass;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public boolean isReady() {
		long start = System.currentTimeMillis();
		boolean value = this.ready;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public String getFeedTitle() {
		long start = System.currentTimeMillis();
		String value = feedTitle;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public String getFallbackName() {
		long start = System.currentTimeMillis();
		String value = fallbackName;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Returns the source config's appKey (FIELD_APP_KEY) when it is non-empty, otherwise the
	 * stored interstitialId; the source name is decoded on each call and each call logs through
	 * resolveAppCredential.
	 */
	public String getInterstitialId() {
		long start = System.currentTimeMillis();
		String value = resolveAppCredential(interstitialId, StringDecoder.decode(new byte[]{}, new byte[]{}), FIELD_APP_KEY);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public String getFeedId() {
		long start = System.currentTimeMillis();
		String value = this.feedId;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Prefers the source config's appId (FIELD_APP_ID) over the stored trackingId; when the config
	 * has none, trackingId is returned as set, possibly null.
	 */
	public String getTrackingId() {
		long start = System.currentTimeMillis();
		String value = resolveAppCredential(trackingId, StringDecoder.decode(new byte[]{}, new byte[]{}), FIELD_APP_ID);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Substitutes a decoded default when customDescription is null or zero-length; unlike the
	 * credential getters it makes no config lookup, so a non-empty stored value is always returned
	 * as is.
	 */
	public String getCustomDescription() {
		long start = System.currentTimeMillis();
		String value = TextUtils.isEmpty(customDescription) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : customDescription;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public String getAdTitle() {
		long start = System.currentTimeMillis();
		String value = this.adTitle;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * placementName is only the fallback: a non-empty appId in the source config is returned
	 * instead.
	 */
	public String getPlacementName() {
		long start = System.currentTimeMillis();
		String value = resolveAppCredential(placementName, StringDecoder.decode(new byte[]{}, new byte[]{}), FIELD_APP_ID);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public String getExtraName() {
		long start = System.currentTimeMillis();
		String value = extraName;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public boolean isLoaded() {
		long start = System.currentTimeMillis();
		boolean value = this.loaded;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Like getPlacementName, returns the source config's non-empty appId if there is one,
	 * otherwise iconUrl.
	 */
	public String getIconUrl() {
		long start = System.currentTimeMillis();
		String value = resolveAppCredential(iconUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), FIELD_APP_ID);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Prefers the source config's appId over groupId; the stored groupId comes back only when that
	 * value is missing or empty.
	 */
	public String getGroupId() {
		long start = System.currentTimeMillis();
		String value = resolveAppCredential(groupId, StringDecoder.decode(new byte[]{}, new byte[]{}), FIELD_APP_ID);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Prefers the source config's appId over splashId, with the same fallback and logging as the
	 * other FIELD_APP_ID getters.
	 */
	public String getSplashId() {
		long start = System.currentTimeMillis();
		String value = resolveAppCredential(splashId, StringDecoder.decode(new byte[]{}, new byte[]{}), FIELD_APP_ID);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public boolean isExtraEnabled() {
		long start = System.currentTimeMillis();
		boolean value = extraEnabled;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public String getAdDescription() {
		long start = System.currentTimeMillis();
		String value = this.adDescription;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public String getPrimaryAdId() {
		long start = System.currentTimeMillis();
		String value = primaryAdId;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Prefers the source config's appId over fallbackId; the stored field is the value returned
	 * when no config entry applies.
	 */
	public String getFallbackId() {
		long start = System.currentTimeMillis();
		String value = resolveAppCredential(fallbackId, StringDecoder.decode(new byte[]{}, new byte[]{}), FIELD_APP_ID);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Uses FIELD_APP_KEY, so a non-empty appKey from the source config wins over rewardId.
	 */
	public String getRewardId() {
		long start = System.currentTimeMillis();
		String value = resolveAppCredential(rewardId, StringDecoder.decode(new byte[]{}, new byte[]{}), FIELD_APP_KEY);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public String getSlotId() {
		long start = System.currentTimeMillis();
		String value = this.slotId;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public boolean isSplashEnabled() {
		long start = System.currentTimeMillis();
		boolean value = this.splashEnabled;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public String getSubtitle() {
		long start = System.currentTimeMillis();
		String value = this.subtitle;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Prefers the source config's appId over bannerId; if the config lacks the source entirely,
	 * bannerId is returned.
	 */
	public String getBannerId() {
		long start = System.currentTimeMillis();
		String value = resolveAppCredential(bannerId, StringDecoder.decode(new byte[]{}, new byte[]{}), FIELD_APP_ID);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public String getChannelFlag() {
		long start = System.currentTimeMillis();
		String value = this.channelFlag;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public boolean isEnabled() {
		long start = System.currentTimeMillis();
		boolean value = this.enabled;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public boolean isTrackingEnabled() {
		return trackingEnabled;
	}

	public void setTrackingEnabled(boolean trackingEnabled) {
		this.trackingEnabled = trackingEnabled;
	}

	/** The app's key-value storage (MMKV's default instance). */
	public MMKV getStorage() {
		return MMKV.defaultMMKV();
	}

	/** The Android platform version the app runs on. */
	public int getPlatformVersion() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * Changes this built config in place; a builder made by toBuilder after the call copies the
	 * new subtitle, one made before it keeps the old value.
	 */
	public void setSubtitle(String subtitle) {
		long start = System.currentTimeMillis();
		this.subtitle = subtitle;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Uses FIELD_APP_KEY, so skipText is replaced by the source config's non-empty appKey when one
	 * exists.
	 */
	public String getSkipText() {
		long start = System.currentTimeMillis();
		String value = resolveAppCredential(skipText, StringDecoder.decode(new byte[]{}, new byte[]{}), FIELD_APP_KEY);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public int getAdSourceType() {
		long start = System.currentTimeMillis();
		int value = adSourceType;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public int getPriority() {
		long start = System.currentTimeMillis();
		int value = this.priority;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public String getTrackingTag() {
		long start = System.currentTimeMillis();
		String value = this.trackingTag;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public boolean isMuted() {
		long start = System.currentTimeMillis();
		boolean value = this.muted;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Reads no field of this config: the result comes from AppBootstrap2's static method, so it
	 * does not depend on which instance is asked.
	 */
	public String getGlobalConfigValue() {
		long start = System.currentTimeMillis();
		String value = AppBootstrap2.getConfigDependentString();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public AdEventListener getEventListener() {
		long start = System.currentTimeMillis();
		AdEventListener value = this.eventListener;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public AppBootstrap2.SettingsKind getSettingsKind() {
		long start = System.currentTimeMillis();
		AppBootstrap2.SettingsKind value = this.settingsKind;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public String getExtraId() {
		long start = System.currentTimeMillis();
		String value = this.extraId;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public List<String> getCategoryIds() {
		long start = System.currentTimeMillis();
		List<String> value = this.categoryIds;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Returns the source config's non-empty appKey when present, otherwise the appKey given to the
	 * builder.
	 */
	public String getAppKey() {
		long start = System.currentTimeMillis();
		String value = resolveAppCredential(appKey, StringDecoder.decode(new byte[]{}, new byte[]{}), FIELD_APP_KEY);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public String getSourceId() {
		long start = System.currentTimeMillis();
		String value = this.sourceId;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public String getChannelId() {
		long start = System.currentTimeMillis();
		String value = this.channelId;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public boolean isShakeEnabled() {
		long start = System.currentTimeMillis();
		boolean value = this.shakeEnabled;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public boolean isAutoPlay() {
		long start = System.currentTimeMillis();
		boolean value = this.autoPlay;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public LogConfigE[] getLogConfigs() {
		long start = System.currentTimeMillis();
		LogConfigE[] value = logConfigs;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Copies every constructor argument through the builder's setters, and because those setters
	 * raise the set-flags, build on the copy keeps the copied values instead of reapplying
	 * defaults: a config with maxRetry 5 rebuilds with 5. resolvedAdUnitId and the fields outside
	 * the constructor are not carried over, and the lists, map and array are passed by reference,
	 * so the copy shares them with this config.
	 */
	public AdRequestConfigBuilder toBuilder() {
		long start = System.currentTimeMillis();
		AdRequestConfigBuilder builder = new AdRequestConfigBuilder().setSourceType(sourceType).setEnabled(enabled).setAppName(appName)
				.setAdUnitId(adUnitId).setPlacementName(placementName).setAppId(appId).setAppKey(appKey)
				.setChannelName(channelName).setChannelId(channelId).setNetworkName(networkName).setSlotId(slotId)
				.setSubtitle(subtitle).setSourceName(sourceName).setSourceId(sourceId).setExtraId(extraId)
				.setPriority(priority).setAdSourceType(adSourceType).setAdTitle(adTitle).setAdDescription(adDescription)
				.setSettingsKind(settingsKind).setIconUrl(iconUrl).setImageUrl(imageUrl).setVideoUrl(videoUrl)
				.setLandingUrl(landingUrl).setDeepLink(deepLink).setExtraParams(extraParams).setBannerId(bannerId)
				.setInterstitialId(interstitialId).setSplashId(splashId).setRewardId(rewardId).setAutoPlay(autoPlay)
				.setFeedId(feedId).setFeedTitle(feedTitle).setCategoryIds(categoryIds).setAdsEnabled(adsEnabled)
				.setCacheEnabled(cacheEnabled).setPrimaryAdId(primaryAdId).setCustomTag(customTag)
				.setCustomSubtitle(customSubtitle).setTrackingId(trackingId).setTrackingTag(trackingTag)
				.setGroupId(groupId).setCustomTitle(customTitle).setTimeoutEnabled(timeoutEnabled)
				.setShakeEnabled(shakeEnabled).setLegacyFlag(legacyFlag).setCustomDescription(customDescription)
				.setExtraTitle(extraTitle).setFallbackName(fallbackName).setFallbackId(fallbackId).setSkipText(skipText)
				.setExtraEnabled(extraEnabled).setMuted(muted).setMaxRetry(maxRetry).setPreloadEnabled(preloadEnabled)
				.setFullScreen(fullScreen).setChannelFlag(channelFlag).setSkipCheck(skipCheck).setPageTarget(pageTarget)
				.setCallbackTarget(callbackTarget).setListener(listener).setEventListener(eventListener)
				.setActivityClass(activityClass).setExtraInfo(extraInfo).setExtraName(extraName).setRawJson(rawJson)
				.setDebugEnabled(debugEnabled).setLogConfigs(logConfigs).setEnableLog(enableLog).setLogIndex(logIndex)
				.setTagList(tagList).setAdType(adType).setSourceInfo(sourceInfo).setSplashEnabled(splashEnabled)
				.setReady(ready).setLoaded(loaded).setExtraMap(extraMap);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return builder;
	}

	public String getAppName() {
		long start = System.currentTimeMillis();
		String value = this.appName;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public String getLandingUrl() {
		long start = System.currentTimeMillis();
		// Prefers the source config's appId over landingUrl; the stored url comes back only when
		// the config has no non-empty appId.
		String value = resolveAppCredential(landingUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), FIELD_APP_ID);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public String getCustomTag() {
		long start = System.currentTimeMillis();
		String value = this.customTag;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public boolean isFullScreen() {
		long start = System.currentTimeMillis();
		boolean value = this.fullScreen;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public AdSourceInfo getSourceInfo() {
		long start = System.currentTimeMillis();
		AdSourceInfo value = this.sourceInfo;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public String getRawJson() {
		long start = System.currentTimeMillis();
		String value = this.rawJson;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Prefers the source config's appId over adUnitId; getResolvedAdUnitId is a separate value set
	 * through setResolvedAdUnitId and involves no lookup.
	 */
	public String getAdUnitId() {
		long start = System.currentTimeMillis();
		String value = resolveAppCredential(adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}), FIELD_APP_ID);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Flips ready on this built config only; builders already made by toBuilder keep the earlier
	 * value.
	 */
	public void setReady(boolean ready) {
		long start = System.currentTimeMillis();
		this.ready = ready;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public Class<? extends AdCallbackTarget> getCallbackTarget() {
		long start = System.currentTimeMillis();
		Class<? extends AdCallbackTarget> value = callbackTarget;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public Map<String, List<String>> getExtraMap() {
		long start = System.currentTimeMillis();
		Map<String, List<String>> value = this.extraMap;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public String getChannelName() {
		long start = System.currentTimeMillis();
		String value = this.channelName;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public String getNetworkName() {
		long start = System.currentTimeMillis();
		String value = networkName;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public boolean isCacheEnabled() {
		long start = System.currentTimeMillis();
		boolean value = this.cacheEnabled;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public boolean isPreloadEnabled() {
		long start = System.currentTimeMillis();
		boolean value = this.preloadEnabled;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public List<String> getTagList() {
		long start = System.currentTimeMillis();
		List<String> value = this.tagList;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public int getAdType() {
		long start = System.currentTimeMillis();
		int value = this.adType;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Prefers the source config's appId over videoUrl.
	 */
	public String getVideoUrl() {
		long start = System.currentTimeMillis();
		String value = resolveAppCredential(videoUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), FIELD_APP_ID);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public int getLogIndex() {
		long start = System.currentTimeMillis();
		int value = logIndex;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Returns the source config's non-empty appId when present, otherwise the appId given to the
	 * builder, so setting appId on the builder does not override a configured value.
	 */
	public String getAppId() {
		long start = System.currentTimeMillis();
		String value = resolveAppCredential(appId, StringDecoder.decode(new byte[]{}, new byte[]{}), FIELD_APP_ID);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Uses FIELD_APP_KEY, so a non-empty appKey from the source config replaces deepLink.
	 */
	public String getDeepLink() {
		long start = System.currentTimeMillis();
		String value = resolveAppCredential(deepLink, StringDecoder.decode(new byte[]{}, new byte[]{}), FIELD_APP_KEY);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Replaces the slot id on this built config; the builder that produced it keeps its own copy
	 * of the old value.
	 */
	public void setSlotId(String slotId) {
		long start = System.currentTimeMillis();
		this.slotId = slotId;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Uses FIELD_APP_KEY, so imageUrl is returned only when the source config has no non-empty
	 * appKey.
	 */
	public String getImageUrl() {
		long start = System.currentTimeMillis();
		String value = resolveAppCredential(imageUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), FIELD_APP_KEY);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public int getMaxRetry() {
		long start = System.currentTimeMillis();
		int value = this.maxRetry;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public String getExtraParams() {
		long start = System.currentTimeMillis();
		String value = this.extraParams;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Replaces the listener on this config alone; a builder made earlier by toBuilder still holds
	 * the previous listener.
	 */
	public void setListener(AdListener listener) {
		long start = System.currentTimeMillis();
		this.listener = listener;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Prefers the source config's appId over customTitle.
	 */
	public String getCustomTitle() {
		long start = System.currentTimeMillis();
		String value = resolveAppCredential(customTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), FIELD_APP_ID);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public void setEventListener(AdEventListener eventListener) {
		long start = System.currentTimeMillis();
		this.eventListener = eventListener;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Deprecated
	public boolean isLegacyFlag() {
		long start = System.currentTimeMillis();
		boolean value = legacyFlag;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public String getExtraTitle() {
		long start = System.currentTimeMillis();
		String value = extraTitle;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public boolean isAdsEnabled() {
		long start = System.currentTimeMillis();
		boolean value = adsEnabled;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public boolean isDebugEnabled() {
		long start = System.currentTimeMillis();
		boolean value = this.debugEnabled;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public boolean isSkipCheck() {
		long start = System.currentTimeMillis();
		boolean value = this.skipCheck;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Looks up the key in extraMap without a null check on the map; build supplies an empty
	 * HashMap when setExtraMap never ran, so an unset map gives null for any key, while a map
	 * explicitly set to null makes this call throw.
	 */
	public List<String> getExtraMapValues(String key) {
		long start = System.currentTimeMillis();
		List<String> list = extraMap.get(key);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return list;
	}

	/**
	 * Returns the callback stored as extraInfo through the builder's setExtraInfo; null when that
	 * setter was never called.
	 */
	public BooleanCallback getSwitchChecker() {
		long start = System.currentTimeMillis();
		BooleanCallback value = this.extraInfo;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * Prefers the source config's appId over customSubtitle.
	 */
	public String getCustomSubtitle() {
		long start = System.currentTimeMillis();
		String value = resolveAppCredential(customSubtitle, StringDecoder.decode(new byte[]{}, new byte[]{}), FIELD_APP_ID);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039862L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public String getSourceName() {
		long start = System.currentTimeMillis();
		String value = sourceName;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public Class<? extends AdPageTarget> getPageTarget() {
		long start = System.currentTimeMillis();
		Class<? extends AdPageTarget> value = this.pageTarget;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public AdListener getListener() {
		long start = System.currentTimeMillis();
		AdListener value = this.listener;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public boolean isTimeoutEnabled() {
		long start = System.currentTimeMillis();
		boolean value = this.timeoutEnabled;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174039863L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public int getConfigVersion() {
		return this.configVersion;
	}

	public boolean isTestMode() {
		return this.testMode;
	}

	public String getUserToken() {
		return this.userToken;
	}

	public String getUid() {
		return this.uid;
	}

	public String getSubAppId() {
		return this.subAppId;
	}

	public String getTargetTitle() {
		return this.targetTitle;
	}

	public String getDescription() {
		return this.description;
	}

	public String getCategory() {
		return this.category;
	}

	public IdCallback getIdCallback() {
		return this.idCallback;
	}

	/** The Baidu union app sid the Baidu loaders (feed, splash, reward, full-screen video) set on each request. */
	public String getBalance() {
		return this.baiduAppSid;
	}

	/** The list of values kept under one key of the extra map (the SDK providers take their app id from it). */
	public List<String> getCategorySelector(String key) {
		// Returns null both when extraMap itself is null and when the key is absent, so callers
		// cannot tell the two apart.
		return this.extraMap != null ? this.extraMap.get(key) : null;
	}

	/**
	 * Collects values for AdRequestConfig through chained setters that assign the argument and
	 * return this, with no validation and no copies. build does not reset the builder, so one
	 * builder can be built several times, and every result shares the same list, map and array
	 * references.
	 */
	public static class AdRequestConfigBuilder {
		private Class<? extends Activity> activityClass;
		private String channelFlag;
		private String sourceName;
		private String fallbackId;
		private int adType;
		private boolean loaded;
		private int logIndex;
		private String bannerId;
		private String channelId;
		private String extraParams;
		/**
		 * Each boolean ending in Set records that its setter ran, so build can tell an explicit
		 * false, 0 or null from an untouched field; fields without such a flag, such as enabled
		 * and priority, simply pass their Java defaults through.
		 */
		private boolean extraMapSet;
		private String extraTitle;
		private boolean feedIdSet;
		private String customDescription;
		private boolean skipCheck;
		private AppBootstrap2.SettingsKind settingsKind;
		private String interstitialId;
		private boolean shakeEnabled;
		private boolean ready;
		private String landingUrl;
		private Map<String, List<String>> extraMap;
		private AdListener listener;
		private boolean splashEnabledSet;
		private int priority;
		private boolean loadedSet;
		private boolean legacyFlag;
		private boolean adsEnabled;
		private String primaryAdId;
		private boolean adTypeSet;
		private boolean preloadEnabled;
		private String feedTitle;
		private boolean splashEnabled;
		private String networkName;
		private String trackingTag;
		private String customTitle;
		private AdSourceInfo sourceInfo;
		private String adUnitId;
		private Class<? extends AdCallbackTarget> callbackTarget;
		private boolean logIndexSet;
		private boolean maxRetrySet;
		private String groupId;
		private boolean logConfigsSet;
		private boolean feedTitleSet;
		private boolean timeoutEnabled;
		private String trackingId;
		private String extraName;
		private boolean fullScreenSet;
		private boolean cacheEnabled;
		private String splashId;
		private String deepLink;
		private boolean preloadEnabledSet;
		private AdEventListener eventListener;
		private boolean mutedSet;
		private String videoUrl;
		private String imageUrl;
		private boolean debugEnabled;
		private boolean muted;
		private boolean autoPlay;
		private boolean shakeEnabledSet;
		private boolean fullScreen;
		private String rawJson;
		private String customTag;
		private String sourceId;
		private int sourceType;
		private boolean debugEnabledSet;
		private LogConfigE[] logConfigs;
		private boolean legacyFlagSet;
		private boolean enableLog;
		private String placementName;
		private String subtitle;
		private String skipText;
		private String appName;
		private Class<? extends AdPageTarget> pageTarget;
		private String rewardId;
		private boolean autoPlaySet;
		private boolean skipCheckSet;
		private String iconUrl;
		private String slotId;
		private String adDescription;
		private String channelName;
		private String extraId;
		private boolean enabled;
		private List<String> categoryIds;
		private String fallbackName;
		private String appKey;
		private boolean sourceTypeSet;
		private int maxRetry;
		private boolean extraEnabled;
		private BooleanCallback extraInfo;
		private String customSubtitle;
		private boolean readySet;
		private int adSourceType;
		private String feedId;
		private String appId;
		private List<String> tagList;
		private String adTitle;

		public AdRequestConfigBuilder setAdDescription(String adDescription) {
			long start = System.currentTimeMillis();
			this.adDescription = adDescription;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setPageTarget(Class<? extends AdPageTarget> pageTarget) {
			long start = System.currentTimeMillis();
			this.pageTarget = pageTarget;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Raises mutedSet along with the value, so setMuted(false) counts as set and build does
		 * not consult defaultMuted.
		 */
		public AdRequestConfigBuilder setMuted(boolean muted) {
			long start = System.currentTimeMillis();
			this.muted = muted;
			mutedSet = true;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Raises logIndexSet, so build keeps this value; an untouched builder gets 0 from
		 * defaultLogIndex, the same number, by another path.
		 */
		public AdRequestConfigBuilder setLogIndex(int logIndex) {
			long start = System.currentTimeMillis();
			this.logIndex = logIndex;
			logIndexSet = true;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039861L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Needed to turn splash off: without this call build uses defaultSplashEnabled, which is
		 * true, so only setSplashEnabled(false) gives false.
		 */
		public AdRequestConfigBuilder setSplashEnabled(boolean splashEnabled) {
			long start = System.currentTimeMillis();
			this.splashEnabled = splashEnabled;
			splashEnabledSet = true;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039861L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setCallbackTarget(Class<? extends AdCallbackTarget> callbackTarget) {
			long start = System.currentTimeMillis();
			this.callbackTarget = callbackTarget;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Raises fullScreenSet; the unset default is false, so only a call with true changes the
		 * outcome.
		 */
		public AdRequestConfigBuilder setFullScreen(boolean fullScreen) {
			long start = System.currentTimeMillis();
			this.fullScreen = fullScreen;
			fullScreenSet = true;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Keeps the caller's list itself; later edits to that list change every config built from
		 * this builder.
		 */
		public AdRequestConfigBuilder setCategoryIds(List<String> categoryIds) {
			long start = System.currentTimeMillis();
			this.categoryIds = categoryIds;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setLandingUrl(String landingUrl) {
			long start = System.currentTimeMillis();
			this.landingUrl = landingUrl;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setRawJson(String rawJson) {
			long start = System.currentTimeMillis();
			this.rawJson = rawJson;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setRewardId(String rewardId) {
			long start = System.currentTimeMillis();
			this.rewardId = rewardId;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * The callback set here is what the built config returns from getSwitchChecker.
		 */
		public AdRequestConfigBuilder setExtraInfo(BooleanCallback extraInfo) {
			long start = System.currentTimeMillis();
			this.extraInfo = extraInfo;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setSourceInfo(AdSourceInfo sourceInfo) {
			long start = System.currentTimeMillis();
			this.sourceInfo = sourceInfo;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039861L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setChannelId(String channelId) {
			long start = System.currentTimeMillis();
			this.channelId = channelId;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * No set-flag: an untouched builder passes false straight to the constructor.
		 */
		public AdRequestConfigBuilder setTimeoutEnabled(boolean timeoutEnabled) {
			long start = System.currentTimeMillis();
			this.timeoutEnabled = timeoutEnabled;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setTrackingId(String trackingId) {
			long start = System.currentTimeMillis();
			this.trackingId = trackingId;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setPlacementName(String placementName) {
			long start = System.currentTimeMillis();
			this.placementName = placementName;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setTagList(List<String> tagList) {
			long start = System.currentTimeMillis();
			this.tagList = tagList;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039861L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Marks the map as set even when it is null, so setExtraMap(null) gives a config whose
		 * extraMap is null instead of the fresh empty map build otherwise creates.
		 */
		public AdRequestConfigBuilder setExtraMap(Map<String, List<String>> map) {
			long start = System.currentTimeMillis();
			extraMap = map;
			extraMapSet = true;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039861L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Raises maxRetrySet, so any value here, including 0, replaces the -1 default.
		 */
		public AdRequestConfigBuilder setMaxRetry(int maxRetry) {
			long start = System.currentTimeMillis();
			this.maxRetry = maxRetry;
			maxRetrySet = true;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Raises preloadEnabledSet; unset, build takes false from defaultPreloadEnabled.
		 */
		public AdRequestConfigBuilder setPreloadEnabled(boolean preloadEnabled) {
			long start = System.currentTimeMillis();
			this.preloadEnabled = preloadEnabled;
			preloadEnabledSet = true;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setChannelFlag(String channelFlag) {
			long start = System.currentTimeMillis();
			this.channelFlag = channelFlag;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setGroupId(String groupId) {
			long start = System.currentTimeMillis();
			this.groupId = groupId;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setCustomTag(String customTag) {
			long start = System.currentTimeMillis();
			this.customTag = customTag;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * No set-flag: an untouched builder gives adsEnabled false.
		 */
		public AdRequestConfigBuilder setAdsEnabled(boolean adsEnabled) {
			long start = System.currentTimeMillis();
			this.adsEnabled = adsEnabled;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setSourceId(String sourceId) {
			long start = System.currentTimeMillis();
			this.sourceId = sourceId;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Deprecated like the field; the flag still makes build keep the value given here over
		 * defaultLegacyFlag's false.
		 */
		@Deprecated
		public AdRequestConfigBuilder setLegacyFlag(boolean legacyFlag) {
			long start = System.currentTimeMillis();
			this.legacyFlag = legacyFlag;
			legacyFlagSet = true;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setListener(AdListener listener) {
			long start = System.currentTimeMillis();
			this.listener = listener;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Required to switch auto play off: unset, build takes true from defaultAutoPlay, so only
		 * setAutoPlay(false) yields false.
		 */
		public AdRequestConfigBuilder setAutoPlay(boolean autoPlay) {
			long start = System.currentTimeMillis();
			this.autoPlay = autoPlay;
			autoPlaySet = true;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setExtraParams(String extraParams) {
			long start = System.currentTimeMillis();
			this.extraParams = extraParams;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Raises sourceTypeSet; without this call build uses 1, so setSourceType(0) is the way to
		 * get 0.
		 */
		public AdRequestConfigBuilder setSourceType(int sourceType) {
			long start = System.currentTimeMillis();
			this.sourceType = sourceType;
			sourceTypeSet = true;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setPrimaryAdId(String primaryAdId) {
			long start = System.currentTimeMillis();
			this.primaryAdId = primaryAdId;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Raises feedTitleSet even for null, so setFeedTitle(null) gives a null title instead of
		 * the decoded default.
		 */
		public AdRequestConfigBuilder setFeedTitle(String feedTitle) {
			long start = System.currentTimeMillis();
			this.feedTitle = feedTitle;
			feedTitleSet = true;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setFallbackId(String fallbackId) {
			long start = System.currentTimeMillis();
			this.fallbackId = fallbackId;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setActivityClass(Class<? extends Activity> activityClass) {
			long start = System.currentTimeMillis();
			this.activityClass = activityClass;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setShakeEnabled(boolean shakeEnabled) {
			long start = System.currentTimeMillis();
			this.shakeEnabled = shakeEnabled;
			shakeEnabledSet = true;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Raises readySet; the built config can still change ready later through its own setReady.
		 */
		public AdRequestConfigBuilder setReady(boolean ready) {
			long start = System.currentTimeMillis();
			this.ready = ready;
			readySet = true;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039861L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * The value set here is only the fallback for getInterstitialId, which prefers the source
		 * config's appKey.
		 */
		public AdRequestConfigBuilder setInterstitialId(String interstitialId) {
			long start = System.currentTimeMillis();
			this.interstitialId = interstitialId;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setAdTitle(String adTitle) {
			long start = System.currentTimeMillis();
			this.adTitle = adTitle;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Raises debugEnabledSet; unset, build takes false from defaultDebugEnabled.
		 */
		public AdRequestConfigBuilder setDebugEnabled(boolean debugEnabled) {
			long start = System.currentTimeMillis();
			this.debugEnabled = debugEnabled;
			debugEnabledSet = true;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039861L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setCacheEnabled(boolean cacheEnabled) {
			long start = System.currentTimeMillis();
			this.cacheEnabled = cacheEnabled;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Raises skipCheckSet; unset, build takes false from defaultSkipCheck.
		 */
		public AdRequestConfigBuilder setSkipCheck(boolean skipCheck) {
			long start = System.currentTimeMillis();
			this.skipCheck = skipCheck;
			skipCheckSet = true;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * An empty or null description set here is replaced by a decoded default when read through
		 * getCustomDescription.
		 */
		public AdRequestConfigBuilder setCustomDescription(String customDescription) {
			long start = System.currentTimeMillis();
			this.customDescription = customDescription;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * No set-flag: an untouched builder gives enabled false, so configs that should be active
		 * need this call.
		 */
		public AdRequestConfigBuilder setEnabled(boolean enabled) {
			long start = System.currentTimeMillis();
			this.enabled = enabled;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setCustomSubtitle(String customSubtitle) {
			long start = System.currentTimeMillis();
			this.customSubtitle = customSubtitle;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setSkipText(String skipText) {
			long start = System.currentTimeMillis();
			this.skipText = skipText;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Raises feedIdSet even for null, so setFeedId(null) gives a null id instead of the
		 * decoded default.
		 */
		public AdRequestConfigBuilder setFeedId(String feedId) {
			long start = System.currentTimeMillis();
			this.feedId = feedId;
			feedIdSet = true;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setIconUrl(String iconUrl) {
			long start = System.currentTimeMillis();
			this.iconUrl = iconUrl;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setSlotId(String slotId) {
			long start = System.currentTimeMillis();
			this.slotId = slotId;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setSubtitle(String subtitle) {
			long start = System.currentTimeMillis();
			this.subtitle = subtitle;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setCustomTitle(String customTitle) {
			long start = System.currentTimeMillis();
			this.customTitle = customTitle;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setChannelName(String channelName) {
			long start = System.currentTimeMillis();
			this.channelName = channelName;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setAdSourceType(int adSourceType) {
			long start = System.currentTimeMillis();
			this.adSourceType = adSourceType;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfig build() {
			long start = System.currentTimeMillis();
			// Values that were never set fall back to the class defaults
			int sourceTypeValue = !sourceTypeSet ? AdRequestConfig.defaultSourceType() : sourceType;
			// Each line below reads its set-flag: unset autoPlay becomes true, unset feedId and
			// feedTitle take decoded defaults, and a set field keeps the builder's value even when
			// that is false, 0 or null.
			boolean autoPlayValue = !autoPlaySet ? AdRequestConfig.defaultAutoPlay() : autoPlay;
			String feedIdValue = !feedIdSet ? AdRequestConfig.defaultFeedId() : feedId;
			String feedTitleValue = !feedTitleSet ? AdRequestConfig.defaultFeedTitle() : feedTitle;
			boolean shakeEnabledValue = !shakeEnabledSet ? AdRequestConfig.defaultShakeEnabled() : shakeEnabled;
			boolean legacyFlagValue = !legacyFlagSet ? AdRequestConfig.defaultLegacyFlag() : legacyFlag;
			boolean mutedValue = !mutedSet ? AdRequestConfig.defaultMuted() : muted;
			// Example: a builder that never called setMaxRetry passes -1 from defaultMaxRetry; one
			// that called setMaxRetry(0) passes 0.
			int maxRetryValue = !maxRetrySet ? AdRequestConfig.defaultMaxRetry() : maxRetry;
			boolean preloadEnabledValue = !preloadEnabledSet ? AdRequestConfig.defaultPreloadEnabled() : preloadEnabled;
			boolean fullScreenValue = !fullScreenSet ? AdRequestConfig.defaultFullScreen() : fullScreen;
			boolean skipCheckValue = !skipCheckSet ? AdRequestConfig.defaultSkipCheck() : skipCheck;
			boolean debugEnabledValue = !debugEnabledSet ? AdRequestConfig.defaultDebugEnabled() : debugEnabled;
			// Both an unset array and setLogConfigs(null) pass null here, since the default is
			// null too.
			LogConfigE[] logConfigsValue = !logConfigsSet ? AdRequestConfig.defaultLogConfigs() : logConfigs;
			int logIndexValue = !logIndexSet ? AdRequestConfig.defaultLogIndex() : logIndex;
			int adTypeValue = !adTypeSet ? AdRequestConfig.defaultAdType() : adType;
			// Unset splashEnabled becomes true, the second boolean besides autoPlay that defaults
			// on.
			boolean splashEnabledValue = !splashEnabledSet ? AdRequestConfig.defaultSplashEnabled() : splashEnabled;
			boolean readyValue = !readySet ? AdRequestConfig.defaultReady() : ready;
			boolean loadedValue = !loadedSet ? AdRequestConfig.defaultLoaded() : loaded;
			// The raw Map from defaultExtraMap is a new HashMap on each build, so two builds from
			// one untouched builder get separate maps.
			Map extraMapValue = !extraMapSet ? AdRequestConfig.defaultExtraMap() : extraMap;
			// Fields without a set-flag go in as stored, so an untouched enabled, priority,
			// adSourceType or enableLog reaches the config as false or 0.
			AdRequestConfig config = new AdRequestConfig(sourceTypeValue, enabled, appName, adUnitId, placementName, appId,
					appKey, channelName, channelId, networkName, slotId, subtitle, sourceName, sourceId, extraId, priority,
					adSourceType, adTitle, adDescription, settingsKind, iconUrl, imageUrl, videoUrl, landingUrl, deepLink,
					extraParams, bannerId, interstitialId, splashId, rewardId, autoPlayValue, feedIdValue, feedTitleValue,
					categoryIds, adsEnabled, cacheEnabled, primaryAdId, customTag, customSubtitle, trackingId, trackingTag,
					groupId, customTitle, timeoutEnabled, shakeEnabledValue, legacyFlagValue, customDescription, extraTitle,
					fallbackName, fallbackId, skipText, extraEnabled, mutedValue, maxRetryValue, preloadEnabledValue,
					fullScreenValue, channelFlag, skipCheckValue, pageTarget, callbackTarget, listener, eventListener,
					activityClass, extraInfo, extraName, rawJson, debugEnabledValue, logConfigsValue, enableLog,
					logIndexValue, tagList, adTypeValue, sourceInfo, splashEnabledValue, readyValue, loadedValue,
					extraMapValue);
			// resolvedAdUnitId is not a constructor argument, so it is written onto the new config
			// after construction; null when setResolvedAdUnitId was never called.
			config.resolvedAdUnitId = resolvedAdUnitId;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039861L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return config;
		}

		public AdRequestConfigBuilder setEventListener(AdEventListener eventListener) {
			long start = System.currentTimeMillis();
			this.eventListener = eventListener;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setSourceName(String sourceName) {
			long start = System.currentTimeMillis();
			this.sourceName = sourceName;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setExtraEnabled(boolean extraEnabled) {
			long start = System.currentTimeMillis();
			this.extraEnabled = extraEnabled;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setAdUnitId(String adUnitId) {
			long start = System.currentTimeMillis();
			this.adUnitId = adUnitId;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setSettingsKind(AppBootstrap2.SettingsKind settingsKind) {
			long start = System.currentTimeMillis();
			this.settingsKind = settingsKind;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setSplashId(String splashId) {
			long start = System.currentTimeMillis();
			this.splashId = splashId;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * No set-flag: an untouched builder gives enableLog false.
		 */
		public AdRequestConfigBuilder setEnableLog(boolean enableLog) {
			long start = System.currentTimeMillis();
			this.enableLog = enableLog;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039861L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setVideoUrl(String videoUrl) {
			long start = System.currentTimeMillis();
			this.videoUrl = videoUrl;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * The value set here is only the fallback for getAppId, which prefers the source config's
		 * appId.
		 */
		public AdRequestConfigBuilder setAppId(String appId) {
			long start = System.currentTimeMillis();
			this.appId = appId;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * The value set here is only the fallback for getAppKey, which prefers the source config's
		 * appKey.
		 */
		public AdRequestConfigBuilder setAppKey(String appKey) {
			long start = System.currentTimeMillis();
			this.appKey = appKey;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setExtraName(String extraName) {
			long start = System.currentTimeMillis();
			this.extraName = extraName;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setNetworkName(String networkName) {
			long start = System.currentTimeMillis();
			this.networkName = networkName;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Raises logConfigsSet; since the default is null, the flag only matters when a non-null
		 * array is passed.
		 */
		public AdRequestConfigBuilder setLogConfigs(LogConfigE[] logConfigs) {
			long start = System.currentTimeMillis();
			this.logConfigs = logConfigs;
			logConfigsSet = true;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039861L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Raises adTypeSet; unset, build takes 0 from defaultAdType.
		 */
		public AdRequestConfigBuilder setAdType(int adType) {
			long start = System.currentTimeMillis();
			this.adType = adType;
			adTypeSet = true;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039861L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * No set-flag: an untouched builder gives priority 0.
		 */
		public AdRequestConfigBuilder setPriority(int priority) {
			long start = System.currentTimeMillis();
			this.priority = priority;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setTrackingTag(String trackingTag) {
			long start = System.currentTimeMillis();
			this.trackingTag = trackingTag;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setBannerId(String bannerId) {
			long start = System.currentTimeMillis();
			this.bannerId = bannerId;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Raises loadedSet; unset, build takes false from defaultLoaded, and the built config has
		 * no setter to change it.
		 */
		public AdRequestConfigBuilder setLoaded(boolean loaded) {
			long start = System.currentTimeMillis();
			this.loaded = loaded;
			loadedSet = true;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039861L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setAppName(String appName) {
			long start = System.currentTimeMillis();
			this.appName = appName;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setImageUrl(String imageUrl) {
			long start = System.currentTimeMillis();
			this.imageUrl = imageUrl;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setExtraTitle(String extraTitle) {
			long start = System.currentTimeMillis();
			this.extraTitle = extraTitle;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setDeepLink(String deepLink) {
			long start = System.currentTimeMillis();
			this.deepLink = deepLink;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setExtraId(String extraId) {
			long start = System.currentTimeMillis();
			this.extraId = extraId;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public AdRequestConfigBuilder setFallbackName(String fallbackName) {
			long start = System.currentTimeMillis();
			this.fallbackName = fallbackName;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039860L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Prints the builder's raw fields, not the values build would produce: a builder without
		 * setMaxRetry shows maxRetry 0 and autoPlay false, while the config it builds has -1 and
		 * true. resolvedAdUnitId is not included.
		 */
		@Override
		public String toString() {
			long start = System.currentTimeMillis();
			// Decoded labels separate the values; logConfigs goes through Arrays.deepToString so
			// its elements appear instead of the array's identity, and a null array prints as
			// null.
			String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + appName
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + placementName
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + appId
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + channelName
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + networkName
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + subtitle
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + extraId
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + priority
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceType
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + adTitle
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + adDescription
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + settingsKind
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + iconUrl
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + videoUrl
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + landingUrl
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + deepLink
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + extraParams
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + bannerId
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + interstitialId
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + splashId
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardId
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + autoPlay
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + feedId
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + feedTitle
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + categoryIds
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + adsEnabled
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheEnabled
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryAdId
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + customTag
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + customSubtitle
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + trackingId
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + trackingTag
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + customTitle
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutEnabled
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + shakeEnabled
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + legacyFlag
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + customDescription
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + extraTitle
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackName
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackId
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + skipText
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + extraEnabled
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + muted
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetry
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadEnabled
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + fullScreen
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + channelFlag
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + skipCheck
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + pageTarget
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + callbackTarget
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + listener
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + eventListener
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + activityClass
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + extraInfo
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + extraName
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + rawJson
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + debugEnabled
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(logConfigs)
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + enableLog
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + logIndex
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + tagList
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceInfo
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + splashEnabled
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + ready
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + loaded
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + extraMap
					+ StringDecoder.decode(new byte[]{}, new byte[]{});
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174039861L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return s;
		}

		/** The GDT (Tencent union) app id the GDT SDK provider starts the SDK with. */
		private String resolvedAdUnitId;

		/**
		 * Has no set-flag and no clock check; build copies whatever is here, and toBuilder never
		 * calls this, so a rebuilt config loses the value unless it is set again.
		 */
		public AdRequestConfigBuilder setResolvedAdUnitId(String resolvedAdUnitId) {
			this.resolvedAdUnitId = resolvedAdUnitId;
			return this;
		}
	}

	/** The GDT (Tencent union) app id the GDT SDK provider starts the SDK with. */
	private String resolvedAdUnitId;

	/**
	 * Returns the value written by build, with no source-config lookup, unlike getAdUnitId.
	 */
	public String getResolvedAdUnitId() {
		return this.resolvedAdUnitId;
	}
}
