/*
 * Merges AdModule and FunctionInnerBuy into one type and adds a shared constant, buyKey.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface BuyFunctionSource extends AdModule, FunctionInnerBuy {
    String buyKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
