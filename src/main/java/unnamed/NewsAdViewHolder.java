/*
 * Maps the parts of a native ad to views in layout yg_sdk_native_ad_style_16 by id lookups in the
 * inherited rootView. Unlike the button-based style, the action view is the whole rootView. The
 * button, cover and info views all return null. setupListener gives BannerImageRender the
 * single-image container together with a corner size read from resources.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdViewHolder extends NativeAdBaseView {

    public NewsAdViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        ViewGroup container = rootView.findViewById(R.id.news_single_img);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039985L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return container;
    }

    @Override
    @NonNull
    public View getActionView() {
        long time = System.currentTimeMillis();
        // Returning rootView itself makes the whole ad layout the action view, with no id lookup
        // that could miss.
        ViewGroup root = rootView;
        time = System.currentTimeMillis() - time;
        if (time > 1716174039985L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return root;
    }

    @Override
    public View getCloseView() {
        long time = System.currentTimeMillis();
        // The close view uses iv_btn here, not close_btn as in the other style, so the id must
        // match this layout.
        View closeButton = rootView.findViewById(R.id.iv_btn);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039985L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return closeButton;
    }

    @Override
    public TextView getTitleView() {
        long time = System.currentTimeMillis();
        TextView title = rootView.findViewById(R.id.news_title);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039985L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return title;
    }

    @Override
    public TextView getButtonView() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1716174039985L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public int getLayoutId() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1716174039985L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return R.layout.yg_sdk_native_ad_style_16;
    }

    @Override
    public ImageView getCoverImageView() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1716174039985L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public void setupListener() {
        long time = System.currentTimeMillis();
        // getDimensionPixelSize turns the dimension into whole pixels, rounding fractions and
        // giving at least 1 for a nonzero size. For example, 8dp at density 2.0 becomes 16 px.
        setListener(new BannerImageRender(getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        time = System.currentTimeMillis() - time;
        if (time > 1716174039985L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public TextView getInfoView() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1716174039985L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long time = System.currentTimeMillis();
        ImageView adTag = rootView.findViewById(R.id.ad_tag);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039985L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adTag;
    }

}
