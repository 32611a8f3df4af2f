/*
 * A one-method callback that carries a user-info request's result as an AdRecord.
 */
package unnamed;

/**
 * 用户信息请求的结果回调。
 */
public interface UserCallback {
    void onResult(AdRecord record);
}
