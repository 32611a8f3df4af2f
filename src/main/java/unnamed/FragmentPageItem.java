package unnamed;

import androidx.fragment.app.Fragment;

/**
 * One page of a fragment pager: a title and the fragment shown under it.
 */
public class FragmentPageItem<T extends Fragment> implements PagerTab {
    private final String title;
    private final T fragment;

    public FragmentPageItem(String title, T fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public String title() {
        return title;
    }
}
