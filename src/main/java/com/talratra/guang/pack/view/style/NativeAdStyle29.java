/*
 * Binds the style-29 native ad layout to the base view. Each getter finds one view of the inflated
 * root by its id, and the banner container gets a BannerImageRender as its listener. Four setters
 * fill the app-detail rows, and a row whose text is empty is hidden. rootView comes from the base
 * class, so the lookups depend on it holding the layout that getLayoutId names.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import unnamed.BannerImageRender;
import unnamed.NativeAdBaseView;

/**
 * Native ad style 57 (AdViewFactory2): a banner with title, description and button, and under it the app details a
 * download ad must show (version, developer, privacy agreement, permissions), which the GDT loader
 * (TencentNativeAdLoader) fills from the ad's app info.
 */
public class NativeAdStyle29 extends NativeAdBaseView {

    public NativeAdStyle29(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_29;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.advanced_view_container);
    }

    @Override
    public ImageView getCoverImageView() {
        // Returns null because this layout has no cover image view; images are drawn in the banner
        // container through the render set in setupListener.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getDescriptionView() {
        return rootView.findViewById(R.id.ad_subtitle);
    }

    @Override
    public TextView getButtonView() {
        return rootView.findViewById(R.id.default_btn);
    }

    @NonNull
    @Override
    public View getActionView() {
        // The button also serves as the action view, so tapping it is the ad's action; the
        // @NonNull promise holds only while the layout contains default_btn.
        return getButtonView();
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public void setupListener() {
        // The render is built around this layout's banner container, so getBannerContainer must
        // already find advanced_view_container when this runs.
        setListener(new BannerImageRender(getBannerContainer()));
    }

    public void setVersionName(String versionName) {
        showText(R.id.app_version_name, versionName);
    }

    public void setAuthorName(String authorName) {
        showText(R.id.app_author_name, authorName);
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        showText(R.id.app_privacy_agreement, privacyAgreement);
    }

    public void setPermissionsUrl(String permissionsUrl) {
        showText(R.id.app_permissions_url, permissionsUrl);
    }

    /**
     * Null or empty text sets the row to GONE so it takes no space. For example,
     * setVersionName("") clears the text and collapses the version row, and a later non-empty
     * value shows it again.
     */
    private void showText(int id, String text) {
        TextView view = rootView.findViewById(id);
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
