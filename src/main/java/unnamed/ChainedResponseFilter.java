/*
 * Decides whether a JSON response for a business type should be intercepted, returning true to
 * stop it and otherwise handing it to the next filter in the chain. It reads the intercept type
 * list from the SdkInfo module and derives three flags from the response. Three specific business
 * types each use one of those flags, while any other type is caught just by being in the list.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * 链式响应过滤器
 */
public class ChainedResponseFilter implements JsonFilter {

    private final JsonFilter next;

    public ChainedResponseFilter(JsonFilter next) {
        this.next = next;
    }

    @Override
    public boolean handle(String bizType, JSONObject jsonObject) {
        // A null or empty list makes irrelevant false for every business type, so only the status
        // check can still intercept.
        List<String> validTypes = ModuleManager.getModule(SdkInfo.class).getInterceptTypes();
        boolean successResp = jsonObject.optInt(
                StringDecoder.decode(new byte[]{}, new byte[]{})) == 0
                && !jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        boolean irrelevant = validTypes != null
                && validTypes.size() > 0
                && validTypes.contains(bizType);

        // This can be true only for types in the intercept list. Because optInt yields 0 for an
        // absent field, a missing field counts as not 200 and intercepts.
        boolean invalidBiz = irrelevant && jsonObject.optInt(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        ) != 200;

        boolean isListCheckedType = StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(bizType);
        boolean isStatusCheckedType = StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(bizType);
        boolean isCodeCheckedType = StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(bizType);

        // Example: for the status-checked type, a response whose first field is 0 and whose flag
        // is false returns true even when the type is not in the list.
        if (isStatusCheckedType || isCodeCheckedType || isListCheckedType) {
            if ((isStatusCheckedType && successResp)
                    || (isCodeCheckedType && invalidBiz)
                    || (isListCheckedType && irrelevant)
            ) {
                return true;
            }
        } else if (irrelevant) {
            return true;
        }
        // With no next filter, any response not matched above is passed through rather than
        // intercepted.
        return next != null && next.handle(bizType, jsonObject);
    }

}
