package com.syvetor.basis.componentprovider.account.alipay;

/** The ids an Alipay sign-in gives: the open id and the Alipay user id. */
public class AlipayAuthBean {
    public String aliOpenId;
    public String aliUserId;

    public AlipayAuthBean(String aliOpenId, String aliUserId) {
        this.aliOpenId = aliOpenId;
        this.aliUserId = aliUserId;
    }
}
