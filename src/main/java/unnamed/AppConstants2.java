/*
 * App-wide constants: a DEBUG switch fixed to false, three text values from StringDecoder and
 * request code 3001.
 */
package unnamed;

/**
 *app的常量配置
 */
public final class AppConstants2 {

    public static final boolean DEBUG = false;

    public static final String PRIMARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SECONDARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String EXTRA_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int REQUEST_CODE = 3001;

}
