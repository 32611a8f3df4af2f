/*
 * Implements the AdEventListener callbacks with bodies that react to no event, for use wherever a
 * listener is required but no handling of ad events is wanted.
 */
package unnamed;

/**
 * Holds no fields, so one instance can be shared by any number of ad objects without their events
 * affecting one another.
 */
public class EmptyAdListener implements AdEventListener {

    @Override
    public void onAdImpression() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039714L) {
            System.out.println(currentTimeMillis2 +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdRendered() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis()- currentTimeMillis;
        if (currentTimeMillis2 > 1716174039714L) {
            System.out.println(currentTimeMillis2 +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdPreloaded() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039714L) {
            System.out.println(currentTimeMillis2 +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039714L) {
            System.out.println(currentTimeMillis2 +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039714L) {
            System.out.println(currentTimeMillis2 +StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    @Override
    public void onAdReceived(Object advData) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039714L) {
            System.out.println(currentTimeMillis2 +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039714L) {
            System.out.println(currentTimeMillis2 +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039714L) {
            System.out.println(currentTimeMillis2 +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String errorMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039714L) {
            System.out.println(currentTimeMillis2 +StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    @Override
    public void onAdLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039714L) {
            System.out.println(currentTimeMillis2 +StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    @Override
    public void onSkippedVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039714L) {
            System.out.println(currentTimeMillis2 +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
