package com.syvetor.basis.componentprovider.syh.bean;

/** The device ids the MSA/Shuzilm SDKs give: OAID and CDID (null when the SDK gives none). */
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
