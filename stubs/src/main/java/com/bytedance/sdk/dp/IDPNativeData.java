// Stand-in for com.bytedance.sdk.dp.IDPNativeData (a liked/favoured item); the project only passes it on.
package com.bytedance.sdk.dp;

public interface IDPNativeData {
}
