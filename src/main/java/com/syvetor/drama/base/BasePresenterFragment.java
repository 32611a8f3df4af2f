package com.syvetor.drama.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import unnamed.BasePresenter;

/**
 * A page fragment with a Presenter made by {@link #newBasePresenter()}; the Presenter resumes,
 * pauses and is destroyed with the page.
 */
public abstract class BasePresenterFragment<P extends BasePresenter> extends LayoutBaseFragment {

    protected P presenter;

    public P getPresenter() {
        return presenter;
    }

    protected abstract P newBasePresenter();

    /** Shows the page's loading bar (R.id.page_loading) when the page has one. */
    public void showLoading() {
        setPageLoadingVisibility(View.VISIBLE);
    }

    /** Hides the page's loading bar. */
    public void hideLoading() {
        setPageLoadingVisibility(View.GONE);
    }

    private void setPageLoadingVisibility(int visibility) {
        View root = getView();
        View pageLoading = root == null ? null : root.findViewById(R.id.page_loading);
        if (pageLoading != null) {
            pageLoading.setVisibility(visibility);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = newBasePresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
