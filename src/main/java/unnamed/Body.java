package unnamed;

/** The body part of a content video request (RequestConfig); carried as given, nothing reads into it. */
public interface Body {
}
