package unnamed;

/** The user session the server gives at login (UserSessionManager). */
public class UserInfo5 {
    public String userId;
    public long registerTime;
    public long timestamp;
}
