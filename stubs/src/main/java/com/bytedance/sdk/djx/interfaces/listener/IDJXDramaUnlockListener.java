// Stand-in for com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener: the unlock flow the project
// implements (start -> confirm -> custom ad -> reward verified -> end) and the callbacks it answers through.
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

public interface IDJXDramaUnlockListener {
    void unlockFlowStart(DJXDrama drama, UnlockCallback callBack, Map<String, Object> map);

    void showCustomAd(DJXDrama drama, CustomAdCallback callBack);

    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus errCode, Map<String, Object> map);

    interface UnlockCallback {
        void onConfirm(DJXDramaUnlockInfo info);
    }

    interface CustomAdCallback {
        void onShow(String adId);

        void onRewardVerify(DJXRewardAdResult result);
    }

    /** Why an unlock ended without opening the episode (the stand-in reports REWARD_NOT_VERIFIED or CANCELLED). */
    enum UnlockErrorStatus {
        REWARD_NOT_VERIFIED,
        CANCELLED
    }
}
