package unnamed;

/** The profile a WeChat sign-in gives. */
public class UserInfo3 {
    public String userId;
    public String nickname;
    public String avatar;
    public String phone;
    public String email;
    public String gender;
    public String birthday;
}
