package unnamed;

/** One rule of the sign-in streak config: for devices whose id ends in key, the day and total sign-in limits. */
public class StreakRecord {
    public String key;
    public Integer dailyLimit;
    public Integer totalLimit;
}
