/*
 * Supplies the view lookups for an interaction-style ad that has one large image slot and a row of
 * small thumbnails. Each getter looks up a child of the inherited rootView by id, so rootView must
 * already be inflated from the layout in getLayoutId before any getter or setupListener runs. The
 * image and cover getters return null; images are drawn instead by the AdImageListBinder that
 * setupListener installs. That binder's display method chooses per ad between a thumbnail row,
 * used when there is more than one URL, and a single banner image drawn into the large slot.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class NativeInteractionStyle1View extends AbstractBannerView {
    /**
     * Caps how many URLs bindImageList considers; with five URLs only the first three are looked
     * at, and empty ones among those three are skipped, so the row can hold fewer than three
     * images.
     */
    private static final int MAX_IMAGE_COUNT = 3;

    public NativeInteractionStyle1View(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every id looked up by the getters below must exist in this layout, or findViewById
        // returns null.
        int layoutResId = R.layout.yg_sdk_interction_style_1;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039977L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The result is assigned to ViewGroup, so this id must resolve to a ViewGroup or the
        // implicit cast throws ClassCastException.
        ViewGroup group = rootView.findViewById(R.id.naive_interction_bigimg_iv);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039977L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.naive_interction_title_tv);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039977L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getInfoView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039977L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The action view here is the title image element, not rootView as a whole.
        View view = rootView.findViewById(R.id.interction_title_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039977L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039977L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This template offers no standalone image view; the binder installed in setupListener
        // fills the containers instead.
        return null;
    }

    @Override
    public ImageView getCoverImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039977L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No cover view either; cover rendering goes through the same binder path.
        return null;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039977L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /** 倒计时 */
    @Override
    public TextView getCountdownView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039977L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The close control is a plain View, so any view type with this id works.
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039977L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039977L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setupListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // The little-image container is passed straight into a LinearLayout parameter, so that id
        // must resolve to a LinearLayout. getBannerContainer is looked up again here rather than
        // cached.
        setListener(new AdImageListBinder(getBannerContainer(), rootView.findViewById(R.id.naive_interction_little_img_container)));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039977L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds both containers and decides per ad which one to fill, so the same instance can rebind
     * different ads.
     */
    public static class AdImageListBinder extends AbstractAspectRatioAd {
        private LinearLayout imageContainer;
        private ViewGroup bannerContainer;

        /**
         * Both references are stored as given. bindImageList returns early when the small
         * container is null, but bindSingleImage hands bannerContainer on without a check.
         */
        public AdImageListBinder(ViewGroup interactionBigimgIv, LinearLayout interactionLittleImgContainer) {
            bannerContainer = interactionBigimgIv;
            imageContainer = interactionLittleImgContainer;
        }

        @Override
        public void display(NativeAdBase<?> adItem) {
            long currentTimeMillis = System.currentTimeMillis();
            // A null ad leaves both containers exactly as they were.
            if (null != adItem) {
                List<String> imageUrlList = adItem.getImageUrls();
                // Two or more URLs go to the thumbnail row. A null list, an empty list or a single
                // URL falls to the single-image path; for example, one URL calls bindSingleImage.
                if (imageUrlList != null && imageUrlList.size() > 1) {
                    bindImageList(adItem);
                } else {
                    bindSingleImage(adItem);
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039976L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void bindImageList(NativeAdBase<?> adItem) {
            long currentTimeMillis = System.currentTimeMillis();
            if (null == imageContainer) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039976L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Clears thumbnails from a previously bound ad so rebinding does not stack images.
            imageContainer.removeAllViews();
            // The list is read again; display has already ensured it is non-null with more than
            // one entry.
            List<String> imageUrlList = adItem.getImageUrls();
            // Worked example: two URLs give cnt 2, while seven URLs give cnt 3.
            int cnt = Math.min(imageUrlList.size(), MAX_IMAGE_COUNT);
            for (int i = 0; i < cnt; i++) {
                String imgUrl = imageUrlList.get(i);
                // A null or empty URL adds no view, so it does not reserve a blank slot in the
                // row.
                if (TextUtils.isEmpty(imgUrl)) continue;
                ImageView imgItem = new ImageView(imageContainer.getContext());
                imgItem.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imgItem.setBackgroundColor(imageContainer.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                // The view is added before its params are read. addView gives a param-less child
                // the container's default LinearLayout.LayoutParams, which makes the cast and the
                // field writes below valid.
                imageContainer.addView(imgItem);
                LinearLayout.LayoutParams lParam = (LinearLayout.LayoutParams) imgItem.getLayoutParams();
                lParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // Fixed width of 104, with side margins of 2.5 and 2.0, each passed through
                // DimensionUtils.ceilToInt; height fills the row.
                lParam.width = DimensionUtils.ceilToInt(104.0f);
                lParam.setMargins(DimensionUtils.ceilToInt(2.5f), 0, DimensionUtils.ceilToInt(2.0f), 0);
                // Reassigning the params applies the changed values to the child.
                imgItem.setLayoutParams(lParam);
                // Every thumbnail loads with the same shared imageOptions.
                ImageLoader.getInstance().displayImage(imgUrl, imgItem, imageOptions);
            }
            // The row is shown even when every URL in range was empty, which leaves it visible but
            // with no children.
            ViewVisibilityUtils.showView(imageContainer);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039977L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void bindSingleImage(NativeAdBase<?> adItem) {
            long currentTimeMillis = System.currentTimeMillis();
            // A fresh renderer is built on every call and draws into bannerContainer. Style 1 is
            // set before display so it applies to this ad.
            BannerImageRender imageBinder = new BannerImageRender(bannerContainer);
            imageBinder.setImageStyle(1);
            imageBinder.display(adItem);
            // The large slot is made visible only after rendering has been started.
            ViewVisibilityUtils.showView(bannerContainer);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039976L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Field initializers run before the constructor body, so the options are fetched once per
         * binder instance and reused for every thumbnail.
         */
        private ImageLoadOptions imageOptions = AdResourceManager.getRequestConfig();
    }
}
