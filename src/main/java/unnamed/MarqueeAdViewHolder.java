/*
 * Supplies the views for a native ad drawn from layout yg_sdk_native_ad_style_11, resolving each
 * one by id inside rootView. The constructor finds the marquee, styles it by designId and passes
 * it to ViewUtils.hideView; setInteractive later runs the base behavior and then passes the same
 * marquee to ViewUtils.showView. setupListener wraps the container from getBannerContainer in a
 * BannerImageRender and registers it with setListener. getImageView, getInfoView and
 * getCoverImageView return null, so callers must handle a missing view there.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class MarqueeAdViewHolder extends NativeAdBaseView {

    /**
     * Set once in the constructor and read again by setInteractive; it is null when the layout has
     * no adMarqueeView, and then no style or colors are applied.
     */
    private final View marqueeView;

    public MarqueeAdViewHolder(Context context, ViewGroup rootView, int designId) {
        super(context, rootView);
        // Looked up in the holder's own root view, not in the parent passed in
        marqueeView = this.rootView.findViewById(R.id.adMarqueeView);
        // The null check skips styling when the id is absent, but a found view that is not an
        // AdMarqueeView would throw ClassCastException at the casts below.
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(designId);
            // Design 2 calls setColors with two equal values, design 3 calls setMultiColors with
            // two three-element arrays, and any other designId keeps only the style set above; for
            // example designId 3 skips setColors and takes the second branch.
            if (designId == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{-13312, -13312});
            } else if (designId == 3) {
                ((AdMarqueeView) marqueeView).setMultiColors(new int[]{-40033, -569857, -7048707}, new int[]{-5966677, -786638, -22433});
            }
            // The marquee goes to hideView only after styling, and showView is called on it only
            // from setInteractive.
            ViewUtils.hideView(marqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView res = rootView.findViewById(R.id.tv_ad_title);
        long costTime = System.currentTimeMillis()-startTime;
        if(costTime>1716174039984L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int res = R.layout.yg_sdk_native_ad_style_11;
        long costTime = System.currentTimeMillis()-startTime;
        if(costTime>1716174039984L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * No image view is taken from this layout, so null is returned; getInfoView and
     * getCoverImageView follow the same rule.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView res = null;
        long costTime = System.currentTimeMillis()-startTime;
        if(costTime>1716174039984L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public void setupListener() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = getBannerContainer();
        BannerImageRender render = new BannerImageRender(container);
        setListener(render);
        long costTime = System.currentTimeMillis()-startTime;
        if(costTime>1716174039984L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup res = rootView.findViewById(R.id.fl_ad_img);
        long costTime = System.currentTimeMillis()-startTime;
        if(costTime>1716174039984L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView res = rootView.findViewById(R.id.tv_ad_btn);
        long costTime = System.currentTimeMillis()-startTime;
        if(costTime>1716174039984L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup res = rootView.findViewById(R.id.fl_shake_group);
        long costTime = System.currentTimeMillis()-startTime;
        if(costTime>1716174039984L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public void setInteractive(boolean visible) {
        long startTime = System.currentTimeMillis();
        super.setInteractive(visible);
        ViewUtils.showView(marqueeView);
        long costTime = System.currentTimeMillis()-startTime;
        if(costTime>1716174039984L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        View res = rootView.findViewById(R.id.tv_ad_btn);
        long costTime = System.currentTimeMillis()-startTime;
        if(costTime>1716174039984L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView res = null;
        long costTime = System.currentTimeMillis()-startTime;
        if(costTime>1716174039984L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView res = rootView.findViewById(R.id.iv_tag);
        long costTime = System.currentTimeMillis()-startTime;
        if(costTime>1716174039984L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View res = rootView.findViewById(R.id.close_btn);
        long costTime = System.currentTimeMillis()-startTime;
        if(costTime>1716174039984L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public ImageView getCoverImageView() {
        long startTime = System.currentTimeMillis();
        ImageView res = null;
        long costTime = System.currentTimeMillis()-startTime;
        if(costTime>1716174039984L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }
}
