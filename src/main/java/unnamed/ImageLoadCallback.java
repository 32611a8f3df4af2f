package unnamed;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 图片加载回调：只需覆盖关心的回调
 */
public class ImageLoadCallback extends SimpleImageLoadingListener implements ImageLoadListener {
}
