/*
 * Supplies the style-26 native layout to NativeAdBaseView, in which only the image container is a
 * real slot. The title, description, button, close, cover and logo getters all return null. The
 * whole rootView is returned as the action view. setupListener builds a BannerImageRender over the
 * container, with a corner size taken from resources, and hands it to the inherited setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle26View extends NativeAdBaseView {

  public NativeAdStyle26View(Context context, ViewGroup parent) {
    super(context, parent);
  }

  @Override public int getLayoutId() {
    long
        startTime =
        System.currentTimeMillis();
    // The layout id for this style; getBannerContainer relies on it containing a news_single_img
    // child.
    int contentRes=R.layout.yg_sdk_native_ad_style_26;
    long
        elapsed =
        System.currentTimeMillis() - startTime;
    if (elapsed > 1716174039988L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return contentRes;
  }

  @Override public ViewGroup getBannerContainer() {
    long
        startTime =
        System.currentTimeMillis();
    // The container is the news_single_img child. setupListener reads it through this same getter,
    // so changing the id here changes what the renderer draws into.
    ViewGroup viewGroup=(ViewGroup)rootView.findViewById(R.id.news_single_img);
    long
        elapsed =
        System.currentTimeMillis() - startTime;
    if (elapsed > 1716174039988L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return viewGroup;
  }

  @Override public TextView getButtonView() {
    long
        startTime =
        System.currentTimeMillis();
    long
        elapsed =
        System.currentTimeMillis() - startTime;
    if (elapsed > 1716174039988L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    // This layout has no button, so the slot is null and callers must tolerate that.
    return null;
  }

  @NonNull @Override public View getActionView() {
    long
        startTime =
        System.currentTimeMillis();
    // Returns the root group itself rather than a child, which keeps the NonNull contract as long
    // as rootView has been set.
    ViewGroup viewGroup=rootView;
    long
        elapsed =
        System.currentTimeMillis() - startTime;
    if (elapsed > 1716174039988L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return viewGroup;
  }

  @Override public View getCloseView() {
    long
        startTime =
        System.currentTimeMillis();
    long
        elapsed =
        System.currentTimeMillis() - startTime;
    if (elapsed > 1716174039988L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    // There is no close control in this style; the null return tells callers there is none to wire
    // up.
    return null;
  }

  @Override public TextView getTitleView() {
    long
        startTime =
        System.currentTimeMillis();
    long
        elapsed =
        System.currentTimeMillis() - startTime;
    if (elapsed > 1716174039988L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    // As with the other text slots here, no title view exists, so null is returned.
    return null;
  }

  @Override public ImageView getCoverImageView() {
    long
        startTime =
        System.currentTimeMillis();
    long
        elapsed =
        System.currentTimeMillis() - startTime;
    if (elapsed > 1716174039988L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return null;
  }

  @Override public ImageView getLogoView() {
    long
        startTime =
        System.currentTimeMillis();
    long
        elapsed =
        System.currentTimeMillis() - startTime;
    if (elapsed > 1716174039988L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return null;
  }

  @Override public TextView getDescriptionView() {
    long
        startTime =
        System.currentTimeMillis();
    long
        elapsed =
        System.currentTimeMillis() - startTime;
    if (elapsed > 1716174039988L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return null;
  }

  @Override public void setupListener() {
    long
        startTime =
        System.currentTimeMillis();
    // getBannerContainer is evaluated before the renderer is built, so the renderer gets the
    // container present at this moment. getDimensionPixelSize turns the corner dimension into
    // whole pixels, rounding and giving at least 1 for a non-zero size; for example, 4dp on a
    // density-2.0 screen yields 8.
    setListener(new BannerImageRender(getBannerContainer(),
        rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
    long
        elapsed =
        System.currentTimeMillis() - startTime;
    if (elapsed > 1716174039988L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }
}
