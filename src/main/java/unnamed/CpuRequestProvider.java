/*
 * Builds Baidu content-feed request objects from a TextOptions config, a ContentConfig and a
 * channel string. It produces a CPUAdRequest for native lists and a CPUWebAdRequestParam for web
 * pages. The three inputs are final fields read on every call, so each build reflects the config
 * getters at that moment. Both builders share the device id from AppUtils3, the dark-mode flag
 * from isWrap and the optional sub-channel from getLabel. They differ in how they handle font
 * size, city and scene, and the remaining getters expose single config values to callers.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 百度信息流请求提供器
 */
public final class CpuRequestProvider {

    /**
     * Supplies dark mode, font size, city, label, listener, scene type and page size. Each of
     * these is read through its own getter.
     */
    private final TextOptions config;
    private final ContentConfig contentConfig;
    /**
     * Kept as text and parsed again on every getChannelNumber call.
     */
    private final String channel;

    public CpuRequestProvider(@NonNull TextOptions config,
                              @NonNull ContentConfig contentConfig,
                              @NonNull String channel)
    {
        this.config = config;
        this.contentConfig = contentConfig;
        this.channel = channel;
    }


    public boolean isLpDarkMode() {
        long startTime = System.currentTimeMillis();
        boolean result = this.config.isWrap();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174046463L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Builds the native-list request. Font size goes through getLpFontSize, and city or list scene
     * depend on the parsed channel number.
     */
    public CPUAdRequest buildAdRequest() {
        long startTime = System.currentTimeMillis();
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setCustomUserId(AppUtils3.getOrCreateDeviceId());
        builder.setLpFontSize(this.getLpFontSize());
        builder.setLpDarkMode(this.config.isWrap());
        int channelNumber = this.getChannelNumber();
        // Channel 1080 gets the city from getSubtitle. Channel 1090, which is also the fallback
        // for a channel string that isn't a number, gets list scene 19. Any other channel gets
        // neither setting.
        if (channelNumber == 1080) {
            builder.setCityIfLocalChannel(this.config.getSubtitle());
        } else if (channelNumber == 1090) {
            builder.setListScene(19);
        }

        // A null or empty label leaves the sub-channel unset rather than sending an empty id.
        if (!TextUtils.isEmpty(this.config.getLabel())) {
            builder.setSubChannelId(this.config.getLabel());
        }

        CPUAdRequest result = builder.build();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174046463L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public ContentConfig getContentConfig() {
        long startTime = System.currentTimeMillis();
        ContentConfig result = this.contentConfig;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174046463L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Builds the web-page request. Unlike buildAdRequest, it always uses REGULAR font size
     * whatever getTextSize returns, and it sets the city for every channel.
     */
    public CPUWebAdRequestParam buildWebAdRequestParam() {
        long startTime = System.currentTimeMillis();
        String customUserId = AppUtils3.getOrCreateDeviceId();
        boolean lpDarkMode = this.config.isWrap();
        String locationCityName = this.config.getSubtitle();
        CPUWebAdRequestParam.Builder myBuilder = new CPUWebAdRequestParam.Builder()
                .setCustomUserId(customUserId)
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setLpDarkMode(lpDarkMode)
                .setCityIfLocalChannel(locationCityName);

        if (!TextUtils.isEmpty(this.config.getLabel())) {
            myBuilder.setSubChannelId(this.config.getLabel());
        }

        CPUWebAdRequestParam request = myBuilder.build();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174046463L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return request;
    }

    /**
     * The scene type is the config's getLineCount value, passed through unchanged.
     */
    public int getSceneType() {
        long startTime = System.currentTimeMillis();
        int result = this.config.getLineCount();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174046463L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * SMALL and LARGE carry over to the matching CpuLpFontSize, and every other text size becomes
     * REGULAR.
     */
    public  CpuLpFontSize getLpFontSize() {
        long startTime = System.currentTimeMillis();
        CpuLpFontSize fontSize;
        // getTextSize must not return null, because a switch on a null enum throws
        // NullPointerException.
        switch(this.config.getTextSize()) {
        case SMALL:
            fontSize = CpuLpFontSize.SMALL;
            break;
        case LARGE:
            fontSize = CpuLpFontSize.LARGE;
            break;
        default:
            fontSize = CpuLpFontSize.REGULAR;
            break;
        }

        CpuLpFontSize result = fontSize;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174046463L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns the AdListener held by the config.
     */
    public AdListener getStyleConfig() {
        long startTime = System.currentTimeMillis();
        AdListener result = this.config.getListener();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174046463L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getSourceId() {
        long startTime = System.currentTimeMillis();
        String result = this.contentConfig.sourceId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174046463L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 频道号解析失败时默认返回1090
     */
    public int getChannelNumber() {
        long startTime = System.currentTimeMillis();
        int result;

        try {
            result = Integer.parseInt(this.channel);
        } catch (Exception e) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716174046463L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1090;
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174046463L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * The page size is read from the config's getTimeout value.
     */
    public int getPageSize() {
        long startTime = System.currentTimeMillis();
        int result = this.config.getTimeout();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174046463L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
