package unnamed;

/** A stored on/off flag. */
public interface FlagStorage {
    boolean isEnabled();

    boolean setEnabled(boolean value);
}
