// Stand-in for com.bytedance.sdk.djx.model.DJXOthers (extra info of a service answer); callers only pass it on.
package com.bytedance.sdk.djx.model;

public class DJXOthers {
}
