// Stand-in for com.bytedance.sdk.djx.model.DJXDramaUnlockMethod: the method the project confirms (by ad).
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockMethod {
    METHOD_AD
}
