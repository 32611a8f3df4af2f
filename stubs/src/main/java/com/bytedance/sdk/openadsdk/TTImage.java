// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTImage (an ad image), from its callers.
package com.bytedance.sdk.openadsdk;

public class TTImage {
    private final String imageUrl;

    public TTImage(String imageUrl) { this.imageUrl = imageUrl; }

    public String getImageUrl() { return imageUrl; }
}
