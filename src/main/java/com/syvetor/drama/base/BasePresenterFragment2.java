/*
 * Fills the @Autowired route fields, then runs lazyFetchData once per created view, on the first
 * onResume after onViewCreated. Later resumes of the same view do not fetch again.
 */
package com.syvetor.drama.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.BasePresenter;

/**
 * 带 Presenter 的播放 Fragment：先注入路由参数（@Autowired），页面第一次可见时加载数据（{@link #lazyFetchData()}）；Presenter 由 {@link BasePresenterFragment} 建好，随页面恢复、暂停、销毁
 */
public abstract class BasePresenterFragment2<P extends BasePresenter> extends BasePresenterFragment<P> {

    private boolean dataFetched;

    protected abstract void lazyFetchData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clearing the flag here means a recreated view loads its data again on its next resume.
        dataFetched = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dataFetched) {
            dataFetched = true;
            lazyFetchData();
        }
    }
}
