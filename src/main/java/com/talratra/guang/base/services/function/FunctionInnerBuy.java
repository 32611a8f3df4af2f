package com.talratra.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.Callback2;
import unnamed.ErrorCallback;

/**
 * 内购: the app's in-app purchase function (InnerBuyService, and TimedInnerBuyService around it): the member's
 * expiry, key check, goods and order lists, creating and paying orders, and an order's status.
 */
public interface FunctionInnerBuy {

    /** Marks a String that names a kind of goods. */
    @Retention(RetentionPolicy.SOURCE)
    @interface CommodityType {
    }

    /** What the member bought: until when, and the device key it is bound to. */
    class MemberInfo {
        private long expireTime;
        private String deviceKey;

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public void setDeviceKey(String deviceKey) {
            this.deviceKey = deviceKey;
        }
    }

    /** The goods an order is made for. */
    interface GoodsItem {
        String getGoodsId();

        String getGoodsName();

        String getExtra();
    }

    /** A made or paid order. */
    class PayResult {
        private String orderNo;

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }

    /** An order's status as the server reports it. */
    class OrderStatus {
    }

    void queryMemberInfo(Callback2<MemberInfo> callback);

    void verifyKey(String key, Callback2<String> callback, ErrorCallback errorCallback);

    void fetchListFor(@CommodityType String orderNo, Callback2<JSONArray> callback2, ErrorCallback errorCallback2);

    void fetchList(Callback2<JSONArray> callback2, ErrorCallback errorCallback2);

    void fetchListForUser(Callback2<JSONArray> callback2, ErrorCallback errorCallback2);

    void payInTopActivity(GoodsItem goodsItem, Callback2<PayResult> callback2, ErrorCallback errorCallback2);

    void createOrder(GoodsItem goodsItem, Callback2<PayResult> callback2, ErrorCallback errorCallback2);

    void pay(Activity context, int payType, GoodsItem goodsItem, Callback2<PayResult> callback2, ErrorCallback errorCallback2);

    void queryOrderStatus(String orderNo, Callback2<OrderStatus> callback2, ErrorCallback errorCallback2);

    String getUserId();

    void setUserId(String userId);
}
