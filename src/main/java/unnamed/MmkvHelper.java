/*
 * Opens an MMKV store by name through MmkvStore.getMmkv and returns that instance to the caller
 * unchanged.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvHelper {
   public static MMKV openStore(String storeName) {
      long timestamp = System.currentTimeMillis();
      MMKV result = MmkvStore.getMmkv(storeName);
      timestamp = System.currentTimeMillis() - timestamp;
      if (timestamp > 1716174039896L) {
         System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }
}
