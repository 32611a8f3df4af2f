/*
 * Gets the ModelStore for the context, calls clearModels on it and returns what clearModels
 * returns, timing the call like the rest of this code.
 */
package unnamed;

import android.content.Context;

public class ManagerFactory {

    public static ModelStore createManager(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        ModelStore modelStore = ModelStore.getInstance(context).clearModels();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174041487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return modelStore;
    }

}
