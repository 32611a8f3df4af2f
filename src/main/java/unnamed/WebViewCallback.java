package unnamed;

import com.syvetor.drama.web.DisableTouchAreaBean;

import java.util.List;

/**
 * What a web page asks of the view hosting it.
 */
public interface WebViewCallback {
    void enableOnBackPressed(boolean enabled);

    void onDisableTouchAreas(List<DisableTouchAreaBean> list);
}
