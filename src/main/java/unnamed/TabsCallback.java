/*
 * Adapts the fragment's onTabsLoaded to a Kotlin one-argument function, so a loader can hand its
 * tab names straight to the fragment.
 */
package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the loaded news tabs to TabBaiduNewsFragment.
 */
public final class TabsCallback implements Function1<List<String>, Unit> {
    /**
     * A strong reference: the fragment stays reachable as long as this callback is.
     */
    private final TabBaiduNewsFragment fragment;

    public TabsCallback(TabBaiduNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List<String> tabs) {
        return fragment.onTabsLoaded(tabs);
    }
}
