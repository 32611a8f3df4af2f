package drama.model;

/** A drama of the app's own source (dramaSourceType 3) as the server describes it. */
public class TargetRef {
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
        return copy;
    }
}
