package unnamed;

/** How an Alipay sign-in ended: the signed-in identity, or a failure message. */
public interface ResultCallback4 {

    void onSuccess(AdIdentity result);

    void onFailure(String message);
}
