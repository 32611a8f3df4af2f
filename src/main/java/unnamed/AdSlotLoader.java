/*
 * Specializes FeedAdLoader so that an ad is shown as soon as an activity starts. All constructor
 * arguments go straight to the parent, and no state of its own is added.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告加载器
 */
public class AdSlotLoader extends FeedAdLoader {

    /**
     * Adds no fields; every argument is forwarded unchanged to the FeedAdLoader constructor.
     */
    public AdSlotLoader(Context context, BaseAdController baseController, PositionConfigBean.PositionConfigItem itemInfo, AdListener5 choiceListener, AdSlotState adSlot, String extras) {
        super(context, baseController, itemInfo, choiceListener, adSlot, extras);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Shows the ad on the started activity, then prints the elapsed milliseconds only when
        // they exceed the fixed threshold, so normal runs print nothing.
        long start = System.currentTimeMillis();
        showAd(activity);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
