/*
 * Passes on the result of a payment that InnerBuyPayCallback started through PayService. On
 * success it reports the order number, gives the caller a PayResult that holds it, and logs result
 * 200. On failure it hands the code and message to the error callback and logs them.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class ServicePayListener implements PayCallback2 {
    public final String orderNo;
    public final InnerBuyPayCallback outer;

    public ServicePayListener(InnerBuyPayCallback innerBuyPayCallback, String orderNo) {
        this.outer = innerBuyPayCallback;
        this.orderNo = orderNo;
    }

    @Override
    public void onSuccess() {
        AdReportLogger.logEvent(orderNo);
        FunctionInnerBuy.PayResult result = new FunctionInnerBuy.PayResult();
        result.setOrderNo(orderNo);
        outer.successCallback.onSuccess(result);
        outer.outer.logEvent(orderNo, outer.payType, 200, "");
    }

    @Override
    public void onFailure(int code, String msg) {
        AdReportLogger.logErrorCode(code, msg);
        outer.errorCallback.onError(new ErrorInfo(code, msg));
        // The pay type logged here is the one InnerBuyPayCallback kept, which is 1 on this path.
        outer.outer.logEvent(orderNo, outer.payType, code, msg);
    }
}
