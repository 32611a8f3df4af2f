// Stand-in for drama.model.TargetRef, the drama model of an outside drama source (the project's "zp" dramas),
// with the fields and the copy the project's DramaItem, own-source player (InnerDramaPlayFragment) and usage store (AppUsageStore) use.
package drama.model;

import unnamed.ScriptInfo;

public class TargetRef {
    public String id;
    public String name;
    public String title;
    public String cover;
    public String url;
    public int total;
    public int currentNo;
    public String dramaId;
    public String dramaName;
    public String typeName;
    public String coverUrl;
    public String playUrl;
    public int current;
    public int maxEpisodeNo;
    public String key;
    public int type;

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
        t.dramaId = other.dramaId;
        t.dramaName = other.dramaName;
        t.typeName = other.typeName;
        t.coverUrl = other.coverUrl;
        t.playUrl = other.playUrl;
        t.current = other.current;
        t.maxEpisodeNo = other.maxEpisodeNo;
        t.key = other.key;
        t.type = other.type;
        return t;
    }

    /** The ref as a drama script (id, title, cover, episodes): the form the H5 pages read a drama in (DramaWebInterface). */
    public ScriptInfo getUrl() {
        ScriptInfo script = new ScriptInfo();
        script.id = id;
        script.title = title;
        script.coverImage = cover;
        script.total = total;
        script.current = current;
        return script;
    }
}
