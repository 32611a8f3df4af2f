package unnamed;

import android.app.Activity;

/**
 * The ad of one ad position as the ad module hands it to the pages (AdComponent.createAdLoader): it keeps the page's
 * config and answers the facade's calls through the steps its subclass (AdSlotController) gives.
 */
public abstract class AdSlotBase implements AdLoader2 {
    private final AdConfig config;

    protected AdSlotBase(AdConfig config) {
        this.config = config;
    }

    @Override
    public AdConfig getConfig() {
        return config;
    }

    @Override
    public void setListener(AdListener2 listener) {
        config.setListener(listener);
    }

    // ---- the steps of the subclass

    protected abstract boolean isAdLoaded();

    protected abstract void loadAd();

    protected abstract void preload();

    protected abstract void prepareAd(Activity activity, AdConfig config);

    protected abstract void displayAd(Activity activity);

    protected abstract void destroyAd(Activity activity);

    protected abstract void showAd();

    protected abstract void pauseAd();

    protected abstract void resumeAd();

    protected abstract void finishAd();

    @Override
    public abstract AdInfo2 getAdInfo();

    // ---- the facade's calls

    @Override
    public void load() {
        loadAd();
    }

    /** Shows the ad in the page's container, with the page's view factory (the config's). */
    @Override
    public void show(Activity activity) {
        prepareAd(activity, config);
    }

    @Override
    public boolean hasAd() {
        return isAdLoaded();
    }

    @Override
    public void refresh() {
        preload();
    }

    @Override
    public void pause() {
        pauseAd();
    }

    @Override
    public void resume() {
        resumeAd();
    }

    @Override
    public void reset() {
        finishAd();
    }

    @Override
    public void release() {
        finishAd();
    }

    @Override
    public void destroy() {
        finishAd();
    }

    @Override
    public void reportShow() {
        showAd();
    }
}
