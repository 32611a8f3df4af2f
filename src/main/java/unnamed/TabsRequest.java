package unnamed;

/**
 * The request for the news channel tabs of a content position (key) for a user.
 */
public class TabsRequest {
    public String key;
    public String userId;
}
