package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * A content module that loads news lists for a content configuration.
 */
public interface ContentDisplayer {

    void loadInfo(Context context, TextOptions options, ContentConfig config);
}
