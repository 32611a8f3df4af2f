package unnamed;

/** Told when the query id fetch ends: whether it is still fetching, and the stored query id. */
public interface IdCallback {
    void onResult(boolean fetching, String queryId);
}
