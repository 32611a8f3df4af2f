package unnamed;

/**
 * Holder of the main page's banner, which a business may supply (the drama business has none).
 */
public interface BannerHolder {
}
