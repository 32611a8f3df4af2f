package com.syvetor.drama.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdCoreComponent;
import unnamed.AdListener2;

/**
 * The ad jobs through the program's own ad module (AdCoreComponent, as ARouter hands it out after the app's start).
 * The positions' ad config comes from the own server and a bundled asset, both named by hidden strings, so no slot
 * gets an ad source here: loads end in onAdFailed.
 */
@RunWith(RobolectricTestRunner.class)
public class AdModuleJobsTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    /** Job 42 on the real module: a race whose slots all fail reports one failure and shows nothing. */
    @Test
    public void raceOnTheAppsAdModuleEndsInFailureWhenNoSlotHasAnAd() throws InterruptedException {
        assertTrue(ComponentManager.Companion.getInstance().getAdComponent() instanceof AdCoreComponent);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ACompareLoadCenter.LoadRequest request = new ACompareLoadCenter.LoadRequest();
        request.setActivity(activity);
        Map<String, ACompareLoadCenter.LoadRequest.LoadItem> rules = new LinkedHashMap<>();
        ACompareLoadCenter.LoadRequest.LoadItem a = new ACompareLoadCenter.LoadRequest.LoadItem();
        a.setRatio(1.0);
        rules.put("a", a);
        request.setRules(rules);
        final List<String> events = new ArrayList<>();
        request.setListener(new AdListener2() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailed(String msg) { events.add("failed"); }
            @Override public void onAdShowed() { events.add("showed"); }
        });

        ACompareLoadCenter.getInstance().startLoad(request, null);
        for (int i = 0; i < 100 && events.isEmpty(); i++) { // the module's loads answer from its own threads
            idle();
            if (events.isEmpty()) Thread.sleep(50);
        }
        idle();

        assertEquals(List.of("failed"), events);
    }
}
