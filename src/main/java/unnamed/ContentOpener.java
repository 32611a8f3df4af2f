/*
 * Combines the platform-info and content-lifecycle contracts for a content platform.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * Content Platform Opener
 */
public interface ContentOpener extends PlatformInfo, ContentLifecycle {

    /**
     * Fallback opener whose loadVideo loads nothing and only logs an error through LogUtil.
     */
    final class Default extends PlatformInfo.DefaultPlatformInfo implements ContentOpener {
        @Override
        public void loadVideo(Activity activity, RequestConfig requestConfig, ContentConfig contentConfig) {
            LogUtil.logErrorWithTrace(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
