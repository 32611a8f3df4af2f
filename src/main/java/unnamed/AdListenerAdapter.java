package unnamed;

/** An ad listener that hears nothing until a subclass overrides the events it wants (AdPreloadManager). */
public abstract class AdListenerAdapter implements AdListener5 {
}
