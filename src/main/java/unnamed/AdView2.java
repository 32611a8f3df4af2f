/*
 * Describes the view a native ad is rendered into: the root view and the child controls a renderer
 * fills (images, texts, button, close view), plus the ad data and the switches for the close view,
 * the ad label and interaction.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 原生广告视图：渲染时需要的各个控件
 */
public interface AdView2 {

    Context getContext();

    <T extends ViewGroup> T getRootContainer();

    View getRootView();

    ViewGroup getBannerContainer();

    ImageView getImageView();

    ImageView getCoverImageView();

    ImageView getLogoView();

    TextView getTitleView();

    TextView getDescriptionView();

    TextView getButtonView();

    View getCloseView();

    int getIndex();

    void setNativeDate(NativeAdBase<?> nativeAdBase);

    void setCloseVisible(boolean visible);

    void setShowAdLabel(boolean showAdLabel);

    void setInteractive(boolean interactive);
}
