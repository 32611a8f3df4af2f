package unnamed;

/** How a WeChat payment (the pay service) ended: paid, or failed with a code and message (unpaid). */
public interface PayCallback2 {
    void onSuccess();

    void onFailure(int code, String msg);
}
