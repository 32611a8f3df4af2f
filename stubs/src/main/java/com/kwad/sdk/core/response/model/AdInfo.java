// Stand-in for Kuaishou's com.kwad.sdk.core.response.model.AdInfo: the fields the project reads (it finds the
// object by reflection on hidden field names, so the placeholder ads never hand one out).
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public AdBaseInfo adBaseInfo;

    public static class AdBaseInfo {
        public String appName;
        public String corporationName;
        public String appPackageName;
        public String productName;
        public String adDescription;
    }
}
