// Stand-in for com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode: the mode the project uses (its own unlock ads).
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_SPECIFIC
}
