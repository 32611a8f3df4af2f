package unnamed;

import com.talratra.guang.content.base.ContentAdType;

/**
 * Listener handed to the ad loaders by the loader factories (AdLoaderFactory7, AdLoaderProvider2, LoadConfig): the
 * ad-core load/show events of {@link AdListener5}, plus the content-ad events its implementer (TimingAdListener)
 * reports: shown, closed, loaded, clicked, exposed, and the content load result.
 */
public interface AdListener3 extends AdListener5 {

    void onAdShow(ContentAdType adType, String pageType);

    void onAdClose();

    void onAdLoad(ContentAdType ad);

    void onAdClick(ContentAdType ad);

    void onAdExpose(ContentAdType ad);

    String getSourceName();

    void onLoaded();

    void onLoadedError(String errMessage);
}
