/*
 * Provides a countdown-style banner view whose views come from layout yg_sdk_interction_style_12.
 * The constructor caches the bottom button, the countdown title row and the scene title image,
 * then starts an endless pulse on the button. The getters map layout views into the base class's
 * slots, and the image, info and cover slots return null. initIndicator attaches a CountdownTicker
 * to the countdown text; when the tick runs out, the ticker swaps the countdown title for the
 * scene title image through fields it shares with the enclosing view. setNativeDate also writes
 * the ad's price onto the button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeCountdownView extends AbstractBannerView {
    private TextView bottomButton;
    private LinearLayout countdownTitleLayout;
    private ImageView sceneTitleImage;

    public NativeCountdownView(Context context, ViewGroup parent) {
        super(context, parent);
        // These lookups depend on rootView having been set by the superclass constructor that has
        // just run.
        bottomButton = this.rootView.findViewById(R.id.bottom_btn);
        countdownTitleLayout = this.rootView.findViewById(R.id.ll_countdown_title);
        sceneTitleImage = this.rootView.findViewById(R.id.scene_title_iv);
        // pulsing scale animation on the bottom button
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Scale runs from 0.9 to 1.0 around the view's centre. With reverse mode and infinite
        // repeat it grows and then shrinks, 200 ms each way, so one full pulse takes 400 ms.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // Attaching with setAnimation does not begin playback on its own, so start() is called
        // explicitly.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public int getLayoutId() {
        long st = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_12;
        long et = System.currentTimeMillis();
        if (et - st > 1716174039978L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return layoutId;
    }

    @Override
    public void initIndicator() {
        long st = System.currentTimeMillis();
        // getCountdownView does a fresh findViewById, so the ticker is bound to the
        // native_interction_countdown_text view as it exists when the indicator is set up.
        CountdownTicker listener = new CountdownTicker(getCountdownView());
        setIndicatorListener(listener);
        long et = System.currentTimeMillis();
        if (et - st > 1716174039978L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public ImageView getImageView() {
        long st = System.currentTimeMillis();
        long et = System.currentTimeMillis();
        if (et - st > 1716174039978L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Returns null, so this layout supplies no separate image view to the base class.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long st = System.currentTimeMillis();
        ViewGroup container = rootView.findViewById(R.id.advanced_view_container);
        long et = System.currentTimeMillis();
        if (et - st > 1716174039978L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return container;
    }

    @Override
    public TextView getCountdownView() {
        long st = System.currentTimeMillis();
        TextView view = this.rootView.findViewById(R.id.native_interction_countdown_text);
        long et = System.currentTimeMillis();
        if (et - st > 1716174039978L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long st = System.currentTimeMillis();
        View view = this.rootView.findViewById(R.id.close_btn);
        long et = System.currentTimeMillis();
        if (et - st > 1716174039978L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long st = System.currentTimeMillis();
        TextView view = this.rootView.findViewById(R.id.sceneadsdk_sub_title);
        long et = System.currentTimeMillis();
        if (et - st > 1716174039978L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public TextView getButtonView() {
        long st = System.currentTimeMillis();
        // This is the same bottom_btn view that the constructor cached. Here it is looked up again
        // instead of being read from the field.
        TextView view = this.rootView.findViewById(R.id.bottom_btn);
        long et = System.currentTimeMillis();
        if (et - st > 1716174039978L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long st = System.currentTimeMillis();
        ImageView view = this.rootView.findViewById(R.id.ad_tag);
        long et = System.currentTimeMillis();
        if (et - st > 1716174039978L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public TextView getInfoView() {
        long st = System.currentTimeMillis();
        long et = System.currentTimeMillis();
        if (et - st > 1716174039978L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public int getImageStyle() {
        long st = System.currentTimeMillis();
        long et = System.currentTimeMillis();
        if (et - st > 1716174039978L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return 1;
    }

    @NonNull
    @Override
    public View getActionView() {
        long st = System.currentTimeMillis();
        // The @NonNull contract depends on bottom_btn being present in the layout, because this
        // field is filled from it in the constructor.
        TextView view = bottomButton;
        long et = System.currentTimeMillis();
        if (et - st > 1716174039978L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public ImageView getCoverImageView() {
        long st = System.currentTimeMillis();
        long et = System.currentTimeMillis();
        if (et - st > 1716174039978L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> ad) {
        long st = System.currentTimeMillis();
        // super runs first, and the price is set afterwards. If the base class also writes to this
        // button, the price replaces it. With a null ad, super is still called and the button text
        // stays unchanged.
        super.setNativeDate(ad);
        if (ad != null){
            bottomButton.setText(ad.getPrice());
        }
        long et = System.currentTimeMillis();
        if (et - st > 1716174039978L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Declared as a non-static inner class so updateCountdown can reach countdownTitleLayout and
     * sceneTitleImage on the enclosing view.
     */
    public class CountdownTicker extends TextViewHolder {
        public CountdownTicker(TextView targetView) {
            super(targetView);
        }

        @Override
        public void updateCountdown(int tick) {
            long st = System.currentTimeMillis();
            TextView tv = getView();
            // If the bound view was not found in the layout, the tick is ignored entirely.
            if (null != tv) {
                // For a positive tick such as 3, the number is formatted into the text. For 0 or
                // any negative tick, the text is left at its last value and only the title views
                // are switched. Repeated calls at zero just set the same visibilities again.
                if (tick > 0){
                    String format = StringDecoder.decode(new byte[] {}, new byte[] {});
                    tv.setText(String.format(format, tick));
                } else {
                    countdownTitleLayout.setVisibility(View.GONE);
                    sceneTitleImage.setVisibility(View.VISIBLE);
                }
            }
            long et = System.currentTimeMillis();
            if (et - st > 1716174039978L) {
                System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

}
