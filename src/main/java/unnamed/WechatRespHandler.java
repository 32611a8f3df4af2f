package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信回调辅助类
 */
public final class WechatRespHandler {

    /**
     * 空实现，不处理回调
     */
    public static void handleResponse(LoginCallback2 callback, BaseResp resp) {
    }
}
