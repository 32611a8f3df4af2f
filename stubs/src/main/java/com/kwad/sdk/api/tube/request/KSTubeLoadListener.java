// Stand-in for com.kwad.sdk.api.tube.request.KSTubeLoadListener: the tube request callbacks the project implements.
package com.kwad.sdk.api.tube.request;

public interface KSTubeLoadListener {
    void onSuccess(KSTubeResult result);

    void onError(int code, String msg);
}
