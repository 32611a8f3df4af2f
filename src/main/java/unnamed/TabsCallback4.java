/*
 * Wraps TabBaiduNewsFragment4's onTabsLoaded as a Kotlin function, passing the loaded tab names
 * through and returning its Unit.
 */
package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the loaded news tabs to TabBaiduNewsFragment4.
 */
public final class TabsCallback4 implements Function1<List<String>, Unit> {
    /**
     * Held strongly, so the fragment lives as long as this callback.
     */
    private final TabBaiduNewsFragment4 fragment;

    public TabsCallback4(TabBaiduNewsFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List<String> tabs) {
        return fragment.onTabsLoaded(tabs);
    }
}
