package unnamed;

/**
 * Gives the address a prefetch task downloads for a video key.
 */
public interface UrlResolver {

    String resolve(String key);
}
