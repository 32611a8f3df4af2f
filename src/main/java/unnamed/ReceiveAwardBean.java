package unnamed;

/** The server's answer to receiving an award (red packet, episode reward): the user's new balance and level. */
public class ReceiveAwardBean {
    public String nickname;
    public String avatarUrl;
    public long awardExp;
    public long userExp;
    public int userLevel;
    public double awardBalance;
    public double balance;
    public double totalBalance;
    public int points;
    public double redpacketPrice;
    /** the red packet amount shown to the user */
    public double amount;
    /** the drama the award was received in */
    public DramaItem dramaItem;
    public DramaItem accountInfo;
    /** text the server sent with the award */
    public String result;
    public String awardInfo;
}
