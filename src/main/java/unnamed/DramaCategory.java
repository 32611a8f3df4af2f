package unnamed;

import java.util.ArrayList;
import java.util.List;

/** One category (heat type) of the home list and the dramas in it. */
public class DramaCategory {
    public int type;
    public String typeName;
    public List<DramaItem> dramaItems = new ArrayList<>();
}
