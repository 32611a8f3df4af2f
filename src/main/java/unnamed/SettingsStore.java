/*
 * Keeps one string in a SharedPrefsWrapper opened on the app context under a fixed store name.
 * getStoredValue reads it and setStoredValue writes it under the same fixed key, with each call
 * timed like the other classes.
 */
package unnamed;

public class SettingsStore {
    private final SharedPrefsWrapper preferences;

    public SettingsStore() {
        // The wrapper is built once per instance, so AppBootstrap2 must already provide an app
        // context at construction time.
        this.preferences = new SharedPrefsWrapper(AppBootstrap2.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getStoredValue() {
        final long startTime = System.currentTimeMillis();
        // Uses the same fixed key as setStoredValue, so a value written there is read back here.
        String value = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040005L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setStoredValue(String value) {
        final long startTime = System.currentTimeMillis();
        preferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040005L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
