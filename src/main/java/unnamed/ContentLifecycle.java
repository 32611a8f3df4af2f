package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * A content module that opens a video page for a content configuration.
 */
public interface ContentLifecycle {

    void loadVideo(Activity activity, RequestConfig requestConfig, ContentConfig contentConfig);
}
