/*
 * Wraps a ContentItem so it can also be passed on as a ContentMeta. Every getter and both view
 * callbacks forward to the one wrapped delegate and return its result unchanged. Each method reads
 * System.currentTimeMillis before and after the forwarded call, then prints the elapsed
 * milliseconds plus a decoded suffix only when the difference is greater than a fixed threshold.
 * onClick also reports the click to the Sensors Data auto-track helper after the delegate has
 * handled it. The delegate is the wrapper's only state, so nothing here depends on the order in
 * which callers use the methods.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * Wraps a content item and forwards every call to it, measuring how long each call takes.
 */
public class TimedInfoWrapper implements ContentMeta, ContentItem {
    /**
     * This is the only state. The constructor sets it once and nothing reassigns it, so every
     * forwarded call reaches the same item.
     */
    private final ContentItem delegate;

    /**
     * The delegate is stored as given, with no null check, so a null argument only fails later,
     * with a NullPointerException on the first forwarded call.
     */
    public TimedInfoWrapper(ContentItem delegate) {
        this.delegate = delegate;
    }

    /**
     * Hands back the same list reference the delegate returned, without copying or wrapping it.
     */
    @Override
    public List<String> getImageUrls() {
        // The start time is read right before the delegate call, so the measured span covers only
        // the delegate's work. For example, start 1000 and end 1003 give totalTime 3, which is far
        // below the threshold, so nothing is printed.
        long startTime = System.currentTimeMillis();
        List<String> result = delegate.getImageUrls();
        long endTime = System.currentTimeMillis();
        long totalTime = (endTime - startTime);
        // The print runs only when totalTime is strictly greater than the constant, and the
        // returned value is the same either way.
        if (totalTime > 1716174039387L)
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * This and the following String getters have the same shape: read the clock, call the matching
     * delegate method, check the elapsed time, and return the delegate's value, including null if
     * the delegate returns null.
     */
    @Override
    public String getAppPackageName() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getAppPackageName();
        long endTime = System.currentTimeMillis();
        long totalTime = (endTime - startTime);
        if (totalTime > 1716174039388L)
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getAppPermissionUrl() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getAppPermissionUrl();
        long endTime = System.currentTimeMillis();
        long totalTime = (endTime - startTime);
        if (totalTime > 1716174039388L)
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getAppPrivacyUrl() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getAppPrivacyUrl();
        long endTime = System.currentTimeMillis();
        long totalTime = (endTime - startTime);
        if (totalTime > 1716174039388L)
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getAppPublisher() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getAppPublisher();
        long endTime = System.currentTimeMillis();
        long totalTime = (endTime - startTime);
        if (totalTime > 1716174039388L)
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getAppVersion() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getAppVersion();
        long endTime = System.currentTimeMillis();
        long totalTime = (endTime - startTime);
        if (totalTime > 1716174039388L)
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getAuthor() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getAuthor();
        long endTime = System.currentTimeMillis();
        long totalTime = (endTime - startTime);
        if (totalTime > 1716174039387L)
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The delegate's int is returned as is. The timing arithmetic uses separate long locals, so it
     * cannot change the count.
     */
    @Override
    public int getCommentCount() {
        long startTime = System.currentTimeMillis();
        int result = delegate.getCommentCount();
        long endTime = System.currentTimeMillis();
        long totalTime = (endTime - startTime);
        if (totalTime > 1716174039387L)
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getLabel();
        long endTime = System.currentTimeMillis();
        long totalTime = (endTime - startTime);
        if (totalTime > 1716174039387L)
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getTitle();
        long endTime = System.currentTimeMillis();
        long totalTime = (endTime - startTime);
        if (totalTime > 1716174039387L)
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The ContentType comes straight from the delegate, and the wrapper applies no mapping or
     * default.
     */
    @Override
    public ContentType getType() {
        long startTime = System.currentTimeMillis();
        ContentType result = delegate.getType();
        long endTime = System.currentTimeMillis();
        long totalTime = (endTime - startTime);
        if (totalTime > 1716174039387L)
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The update time stays the String the delegate produced. It is not parsed or reformatted
     * here.
     */
    @Override
    public String getUpdateTime() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getUpdateTime();
        long endTime = System.currentTimeMillis();
        long totalTime = (endTime - startTime);
        if (totalTime > 1716174039387L)
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The duration keeps whatever unit the delegate uses, because no conversion happens in the
     * wrapper.
     */
    @Override
    public int getVideoDuration() {
        long startTime = System.currentTimeMillis();
        int result = delegate.getVideoDuration();
        long endTime = System.currentTimeMillis();
        long totalTime = (endTime - startTime);
        if (totalTime > 1716174039388L)
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Forwards through this.delegate, which is the same field the other getters read without the
     * qualifier.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = this.delegate.isEnabled();
        long endTime = System.currentTimeMillis();
        long totalTime = (endTime - startTime);
        if (totalTime > 1716174039388L)
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getDescription();
        long endTime = System.currentTimeMillis();
        long totalTime = (endTime - startTime);
        if (totalTime > 1716174039388L)
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public int getLikeCount() {
        long startTime = System.currentTimeMillis();
        int result = delegate.getLikeCount();
        long endTime = System.currentTimeMillis();
        long totalTime = (endTime - startTime);
        if (totalTime > 1716174039387L)
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The delegate's long passes through untouched. Although totalTime is also a long, it is a
     * separate local computed only from the two clock readings.
     */
    @Override
    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long result = delegate.getTimestamp();
        long endTime = System.currentTimeMillis();
        long totalTime = (endTime - startTime);
        if (totalTime > 1716174039388L)
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Like getImageUrls, this returns the delegate's list reference directly.
     */
    @Override
    public List<String> getTagList() {
        long startTime = System.currentTimeMillis();
        List<String> result = delegate.getTagList();
        long endTime = System.currentTimeMillis();
        long totalTime = (endTime - startTime);
        if (totalTime > 1716174039387L)
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getSummary() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getSummary();
        long endTime = System.currentTimeMillis();
        long totalTime = (endTime - startTime);
        if (totalTime > 1716174039387L)
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getContentId() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getContentId();
        long endTime = System.currentTimeMillis();
        long totalTime = (endTime - startTime);
        if (totalTime > 1716174039388L)
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getCoverUrl() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getCoverUrl();
        long endTime = System.currentTimeMillis();
        long totalTime = (endTime - startTime);
        if (totalTime > 1716174039388L)
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * getType returns the delegate's ContentType and this method returns its InfoType. The wrapper
     * reads both independently and relates neither to the other.
     */
    @Override
    public InfoType getInfoType() {
        long startTime = System.currentTimeMillis();
        InfoType result = this.delegate.getInfoType();
        long endTime = System.currentTimeMillis();
        long totalTime = (endTime - startTime);
        if (totalTime > 1716174039387L)
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The delegate handles the click first, then the analytics helper records it, and the timed
     * span includes both calls. If the delegate throws, the tracking call and the timing check are
     * both skipped.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        long startTime = System.currentTimeMillis();
        this.delegate.onClick(view);
        // Runs after the delegate, so the click is reported only once the wrapped item has
        // processed it without throwing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long endTime = System.currentTimeMillis();
        long totalTime = (endTime - startTime);
        if (totalTime > 1716174039387L)
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Unlike onClick, this makes no tracking call: it only notifies and times the delegate.
     */
    @Override
    public void onImpression(View view) {
        // The timing pattern matches the getters, but there is no result to return, so the method
        // ends after the threshold check.
        long startTime = System.currentTimeMillis();
        this.delegate.onImpression(view);
        long endTime = System.currentTimeMillis();
        long totalTime = (endTime - startTime);
        if (totalTime > 1716174039387L)
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
