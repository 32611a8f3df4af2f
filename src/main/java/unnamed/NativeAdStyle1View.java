/*
 * Supplies one concrete style of native ad to NativeAdBaseView. It names a layout id and answers
 * each of the base class's view requests by looking up a child id in the inherited rootView.
 * Lookups are not cached: every getter searches rootView again on each call, and findViewById
 * returns null when the id is absent. The action view is the same object as the button view, and
 * no cover image view is provided. setupListener attaches a BannerImageRender built over the
 * banner container. Every getter therefore needs rootView to be set before it is called.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

/**
 * 绘制原生广告UI
 */
public class NativeAdStyle1View extends NativeAdBaseView {

    /**
     * Passes both arguments straight to NativeAdBaseView; this class adds no state of its own.
     */
    public NativeAdStyle1View(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public int getLayoutId() {
        // Each method measures its own run time and prints only when the elapsed time passes the
        // threshold, so in normal runs nothing is printed.
        long currentTimeMillis = System.currentTimeMillis();
        /**绘制原生广告样式获取对应布局id*/
        int layoutId = R.layout.yg_sdk_native_ad_style_1;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        /**绘制原生广告样式获取默认标题View*/
        TextView view = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        /**绘制原生广告样式获取描述View*/
        TextView view = (TextView) rootView.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;

    }


    @Override
    public TextView getInfoView() {
        long currentTimeMillis = System.currentTimeMillis();
        /**绘制原生广告样式获取子标题View*/
        TextView view = (TextView) rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;

    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        /**绘制原生广告样式获取图片View*/
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;

    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        /**绘制原生广告样式广告容器类*/
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return group;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        /**绘制原生广告样式获取默认按钮View*/
        TextView view = (TextView) rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;

    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        /**绘制原生广告样式获取摇一摇容器View*/
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return group;

    }

    @NonNull
    @Override
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        /**绘制原生广告样式获取按钮区域View方法*/
        TextView view = getButtonView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        /**绘制原生广告样式获取关闭按钮区域View*/
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;

    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        /**绘制原生广告样式获取标签区域View*/
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;

    }

    @Override
    public ImageView getCoverImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        /**绘制原生广告样式获取Logo区域View*/
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null: this style has no cover image, and callers must handle a null result.
        return null;
    }

    @Override
    public void setupListener() {
        long currentTimeMillis = System.currentTimeMillis();
        /**绘制原生广告样式监听类*/
        setListener(new BannerImageRender(getBannerContainer()));

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
