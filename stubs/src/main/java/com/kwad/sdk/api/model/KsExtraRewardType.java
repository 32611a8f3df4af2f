// Stand-in for com.kwad.sdk.api.model.KsExtraRewardType: the annotation on the extra-reward callback's int.
package com.kwad.sdk.api.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface KsExtraRewardType {
}
