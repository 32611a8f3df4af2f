package unnamed;

import com.talratra.guang.content.base.ContentType;

/**
 * A source of content (a loader or a page) of one content type.
 */
public interface ContentSource {

    ContentType getType();

    void onDestroy();
}
