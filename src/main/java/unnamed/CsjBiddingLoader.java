/*
 * A bidding loader that gets its bid token from the TTAdSdk ad manager, using the slot from
 * buildAdSlot(). Its load step only logs an event and marks the load finished.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class CsjBiddingLoader extends BiddingAdLoader {

    public CsjBiddingLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 listener, AdSlotState residual, String targetAdSource) {
        super(context, controller, positionConfigItem, listener, residual, targetAdSource);
    }

    @Override
    public String getBidRequestToken() {
        long startTime = System.currentTimeMillis();
        // The slot is built fresh on each call, so the token reflects the loader's current
        // configuration.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    public void onStartLoad() {
        long startTime = System.currentTimeMillis();

        // No request is made here: the event is logged and finishLoad runs at once, so loading
        // completes inside this call.
        logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        finishLoad();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
