/*
 * Holds one user's account state as parsed by fastjson: balances, movie tickets, experience and
 * level, status flags, daily tasks, viewing details and unlocked episodes. It has no behaviour of
 * its own. Fields with @JSONField bind to the JSON key named in the annotation, and the rest bind
 * by their own names.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UserInfo2 {
    public static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public boolean pendingReward = false;
    public String sessionKey;
    public String avatarUrl;
    public String nickname;
    @JSONField(name = "totalMovieTicket")
    public int totalMovieTickets;
    /**
     * The JSON key currMovieTicket lands here, while totalMovieTicket goes to totalMovieTickets,
     * so the two ticket counts must not be swapped when fields are renamed.
     */
    @JSONField(name = "currMovieTicket")
    public int movieTickets;
    @JSONField(name = "awardMovieTicket")
    public int awardMovieTickets;
    @JSONField(name = "totalBalance")
    public double totalBalance;
    @JSONField(name = "balance")
    public double balance;
    @JSONField(name = "awardBalance")
    public double awardBalance;
    @JSONField(name = "adTimes")
    public int adTimes;
    /**
     * adTimes and addTimes are separate JSON keys one letter apart, and each binds only to its own
     * field.
     */
    @JSONField(name = "addTimes")
    public int addTimes;
    @JSONField(name = "userExp")
    public long userExp;
    @JSONField(name = "awardExp")
    public long awardExp;
    @JSONField(name = "userLevel")
    public int userLevel;
    public boolean isVip;
    public boolean isBanned;
    public boolean isSigned;
    public int points;
    @JSONField(name = "userStatisticalData")
    public UserProfileData.UserStatistics userStatistics;
    @JSONField(name = "everydayTasks")
    public List<UserProfileData.ValueRange> dailyTasks;
    @JSONField(name = "viewDramaDetails")
    public List<UserProfileData.ViewDrama> viewDramaDetails;
    public DramaItem.Episode vipInfo;
    @JSONField(name = "currUnlockEpisodes")
    public List<Integer> unlockedEpisodes;
    public boolean pendingSync = false;
    public boolean isActive;
    public DramaItem accountInfo;
}
