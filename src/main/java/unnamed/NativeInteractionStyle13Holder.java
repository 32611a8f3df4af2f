/*
 * Binds the layout yg_sdk_interction_style_13 to the AbstractBannerView slots. getLayoutId names
 * the layout, and most getters look up a child of the inherited rootView by id: title, subtitle as
 * info, icon, action text, click button, ad tag as logo, close button and banner container.
 * Description and cover image return null, and getImageStyle fixes style 1. setupListener runs the
 * base setup first, then sizes a status-bar spacer view. Every method wraps its work in the same
 * elapsed-time check, printing the duration with a decoded suffix only when it exceeds a fixed
 * constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionStyle13Holder
        extends AbstractBannerView {

    /**
     * Passes context and container straight to AbstractBannerView; no fields are added here.
     */
    public NativeInteractionStyle13Holder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174039978L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no separate description view, so null is returned.
        return null;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // The subtitle TextView fills the info slot; findViewById gives null if the id is absent
        // from the inflated layout.
        TextView textView = (TextView) rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174039978L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174039978L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void setupListener() {
        long startTime = System.currentTimeMillis();
        // Base listener setup runs before the spacer is resized, so anything super does with the
        // views happens first.
        super.setupListener();
        // A missing tv_status_bar view, or one with no layout params, throws NullPointerException
        // on the next lines.
        View view = rootView.findViewById(R.id.tv_status_bar);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Writes the cached status bar height straight into the existing LayoutParams object
        // without calling setLayoutParams, so the height applies from the view's next layout pass.
        lp.height = StatusBarUtils.getCachedStatusBarHeight(getContext().getResources());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174039979L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The advanced_view_container child fills the banner container slot.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174039978L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        // The action text slot maps to tv_action_text, separate from the clickable button that
        // getActionView returns.
        TextView textView = (TextView) rootView.findViewById(R.id.tv_action_text);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174039978L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    @NonNull
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Unlike style 24, only the click button is the action view, not the whole root; @NonNull
        // holds only while the layout contains this id.
        View view = rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174039978L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174039978L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174039979L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return R.layout.yg_sdk_interction_style_13;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.naive_interction_title_tv);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174039978L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174039979L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns style code 1 every time, whatever the ad content.
        return 1;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174039978L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getCoverImageView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174039978L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no cover image, so null.
        return null;
    }
}
