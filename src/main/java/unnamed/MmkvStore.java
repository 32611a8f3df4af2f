/*
 * Opens MMKV instances whose IDs carry a per-process prefix, so a process whose name contains a
 * decoded marker gets IDs distinct from one whose name does not. The prefix is computed once from
 * the current process name and cached in a static field. getMmkv makes sure the prefix exists
 * before it builds the ID.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvStore {
    /**
     * Null until first use. It becomes the empty string for processes whose name lacks the marker.
     */
    private static String processPrefix;

    public static MMKV getMmkv(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        initProcessPrefix();
        // The ID is the prefix plus the caller's name. With an empty prefix it is just the name.
        MMKV mmkvWithID = MMKV.mmkvWithID(processPrefix + str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040463L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkvWithID;
    }

    private static void initProcessPrefix() {
        long currentTimeMillis = System.currentTimeMillis();
        // Already computed, so later calls skip the process-name lookup.
        if (processPrefix != null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716174040463L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        String currentProcessName = ProcessUtils.getCurrentProcessName();
        if (!currentProcessName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            processPrefix = "";
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716174040463L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The process name is rewritten by a regex replacement, and a fixed suffix is appended to
        // form the cached prefix.
        String replaceAll = currentProcessName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        processPrefix = replaceAll + StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1716174040463L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
