/*
 * Implementations get three argument-free hooks that match the page's resume, pause and destroy.
 */
package unnamed;

/**
 * 页面的 Presenter，随页面生命周期恢复、暂停、销毁
 */
public interface BasePresenter {
    void resume();

    void pause();

    void destroy();
}
