/*
 * Decides whether this chain handler applies to a piece of data by parsing it as a JSON object and
 * checking that one named string field equals an expected value. Any parse failure is caught and
 * answered with false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonFlagValidator extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String data) {
        long startTime = System.currentTimeMillis() ;
        try {
            // Malformed input makes the constructor throw; the catch prints the trace, and the
            // method returns false.
            JSONObject jsonObject = new JSONObject(data);
            // optString gives an empty string for a missing field, so data without the flag fails
            // the check.
            String flag = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(flag) && flag.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174039877L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039877L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

}
