/*
 * Supplies the views for a native ad item drawn from layout yg_sdk_video_home_list_ad_item,
 * resolving them by id inside rootView. Only the banner container, info view and close view come
 * from ids. The action view is the whole rootView. Title, cover, image, logo and button views are
 * null. setupListener wraps the image_container view in a BannerImageRender and registers it with
 * setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class VideoListAdViewHolder extends NativeAdBaseView {

    /**
     * Adds no setup of its own and passes the context and root view straight to the base class.
     */
    public VideoListAdViewHolder(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int res = R.layout.yg_sdk_video_home_list_ad_item;
            long costTime = System.currentTimeMillis()-startTime;
    if(costTime>1716174039992L) {
        System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        return res;
    }

    @Override
    public ImageView getCoverImageView() {
        long startTime = System.currentTimeMillis();
        ImageView res = null;
            long costTime = System.currentTimeMillis()-startTime;
    if(costTime>1716174039992L) {
        System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        return res;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView res = null;
            long costTime = System.currentTimeMillis()-startTime;
    if(costTime>1716174039992L) {
        System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        return res;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView res = null;
            long costTime = System.currentTimeMillis()-startTime;
    if(costTime>1716174039992L) {
        System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        return res;
    }

    @Override
    public void setupListener() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = getBannerContainer();
        BannerImageRender render = new BannerImageRender(container);
        setListener(render);
        long costTime = System.currentTimeMillis()-startTime;
        if(costTime>1716174039992L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getActionView() {
        // The whole item root serves as the action view rather than a single child, and it is
        // returned directly with no lookup.
        long startTime = System.currentTimeMillis();
        View res = rootView;
            long costTime = System.currentTimeMillis()-startTime;
    if(costTime>1716174039992L) {
        System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        return res;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup res = rootView.findViewById(R.id.image_container);
            long costTime = System.currentTimeMillis()-startTime;
    if(costTime>1716174039992L) {
        System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        return res;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView res = null;
            long costTime = System.currentTimeMillis()-startTime;
    if(costTime>1716174039992L) {
        System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        return res;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView res = null;
            long costTime = System.currentTimeMillis()-startTime;
    if(costTime>1716174039992L) {
        System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        return res;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView res = rootView.findViewById(R.id.title);
            long costTime = System.currentTimeMillis()-startTime;
    if(costTime>1716174039992L) {
        System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        return res;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View res = rootView.findViewById(R.id.close_btn);
            long costTime = System.currentTimeMillis()-startTime;
    if(costTime>1716174039992L) {
        System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        return res;
    }
}
