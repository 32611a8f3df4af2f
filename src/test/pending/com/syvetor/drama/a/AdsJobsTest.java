package com.syvetor.drama.a;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.service.AdComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdConfig;
import unnamed.AdInfo2;
import unnamed.AdListener2;
import unnamed.AdLoader2;

@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {
    /** The ad of one position as the ad module would hand it out: it loads at a given eCPM. */
    static class PricedAd implements AdLoader2 {
        final AdConfig config; final double ecpm; final List<String> shown; AdInfo2 info;
        PricedAd(AdConfig config, double ecpm, List<String> shown) { this.config = config; this.ecpm = ecpm; this.shown = shown; }
        public AdConfig getConfig() { return config; }
        public void setListener(AdListener2 l) { config.setListener(l); }
        public void load() { new android.os.Handler(Looper.getMainLooper()).post(() -> { info = new AdInfo2(); info.setAdId("ad-" + config.getPositionId()); info.setEcpm(ecpm); config.getAdListener().onAdLoaded(); }); }
        public void show(Activity a) { shown.add(config.getPositionId()); }
        public boolean hasAd() { return info != null; }
        public AdInfo2 getAdInfo() { return info; }
        public void pause() {} public void resume() {} public void refresh() {} public void reset() {} public void release() {} public void destroy() {}
    }

    @Test
    public void bestEcpmRaceShowsTheHighestWeightedAd() {
        final Map<String, Double> ecpms = new HashMap<>();
        ecpms.put("a", 100.0);
        ecpms.put("b", 150.0);
        final List<String> shown = new ArrayList<>();
        ComponentManager.Companion.getInstance().registerAdComponent(new AdComponent() {
            @Override public AdLoader2 createAdLoader(AdConfig config) { return new PricedAd(config, ecpms.get(config.getPositionId()), shown); }
            @Override public AdLoader2 createRewardLoader(AdConfig config) { return createAdLoader(config); }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ACompareLoadCenter.LoadRequest request = new ACompareLoadCenter.LoadRequest();
        request.setActivity(activity);
        Map<String, ACompareLoadCenter.LoadRequest.LoadItem> rules = new LinkedHashMap<>();
        ACompareLoadCenter.LoadRequest.LoadItem a = new ACompareLoadCenter.LoadRequest.LoadItem();
        a.setRatio(1.0);
        ACompareLoadCenter.LoadRequest.LoadItem b = new ACompareLoadCenter.LoadRequest.LoadItem();
        b.setRatio(0.5);
        rules.put("a", a);
        rules.put("b", b);
        request.setRules(rules);
        final int[] loaded = {0};
        request.setListener(new AdListener2() {
            @Override public void onAdLoaded() { loaded[0]++; }
        });

        ACompareLoadCenter.getInstance().startLoad(request, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loaded[0]);

        ACompareLoadCenter.getInstance().loadAndShow(request);
        assertEquals(List.of("a"), shown);   // b: 150 x 0.5 = 75 < a: 100 x 1.0
    }
}
