package unnamed;

import java.util.List;

/** The package lists of the tag config: the packages to pick from, the candidates and the allowed tags. */
public class ConfigResult {
    public List<String> urls;
    public List<String> candidateUrls;
    public List<String> allowedTags;
}
