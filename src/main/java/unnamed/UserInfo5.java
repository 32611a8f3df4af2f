package unnamed;

/** The user session the server gives at login (UserSessionManager). */
public class UserInfo5 {
    public String userId;
    public long registerTime;
    public long timestamp;
    /** the key the user's request payloads are encrypted with */
    public String secretKey;
    /** the channel the user registered from */
    public String channel;

    public String getChannel() {
        return channel;
    }
}
