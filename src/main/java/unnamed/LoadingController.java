package unnamed;

/**
 * The page that hosts a content fragment: shows or hides its loading and error layouts.
 */
public interface LoadingController {

    void changeLoading(int visibility);

    void changeError(int visibility);
}
