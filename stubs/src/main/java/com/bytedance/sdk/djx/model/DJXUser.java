// Stand-in for com.bytedance.sdk.djx.model.DJXUser (the logged-in drama SDK user); callers only pass it on.
package com.bytedance.sdk.djx.model;

public class DJXUser {
}
