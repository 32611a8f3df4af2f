/*
 * Draws an ad through BannerImageRender into a ratio-constrained layout. Before delegating to the
 * parent display, it applies the inherited aspectRatio to the container, but only when that ratio
 * is positive and the container is a RatioLayout.
 */
package unnamed;

import com.talratra.guang.pack.view.RatioLayout;

public class RatioAdView extends BannerImageRender {

    public RatioAdView(RatioLayout view) {
        super(view);
    }

    @Override
    public void display(NativeAdBase<?> ad) {
        long start = System.currentTimeMillis();
        if (aspectRatio > 0) {
            if (container instanceof RatioLayout) {
                ((RatioLayout) container).setRatio(aspectRatio);
            }
        }
        super.display(ad);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039973L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
