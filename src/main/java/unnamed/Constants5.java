/*
 * Groups app-wide constants into nested interfaces: three integer status codes, seven preference
 * key names and one API key name, with every string produced by StringDecoder.decode when its
 * interface is first initialized.
 */
package unnamed;

/**
 * 常量类
 */
public interface Constants5 {



    /**
     * Status values run from 0 to 2, and STATUS_NONE is zero, so an int field left at its default
     * reads as no status.
     */
    interface StatusCodes {
        int STATUS_NONE = 0;
        int STATUS_FIRST = 1;
        int STATUS_SECOND = 2;
    }

    /**
     * Interface fields are implicitly static final, so each key is decoded once, on first use of
     * PrefKeys, and then shared.
     */
    interface PrefKeys {

        String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_QUATERNARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_QUINARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SENARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SEPTENARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    interface ApiKeys {
        String TEXT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    }
}
