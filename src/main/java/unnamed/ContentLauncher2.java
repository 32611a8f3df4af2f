/*
 * Declares a content launcher that combines platform info and a content lifecycle with an
 * availability check. It also supplies a fallback implementation that reports itself unavailable
 * and, when asked to load a novel, only logs an error through LogUtil.logErrorWithTrace without
 * opening anything.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLauncher2 extends PlatformInfo, ContentLifecycle2 {

    /**
     * Fallback launcher whose platform info comes unchanged from DefaultPlatformInfo.
     */
    final class DefaultContentLauncher extends PlatformInfo.DefaultPlatformInfo implements ContentLauncher2 {
        @Override
        public boolean isAvailable() {
            long start = System.currentTimeMillis();
            // Fixed at false, so callers checking isAvailable on this class get false on every
            // call.
            boolean available = false;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174046431L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return available;
        }

        @Override
        public void loadNovel(Activity activity, LoadConfig adConfig, ContentConfig contentConfig) {
            long start = System.currentTimeMillis();
            // Logging is the method's only effect; the activity, the load config and the content
            // config are all ignored.
            LogUtil.logErrorWithTrace(StringDecoder.decode(new byte[] {}, new byte[] {}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174046431L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    boolean isAvailable();
}
