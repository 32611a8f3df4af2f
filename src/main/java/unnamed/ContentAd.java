/*
 * Declares a content ad that adds a readiness check to the platform info, display and lifecycle
 * contracts. The nested fallback implementation loads nothing: both load methods only log an error
 * with a stack trace, and it never reports ready.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentAd extends PlatformInfo, ContentDisplayer, ContentLifecycle {

    boolean isReady();

    final class DefaultContentAd extends PlatformInfo.DefaultPlatformInfo implements ContentAd {

        @Override
        public void loadVideo(final Activity activity,
                         RequestConfig requestPolicy,
                         ContentConfig displayConfig) {

            LogUtil.logErrorWithTrace(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public boolean isReady() {
            // Fixed false, because neither load method in this fallback ever loads content.
            return false;
        }

        @Override
        public void loadInfo(final Context context,
                             TextOptions matcher,
                             ContentConfig requestPolicy) {
            LogUtil.logErrorWithTrace(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
