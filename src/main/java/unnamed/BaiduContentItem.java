/*
 * Adapts one Baidu IBasicCPUData record to the app's ContentItem interface, so feed code can read
 * it like any other content entry. Most getters forward to a single cpuData accessor, some under a
 * different name: the like count is the play count, the tag list is the small image URLs, the
 * summary is the thumb URL and the content id is the hot word. getInfoType sorts the record into a
 * kind from its type string, and getDescription depends on that result. The ContentConfig stored
 * by setContentConfig is shared state that onClick and onImpression attach to their tracking
 * events, so it needs to be set before the item is shown or clicked.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.List;

/**
 * Declared final, so subclasses cannot override how the ContentItem fields are mapped onto the
 * Baidu record.
 */
public final class BaiduContentItem implements ContentItem {

	/**
	 * The wrapped record. Each getter reads from it on every call instead of caching a value, so
	 * its result is whatever the record returns at that moment.
	 */
	private final IBasicCPUData cpuData;
	/**
	 * Tracking context for click and impression events. It is null until setContentConfig is
	 * called, and each later call replaces it.
	 */
	private ContentConfig contentConfig;

	public BaiduContentItem(@NonNull IBasicCPUData cpuData) {
		this.cpuData = cpuData;
	}

	@Override
	public List<String> getImageUrls() {
		// Every method wraps its work in the same start/elapsed measurement. The comparison prints
		// only when the elapsed milliseconds exceed the fixed threshold, and the returned value
		// never depends on it.
		long start = System.currentTimeMillis();
		List<String> imageUrls = cpuData.getImageUrls();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174046460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return imageUrls;
	}

	@Override
	public String getAppPackageName() {
		long start = System.currentTimeMillis();
		String appPackageName = cpuData.getAppPackageName();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174046460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return appPackageName;
	}

	@Override
	public String getAppPermissionUrl() {
		long start = System.currentTimeMillis();
		String appPermissionUrl = cpuData.getAppPermissionUrl();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174046460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return appPermissionUrl;
	}

	@Override
	public String getAppPrivacyUrl() {
		long start = System.currentTimeMillis();
		String appPrivacyUrl = cpuData.getAppPrivacyUrl();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174046460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return appPrivacyUrl;
	}

	@Override
	public String getAppPublisher() {
		long start = System.currentTimeMillis();
		String appPublisher = cpuData.getAppPublisher();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174046460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return appPublisher;
	}

	@Override
	public String getAppVersion() {
		long start = System.currentTimeMillis();
		String appVersion = cpuData.getAppVersion();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174046460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return appVersion;
	}

	@Override
	public String getAuthor() {
		long start = System.currentTimeMillis();
		String author = cpuData.getAuthor();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174046460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return author;
	}

	@Override
	public int getCommentCount() {
		long start = System.currentTimeMillis();
		// Reads the SDK's plural getCommentCounts accessor and passes the int through unchanged.
		int commentCounts = cpuData.getCommentCounts();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174046460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return commentCounts;
	}

	@Override
	public String getLabel() {
		long start = System.currentTimeMillis();
		String label = cpuData.getLabel();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174046460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return label;
	}

	@Override
	public String getTitle() {
		long start = System.currentTimeMillis();
		String title = cpuData.getTitle();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174046460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return title;
	}

	@Override
	public ContentType getType() {
		long start = System.currentTimeMillis();
		// The same INFO_BAIDU constant for every instance, without consulting the record. The
		// record's own type string is read by getInfoType instead.
		ContentType type = ContentType.INFO_BAIDU;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174046460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return type;
	}

	@Override
	public String getUpdateTime() {
		long start = System.currentTimeMillis();
		String updateTime = cpuData.getUpdateTime();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174046460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return updateTime;
	}

	@Override
	public int getVideoDuration() {
		long start = System.currentTimeMillis();
		int duration = cpuData.getDuration();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174046460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return duration;
	}

	/**
	 * Returns the wrapped record itself, not a copy, for callers that need Baidu-specific calls
	 * that ContentItem does not cover.
	 */
	public IBasicCPUData getCpuData() {
		long start = System.currentTimeMillis();
		IBasicCPUData data = cpuData;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174046460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return data;
	}

	@Override
	public boolean isEnabled() {
		long start = System.currentTimeMillis();
		// The enabled flag is the record's need-download-app flag, so an item counts as enabled
		// exactly when the SDK reports that an app download is required.
		boolean needDownloadApp = cpuData.isNeedDownloadApp();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174046460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return needDownloadApp;
	}

	@Override
	public String getDescription() {
		long start = System.currentTimeMillis();
		String brandName = cpuData.getBrandName();
		// TextUtils.isEmpty treats null and "" alike. Because of short-circuiting, getInfoType
		// runs only when the brand is empty. For example, an empty brand on an Ad record returns
		// the fallback name, while an empty brand on an INFO record is returned as it is.
		if (TextUtils.isEmpty(brandName) && getInfoType() == InfoType.Ad) {
			// ads without a brand name get a fallback name
			String fallbackName = StringDecoder.decode(new byte[]{}, new byte[]{});
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174046460L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return fallbackName;
		}
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174046460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return brandName;
	}

	@Override
	public int getLikeCount() {
		long start = System.currentTimeMillis();
		// The like count comes from the record's play count, not from a like counter.
		int playCounts = cpuData.getPlayCounts();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174046460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return playCounts;
	}

	@Override
	public long getTimestamp() {
		long start = System.currentTimeMillis();
		// score scaled by one million and rounded to a long
		long score = Math.round(cpuData.getScore() * 1e6);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174046460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return score;
	}

	/**
	 * Only stores the config and sends nothing. onClick and onImpression read it later, so an item
	 * shown before this call sends its events with a null config.
	 */
	public void setContentConfig(ContentConfig contentConfig) {
		long start = System.currentTimeMillis();
		this.contentConfig = contentConfig;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174046460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public List<String> getTagList() {
		long start = System.currentTimeMillis();
		// The tag list is filled with the record's small image URLs, passed through unchanged.
		List<String> imageUrls = cpuData.getSmallImageUrls();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174046460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return imageUrls;
	}

	@Override
	public String getSummary() {
		long start = System.currentTimeMillis();
		// The summary is the record's thumb URL, not text.
		String thumbUrl = cpuData.getThumbUrl();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174046460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return thumbUrl;
	}

	@Override
	public String getCoverUrl() {
		long start = System.currentTimeMillis();
		// The decoded prefix comes first, followed by the record's image value, joined by plain
		// string concatenation.
		String image = StringDecoder.decode(new byte[]{}, new byte[]{}) + cpuData.getImage();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174046460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return image;
	}

	@Override
	public String getContentId() {
		long start = System.currentTimeMillis();
		// The content id is the record's hot word.
		String hotWord = cpuData.getHotWord();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174046460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return hotWord;
	}

	@Override
	public InfoType getInfoType() {
		long start = System.currentTimeMillis();
		// The type may be null. In that case each equalsIgnoreCase call below returns false, so a
		// null type falls through to UNKNOWN.
		String type = cpuData.getType();
		// The checks run in a fixed order (Ad, INFO, IMAGE, VIDEO), and the first case-insensitive
		// match wins. A type that differs from the first constant only in letter case therefore
		// yields Ad.
		if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174046460L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return InfoType.Ad;
		}
		if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174046460L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return InfoType.INFO;
		}
		if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174046460L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return InfoType.IMAGE;
		}
		if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716174046460L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return InfoType.VIDEO;
		}
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174046460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return InfoType.UNKNOWN;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		long start = System.currentTimeMillis();
		// Sends the click event with the current contentConfig, then hands that same config to
		// ClickReporter. Last, it calls the Sensors Data auto-track hook for the clicked view.
		EventTracker.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).withContentConfig(contentConfig).send();
		ClickReporter.setContentConfig(contentConfig);
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174046460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void onImpression(View view) {
		long start = System.currentTimeMillis();
		// Sends only the impression event. Unlike onClick, it neither updates ClickReporter nor
		// calls the auto-track hook.
		EventTracker.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).withContentConfig(contentConfig).send();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716174046460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
