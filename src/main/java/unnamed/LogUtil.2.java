package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 日志工具类
 */

public final class LogUtil {

    private LogUtil() {
        throw new RuntimeException(LogUtil.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static boolean enabled;

    public static void logException(Throwable t) {
        final long methodStartTime = System.currentTimeMillis();
        logErrorThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), t);
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logThrowable(Throwable t) {
        final long methodStartTime = System.currentTimeMillis();
        logThrowableTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), t);
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logErrorWithTrace(String msg) {
        final long methodStartTime = System.currentTimeMillis();
        if (enabled) {
            ToastUtils2.showToast(AppBootstrap2.getAppContext(), msg);
        }
        logErrorTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logError(String msg) {
        final long methodStartTime = System.currentTimeMillis();
        logErrorTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logInfo(String msg) {
        final long methodStartTime = System.currentTimeMillis();
        logInfoTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回调用本类方法的第一个外部栈帧
     */
    @Nullable
    private static StackTraceElement findCallerElement() {
        final long methodStartTime = System.currentTimeMillis();
        StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        String className = LogUtil.class.getName();
        boolean found = false;
        for (StackTraceElement aSte : ste) {
            if (aSte.getClassName().equals(className)) {
                found = true;
                continue;
            }
            if (found) {
                final long methodEndTime = System.currentTimeMillis();
                if (methodEndTime - methodStartTime > 1716174046422L) {
                    System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return aSte;
            }
        }
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static void logDebug(String msg) {
        final long methodStartTime = System.currentTimeMillis();
        logDebugTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logInfoTagged(String tag, String msg) {
        final long methodStartTime = System.currentTimeMillis();
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logErrorThrowable(String tag, Throwable t) {
        final long methodStartTime = System.currentTimeMillis();
        if (!enabled) {
            final long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1716174046422L) {
                System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(t.getMessage())) {
            t.printStackTrace();
        } else {
            Log.e(buildTag(tag), t.getMessage());
        }
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setEnabled(boolean enabled) {
        final long methodStartTime = System.currentTimeMillis();
        LogUtil.enabled = enabled;
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logErrorTagged(String tag, String msg) {
        final long methodStartTime = System.currentTimeMillis();
        if (!enabled) {
            final long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1716174046422L) {
                System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Log.e(buildTag(tag), msg);
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logThrowableTagged(String tag, Throwable t) {
        final long methodStartTime = System.currentTimeMillis();
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isEnabled() {
        final long methodStartTime = System.currentTimeMillis();
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public static void logDebugTagged(String tag, String msg) {
        final long methodStartTime = System.currentTimeMillis();
        if (!enabled) {
            final long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1716174046422L) {
                System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Log.d(buildTag(tag), msg);
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logWarnTagged(String tag, String msg) {
        final long methodStartTime = System.currentTimeMillis();
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    private static String buildTag(@Nullable String tag) {
        final long methodStartTime = System.currentTimeMillis();
        if (tag == null || tag.length() == 0) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (!tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{})
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(tag);
        }
        StackTraceElement sif = findCallerElement();
        if (sif != null) {
            tag = tag.concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(sif.getFileName())
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(String.valueOf(sif.getLineNumber()))
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void logErrorAndTrace(String tag, String msg) {
        final long methodStartTime = System.currentTimeMillis();
        if (enabled) {
            ToastUtils2.showToast(AppBootstrap2.getAppContext(), msg);
        }
        logErrorTagged(tag, msg);
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logWarn(String msg) {
        final long methodStartTime = System.currentTimeMillis();
        logWarnTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
