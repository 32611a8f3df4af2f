// Stand-in for Baidu Mobads' com.baidu.mobads.sdk.api.RequestParameters (an ad request's extras): builder calls made.
package com.baidu.mobads.sdk.api;

public class RequestParameters {
    private RequestParameters() { }

    public static class Builder {
        public Builder setWidth(int width) { return this; }

        public Builder setHeight(int height) { return this; }

        public Builder addCustExt(String key, String value) { return this; }

        public Builder addExtra(String key, String value) { return this; }

        public RequestParameters build() { return new RequestParameters(); }
    }
}
