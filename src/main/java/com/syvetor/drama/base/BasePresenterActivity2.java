/*
 * Builds the page's presenter during onCreate and relays the page's resume, pause and destroy
 * events to it.
 */
package com.syvetor.drama.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.activity.BaseTitleBarActivity;

import unnamed.BasePresenter;

/**
 * 带 Presenter 的页面：先注入路由参数（@Autowired），Presenter 在布局之前由 {@link #newBasePresenter()} 建好，随页面恢复、暂停、销毁
 */
public abstract class BasePresenterActivity2<P extends BasePresenter> extends BaseTitleBarActivity<P> {

    protected P presenter;

    public P getPresenter() {
        return presenter;
    }

    protected abstract P newBasePresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs first, so newBasePresenter can already read the @Autowired route
        // parameters.
        ARouter.getInstance().inject(this);
        presenter = newBasePresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks allow newBasePresenter to return null.
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed only after the activity has finished its own teardown.
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
