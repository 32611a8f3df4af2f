/*
 * Builds a news-style native ad view from layout yg_sdk_native_ad_style_23 on top of
 * NativeAdBaseView. setupListener installs a BannerImageRender over the news_single_img container.
 * The title and close button come from the layout, while the logo, info, button and cover slots
 * return null. The whole root view is returned as the action view rather than a single button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView extends NativeAdBaseView {

    public NewsAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        long st = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_23;
        long et = System.currentTimeMillis();
        if (et - st > 1716174039987L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return layoutId;
    }

    @Override
    public void setupListener() {
        long st = System.currentTimeMillis();
        // getBannerContainer looks up news_single_img at this moment, so the renderer receives
        // null if the layout lacks that id. The true flag is passed through unchanged.
        setListener(new BannerImageRender(getBannerContainer(), true));
        long et = System.currentTimeMillis();
        if (et - st > 1716174039987L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public TextView getTitleView() {
        long st = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.news_title);
        long et = System.currentTimeMillis();
        if (et - st > 1716174039987L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long st = System.currentTimeMillis();
        long et = System.currentTimeMillis();
        if (et - st > 1716174039987L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public TextView getInfoView() {
        long st = System.currentTimeMillis();
        long et = System.currentTimeMillis();
        if (et - st > 1716174039987L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public TextView getButtonView() {
        long st = System.currentTimeMillis();
        long et = System.currentTimeMillis();
        if (et - st > 1716174039987L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Having no button view pairs with getActionView returning the whole root, so no separate
        // button is registered.
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long st = System.currentTimeMillis();
        // rootView meets the @NonNull contract only as long as the superclass has set it before
        // this is called.
        ViewGroup root = this.rootView;
        long et = System.currentTimeMillis();
        if (et - st > 1716174039987L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return root;
    }

    @Override
    public View getCloseView() {
        long st = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long et = System.currentTimeMillis();
        if (et - st > 1716174039987L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long st = System.currentTimeMillis();
        // The container is looked up on each call, not cached, so each caller gets whatever the
        // layout holds at that moment.
        ViewGroup container = this.rootView.findViewById(R.id.news_single_img);
        long et = System.currentTimeMillis();
        if (et - st > 1716174039987L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return container;
    }

    @Override
    public ImageView getCoverImageView() {
        long st = System.currentTimeMillis();
        long et = System.currentTimeMillis();
        if (et - st > 1716174039987L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }
}
