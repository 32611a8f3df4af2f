/*
 * Each call yields a new random UUID string; callers keep it.
 */
package unnamed;

import java.util.UUID;

/**
 * 播放会话 id
 */
public final class SessionUtil {
    private SessionUtil() {
    }

    public static String generateSessionId() {
        return UUID.randomUUID().toString();
    }
}
