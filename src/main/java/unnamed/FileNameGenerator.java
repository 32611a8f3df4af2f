package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

/**
 * Names the cached files of the ad images (AdResourceManager): by default the MD5 of the url
 * (Universal-Image-Loader's generator); a subclass may add to the name.
 */
public class FileNameGenerator extends Md5FileNameGenerator {

    public String generateName(String url) {
        return super.generate(url);
    }

    @Override
    public String generate(String url) {
        return generateName(url);
    }
}
