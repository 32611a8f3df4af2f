/*
 * Wraps one named SharedPreferences file and offers typed get and put calls on it. Each put opens
 * its own editor and calls commit, so each write is a separate synchronous disk write on the
 * calling thread. Writing three keys therefore costs three commits. Getters fall back to fixed
 * defaults (0, false, 0L, 0f, empty string), except getBooleanOr, so contains is how a stored
 * default is told apart from a missing key. Every method times itself and prints only above a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsWrapper {

    /**
     * Obtained once in the constructor and shared by every method. Another wrapper built with the
     * same name reads and writes the same stored values.
     */
    private SharedPreferences mSharedPreferences;

    /**
     * MODE_PRIVATE restricts the file to this app.
     */
    public SharedPrefsWrapper(Context context, String name) {
        mSharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The result of commit is dropped, so a failed write is not reported to the caller; the same
     * holds for every put method.
     */
    public void putInt(String key, int value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174040469L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void putLong(String key, long value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(key, value);
        editor.commit();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174040469L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * If the key was stored as another type, the underlying getInt throws ClassCastException
     * rather than returning 0.
     */
    public int getInt(String key) {
        long start = System.currentTimeMillis();
        int value = mSharedPreferences.getInt(key, 0);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174040469L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * A missing key reads as false; use getBooleanOr when the absent case needs a different
     * default.
     */
    public boolean getBoolean(String key) {
        long start = System.currentTimeMillis();
        boolean value = mSharedPreferences.getBoolean(key, false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174040469L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public long getLong(String key) {
    	long start = System.currentTimeMillis();
        long value = mSharedPreferences.getLong(key, 0L);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174040469L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Unlike the put methods, this returns commit's result, which is true once the removal has
     * been written.
     */
    public boolean remove(String key) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.remove(key);
        boolean value = editor.commit();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174040469L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public float getFloat(String key) {
        long start = System.currentTimeMillis();
        float value = mSharedPreferences.getFloat(key, 0f);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174040469L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * A null value removes the key, so a later getString returns the empty default.
     */
    public void putString(String key, String value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174040469L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void putFloat(String key, float value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putFloat(key, value);
        editor.commit();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174040469L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * For example, getBooleanOr("k", true) returns true while "k" is absent, but false after
     * putBoolean("k", false).
     */
    public boolean getBooleanOr(String key, boolean defaultBoolean) {
        long start = System.currentTimeMillis();
        boolean value = mSharedPreferences.getBoolean(key, defaultBoolean);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174040469L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public void putBoolean(String key, boolean value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174040469L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * True if the key holds a value of any type. This is the way to tell an absent key from one
     * stored as 0, false or an empty string.
     */
    public boolean contains(String key) {
        long start = System.currentTimeMillis();
        boolean value = mSharedPreferences.contains(key);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174040469L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * A missing key yields the empty string, the same as a stored empty string.
     */
    public String getString(String key) {
        long start = System.currentTimeMillis();
        String value = mSharedPreferences.getString(key, "");
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174040469L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
}
