package unnamed;

/**
 * Marks the constructors LoadConfig and its Builder open to each other only (callers pass null).
 */
public final class BuilderToken {
    private BuilderToken() {
    }
}
