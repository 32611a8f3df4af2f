/*
 * Supplies the style-2 interaction layout to AbstractBannerView and maps the base class's view
 * slots onto children of the inherited rootView. Each getter runs a fresh findViewById with no
 * caching. Its result is meaningful only once rootView holds the inflated layout, and it is null
 * if the id is absent. This style has no cover image, so that slot reports null, while a small
 * icon fills the image slot. The same button view serves both the button-text and action slots.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdViewStyle2 extends AbstractBannerView {

  public InteractionAdViewStyle2(Context context, ViewGroup parent) {
    super(context, parent);
  }

  /**
   * The id of the layout whose children every other getter here looks up; each id used below must
   * exist in it, or the lookups return null.
   */
  @Override public int getLayoutId() {
    long
        startTime =
        System.currentTimeMillis();
    int contentRes=R.layout.yg_sdk_interction_style_2;
    long
        elapsed =
        System.currentTimeMillis() - startTime;
    if (elapsed > 1716174039979L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return contentRes;
  }

  @Override public TextView getTitleView() {
    long
        startTime =
        System.currentTimeMillis();
    // The cast throws ClassCastException if the view found under this id is not a TextView; a
    // missing view passes through as null.
    TextView textView=(TextView)rootView.findViewById(R.id.title);
    long
        elapsed =
        System.currentTimeMillis() - startTime;
    if (elapsed > 1716174039979L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return textView;
  }

  @Override public TextView getDescriptionView() {
    long
        startTime =
        System.currentTimeMillis();
    TextView textView=(TextView)rootView.findViewById(R.id.des);
    long
        elapsed =
        System.currentTimeMillis() - startTime;
    if (elapsed > 1716174039979L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return textView;
  }

  /**
   * Returns null unconditionally because this layout has no cover image, so callers must accept an
   * absent cover view.
   */
  @Override public ImageView getCoverImageView() {
    long
        startTime =
        System.currentTimeMillis();
    long
        elapsed =
        System.currentTimeMillis() - startTime;
    if (elapsed > 1716174039979L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return null;
  }

  @Override public ImageView getImageView() {
    long
        startTime =
        System.currentTimeMillis();
    // The little_icon child fills the image slot in this style, in place of the missing cover
    // image.
    ImageView imageView=(ImageView)rootView.findViewById(R.id.little_icon);
    long
        elapsed =
        System.currentTimeMillis() - startTime;
    if (elapsed > 1716174039979L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return imageView;
  }

  @Override public int getImageStyle() {
    long
        startTime =
        System.currentTimeMillis();
    long
        elapsed =
        System.currentTimeMillis() - startTime;
    if (elapsed > 1716174039979L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    // A fixed style code of 1, returned regardless of the state of any view.
    return 1;
  }

  @Override public ViewGroup getBannerContainer() {
    long
        startTime =
        System.currentTimeMillis();
    // Returns the inner container child rather than rootView itself, so content placed here sits
    // inside the layout's own framing.
    ViewGroup viewGroup=(ViewGroup)rootView.findViewById(R.id.banner_container_inner);
    long
        elapsed =
        System.currentTimeMillis() - startTime;
    if (elapsed > 1716174039979L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return viewGroup;
  }

  @Override public TextView getButtonView() {
    long
        startTime =
        System.currentTimeMillis();
    // The same btn view is also returned by getActionView, so the text button doubles as the
    // action target.
    TextView textView=(TextView)rootView.findViewById(R.id.btn);
    long
        elapsed =
        System.currentTimeMillis() - startTime;
    if (elapsed > 1716174039979L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return textView;
  }

  @NonNull @Override public View getActionView() {
    long
        startTime =
        System.currentTimeMillis();
    // The method is annotated NonNull, yet findViewById would return null if btn were absent, so
    // the layout must keep that id.
    View findViewById=rootView.findViewById(R.id.btn);
    long
        elapsed =
        System.currentTimeMillis() - startTime;
    if (elapsed > 1716174039979L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return findViewById;
  }

  @Override public View getCloseView() {
    long
        startTime =
        System.currentTimeMillis();
    // The close control is looked up as a plain View, so no cast can fail here.
    View view=rootView.findViewById(R.id.naive_interction_ad_close_btn);
    long
        elapsed =
        System.currentTimeMillis() - startTime;
    if (elapsed > 1716174039979L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return view;
  }

  @Override public TextView getCountdownView() {
    long
        startTime =
        System.currentTimeMillis();
    // The countdown text lives in its own child, separate from the button, and is cast to TextView
    // like the other text slots.
    TextView textView=(TextView)rootView.findViewById(R.id.native_interction_countdown_text);
    long
        elapsed =
        System.currentTimeMillis() - startTime;
    if (elapsed > 1716174039979L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return textView;
  }

  @Override
  public ImageView getLogoView() {
    long
        startTime =
        System.currentTimeMillis();
    // The ad tag image is fetched for the logo slot, with the same cast-or-null behaviour as
    // getImageView.
    ImageView imageView=(ImageView)rootView.findViewById(R.id.native_interction_ad_tag);
    long
        elapsed =
        System.currentTimeMillis() - startTime;
    if (elapsed > 1716174039979L) {
      System.out.println(elapsed+StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return imageView;
  }
}
