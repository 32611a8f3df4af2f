package com.syvetor.drama.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import java.util.function.Function;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

import unnamed.AdController;
import unnamed.AbstractAdController;
import unnamed.AdChainFactory;
import unnamed.BidAdLoader;
import unnamed.Tile;
import unnamed.AdCoreComponent;
import unnamed.AdListener2;
import unnamed.AdListener5;
import unnamed.AdRequestController;
import unnamed.AdSdkInitializer;
import unnamed.AdSdkManager;
import unnamed.AdSlotState;
import unnamed.BaiduInterstitialAdapter;
import unnamed.GdtSdkProvider;
import unnamed.PangleRewardVideoAd;
import unnamed.RewardVideoBidAd;
import unnamed.TencentNativeAdLoader;
import unnamed.UnifiedNativeAd;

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

    /** The eCPM race on the real module: a race whose slots all fail reports one failure and shows nothing. */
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

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** The request controller behind an ad facade (its loader's controller). */
    private static AdRequestController requestOf(AdController facade) throws ReflectiveOperationException {
        return (AdRequestController) field(field(field(facade, "provider"), "loader"), "controller");
    }

    /** A Pangle reward video that the facade's request loads with the core's listener (as
     *  AdRenderJobsTest makes the adapters: the loader factory answers none here) plays to its end, and the facade's
     *  caller hears the video end and the reward. */
    @Test
    public void rewardVideoOfTheModuleTellsTheFacadesCallerItsEndAndReward() throws ReflectiveOperationException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> heard = new ArrayList<>();
        AdController facade = new AdController(activity, "reward", new AdListener2() {
            @Override public void onAdShowed() { heard.add("showed"); }
            @Override public void onVideoCompleted() { heard.add("video completed"); }
            @Override public void onRewardFinished() { heard.add("reward"); }
            @Override public void onAdClosed() { heard.add("closed"); }
        });
        AdRequestController request = requestOf(facade);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("9002");
        item.setAdType(2);
        item.setThirdEcpm(120.0);
        PangleRewardVideoAd ad = new PangleRewardVideoAd(activity, new AdSdkManager(), item,
                AdRequestController.getAdListener(request), new AdSlotState(), "reward");

        ad.loadAd();
        idle();
        ad.showAd(activity);
        idle();

        assertEquals(List.of("showed", "video completed", "reward", "closed"), heard);
    }

    /** A GDT self-rendered ad (unified and Tencent) that the network answers with no ad (the stand-in's
     *  answer to an empty position id) tells its listener the failure with the network's message; after a won bid
     *  (the bid's answer marks it loaded) the failed load no longer counts as loaded. */
    @Test
    public void gdtNativeAdsFailureReachesTheListenerWithItsMessageAlsoAfterAWonBid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("");
        item.setAdType(3);
        item.setAdStyle(11);
        item.setThirdEcpm(120.0);
        List<Function<AdListener5, RewardVideoBidAd>> ads = List.of(
                l -> new UnifiedNativeAd(activity, new GdtSdkProvider(), item, l, new AdSlotState(), "native"),
                l -> new TencentNativeAdLoader(activity, new GdtSdkProvider(), item, l, new AdSlotState(), "native"));
        for (boolean wonBid : new boolean[]{false, true}) {
            for (Function<AdListener5, RewardVideoBidAd> make : ads) {
                final List<String> heard = new ArrayList<>();
                RewardVideoBidAd ad = make.apply(new AdListener5() {
                    @Override public void onAdLoaded() { heard.add("loaded"); }
                    @Override public void onAdFailed(String msg) {
                        heard.add(msg != null && msg.startsWith("5004") && msg.endsWith("no ad") ? "failed: no ad" : "failed: " + msg);
                    }
                });
                if (wonBid) RewardVideoBidAd.notifyBid(ad, "token", 1.2, null, null);

                ad.loadAd();
                idle();

                String name = ad.getClass().getSimpleName() + (wonBid ? " after a won bid" : "");
                assertEquals(name, wonBid ? List.of("loaded", "failed: no ad") : List.of("failed: no ad"), heard);
                assertFalse(name, ad.isLoadSucceeded() || ad.isFilled());
            }
        }
    }

    /** A Baidu interstitial made with the core's listener, as the reward video is, and handed to the facade's request
     *  as its position config callback hands it a loaded ad: the facade's caller hears it loaded. */
    @Test
    public void baiduInterstitialLoadsThroughTheCore() throws ReflectiveOperationException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> heard = new ArrayList<>();
        AdController facade = new AdController(activity, "interaction", new AdListener2() {
            @Override public void onAdLoaded() { heard.add("loaded"); }
            @Override public void onAdFailed(String msg) { heard.add("failed"); }
        });
        AdRequestController request = requestOf(facade);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("9003");
        item.setThirdEcpm(120.0);
        BaiduInterstitialAdapter ad = new BaiduInterstitialAdapter(activity, new AdSdkInitializer(), item,
                AdRequestController.getAdListener(request), new AdSlotState(), "interaction");

        ad.loadAd();
        idle();
        AdRequestController.startLoad(request, new PositionConfigBean(), ad, "interaction");
        idle();

        assertTrue(heard.toString(), heard.contains("loaded") && !heard.contains("failed"));
    }

    /** A position whose server config has waterfall items and leaves the bidding list out builds its ad chain. */
    @Test
    public void positionWithoutBiddingItemsBuildsItsAdChain() throws ReflectiveOperationException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdController facade = new AdController(activity, "interaction", new AdListener2() { });
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("9003");
        PositionConfigBean config = new PositionConfigBean();
        config.setAutoStrategy(true);
        config.setAdConfig(new ArrayList<>(List.of(item)));
        AdChainFactory.AdRequestParams params = new AdChainFactory.AdRequestParams();
        params.context = activity;
        params.positionConfig = config;
        params.adContext = requestOf(facade);

        assertNotNull(AdChainFactory.buildAdChain(params));
    }

    /** A bidding loader whose bid time is up (the controller's delayed ready message) counts as ready. */
    @Test
    public void biddingLoaderCountsAsReadyWhenItsBidTimeIsUp() throws ReflectiveOperationException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdController facade = new AdController(activity, "reward", new AdListener2() { });
        AdRequestController request = requestOf(facade);
        Tile tile = new Tile();
        tile.setConfig(request);
        BidAdLoader controller = new BidAdLoader(tile);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("9002");
        item.setAdType(2);
        PangleRewardVideoAd ad = new PangleRewardVideoAd(activity, new AdSdkManager(), item,
                AdRequestController.getAdListener(request), new AdSlotState(), "reward");
        ad.loadSucceeded = true;
        controller.appendLoader(ad);
        assertFalse(controller.isReady2());

        controller.loaderHandler.sendMessage(
                controller.loaderHandler.obtainMessage(AbstractAdController.MSG_LOADER_READY, ad));
        idle();

        assertTrue(controller.isReady2());
    }

    /** The placement AdParams hands out when no layout of the block matches describes itself for the load log. */
    @Test
    public void placementWithoutALayoutDescribesItself() {
        assertTrue(unnamed.AdParams.getPlacement(1, "feed", 1, 2.0, "csj").describe().endsWith("null"));
    }

    /** A position config of the algorithm strategy: the strategy made from it says it is enabled, not hidden. */
    @Test
    public void strategyFromAnAlgorithmConfigIsEnabled() {
        PositionConfigBean bean = new PositionConfigBean();
        bean.setAlgStrategy(true);
        unnamed.AdPositionStrategy strategy = unnamed.AdPositionStrategy.fromBean(bean);
        assertTrue(strategy.isEnabled() && !strategy.isHidden());
    }

    /** The network's account in the ad source configs gives its app key as the request's app key. */
    @Test
    public void requestConfigTakesTheAppKeyOfTheNetworksAccount() throws ReflectiveOperationException {
        com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig account = new com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig();
        account.appId = "app-id";
        account.appKey = "app-key";
        Field configs = unnamed.AdSourceConfigManager.class.getDeclaredField("configs");
        configs.setAccessible(true);
        configs.set(unnamed.AdSourceConfigManager.getInstance(), new java.util.HashMap<>(Map.of("", account)));
        try {
            assertEquals("app-key", unnamed.AdRequestConfig.newBuilder().setAppKey("own").build().getAppKey());
        } finally {
            unnamed.AdSourceConfigManager.clearCache();
        }
    }

    /** A request handed a high-eCPM config that failed (AdPositionManager's path) tells its caller that config's error. */
    @Test
    public void requestWithAFailedHighEcpmConfigTellsItsError() throws ReflectiveOperationException, InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> heard = new ArrayList<>();
        AdController facade = new AdController(activity, "interaction", new AdListener2() {
            @Override public void onAdLoaded() { heard.add("loaded"); }
            @Override public void onAdFailed(String msg) { heard.add("failed: " + msg); }
        });
        AdRequestController request = requestOf(facade);
        com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item =
                new com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean.HighEcpmPositionConfigItem();
        item.errorMsg = "no high-ecpm ad";
        Field initialized = unnamed.AppBootstrap2.class.getDeclaredField("appInitialized"); // as the app's start leaves it
        initialized.setAccessible(true);
        initialized.set(null, true);

        try {
            request.setPositionConfig(item, 0, 0);
            for (int i = 0; i < 40 && heard.isEmpty(); i++) { // the request answers from its own threads
                idle();
                if (heard.isEmpty()) Thread.sleep(50);
            }
        } finally {
            initialized.set(null, false);
        }

        assertTrue(heard.toString(), heard.contains("failed: no high-ecpm ad"));
    }

    /** A slot's network reports a failure without its platform info: the slot's caller hears the failure. */
    @Test
    public void slotTellsAFailureThatCameWithoutPlatformInfo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> heard = new ArrayList<>();
        unnamed.AdConfig config = new unnamed.AdConfig();
        config.setContext(activity);
        config.setCodeId("slot");
        config.setListener(new AdListener2() {
            @Override public void onAdFailedAt(unnamed.ResultBean result) { heard.add("failed at " + result.getMessage()); }
        });

        new unnamed.AdSlotController.SlotAdListener(config, new unnamed.AdSlotController(config)).onAdFailedAt(null);

        assertEquals(List.of("failed at null"), heard);
    }

    /** A load counted for a loader without a network controller (PlatformAdLoader allows for it) counts the
     *  type's show. */
    @Test
    public void loadOfALoaderWithoutControllerIsCounted() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(2);
        unnamed.AdStats stats = unnamed.AdStats.getInstance();
        int shows = stats.getShowCount(2);
        stats.recordLoad(new unnamed.PlatformAdLoader(Robolectric.buildActivity(Activity.class).get(), null, item,
                null, new AdSlotState(), "reward"));
        assertEquals(shows + 1, stats.getShowCount(2));
    }

    /** A strategy whose tables are not cached yet is listed once in the list its caller gets. */
    @Test
    public void strategyNotCachedIsListedOnce() {
        unnamed.BlockGroup.Block block = new unnamed.BlockGroup.Block();
        block.setName("stg-not-cached");
        block.setLayouts(new ArrayList<>(List.of(new unnamed.BlockGroup.Layout())));
        final List<List<unnamed.BlockGroup.Block>> given = new ArrayList<>();
        unnamed.AdStrategyManager.getInstance().fetchStrategies(new ArrayList<>(List.of(block)), given::add);
        assertEquals(List.of(block), given.get(0));
    }

    /** A load asked for while a dispatch runs (restart: no source tag) is kept for the next round. */
    @Test
    public void loadAskedDuringADispatchIsKept() throws ReflectiveOperationException {
        unnamed.AdWaterfall waterfall = new unnamed.AdWaterfall(null);
        ((java.util.concurrent.atomic.AtomicBoolean) field(waterfall, "dispatchInProgress")).set(true);
        waterfall.restart();
        assertTrue(waterfall.retryPending.get());
    }

    /** A network whose sdk does not start (the request names no app id) tells the load's caller (as AdSourceManager
     *  asks it) that it did not load. */
    @Test
    public void sourceWhoseSdkDidNotStartTellsItsCallerTheLoadFailed() {
        final List<Boolean> heard = new ArrayList<>();
        new GdtSdkProvider().loadAd(org.robolectric.RuntimeEnvironment.getApplication(),
                unnamed.AdRequestConfig.newBuilder().build(), (loaded, msg) -> heard.add(loaded));
        assertEquals(List.of(false), heard);
    }

    /** A splash loader among the cache's candidates (AdCacheSelector makes its Event) is told as a splash. */
    @Test
    public void splashLoaderCandidateIsToldAsSplash() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(7);
        unnamed.Event event = new unnamed.Event(new unnamed.SplashAdLoader(activity, new AdSdkManager(), item,
                new AdListener5() { }, new AdSlotState(), "splash"));
        assertTrue(event.isSplash() && !event.isNone());
    }

    /** Two strategies given by address only, at different addresses, stay two in a set. */
    @Test
    public void strategiesAtDifferentAddressesAreNotEqual() {
        unnamed.BlockGroup.Block a = new unnamed.BlockGroup.Block();
        a.setUrl("https://a/1");
        unnamed.BlockGroup.Block b = new unnamed.BlockGroup.Block();
        b.setUrl("https://a/2");
        assertEquals(2, new java.util.HashSet<>(List.of(a, b)).size());
    }

    /** An observer deleted from the waterfall's notifier is no longer among its observers. */
    @Test
    public void deletedObserverLeavesTheNotifiersList() {
        unnamed.ChangeNotifier notifier = new unnamed.ChangeNotifier();
        java.util.Observer observer = (o, arg) -> { };
        notifier.addObserver(observer);
        notifier.deleteObserver(observer);
        assertTrue(notifier.getObservers().isEmpty());
    }

    /** Two observers bound to a plain activity at once share one lifecycle fragment, so unbinding the first
     *  stops its events. */
    @Test
    public void observerUnboundFromAPlainActivityHearsNoMoreEvents() {
        org.robolectric.android.controller.ActivityController<Activity> controller =
                Robolectric.buildActivity(Activity.class).setup();
        final List<String> heard = new ArrayList<>();
        androidx.lifecycle.LifecycleEventObserver first = (owner, event) -> heard.add(event.name());
        unnamed.LifecycleBinder.ObserverBinder binder = unnamed.LifecycleBinder.register(controller.get(), first);
        unnamed.LifecycleBinder.register(controller.get(), (androidx.lifecycle.LifecycleEventObserver) (o, e) -> { });
        idle();
        unnamed.LifecycleBinder.unregister(binder, first);
        controller.pause();
        assertFalse(heard.toString(), heard.contains("ON_PAUSE"));
    }

    /** Two loaders of equal eCPM that AdCacheSelector weighs (LoaderEcpmWrapper) weigh the same both ways. */
    @Test
    public void loadersOfEqualEcpmWeighTheSameBothWays() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        unnamed.LoaderEcpmWrapper a = new unnamed.LoaderEcpmWrapper(
                new unnamed.PlatformAdLoader(activity, null, item, null, new AdSlotState(), "a"));
        unnamed.LoaderEcpmWrapper b = new unnamed.LoaderEcpmWrapper(
                new unnamed.PlatformAdLoader(activity, null, item, null, new AdSlotState(), "b"));
        assertEquals(Integer.signum(a.compareTo(b)), -Integer.signum(b.compareTo(a)));
    }

    /** A GDT native express ad loaded while no activity is up (made with the application) loads with the
     *  application's context. */
    @Test
    public void gdtExpressAdLoadsWithoutAnActivity() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(3);
        final List<String> heard = new ArrayList<>();
        unnamed.NativeExpressAdWrapper ad = new unnamed.NativeExpressAdWrapper(
                org.robolectric.RuntimeEnvironment.getApplication(), new GdtSdkProvider(), item, new AdListener5() {
                    @Override public void onAdLoaded() { heard.add("loaded"); }
                    @Override public void onAdFailed(String msg) { heard.add("failed: " + msg); }
                }, new AdSlotState(), "express");
        ad.loadAd();
        idle();
        assertEquals(List.of("loaded"), heard);
    }

    /** A bidding and a waterfall loader of the same eCPM cached for a slot (AdLoaderPool's ConcurrentSkipListSet
     *  of PrioritizedLoader) can each be taken out again. */
    @Test
    public void cachedLoadersOfOtherBiddingKindsAndEqualEcpmCanBeRemoved() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        unnamed.PlatformAdLoader bid = new unnamed.PlatformAdLoader(activity, null, item, null, new AdSlotState(), "bid");
        bid.setBidding(true);
        unnamed.PrioritizedLoader a = unnamed.PrioritizedLoader.create(bid, 1L);
        unnamed.PrioritizedLoader b = unnamed.PrioritizedLoader.create(
                new unnamed.PlatformAdLoader(activity, null, item, null, new AdSlotState(), "plain"), 2L);
        java.util.concurrent.ConcurrentSkipListSet<unnamed.PrioritizedLoader> slot =
                new java.util.concurrent.ConcurrentSkipListSet<>(List.of(a, b));
        assertTrue(slot.remove(a) && slot.remove(b));
    }
}
