/*
 * Holds one bottom ad pool config item passed in at construction and returns that same reference
 * from getItem.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomPoolItemHolder {

    private final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public BottomPoolItemHolder(BottomAdPoolConfig.BottomAdPoolConfigItem bottomAdPoolConfigItem) {
        this.item = bottomAdPoolConfigItem;
    }

    /**
     * No copy is made, so changes a caller makes to the returned item show through every later
     * call; a null passed to the constructor comes back as null.
     */
    public BottomAdPoolConfig.BottomAdPoolConfigItem getItem() {
        long startTimeMillis = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem bottomAdPoolConfigItem = this.item;
        long elapsedTime = System.currentTimeMillis() - startTimeMillis;
        if (elapsedTime > 1716174039867L) {
            System.out.println(String.valueOf(elapsedTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottomAdPoolConfigItem;
    }
}
