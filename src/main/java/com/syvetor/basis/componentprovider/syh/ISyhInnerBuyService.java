package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import org.json.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.ValueCallback2;

/**
 * In-app purchase: pays for a goods item in the given pay mode and reports the order
 * (success) or the failure. No payment SDK is bundled in this build, so every payment
 * answers unpaid.
 */
public interface ISyhInnerBuyService {

    /** Marks an int that says how the user pays. */
    @Retention(RetentionPolicy.SOURCE)
    @interface PayMode {
    }

    /** What is bought. */
    class PayParams {
        private String goodsId;
        private int payType;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }
    }

    default void pay(Activity activity, PayParams params, @PayMode int payMode,
                     ValueCallback2<JSONObject> success, ValueCallback2<JSONObject> failure) {
        if (failure != null) {
            failure.onValue(null);
        }
    }
}
