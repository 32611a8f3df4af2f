package unnamed;

/** How an Alipay payment (the activity pay service) ended: paid, or failed with a code and message (unpaid). */
public interface PayCallback3 {
    void onSuccess();

    void onFailure(int code, String msg);
}
