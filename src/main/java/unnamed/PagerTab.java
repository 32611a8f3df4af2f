package unnamed;

import androidx.fragment.app.Fragment;

/**
 * One page of a tab pager: its fragment and its title.
 */
public interface PagerTab {

    Fragment getFragment();

    String title();
}
