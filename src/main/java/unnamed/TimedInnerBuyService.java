/*
 * Implements BuyFunctionSource by forwarding each call to an InnerBuyService that setApplication
 * creates. setApplication must run before any other method; until then delegate is null and each
 * forwarding call throws NullPointerException. Arguments, including the Callback2 and
 * ErrorCallback objects, go to the delegate unchanged, and only getUserId returns a value. The
 * only work added here is the elapsed-time check around each delegate call, which prints only past
 * a fixed threshold. Calling setApplication again builds a fresh InnerBuyService, so this class no
 * longer reaches whatever the previous one held.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class TimedInnerBuyService extends ApplicationHolder implements BuyFunctionSource {

    /**
     * Assigned only in setApplication, and null before that.
     */
    private InnerBuyService delegate;

    @Override
    public void setUserId(String userId) {
        final long startTime = System.currentTimeMillis();
        // userId is passed on without a null or empty check.
        delegate.setUserId(userId);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174040313L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryMemberInfo(Callback2<FunctionInnerBuy.MemberInfo> callback) {
        final long startTime = System.currentTimeMillis();
        // The measured time covers only what the delegate does before returning. A callback
        // delivered after the call returns is not counted.
        delegate.queryMemberInfo(callback);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174040313L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void verifyKey(String commodityId, Callback2<String> callback, ErrorCallback errorCallback) {
        final long startTime = System.currentTimeMillis();
        // commodityId and both callbacks are forwarded in the same order. Whether success or error
        // is reported is decided entirely by the delegate.
        delegate.verifyKey(commodityId, callback, errorCallback);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174040313L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        final long startTime = System.currentTimeMillis();
        // Returns whatever the delegate holds, including null if it has no user id yet.
        final String result = delegate.getUserId();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174040313L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void fetchList(Callback2<JSONArray> callback, ErrorCallback errorCallback) {
        final long startTime = System.currentTimeMillis();
        delegate.fetchList(callback, errorCallback);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174040313L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchListFor(@FunctionInnerBuy.CommodityType String type, Callback2<JSONArray> callback, ErrorCallback errorCallback) {
        final long startTime = System.currentTimeMillis();
        // type carries the CommodityType annotation, but the value is not checked here before
        // forwarding.
        delegate.fetchListFor(type, callback, errorCallback);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174040313L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void pay(Activity activity, int i, FunctionInnerBuy.GoodsItem request, Callback2<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        final long startTime = System.currentTimeMillis();
        // activity and i are passed through at the same positions with no checks.
        delegate.pay(activity, i, request, callback, errorCallback);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174040313L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void createOrder(FunctionInnerBuy.GoodsItem request, Callback2<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        final long startTime = System.currentTimeMillis();
        delegate.createOrder(request, callback, errorCallback);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174040313L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchListForUser(Callback2<JSONArray> callback, ErrorCallback errorCallback) {
        final long startTime = System.currentTimeMillis();
        delegate.fetchListForUser(callback, errorCallback);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174040313L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        final long startTime = System.currentTimeMillis();
        // The superclass stores the application before the new InnerBuyService is built with that
        // same application, so both hold the same instance once this method returns.
        super.setApplication(application);
        delegate = new InnerBuyService(application);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174040313L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void payInTopActivity(FunctionInnerBuy.GoodsItem request, Callback2<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        final long startTime = System.currentTimeMillis();
        // Unlike pay, no Activity is supplied. The delegate alone decides which activity is used.
        delegate.payInTopActivity(request, callback, errorCallback);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174040313L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderId, Callback2<FunctionInnerBuy.OrderStatus> callback, ErrorCallback errorCallback) {
        final long startTime = System.currentTimeMillis();
        // orderId is forwarded with no null or empty check, so validation, if any, happens in the
        // delegate.
        delegate.queryOrderStatus(orderId, callback, errorCallback);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174040313L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
