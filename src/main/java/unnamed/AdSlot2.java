package unnamed;

/**
 * A content fragment that reports its loading state to the page hosting it.
 */
public interface AdSlot2 {

    void setLoading(LoadingController controller);
}
