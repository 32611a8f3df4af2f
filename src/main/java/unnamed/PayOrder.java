package unnamed;

/** A WeChat prepay order, as the server signs it for the WeChat pay request. */
public class PayOrder {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
