package unnamed;

/** A stored config that could not be read back (PositionCacheStore): its key, the raw text and what went wrong. */
public class ErrorInfo2 {
    public String key;
    public String type;
    public String rawValue;
    public String message;
}
