/*
 * Adds page selection and access to the countdown TextView to AdView2.
 */
package unnamed;

import android.widget.TextView;

/**
 * 插屏广告视图：在原生广告视图之上带有倒计时
 */
public interface AdRequest extends AdView2 {

    void onPageSelected(int i);

    TextView getCountdownView();
}
