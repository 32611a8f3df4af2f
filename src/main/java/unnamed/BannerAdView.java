/*
 * Binds a native ad to one layout with a marquee border. Each getter looks up one child of
 * rootView by ID, which lets the base class fill the title, description, icon, button, tag logo,
 * banner container and close views. rootView is read right after super returns. The marquee child
 * is fetched once in the constructor and styled with style 3 and two three-color arrays. It is
 * shown again whenever setInteractive runs. The button view serves both as button text and as the
 * action view, and no cover image is supplied.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

/**
 * 使用 yg_sdk_native_ad_style_28 布局、带跑马灯边框的原生广告视图
 */
public class BannerAdView extends NativeAdBaseView {
    /**
     * Held as a plain View and cast to AdMarqueeView only while configuring it. It stays null when
     * the layout has no adMarqueeView ID, and the constructor checks for that before casting.
     */
    private final View adMarqueeView;

    public BannerAdView(Context context, ViewGroup parent) {
        super(context, parent);
        // Runs after super(...), so rootView must already contain this layout. A missing ID leaves
        // the field null and skips all styling.
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
        }
    }

    @Override
    public TextView getInfoView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_desc);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716174039989L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.tv_ad_icon);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716174039989L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setupListener() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716174039989L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Banner media is placed into the fl_ad_img container rather than into an ImageView.
        ViewGroup view = rootView.findViewById(R.id.fl_ad_img);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716174039989L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses the same tv_ad_btn ID as getActionView, so the button text and the action target
        // are the same view.
        TextView view = rootView.findViewById(R.id.tv_ad_btn);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716174039989L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setInteractive(boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setInteractive(visible);
        ViewVisibilityUtils.showView(adMarqueeView);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716174039989L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the same view as getButtonView.
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716174039989L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.iv_tag);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716174039989L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layout_id = R.layout.yg_sdk_native_ad_style_28;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716174039989L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout_id;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716174039989L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716174039989L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getCoverImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716174039989L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no cover image, so callers always receive null here and must handle it.
        return null;
    }
}
