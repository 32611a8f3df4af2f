package unnamed;

/**
 * One row of a news list: a news item or an ad slot.
 */
public interface ContentMeta {
}
