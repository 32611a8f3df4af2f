// Stand-in for the short-drama SDK's widget factory (what com.bytedance.sdk.djx.DJXSdk.factory() returns),
// with the one call the project makes.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

public class IDJXWidgetFactory {
    IDJXWidgetFactory() { }

    public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
        return new IDJXWidget(params);
    }
}
