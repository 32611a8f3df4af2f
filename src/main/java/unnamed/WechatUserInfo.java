/*
 * Adds the WeChat authorisation's token, identity and region fields to the UserInfo3 profile, all
 * held as strings, expiresIn included.
 */
package unnamed;

/** The profile a WeChat authorisation gives. */
public class WechatUserInfo extends UserInfo3 {
    public String openId;
    public String accessToken;
    public String refreshToken;
    public String expiresIn;
    public String unionId;
    public String scope;
    public String sex;
    public String language;
    public String province;
    public String city;
}
