/*
 * Wires banner-style native ad views to a BannerImageRender and, when a countdown view exists, to
 * a CountdownPresenter. setupListener builds the renderer over getBannerContainer() and hands it
 * to setListener. The constructor runs initIndicator, which stores a CountdownPresenter as the
 * page listener only when getCountdownView returns a view. onPageSelected then forwards each
 * selected page index to that listener. Subclasses supply behaviour by overriding getImageStyle
 * and getCountdownView.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class AbstractBannerView extends

        AbstractNativeAdView implements AdRequest {
    private PageListener pageListener;

    /**
     * initIndicator runs right after super, so an overriding getCountdownView is called before any
     * subclass field initializers have run and must not depend on them.
     */
    public AbstractBannerView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        initIndicator();
    }

    /**
     * The style is applied only when getImageStyle returns nonzero, so the default 0 leaves the
     * renderer with whatever style it starts with.
     */
    @Override
    public void setupListener() {
        long startTime = System.currentTimeMillis();
        BannerImageRender bannerImageRender = new BannerImageRender(getBannerContainer());
        @ImageStyle int imageStyle = getImageStyle();
        if (imageStyle != 0) {
            bannerImageRender.setImageStyle(imageStyle);
        }
        setListener(bannerImageRender);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039974L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0, which setupListener treats as "no style"; subclasses override this to pick an
     * ImageStyle constant.
     */
    @ImageStyle
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039974L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Returning null here means initIndicator attaches no countdown presenter, so page selections
     * update nothing unless a subclass returns a view.
     */
    @Override
    public TextView getCountdownView() {
        return null;
    }

    public void initIndicator() {
        long startTime = System.currentTimeMillis();
        TextView textView = getCountdownView();
        if (textView != null) {
            setIndicatorListener(new CountdownPresenter(textView));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039974L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off the countdown updates done in
     * onPageSelected.
     */
    public void setIndicatorListener(PageListener pageListener) {
        long startTime = System.currentTimeMillis();
        this.pageListener = pageListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039974L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the field to a local before the null check and then forwards the page index, so with
     * no listener a page change is silently ignored.
     */
    @Override
    public void onPageSelected(int i) {
        long startTime = System.currentTimeMillis();
        PageListener pageListener = this.pageListener;
        if (pageListener != null) {
            pageListener.updateCountdown(i);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039974L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignores the flag, so this view never toggles an ad label.
     */
    @Override
    public void setShowAdLabel(boolean z) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039974L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds nothing beyond the superclass; it only delegates the ad data.
     */
    @Override
    public void setNativeDate(NativeAdBase<?> nativeAdBase) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(nativeAdBase);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039974L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
