package unnamed;

/**
 * Where a page leads: an ARouter path, or a url (web page or route uri).
 */
public class RouteInfo {
    public String path;
    public String url;

    public RouteInfo() {
    }

    public RouteInfo(String path, String url) {
        this.path = path;
        this.url = url;
    }
}
