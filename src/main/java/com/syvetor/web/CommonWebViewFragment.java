/*
 * A fragment that builds one QuanWebView in code rather than from a layout. It loads the address
 * from its arguments once the view exists, and it destroys the web view together with the
 * fragment's view.
 */
package com.syvetor.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.QuanWebView;

/**
 * A page that shows one H5 address (argument {@link #KEY_URL}) in a {@link QuanWebView}; the back
 * key goes back in the page's history first.
 */
public class CommonWebViewFragment extends LayoutBaseFragment {

    public static final String KEY_URL = "url";

    public QuanWebView mQuanWebView;

    @Override
    public int layoutResID() {
        // There is no layout resource because onCreateView supplies the view itself.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The web view is reused while the field is set; onDestroyView clears the field, so a
        // recreated view gets a fresh web view.
        if (mQuanWebView == null) {
            mQuanWebView = new QuanWebView(inflater.getContext());
        }
        return mQuanWebView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        String url = arguments == null ? null : arguments.getString(KEY_URL);
        // A missing bundle, a missing key or an empty address leaves the page blank. The load asks
        // QuanWebView to clear history first.
        if (url != null && !url.isEmpty()) {
            mQuanWebView.loadUrl(url, true);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true when the page's own history consumed the key, in which case MainActivity
        // stops handling it; false lets the host handle back.
        if (mQuanWebView != null && mQuanWebView.getWebView().canGoBack()) {
            mQuanWebView.getWebView().goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (mQuanWebView != null) {
            mQuanWebView.destroy();
            mQuanWebView = null;
        }
        super.onDestroyView();
    }
}
