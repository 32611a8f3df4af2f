// Stand-in for drama.model.TargetRef, the drama model of an outside drama source (the project's "zp" dramas),
// with the fields and the copy the project's DramaItem uses.
package drama.model;

public class TargetRef {
    public String id;
    public String name;
    public String title;
    public String cover;
    public String url;
    public int total;
    public int currentNo;

    public static TargetRef copyOf(TargetRef other) {
        if (other == null) return null;
        TargetRef t = new TargetRef();
        t.id = other.id;
        t.name = other.name;
        t.title = other.title;
        t.cover = other.cover;
        t.url = other.url;
        t.total = other.total;
        t.currentNo = other.currentNo;
        return t;
    }
}
