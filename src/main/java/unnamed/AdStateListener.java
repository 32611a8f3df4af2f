package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Listener an {@link AdSlotState} holds for its slot: it makes the view a native ad of the slot is drawn in
 * (AdSlotController gives the page's own views through it).
 */
public interface AdStateListener {
    AdView2 createAdView(int type, Context context, ViewGroup container, NativeAdBase<?> ad);
}
