/*
 * Adapter that inherits all of BaiduInterstitialAdapter's behavior and only overrides
 * getSourceType to report SPLASH.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd2 extends BaiduInterstitialAdapter {
   public SplashAd2(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem item, AdListener5 config, AdSlotState listener, String adUnitId) {
      // Every argument is forwarded to the parent in the same order, so the parent alone decides
      // how each one is used.
      super(context, controller, item, config, listener, adUnitId);
   }

   @Override
   public AdSourceType getSourceType() {
      long timestamp = System.currentTimeMillis();
      AdSourceType sourceType = AdSourceType.SPLASH;
      timestamp = System.currentTimeMillis() - timestamp;
      if (timestamp > 1716174040173L) {
         System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return sourceType;
   }
}
