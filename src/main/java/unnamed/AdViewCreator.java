package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Makes the view of a native ad in its container from the caller's own factory (AdSlotController). */
public class AdViewCreator {
    private final Context context;
    private final ViewGroup container;
    private final AdViewFactory factory;

    public AdViewCreator(Context context, ViewGroup container, AdViewFactory factory) {
        this.context = context;
        this.container = container;
        this.factory = factory;
    }

    public AdView2 create() {
        return factory.createAdView(context, container);
    }
}
