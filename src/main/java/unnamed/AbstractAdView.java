/*
 * Generic base for native ad wrappers that passes the ad object and the optional listener up to
 * NativeAdBase, and gives prepareViews a default body.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AbstractAdView<T> extends NativeAdBase<T> {
    public AbstractAdView(T ad, @Nullable AdListener5 listener) {
        super(ad, listener);
    }

    @Override
    public void prepareViews(@NonNull ViewGroup containerView, @NonNull View clickableView) {
        // 默认不做处理
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039701L) {
            System.out.println(currentTimeMillis2 +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
