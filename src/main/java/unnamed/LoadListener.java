/*
 * A callback with no arguments: one call for success and one for error.
 */
package unnamed;

/**
 * 图片/动画加载结果监听
 */
public interface LoadListener {
    void success();

    void error();
}
