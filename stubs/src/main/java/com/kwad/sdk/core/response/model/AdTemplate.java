// Stand-in for Kuaishou's com.kwad.sdk.core.response.model.AdTemplate: the list of ad infos the project reads.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();
}
