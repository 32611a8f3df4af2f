/*
 * A Kotlin two-argument function that passes the news fragment and its refresh Runnable on to the
 * TabBaiduNewsItemFragment it holds.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.review.TabBaiduNewsItemFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Hands the loaded news fragment and its refresh action to TabBaiduNewsItemFragment.
 */
public final class DpFragmentCallback implements Function2<Fragment, Runnable, Unit> {
    private final TabBaiduNewsItemFragment fragment;

    public DpFragmentCallback(TabBaiduNewsItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Fragment dpFragment, Runnable refreshFragmentRunnable) {
        // Returns whatever onDpFragmentReady returns, so that method must return Unit.
        return fragment.onDpFragmentReady(dpFragment, refreshFragmentRunnable);
    }
}
