/*
 * Maps one decoded string to a numeric level once, at construction, and compares requested levels
 * against it; the restricted and supported flags are fixed constants.
 */
package unnamed;

public class LevelChecker {
    private final int defaultLevel = 100;
    private final boolean restricted = false;
    private final boolean supported = true;
    /**
     * Stays at 100 when the decoded value is null or matches none of the six constants.
     */
    private int level = defaultLevel;

    public LevelChecker() {
        parseLevel();
    }

    private synchronized void parseLevel() {
        String levelValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (levelValue != null) {
            if (levelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 7;
            } else if (levelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 6;
            } else if (levelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 5;
            } else if (levelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 4;
            } else if (levelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 3;
            } else if (levelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 2;
            }
        }
    }

    public final boolean isLevelAtLeast(int level) {
        // True when the argument is greater than or equal to the stored level: with level 5,
        // arguments 6 and 5 pass and 4 fails; with the default 100, 7 fails.
        return level >= this.level;
    }

    public final boolean isSupported() {
        return supported;
    }

    public final boolean isRestricted() {
        return restricted;
    }
}
