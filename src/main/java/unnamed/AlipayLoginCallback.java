package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/** The end of an Alipay sign-in: the ids, a cancel, or an error. */
public interface AlipayLoginCallback {
    void onSuccess(AlipayAuthBean bean);

    void onCancel();

    void onError(String errorMsg);
}
