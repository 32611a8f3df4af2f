// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTAdDislike: the dislike callback the callers implement.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
