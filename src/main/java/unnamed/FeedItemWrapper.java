/*
 * Adapts a BaiduContentItem to the list's multi-type item interface and to ContentItem. Most
 * getters forward straight to the wrapped item. The exception is getItemType, which inspects the
 * underlying IBasicCPUData to choose a video, multi-image or single-image layout. Clicks and
 * impressions are forwarded too, and clicks are also passed to the analytics click tracker.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class FeedItemWrapper implements MultiItemEntity, ContentItem {
    /**
     * View-type codes returned by getItemType; multi-image is 0 and is also the fallback layout.
     */
    public static final int TYPE_MULTI_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_SINGLE_IMAGE = 2;
    /**
     * The wrapped item, which every forwarding method reads and getContent returns as is.
     */
    private final BaiduContentItem feed;

    public FeedItemWrapper(BaiduContentItem feed) {
        this.feed = feed;
    }

    @Override
    public List<String> getImageUrls() {
        return feed.getImageUrls();
    }

    @Override
    public String getAppPackageName() {
        return feed.getAppPackageName();
    }

    @Override
    public String getAppPermissionUrl() {
        return feed.getAppPermissionUrl();
    }

    @Override
    public String getAppPrivacyUrl() {
        return feed.getAppPrivacyUrl();
    }

    @Override
    public String getAppPublisher() {
        return feed.getAppPublisher();
    }

    @Override
    public String getAppVersion() {
        return feed.getAppVersion();
    }

    @Override
    public String getAuthor() {
        return feed.getAuthor();
    }

    @Override
    public int getCommentCount() {
        return feed.getCommentCount();
    }

    @Override
    public int getItemType() {
        // Reads the raw CPU data rather than the wrapper's getImageUrls. It checks the type string
        // before the images, so a video type wins even when images exist.
        IBasicCPUData data = feed.getCpuData();
        String type = data.getType();
        List<String> imageUrls = data.getImageUrls();
        List<String> smallImageUrls = data.getSmallImageUrls();
        // Video when the type equals the first decoded constant, or when it equals the second and
        // a non-empty video URL is present; the second type without a URL falls through to the
        // image checks.
        if (type.equals(StringDecoder.decode(new byte[]{},
            new byte[]{}))
                || (type.equals(StringDecoder.decode(new byte[]{},
            new byte[]{}))
                && !TextUtils.isEmpty(data.getVUrl()))) {
            return TYPE_VIDEO;
        } else if ((smallImageUrls != null && smallImageUrls.size() >= 3) || (imageUrls != null && imageUrls.size() >= 3)) {
            return TYPE_MULTI_IMAGE;
        } else if ((smallImageUrls != null && smallImageUrls.size() == 1) || (imageUrls != null && imageUrls.size() == 1)) {
            return TYPE_SINGLE_IMAGE;
        } else {
            // Null, empty and two-image lists all end here.
            return TYPE_MULTI_IMAGE;
        }
    }

    @Override
    public String getLabel() {
        return feed.getLabel();
    }

    @Override
    public String getTitle() {
        return feed.getTitle();
    }

    @Override
    public ContentType getType() {
        return feed.getType();
    }

    @Override
    public String getUpdateTime() {
        return feed.getUpdateTime();
    }

    @Override
    public int getVideoDuration() {
        return feed.getVideoDuration();
    }

    public BaiduContentItem getContent() {
        return feed;
    }

    @Override
    public boolean isEnabled() {
        return feed.isEnabled();
    }

    @Override
    public String getDescription() {
        return feed.getDescription();
    }

    @Override
    public int getLikeCount() {
        return feed.getLikeCount();
    }

    @Override
    public long getTimestamp() {
        return feed.getTimestamp();
    }

    @Override
    public List<String> getTagList() {
        return feed.getTagList();
    }

    @Override
    public String getSummary() {
        return feed.getSummary();
    }

    @Override
    public String getCoverUrl() {
        return feed.getCoverUrl();
    }

    @Override
    public String getContentId() {
        return  feed.getContentId();
    }

    @Override
    public InfoType getInfoType() {
        return feed.getInfoType();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The wrapped item handles the click first, and then the view is reported to the click
        // tracker.
        feed.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onImpression(View v) {
        feed.onImpression(v);
    }
}
