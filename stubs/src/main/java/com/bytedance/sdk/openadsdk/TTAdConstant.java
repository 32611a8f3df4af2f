// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTAdConstant: the one constant the callers use.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
