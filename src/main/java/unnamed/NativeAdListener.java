/*
 * Two calls: one passes an aspect ratio as a float, the other passes a native ad to display.
 */
package unnamed;

/**
 * 原生广告的图片渲染器
 */
public interface NativeAdListener {

    void setAspectRatio(float value);

    void display(NativeAdBase<?> nativeAdBase);
}
