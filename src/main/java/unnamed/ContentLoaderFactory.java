/*
 * Declares a factory that builds a ContentLoader from a context, text options and a content
 * config, alongside the PlatformInfo and ContentDisplayer contracts. The nested default
 * implementation is a fallback: createLoader hands back an empty loader, and loadInfo only logs an
 * error with a stack trace.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLoaderFactory extends PlatformInfo, ContentDisplayer {

    /**
     * 新建Loader.
     *
     * @param context    上下文
     * @param container  选项
     * @param config     配置属性
     * @return 加载器
     */
    ContentLoader createLoader(Context context, TextOptions container, ContentConfig config);

    /**
     * Final, so this fallback cannot be extended; its platform details come from
     * DefaultPlatformInfo.
     */
    final class DefaultContentLoaderFactory extends PlatformInfo.DefaultPlatformInfo implements ContentLoaderFactory {

        @Override
        public ContentLoader createLoader(Context context, TextOptions container, ContentConfig config) {
            long startTime = System.currentTimeMillis();
            // A new empty loader on each call; the arguments are ignored, so null inputs are
            // accepted.
            ContentLoader.EmptyContentLoader result = new ContentLoader.EmptyContentLoader();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > 1716174046429L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public void loadInfo(Context context, TextOptions container, ContentConfig config) {
            long startTime = System.currentTimeMillis();
            // Nothing is loaded; the call only records an error together with its stack trace.
            LogUtil.logErrorWithTrace(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > 1716174046429L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
