/*
 * Holds fixed application constants: a debug switch set to false, three strings built by
 * StringDecoder.decode during class initialization, and an integer code.
 */
package unnamed;

/**
 * 应用常量配置类
 */
public final class AppConstants10 {

    public static final boolean debugEnabled = false;

    public static final String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String tertiaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int CODE_NUMBER = 30042;

}
