/*
 * Maps a native ad template onto rootView with only a single-image container, a button and a
 * title-id text view; the image, logo, title, close and cover roles all report null. setupListener
 * installs a BannerImageRender built on the container. The action view is the same button that
 * getButtonView looks up, so both roles resolve to one view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Extends NativeAdBaseView rather than the AbstractBannerView used by Style10NativeAdView, and
 * overrides setupListener to supply its own listener.
 */
public class Style21NativeAdView extends NativeAdBaseView {

    public Style21NativeAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getInfoView() {
        long beginTime = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long endTime = System.currentTimeMillis();
        long testTime = endTime - beginTime;
        if (testTime > 1716174039987L){
            System.out.println(testTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long beginTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long testTime = endTime - beginTime;
        if (testTime > 1716174039987L){
            System.out.println(testTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setupListener() {
        long beginTime = System.currentTimeMillis();
        setListener(new BannerImageRender(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long testTime = endTime - beginTime;
        if (testTime > 1716174039987L){
            System.out.println(testTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long beginTime = System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        long testTime = endTime - beginTime;
        if (testTime > 1716174039987L){
            System.out.println(testTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getButtonView() {
        long beginTime = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.default_btn);
        long endTime = System.currentTimeMillis();
        long testTime = endTime - beginTime;
        if (testTime > 1716174039987L){
            System.out.println(testTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    @Override
    @NonNull
    public View getActionView() {
        long beginTime = System.currentTimeMillis();
        View result = getButtonView();
        long endTime = System.currentTimeMillis();
        long testTime = endTime - beginTime;
        if (testTime > 1716174039987L){
            System.out.println(testTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long beginTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long testTime = endTime - beginTime;
        if (testTime > 1716174039987L){
            System.out.println(testTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long beginTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_21;
        long endTime = System.currentTimeMillis();
        long testTime = endTime - beginTime;
        if (testTime > 1716174039987L){
            System.out.println(testTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long beginTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long testTime = endTime - beginTime;
        if (testTime > 1716174039987L){
            System.out.println(testTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        long beginTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long testTime = endTime - beginTime;
        if (testTime > 1716174039987L){
            System.out.println(testTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getCoverImageView() {
        long beginTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long testTime = endTime - beginTime;
        if (testTime > 1716174039987L){
            System.out.println(testTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
