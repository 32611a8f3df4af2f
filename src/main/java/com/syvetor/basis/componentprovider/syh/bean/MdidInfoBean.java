package com.syvetor.basis.componentprovider.syh.bean;

/**
 * Device ids from the MSA (mdid) SDK: the oaid and the cdid.
 */
public class MdidInfoBean {
    private String oaid;
    private String cdid;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }
}
