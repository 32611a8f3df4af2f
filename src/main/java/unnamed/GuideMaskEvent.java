package unnamed;

import android.view.View;

/**
 * Asks the main page to show the new-user guide mask around {@link #targetView} (the first drama
 * of the home list), with the given corner radius in pixels.
 */
public class GuideMaskEvent {
    public final View targetView;
    public final int radius;

    public GuideMaskEvent(View targetView, int radius) {
        this.targetView = targetView;
        this.radius = radius;
    }
}
