/*
 * Joins the platform-info and content-lifecycle contracts in one interface, with a nested default
 * implementation whose novel loading only logs an error with a stack trace.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentShowable extends PlatformInfo, ContentLifecycle2 {

    final class ContentShower extends PlatformInfo.DefaultPlatformInfo implements ContentShowable {
        @Override
        public void loadNovel(Activity activity, LoadConfig adConfig, ContentConfig contentConfig) {
            LogUtil.logErrorWithTrace(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
