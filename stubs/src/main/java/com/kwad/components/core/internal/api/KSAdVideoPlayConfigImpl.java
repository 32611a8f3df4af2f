// Stand-in for Kuaishou's com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl (how a native ad's
// video view plays), from the project's callers.
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {
    public void setVideoSoundEnable(boolean enable) { }
}
