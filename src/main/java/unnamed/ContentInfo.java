package unnamed;

/**
 * A content page a server response asks to open (ContentLauncher): its id, title, type and url.
 */
public class ContentInfo {
    public String id;
    public String title;
    public String type;
    public String url;
}
