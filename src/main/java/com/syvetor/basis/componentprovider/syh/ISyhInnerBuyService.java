package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.BuyFunctionSource;
import unnamed.ModuleManager;
import unnamed.ValueCallback2;

/**
 * In-app purchase: pays for a goods item in the given pay mode and reports the order
 * (success) or the failure, each as JSON. The app's inner-buy module does it
 * ({@code InnerBuyService}: the order request, then the WeChat or Alipay payment).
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
        FunctionInnerBuy.GoodsItem goods = new FunctionInnerBuy.GoodsItem() {
            @Override
            public String getGoodsId() {
                return params.getGoodsId();
            }

            @Override
            public String getGoodsName() {
                return null;
            }

            @Override
            public String getExtra() {
                return null;
            }
        };
        ModuleManager.getModule(BuyFunctionSource.class).pay(activity, payMode, goods,
                result -> success.onValue(asJson(result)), error -> failure.onValue(asJson(error)));
    }

    /** A pay result or error as the JSON the callbacks take. */
    static JSONObject asJson(Object bean) {
        try {
            return new JSONObject(JSON.toJSONString(bean));
        } catch (JSONException e) {
            return null;
        }
    }
}
