/*
 * Wraps an AdView2 so that its root container sits inside a new NativeAdContainer, which takes the
 * original's place and layout in the view tree. Every other view accessor and setter forwards to
 * the wrapped view. getRootContainer instead returns the new container. Each method times the
 * forwarded call and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class AdViewWrapper implements AdView2 {
    /**
     * Built in the constructor around the wrapped root container; this is what getRootContainer
     * hands out.
     */
    public final NativeAdContainer container;

    /**
     * Receives every call except getRootContainer.
     */
    public final AdView2 wrapped;

    /**
     * This changes the live view hierarchy, so it must run on the thread that owns those views.
     * Wrapping the same view again would move its root into a second container nested inside the
     * first.
     */
    public AdViewWrapper(AdView2 wrapped) {
        this.wrapped = wrapped;

        // The wrapped view must return a non-null root container here, since its context is used
        // to create the new container.
        ViewGroup adContainer = wrapped.getRootContainer();
        container = new NativeAdContainer(adContainer.getContext());
        // Only a container that already sits in a layout is re-parented. A detached one is just
        // placed inside the new container and keeps its own layout params.
        if (adContainer.getParent() != null) {
            ViewGroup adContainerParent = (ViewGroup) adContainer.getParent();
            // The index is read before removal so the new container lands in the same slot among
            // its siblings. For example, a root at index 2 of 4 children is replaced by the
            // container at index 2.
            int index = adContainerParent.indexOfChild(adContainer);
            // The original must leave its parent first, because Android rejects adding a view that
            // already has a parent.
            adContainerParent.removeView(adContainer);
            // The new container inherits the original's layout params, so it occupies exactly the
            // space the original did.
            adContainerParent.addView(container, index, adContainer.getLayoutParams());
            // The original now fills the new container in both directions.
            adContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // This runs in both branches, so the new container always holds the original root as its
        // child.
        container.addView(adContainer);
    }

    /**
     * Getters like this return the wrapped view's child views, which now live inside the new
     * container.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();

        ViewGroup bannerContainer = wrapped.getBannerContainer();

        long newCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

        // The elapsed time is printed only above this fixed constant; the same check closes every
        // method below.
        if (newCurrentTimeMillis > 1716174039406L) {

            System.out.println(newCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bannerContainer;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();

        ImageView adImageView = wrapped.getImageView();

        long newCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

        if (newCurrentTimeMillis > 1716174039406L) {

            System.out.println(newCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adImageView;
    }

    @Override
    public ImageView getCoverImageView() {
        long currentTimeMillis = System.currentTimeMillis();

        ImageView coverView = wrapped.getCoverImageView();

        long newCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

        if (newCurrentTimeMillis > 1716174039406L) {

            System.out.println(newCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return coverView;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();

        TextView descView = wrapped.getDescriptionView();

        long newCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

        if (newCurrentTimeMillis > 1716174039406L) {

            System.out.println(newCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return descView;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();

        TextView titleView = wrapped.getTitleView();

        long newCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

        if (newCurrentTimeMillis > 1716174039406L) {

            System.out.println(newCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return titleView;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();

        ImageView iconView = wrapped.getLogoView();

        long newCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

        if (newCurrentTimeMillis > 1716174039406L) {

            System.out.println(newCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return iconView;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();

        TextView buttonView = wrapped.getButtonView();

        long newCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

        if (newCurrentTimeMillis > 1716174039406L) {

            System.out.println(newCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return buttonView;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();

        View closeView = wrapped.getCloseView();

        long newCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

        if (newCurrentTimeMillis > 1716174039406L) {

            System.out.println(newCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return closeView;
    }

    /**
     * The data is passed on unchanged; binding it to views is left to the wrapped view.
     */
    @Override
    public void setNativeDate(NativeAdBase<?> data) {
        long currentTimeMillis = System.currentTimeMillis();

        wrapped.setNativeDate(data);

        long newCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

        if (newCurrentTimeMillis > 1716174039406L) {

            System.out.println(newCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Whether the close view shows is decided entirely by the wrapped view.
     */
    @Override
    public void setCloseVisible(boolean skipVisible) {
        long currentTimeMillis = System.currentTimeMillis();

        wrapped.setCloseVisible(skipVisible);

        long newCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

        if (newCurrentTimeMillis > 1716174039406L) {

            System.out.println(newCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setShowAdLabel(boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();

        wrapped.setShowAdLabel(visible);

        long newCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

        if (newCurrentTimeMillis > 1716174039406L) {

            System.out.println(newCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The argument goes to the wrapped view's setInteractive as given.
     */
    @Override
    public void setInteractive(boolean isMuted) {
        long currentTimeMillis = System.currentTimeMillis();

        wrapped.setInteractive(isMuted);

        long newCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

        if (newCurrentTimeMillis > 1716174039406L) {

            System.out.println(newCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The index is read from the wrapped view; the wrapper keeps no index of its own.
     */
    @Override
    public int getIndex() {
        long currentTimeMillis = System.currentTimeMillis();

        int index = wrapped.getIndex();

        long newCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

        if (newCurrentTimeMillis > 1716174039406L) {

            System.out.println(newCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return index;
    }

    /**
     * Unlike getRootContainer, this returns the wrapped view's root view, not the new container.
     */
    @NonNull
    @Override
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();

        View rootView = wrapped.getRootView();

        long newCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

        if (newCurrentTimeMillis > 1716174039406L) {

            System.out.println(newCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return rootView;
    }

    /**
     * This comes from the wrapped view, not from the new container.
     */
    @Override
    public Context getContext() {
        long currentTimeMillis = System.currentTimeMillis();

        Context context = wrapped.getContext();

        long newCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

        if (newCurrentTimeMillis > 1716174039406L) {

            System.out.println(newCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewGroup> T getRootContainer() {
        long currentTimeMillis = System.currentTimeMillis();

        // The container built in the constructor is returned, cast to whatever ViewGroup type the
        // caller expects. A caller asking for a type that NativeAdContainer is not gets a
        // ClassCastException where it uses the result.
        NativeAdContainer container = this.container;

        long newCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

        if (newCurrentTimeMillis > 1716174039406L) {

            System.out.println(newCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return (T) container;
    }
}
