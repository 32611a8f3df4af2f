package unnamed;

import android.app.Activity;

/**
 * One ad of one ad position as the ad module hands it out (created from an {@link AdConfig} by the ad component):
 * load it, show it, and read what was loaded.
 */
public interface AdLoader2 {
    AdConfig getConfig();

    void setListener(AdListener2 listener);

    void load();

    void show(Activity activity);

    boolean hasAd();

    AdInfo2 getAdInfo();

    void pause();

    void resume();

    void refresh();

    void reset();

    void release();

    void destroy();

    /** The page put the loaded ad's view on screen: the ad counts as shown from now. */
    void reportShow();
}
