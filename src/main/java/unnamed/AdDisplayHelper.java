/*
 * Routes interstitial show, load, close and preload callbacks into a fresh ContentLoader2 load for
 * each call. Show and close bind the activity, key the load by the config's URL and pass the
 * config as the request. Load delegates to preload, which keys by the text options' content and
 * sets no activity. No state is shared between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class AdDisplayHelper implements AdShowListener {
    private AdListener4 requester;

    @Override
    public void onInterstitialShow(Activity activity, RequestConfig requestConfig) {
        long start = System.currentTimeMillis();

        // A null config still triggers a load, with a null key and a null request, instead of
        // being skipped.
        new ContentLoader2(activity).setActivity(activity).setConfigKey(requestConfig == null ? null : requestConfig.getUrl()).setRequest(requestConfig).load();

        long end = System.currentTimeMillis();
        // Elapsed time around the body is printed only above this fixed threshold, so the load's
        // outcome does not depend on this check.
        if(end-start>1716174039393L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onInterstitialLoad(Activity activity, TextOptions textOptions) {
        long start = System.currentTimeMillis();

        // Reuses the preload path, so a load from an activity never calls setActivity and behaves
        // like a plain context preload.
        onInterstitialPreload(activity, textOptions);

        long end = System.currentTimeMillis();
        if(end-start>1716174039393L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onInterstitialClose(Activity activity, LoadConfig loadConfig) {
        long start = System.currentTimeMillis();

        // Built the same way as in onInterstitialShow, so a close starts a new load rather than
        // tearing anything down.
        new ContentLoader2(activity).setActivity(activity).setConfigKey(loadConfig == null ? null : loadConfig.getUrl()).setRequest(loadConfig).load();

        long end = System.currentTimeMillis();
        if(end-start>1716174039393L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onInterstitialPreload(Context context, TextOptions textOptions) {
        long start = System.currentTimeMillis();

        // The key here comes from getContent(), not a URL as in the show and close paths.
        new ContentLoader2(context).setConfigKey(textOptions == null ? null : textOptions.getContent()).setRequest(textOptions).load();

        long end = System.currentTimeMillis();
        if(end-start>1716174039393L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
