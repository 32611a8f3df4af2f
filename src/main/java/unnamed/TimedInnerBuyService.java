package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class TimedInnerBuyService extends ApplicationHolder implements BuyFunctionSource {

    private InnerBuyService delegate;

    @Override
    public void setUserIdentity(String userId) {
        final long startTime = System.currentTimeMillis();
        delegate.setUserIdentity(userId);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174040313L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryCommodities(Callback2<FunctionInnerBuy.InnerBuyInfo> callback) {
        final long startTime = System.currentTimeMillis();
        delegate.queryCommodities(callback);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174040313L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestCommodityDetail(String commodityId, Callback2<String> callback, ErrorCallback errorCallback) {
        final long startTime = System.currentTimeMillis();
        delegate.requestCommodityDetail(commodityId, callback, errorCallback);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174040313L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        final long startTime = System.currentTimeMillis();
        final String result = delegate.getUserId();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174040313L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void queryOrders(Callback2<JSONArray> callback, ErrorCallback errorCallback) {
        final long startTime = System.currentTimeMillis();
        delegate.queryOrders(callback, errorCallback);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174040313L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryCommodityList(@FunctionInnerBuy.CommodityType String type, Callback2<JSONArray> callback, ErrorCallback errorCallback) {
        final long startTime = System.currentTimeMillis();
        delegate.queryCommodityList(type, callback, errorCallback);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174040313L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void purchaseCommodity(Activity activity, int i, FunctionInnerBuy.OrderRequest request, Callback2<FunctionInnerBuy.OrderResult> callback, ErrorCallback errorCallback) {
        final long startTime = System.currentTimeMillis();
        delegate.purchaseCommodity(activity, i, request, callback, errorCallback);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174040313L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void createOrder(FunctionInnerBuy.OrderRequest request, Callback2<FunctionInnerBuy.OrderResult> callback, ErrorCallback errorCallback) {
        final long startTime = System.currentTimeMillis();
        delegate.createOrder(request, callback, errorCallback);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174040313L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryPaymentMethods(Callback2<JSONArray> callback, ErrorCallback errorCallback) {
        final long startTime = System.currentTimeMillis();
        delegate.queryPaymentMethods(callback, errorCallback);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174040313L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        final long startTime = System.currentTimeMillis();
        super.setApplication(application);
        delegate = new InnerBuyService(application);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174040313L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void confirmPurchase(FunctionInnerBuy.OrderRequest request, Callback2<FunctionInnerBuy.OrderResult> callback, ErrorCallback errorCallback) {
        final long startTime = System.currentTimeMillis();
        delegate.confirmPurchase(request, callback, errorCallback);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174040313L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderId, Callback2<FunctionInnerBuy.OrderStatus> callback, ErrorCallback errorCallback) {
        final long startTime = System.currentTimeMillis();
        delegate.queryOrderStatus(orderId, callback, errorCallback);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174040313L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
