package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A caller's own views for native ads of one request ({@link AdConfig#getAdViewFactory()}); AdSlotController hands it
 * to AdViewCreator when the ad is drawn, which takes the view (an {@link AdView2}) it makes in the container.
 */
public interface AdViewFactory {
    <V> V createAdView(Context context, ViewGroup container);
}
