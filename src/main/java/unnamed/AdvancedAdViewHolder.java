/*
 * Maps the parts of a native ad to views in layout yg_sdk_native_ad_style_2, finding each one by
 * id in the inherited rootView. The action view is the same default_btn view that is returned as
 * the button. The banner container is wrapped in a BannerImageRender when setupListener runs.
 * Image, info and cover views return null, since this layout offers none of them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class AdvancedAdViewHolder extends NativeAdBaseView {

    public AdvancedAdViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        // findViewById returns null when rootView lacks this id, so rootView must be built from
        // the layout named by getLayoutId for any of these lookups to succeed.
        ViewGroup container = rootView.findViewById(R.id.advanced_view_container);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039975L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return container;
    }

    @Override
    @NonNull
    public View getActionView() {
        long time = System.currentTimeMillis();
        // Delegates to getButtonView, so the action view and the button are one view, and changing
        // the button id changes both.
        TextView button = getButtonView();
        time = System.currentTimeMillis() - time;
        if (time > 1716174039975L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return button;
    }

    @Override
    public View getCloseView() {
        long time = System.currentTimeMillis();
        View closeButton = rootView.findViewById(R.id.close_btn);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039975L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return closeButton;
    }

    /**
     * This layout has no separate image view, so null is returned; the info and cover views below
     * do the same.
     */
    @Override
    public ImageView getImageView() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1716174039975L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public TextView getInfoView() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1716174039975L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public TextView getButtonView() {
        long time = System.currentTimeMillis();
        // The result is cast to TextView, so if default_btn is another widget type in the layout
        // this throws ClassCastException.
        TextView button = (TextView) rootView.findViewById(R.id.default_btn);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039975L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return button;
    }

    @Override
    public int getLayoutId() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1716174039975L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return R.layout.yg_sdk_native_ad_style_2;
    }

    @Override
    public ImageView getCoverImageView() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1716174039975L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public void setupListener() {
        long time = System.currentTimeMillis();
        // Looks up the container at setup time, so the render is bound to the view found then. No
        // corner size is passed here, unlike the news style, which passes one.
        setListener(new BannerImageRender(getBannerContainer()));
        time = System.currentTimeMillis() - time;
        if (time > 1716174039975L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public TextView getTitleView() {
        long time = System.currentTimeMillis();
        TextView title = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039975L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return title;
    }

    @Override
    public ImageView getLogoView() {
        long time = System.currentTimeMillis();
        // Both ad styles take their logo from the same ad_tag id, so each layout must define it.
        ImageView adTag = rootView.findViewById(R.id.ad_tag);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039975L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adTag;
    }

}
