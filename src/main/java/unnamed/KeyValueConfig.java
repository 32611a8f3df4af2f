/*
 * Picks three string values out of a map by comparing each key with three fixed decoded keys, and
 * exposes them through getters and toString.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * desc   : 从键值表中读取三个配置值
 */
public class KeyValueConfig {

    private String firstValue;
    private String secondValue;
    private String thirdValue;

    public KeyValueConfig(Map<String, String> keyValueMap) {
        // A null map leaves all three values null.
        if (keyValueMap == null) {
            return;
        }

        for (Map.Entry<String, String> stringStringEntry : keyValueMap.entrySet()) {
            // Because of the else-if chain, each entry fills at most one field. Map keys are
            // unique, so each field is set at most once, and a field stays null when its key is
            // absent.
            if (TextUtils.equals(stringStringEntry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                firstValue = stringStringEntry.getValue();
            } else if (TextUtils.equals(stringStringEntry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                secondValue = stringStringEntry.getValue();
            }else if(TextUtils.equals(stringStringEntry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))){
                thirdValue = stringStringEntry.getValue();
            }
        }
    }

    public String getSecondValue() {
        return secondValue;
    }

    public String getFirstValue() {
        return firstValue;
    }

    public String getThirdValue() {
        return thirdValue;
    }

    @Override
    public String toString() {
        // Values appear in the order first, third, second. Null fields print as "null".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + firstValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondValue + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
