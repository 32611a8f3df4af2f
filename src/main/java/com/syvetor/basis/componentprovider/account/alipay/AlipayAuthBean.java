package com.syvetor.basis.componentprovider.account.alipay;

<<<<<<< HEAD
/** The ids an Alipay sign-in gives: the open id and the Alipay user id. */
=======
/**
 * The result of an Alipay authorisation: the user's open id and user id there.
 */
>>>>>>> found
public class AlipayAuthBean {
    public String aliOpenId;
    public String aliUserId;

    public AlipayAuthBean(String aliOpenId, String aliUserId) {
        this.aliOpenId = aliOpenId;
        this.aliUserId = aliUserId;
    }
}
