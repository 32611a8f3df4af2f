package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Native ad style 39 of {@link AdViewFactory2}. The tree holds no layout of its own for this style, so it is drawn
 * as the default native style ({@link NativeAdView2}).
 */
public class NativeAdViewHolder extends NativeAdView2 {

    public NativeAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }
}
