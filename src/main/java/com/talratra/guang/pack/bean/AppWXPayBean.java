package com.talratra.guang.pack.bean;

/** A WeChat pay order as the server hands it over (parsed from JSON). */
public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
