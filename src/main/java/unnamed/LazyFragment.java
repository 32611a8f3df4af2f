/*
 * Tracks a Fragment's prepared and visible state so lazyLoad() runs once, the first time both
 * hold. The host calls markPrepared() after setup and onFragmentVisibilityChanged() when the
 * visible hint changes.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Fragment 懒加载辅助类
 */
public abstract class LazyFragment {
    private Fragment fragment;

    /**
     * fragment是否已完成init操作
     */
    public Boolean isPrepared = false;

    /**
     * 判断fragment当前状态是否可见
     */
    private Boolean isVisible = false;

    /**
     * fragment是否第一次加载
     */
    public Boolean isFirstLoad = true;

    public LazyFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 可见
     */
    public abstract void onVisible();

    /**
     * 不可见
     */
    public abstract void onInvisible();

    /**
     * 加载资源
     */
    public abstract void lazyLoad();

    private void tryLazyLoad() {
        // isFirstLoad is cleared after lazyLoad returns, so later visibility changes never reload.
        if (isPrepared && isVisible && isFirstLoad) {
            lazyLoad();
            isFirstLoad = false;
        }
    }

    /**
     * 当前可见时重新触发 setUserVisibleHint
     */
    public void syncUserVisibleHint() {
        if (fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }
    }

    /**
     * Only sets the flag and loads nothing. A later visible onFragmentVisibilityChanged is needed
     * to reach lazyLoad.
     */
    public void markPrepared() {
        isPrepared = true;
    }

    /**
     * Fragment 可见状态改变时调用
     */
    public void onFragmentVisibilityChanged() {
        if (fragment.getUserVisibleHint()) {
            isVisible = true;
            if (isPrepared) {
                onVisible();
            }
            tryLazyLoad();
        } else {
            isVisible = false;
            // Runs even before markPrepared, unlike onVisible.
            onInvisible();
        }
    }
}
