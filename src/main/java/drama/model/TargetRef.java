package drama.model;

import unnamed.UserProfileData;

/**
 * A drama of the app's own source (dramaSourceType 3) as the server describes it; the player reads it as the
 * top-drama config it also is (dramaId, dramaName, current, maxEpisodeNo, playUrl ...).
 */
public class TargetRef extends UserProfileData.ConfigInfo.TopDramaConfig {
    public String id;
    public String name;
    public String title;
    public String cover;
    public String url;
    public int total;
    public int currentNo;

    public static TargetRef copyOf(TargetRef ref) {
        if (ref == null) {
            return null;
        }
        TargetRef copy = new TargetRef();
        copy.id = ref.id;
        copy.name = ref.name;
        copy.title = ref.title;
        copy.cover = ref.cover;
        copy.url = ref.url;
        copy.total = ref.total;
        copy.currentNo = ref.currentNo;
        copy.dramaSourceType = ref.dramaSourceType;
        copy.dramaId = ref.dramaId;
        copy.dramaName = ref.dramaName;
        copy.desc = ref.desc;
        copy.type = ref.type;
        copy.typeName = ref.typeName;
        copy.heatNum = ref.heatNum;
        copy.coverUrl = ref.coverUrl;
        copy.playUrl = ref.playUrl;
        copy.maxEpisodeNo = ref.maxEpisodeNo;
        copy.current = ref.current;
        return copy;
    }
}
