package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** The screen the resources are for, as the device info reports it: width x height in pixels. */
public final class ResourceIdHelper {
    private static final ResourceIdHelper INSTANCE = new ResourceIdHelper();

    private ResourceIdHelper() {
    }

    public static ResourceIdHelper getInstance() {
        return INSTANCE;
    }

    public String resolveResourceId(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }
}
