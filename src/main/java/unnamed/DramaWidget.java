/*
 * Handle to the drama detail widget: the Fragment to host, the current episode index, seeking,
 * refresh, back handling and teardown.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 短剧详情（播放）组件
 */
public interface DramaWidget {
    void setCurrentDramaIndex(int index);

    int getCurrentDramaIndex();

    Fragment getFragment();

    void seekTo2(int position, long time);

    void refresh();

    void destroy();

    void backRefresh();

    boolean canBackPress();

    void scrollToTop();
}
