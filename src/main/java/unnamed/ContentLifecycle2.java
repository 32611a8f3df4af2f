package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * A content module that opens a novel page for a content configuration.
 */
public interface ContentLifecycle2 {

    void loadNovel(Activity activity, LoadConfig loadConfig, ContentConfig contentConfig);
}
