package com.syvetor.drama.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.view.View;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import unnamed.AdDrawLoader;
import unnamed.AdListener5;
import unnamed.AdPlatformInfo;
import unnamed.AdSdkInitializer;
import unnamed.AdSdkManager;
import unnamed.AdSlotState;
import unnamed.BaiduFeedAd;
import unnamed.DisplayUtils;
import unnamed.GdtBannerAd;
import unnamed.GdtSdkProvider;
import unnamed.KsSdkProvider;
import unnamed.NameHolder;
import unnamed.NativeAdLoader;
import unnamed.SplashAdLoader;
import unnamed.SplashClickEyeManager;
import unnamed.SplashLauncher;
import unnamed.TencentNativeAdLoader;
import unnamed.TtExpressFeedAd;

/**
 * The Pangle (CSJ) adapters render their ad into the page's container and report its events.
 * The adapters are made as the CSJ loader factory makes them (LoaderDispatcher.createAdLoader: network controller,
 * the server's config item, the core's listener, the slot with the container): the factory itself answers none here,
 * as it compares the network name with a hidden string (see the report).
 */
@RunWith(RobolectricTestRunner.class)
public class AdRenderJobsTest {
    private final List<String> events = new ArrayList<>();
    private final AdListener5 listener = new AdListener5() {
        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdFailed(String msg) { events.add("failed"); }
        @Override public void onAdShowed(AdPlatformInfo info) { events.add("shown"); }
        @Override public void onAdClicked() { events.add("clicked"); }
        @Override public void onAdClosed() { events.add("closed"); }
    };

    private static PositionConfigBean.PositionConfigItem item(int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("9001");
        item.setAdType(adType);
        item.setThirdEcpm(120.0);
        return item;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A feed ad loads, renders, goes into the list's container when shown, and reports shown and clicks. */
    @Test
    public void feedAdIsRenderedIntoItsContainer() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(page);
        page.setContentView(container);
        AdSlotState slot = new AdSlotState();
        slot.setContainer(container);
        TtExpressFeedAd ad = new TtExpressFeedAd(page, new AdSdkManager(), item(17), listener, slot, "feed");

        ad.loadAd();
        idle();
        assertEquals(List.of("loaded"), events);

        ad.showAd(page);
        idle();
        assertEquals(1, container.getChildCount());
        assertSame(ad.expressAd.getExpressAdView(), container.getChildAt(0));
        container.getChildAt(0).performClick();
        assertEquals(List.of("loaded", "shown", "clicked"), events);
    }

    /** A GDT banner goes into the page's banner container. */
    @Test
    public void bannerIsRenderedIntoItsContainer() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(page);
        page.setContentView(container);
        AdSlotState slot = new AdSlotState();
        slot.setContainer(container);
        GdtBannerAd ad = new GdtBannerAd(page, new GdtSdkProvider(), item(9), listener, slot, "banner");

        ad.loadAd();
        idle();
        ad.showAd(page);
        idle();
        assertEquals(1, container.getChildCount());
        assertEquals("loaded", events.get(0));
    }

    /** A Kuaishou draw (full-screen video feed) ad goes into the draw page's container and reports shown. */
    @Test
    public void drawAdIsRenderedIntoTheDrawPage() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(page);
        page.setContentView(container);
        AdSlotState slot = new AdSlotState();
        slot.setContainer(container);
        AdDrawLoader ad = new AdDrawLoader(page, new KsSdkProvider(), item(5), listener, slot, "draw");

        ad.loadAd();
        idle();
        ad.showAd(page);
        idle();
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("loaded", "shown"), events);
    }

    /** A native (self-rendered) Kuaishou ad, when shown, is drawn in the slot's container by the app's native
     *  ad view of its style (11) with the ad's close button shown; that button takes it off the page and reports the close. */
    @Test
    public void nativeAdIsDrawnByTheAppsAdViewAndClosedByItsButton() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(page);
        page.setContentView(container);
        AdSlotState slot = new AdSlotState();
        slot.setContainer(container);
        PositionConfigBean.PositionConfigItem style11 = item(3);
        style11.setAdStyle(11);
        NativeAdLoader ad = new NativeAdLoader(page, new KsSdkProvider(), style11, listener, slot, "native");
        ad.loadAd();
        idle();

        ad.showAd(page);
        idle();
        assertEquals(1, container.getChildCount());
        View close = container.getChildAt(0).findViewById(com.talratra.guang.R.id.close_btn);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertEquals(0, container.getChildCount());
        // (shown comes twice here: KuaishouNativeAd.prepareViews looks a base method up by a hidden name, misses it
        // and registers the views itself before the view's own registration does)
        assertEquals("loaded", events.get(0));
        assertTrue(events.contains("shown"));
        assertEquals("closed", events.get(events.size() - 1));
    }

    /** The other drawing paths of a native ad, each drawn in its container showing the ad's title: a Baidu feed
     *  ad with no images (the no-banner view) and a GDT ad (the style's view wrapped in GDT's ad container). (A CSJ
     *  draw ad's render, VideoDrawBannerRender, stops at its hidden text colour: Color.parseColor, line 19.) */
    @Test
    public void nativeAdsOfEachNetworkAreDrawnInTheirContainer() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem style11 = item(3);
        style11.setAdStyle(11);
        List<Function<AdSlotState, AdLoader>> loaders = List.of(
                slot -> new BaiduFeedAd(page, new AdSdkInitializer(), style11, listener, slot, "native"),
                slot -> new TencentNativeAdLoader(page, new GdtSdkProvider(), style11, listener, slot, "native"));
        for (Function<AdSlotState, AdLoader> make : loaders) {
            FrameLayout container = new FrameLayout(page);
            page.setContentView(container);
            AdSlotState slot = new AdSlotState();
            slot.setContainer(container);
            AdLoader ad = make.apply(slot);
            ad.loadAd();
            idle();
            ad.showAd(page);
            idle();
            assertEquals(ad.getClass().getSimpleName(), 1, container.getChildCount());
            ArrayList<View> shown = new ArrayList<>();
            container.findViewsWithText(shown, "AD", View.FIND_VIEWS_WITH_TEXT); // the stand-in ad's title
            assertTrue(ad.getClass().getSimpleName(),
                    shown.stream().anyMatch(v -> "AD".equals(((TextView) v).getText().toString())));
        }
    }

    /** The splash ad loads, fills the splash container when shown, reports shown, and closes when its
     *  countdown ends (the splash page then opens the main page on the close). */
    @Test
    public void splashAdFillsTheSplashContainerThenCloses() {
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(splash);
        splash.setContentView(container);
        AdSlotState slot = new AdSlotState();
        slot.setContainer(container);
        SplashAdLoader ad = new SplashAdLoader(splash, new AdSdkManager(), item(7), listener, slot, "splash");

        ad.loadAd();
        idle();
        assertEquals(List.of("loaded"), events);

        ad.showAd(splash);
        assertEquals(1, container.getChildCount());
        idle();
        assertTrue(events.toString(), events.containsAll(List.of("loaded", "shown", "closed")));
    }

    /** The splash's click-eye: a splash configured with useIcon closes into the click-eye, which the main page's start
     *  (MainActivity runs SplashLauncher.launch) takes over as a small view of the splash ad on the main page. */
    @Test
    public void clickEyeSplashContinuesOnTheMainPage() {
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(splash);
        splash.setContentView(container);
        android.view.View splashView = showClickEyeSplash(splash, container);
        assertTrue(events.contains("closed"));

        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        new SplashLauncher(main).launch();
        FrameLayout content = main.findViewById(android.R.id.content);
        assertSame(content, splashView.getParent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The info feed's ad slot in a view outside a page (its context is no activity) shows no ad and does not crash. */
    @Test
    public void infoFeedAdSlotOutsideAPageShowsNothing() {
        ContentBaiduInfoItemXmView slot = new ContentBaiduInfoItemXmView(RuntimeEnvironment.getApplication());
        slot.showAd(new NameHolder("feed"));
        assertEquals(0, slot.getChildCount());
    }

    /** A GDT ad view wrapped in the network's container (RewardVideoBidAd.wrapView) keeps its place, size and
     *  margins in the page. */
    @Test
    public void wrappedAdViewKeepsItsPlaceAndSize() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        android.widget.LinearLayout list = new android.widget.LinearLayout(page);
        unnamed.NativeAdView2 adView = new unnamed.NativeAdView2(page, list);
        android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(300, 200);
        params.topMargin = 16;
        list.addView(new TextView(page));
        list.addView(adView.getRootView(), params);
        list.addView(new TextView(page));

        unnamed.AdViewWrapper wrapper = new unnamed.AdViewWrapper(adView);

        assertSame(wrapper.container, list.getChildAt(1));
        android.widget.LinearLayout.LayoutParams placed =
                (android.widget.LinearLayout.LayoutParams) wrapper.container.getLayoutParams();
        assertEquals(List.of(300, 200, 16), List.of(placed.width, placed.height, placed.topMargin));
    }

    /** A banner's video that has no height yet at its first layout sets the container's height once it is sized. */
    @Test
    public void bannerVideoSizedAfterItsFirstLayoutSetsTheContainersHeight() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(page);
        container.setLayoutParams(new FrameLayout.LayoutParams(320, 100));
        container.layout(0, 0, 320, 100);
        View video = new View(page);
        new unnamed.BannerImageRender(container).adjustHeightOnLayout(video);

        video.layout(0, 0, 160, 0);
        video.getViewTreeObserver().dispatchOnGlobalLayout();
        video.layout(0, 0, 160, 90);
        video.getViewTreeObserver().dispatchOnGlobalLayout();

        assertEquals(180, container.getLayoutParams().height);
    }

    /** The click-eye on the main page stays where its animation ends (100 dp above the page's bottom), also when
     *  the splash sat lower on its screen than the main page's content. */
    @Test
    public void clickEyeStaysWhereItsAnimationEnds() {
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(splash);
        FrameLayout container = new FrameLayout(splash);
        FrameLayout.LayoutParams lower = new FrameLayout.LayoutParams(-1, -1);
        lower.topMargin = 200;
        root.addView(container, lower);
        splash.setContentView(root);
        showClickEyeSplash(splash, container);

        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = main.findViewById(android.R.id.content);
        View eye = SplashClickEyeManager.getInstance().attachClickEye(content, new SplashClickEyeManager.ClickEyeListener() {
            @Override public void onStart(int animatorDuration) { }
            @Override public void onEnd() { }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(content.getHeight() - DisplayUtils.dpToPx(main, 100f),
                eye.getTranslationY() + eye.getLayoutParams().height, 0.5f);
    }

    /** Loads and shows a splash configured with useIcon in the container, which closes it into the click-eye;
     *  answers the splash's view. */
    private View showClickEyeSplash(Activity splash, FrameLayout container) {
        AdSlotState slot = new AdSlotState();
        slot.setContainer(container);
        PositionConfigBean.PositionConfigItem clickEye = item(7);
        clickEye.setUseIcon(true);
        SplashAdLoader ad = new SplashAdLoader(splash, new AdSdkManager(), clickEye, listener, slot, "splash");
        ad.loadAd();
        idle();
        ad.showAd(splash);
        View splashView = container.getChildAt(0);
        idle();
        return splashView;
    }
}
