package unnamed;

import android.view.MotionEvent;

/**
 * The commands a short-video pager takes from its host page.
 */
public interface PagerListener {

    void pageSelect(boolean nextPage, boolean lastPage, int selectPos);

    void myDispatchTouchEvent(MotionEvent ev);

    void setUserLabel(String userAge, String userGender);

    void resetVideoAnswer();

    void setVideoShow(boolean videoShow);

    void videoCanAnswer(boolean canAnswer);

    void videoGuideAnswer(boolean show);

    void onPause();

    void onResume();
}
