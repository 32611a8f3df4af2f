/*
 * Builds a native ad view from a layout chosen by the subclass and fills it from a NativeAdBase.
 * The constructor inflates the layout and calls setupListener, so subclass view getters must work
 * from rootView alone at that point. parseExtras stores two fallback strings. setNativeDate uses
 * them when the ad's own title or info text is empty. setNativeDate writes text and images only
 * into views the subclass returns non-null, may add a shake layer, and tags the banner container.
 * Last, it hands the container and a list of clickable views back to the ad for binding and
 * registration.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 原生广告视图 基类
 */
public abstract class AbstractNativeAdView implements AdView2 {

    public static final boolean ENABLED = true;
    public static final boolean DISABLED = false;

    public boolean closeVisible;
    public boolean interactive;
    public NativeAdListener listener;

    public ViewGroup rootView;
    private Context applicationContext;
    private int adStyle;
    private String primaryText;
    public boolean showAdLabel;
    private boolean shakeEnabled;
    private String secondaryText;


    /**
     * The application context is kept, but the given context is still used for inflation;
     * attachToRoot false applies the parent's layout params without adding the view to the parent.
     */
    public AbstractNativeAdView( Context context,  ViewGroup parent) {
        applicationContext = context.getApplicationContext();
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), parent, false);

        // Runs inside the constructor, so an override executes before any subclass field
        // initializers or constructor body.
        setupListener();
    }

    public abstract int getLayoutId();

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public int getIndex() {
        return 0;
    }

    @Override
    public TextView getButtonView() {
        return null;
    }

    public TextView getInfoView() {
        return null;
    }

    public View getActionView() {
        return null;
    }

    @Override
    public View getCloseView() {
        return null;
    }

    /**
     * A null or empty map leaves both fallback strings as they were, including values from an
     * earlier call.
     */
    public void parseExtras( Map<String, String> extras) {
        if (extras == null || extras.size() <= 0) {
            return;
        }
        primaryText = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        secondaryText = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

        LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryText + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryText);
    }

    /**
     * Installs an ImageBinder as listener only when the subclass supplies a cover image view;
     * otherwise listener stays null until setListener is called.
     */
    public void setupListener() {
        ImageView coverImageView = getCoverImageView();
        if (coverImageView != null) {
            setListener(new ImageBinder(coverImageView));
        }
    }

    @Override
    public Context getContext() {
        return applicationContext;
    }

    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    /**
     * The cast is unchecked, so a caller asking for the wrong ViewGroup subtype gets a
     * ClassCastException at the call site.
     */
    @Override
    public <T extends ViewGroup> T getRootContainer() {
        return (T) rootView;
    }

    @Nullable
    public ViewGroup getShakeContainer() {
        return null;
    }

    @Override
    public void setCloseVisible(boolean visible) {
        this.closeVisible = visible;
    }

    public NativeAdListener getListener() {
        return listener;
    }

    @Override
    public void setNativeDate( NativeAdBase<?> nativeAdBase) {
        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));


        // With a null ad nothing is changed beyond the log call.
        if (nativeAdBase == null) {
            return;
        }

        // The title view gets the call-to-action text, or the parseExtras fallback when that is
        // empty.
        TextView titleView = getTitleView();
        if (titleView != null) {

            titleView.setText(resolveDescription(nativeAdBase));
        }


        // GONE rather than INVISIBLE, so an empty or null source takes no space in the layout.
        TextView descriptionView = getDescriptionView();
        if (descriptionView != null) {

            String source = nativeAdBase.getSource();
            if (TextUtils.isEmpty(source)) {
                descriptionView.setVisibility(View.GONE);
            } else {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(source);
            }
        }

        // For the logo, a non-zero icon resource wins; otherwise a non-empty action text is loaded
        // through ImageLoader as an image address; with neither, the logo view is hidden.
        if (nativeAdBase.getIconRes() != 0) {

            ImageView logoView = getLogoView();
            if (logoView != null) {
                logoView.setImageResource(nativeAdBase.getIconRes());
            }

            ViewVisibilityUtils.showView(logoView);
        } else if (!TextUtils.isEmpty(nativeAdBase.getActionText())) {

            ImageView logoView = getLogoView();
            if (logoView != null) {
                ImageLoader.getInstance().displayImage(nativeAdBase.getActionText(), logoView, AdResourceManager.getRequestConfig());
            }
            ViewVisibilityUtils.showView(logoView);
        } else {

            ViewVisibilityUtils.hideView(getLogoView());
        }

        //8. 按钮上的文字
        TextView buttonView = getButtonView();
        if (buttonView != null) {

            // The button shows the ad's price value.
            buttonView.setText(nativeAdBase.getPrice());
        }

        //9. 信息
        TextView infoView = getInfoView();
        if (infoView != null) {

            infoView.setText(resolveTitle(nativeAdBase));
        }


        if (listener != null) {

            listener.display(nativeAdBase);
        }

        //12. 摇一摇效果
        if (shakeEnabled) {
            // A dedicated shake container gets the shake layer inflated straight into it; without
            // one, only style 51 gets an overlay placed over the banner container.
            ViewGroup shakeContainer = getShakeContainer();
            if (shakeContainer != null) {
                LayoutInflater.from(shakeContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, shakeContainer, true);
            } else {
                if (adStyle == 51) {
                    addShakeLayer();
                }

            }
        }

        //center
        ImageView centerImageView = getImageView();
        if (centerImageView != null) {
            // The image address comes from getButtonText, falling back to the first entry of
            // getImageUrls; INVISIBLE rather than GONE keeps the image's space reserved when
            // neither exists.
            String centerImageUrl = nativeAdBase.getButtonText();

            // 为空时取图片列表的第一张
            if (TextUtils.isEmpty(centerImageUrl)) {
                List<String> imageUrls = nativeAdBase.getImageUrls();
                if (imageUrls != null && imageUrls.size() > 0) {

                    centerImageUrl = imageUrls.get(0);
                }
            }

            // 设置图片和可见性
            if (centerImageUrl != null) {
                // URL 存在，设置可见并加载
                centerImageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(centerImageUrl, centerImageView, AdResourceManager.getRequestConfig());
            } else {
                // URL 不存在，设置不可见 (占位)
                centerImageView.setVisibility(View.INVISIBLE);
            }
        }

        //14. 携带布局ID
        ViewGroup viewGroup = getBannerContainer();
        // getBannerContainer must be non-null here because its tags are set without a check; they
        // record the layout id and this renderer on the container.
        viewGroup.setTag(R.id.tag_layout_id, getLayoutId());
        //15. 携带render自身
        viewGroup.setTag(R.id.tag_native_render, this);

        // Collected after all content is set; setAdBinder runs before bindView, and registerViews
        // gets the same container with this list.
        List<View> clickableViews = collectClickableViews();

        ViewGroup rootContainer = getRootContainer();
        nativeAdBase.setAdBinder(this);
        nativeAdBase.bindView(viewGroup, rootContainer);

        nativeAdBase.registerViews(viewGroup, clickableViews);
    }

    /**
     * Null views are skipped, so subclasses can return null for views their layout lacks.
     */
    public void addIfNotNull( List<View> viewList,  View view) {
        if (view != null) {
            viewList.add(view);
        }
    }

    /**
     * Order is button, banner, image, title, info, action; a view returned by two getters is added
     * twice.
     */
    public List<View> collectClickableViews() {
        List<View> viewList = new ArrayList();
        addIfNotNull(viewList, getButtonView());
        addIfNotNull(viewList, getBannerContainer());
        addIfNotNull(viewList, getImageView());
        addIfNotNull(viewList, getTitleView());
        addIfNotNull(viewList, getInfoView());
        addIfNotNull(viewList, getActionView());
        return viewList;
    }

    @Override
    public void setShowAdLabel(boolean showAdLabel) {
        this.showAdLabel = showAdLabel;
    }

    public void setListener( NativeAdListener listener) {
        this.listener = listener;
    }

    private void addShakeLayer() {
        LogUtil.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        final ViewGroup origin = getBannerContainer();
        origin.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass, so the overlay is added
                // once, after the container has a measured size.
                origin.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup group = (ViewGroup) origin.getParent();

                // 在同一位置叠加一层同尺寸的摇一摇视图
                View copy = LayoutInflater.from(origin.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, group, false);
                // The overlay goes into the container's parent with the container's measured width
                // and height, then takes the same x and y so it sits exactly over it.
                group.addView(copy, new ViewGroup.LayoutParams(origin.getMeasuredWidth(), origin.getMeasuredHeight()));
                copy.setX(origin.getX());
                copy.setY(origin.getY());

            }
        });

    }

    @Override
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }


    public void setShakeEnabled(boolean shakeEnabled) {
        this.shakeEnabled = shakeEnabled;
    }


    private String resolveDescription( NativeAdBase<?> nativeAd) {
        String description = nativeAd.getCallToAction();
        if (TextUtils.isEmpty(description)) {
            description = pickFallbackText();
        }
        return description;
    }

    private String resolveTitle( NativeAdBase<?> nativeAd) {
        String title = nativeAd.getAdvertiser();
        if (TextUtils.isEmpty(title)) {
            title = pickFallbackText();
        }
        return title;
    }

    /**
     * Prefers primaryText when non-empty; otherwise returns secondaryText, which may itself be
     * null or empty.
     */
    private String pickFallbackText() {
        if (!TextUtils.isEmpty(primaryText)) {
            return primaryText;
        }
        return secondaryText;
    }
}
