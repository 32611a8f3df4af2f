/*
 * A failure carries only a message string, with no code or exception.
 */
package unnamed;

/**
 * 请求结果回调：成功时返回结果，失败时返回原因。
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(String message);
}
