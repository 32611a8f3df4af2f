// Stand-in for com.bytedance.sdk.djx.DJXRewardAdResult: the result the project hands back after an unlock ad.
package com.bytedance.sdk.djx;

public class DJXRewardAdResult {
    private final boolean verify;

    public DJXRewardAdResult(boolean verify) { this.verify = verify; }

    public boolean isVerify() { return verify; }
}
