package unnamed;

/**
 * Parameters a content page is bound with.
 */
public class PageParams {
}
