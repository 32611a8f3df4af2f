package unnamed;

/** The user's account as the server gives it: profile, level, pending awards and the bound payout account. */
public class UserInfo4 {
    public String userId;
    public String nickname;
    public String avatarUrl;
    public String headUrl;
    public String thumbUrl;
    public String fallbackUrl;
    public int userLevel;
    public long awardExp;
    public double awardBalance;
    public boolean pendingReward;
    public boolean pendingSync;
    public String bindId;
    public String bindName;
    public String bindNickname;
}
