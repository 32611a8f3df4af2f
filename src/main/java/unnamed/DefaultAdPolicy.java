/*
 * Supplies fixed answers for the DeviceInfo3 contract on top of ApplicationHolder. The current
 * city is read from the user info of the module registered for UserService, both integer settings
 * return -1, and the consent check reports failure to its callback. setApplication only forwards
 * to the holder. Every method wraps its body in the same timing pattern, printing the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class DefaultAdPolicy extends ApplicationHolder implements DeviceInfo3 {

    @Override
    public String getCurrentCity() {
        long startTime = System.currentTimeMillis();
        // The UserService module is looked up through ModuleManager on every call and nothing is
        // cached here, so a change of user info shows up on the next call.
        UserInfo userInfo = ModuleManager.getModule(UserService.class).getUserInfo();
        if (userInfo != null) {
            String city = userInfo.getCurrentCity();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039961L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return city;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039961L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Without user info there is no city to report, so callers receive null and must handle
        // it.
        return null;
    }

    @Override
    public int getMaxRetryCount(Context context) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039961L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The same -1 is returned whatever context is passed; the argument is never read.
        return -1;
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        super.setApplication(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039961L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void checkConsent(Context context, ResultCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            // A null callback is skipped silently; otherwise the callback only ever receives a
            // failure, with no path that reports consent as granted.
            callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039961L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getTimeoutSeconds(Context context) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039961L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns -1 like getMaxRetryCount, again without reading the context.
        return -1;
    }
}
