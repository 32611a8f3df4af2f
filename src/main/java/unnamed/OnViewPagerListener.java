package unnamed;

/**
 * Told by ViewPagerLayoutManager when the first page is laid out and when a new page is selected.
 */
public interface OnViewPagerListener {

    void onInitComplete();

    void onPageSelected(boolean isNext, int position, boolean needLoadMore);
}
