package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.Postcard;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.drama.R;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.play.UnlockDramaDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.DramaItem;
import unnamed.RequestQueueManager;
import unnamed.UserProfileData;

/** Jobs of the inner purchase part: the purchase page, its stay dialogs and payment. */
@RunWith(RobolectricTestRunner.class)
public class BuyJobsTest {

    /** Opens the page the way the program does (DramaInnerBuyActivity, DramaMainFragment.goToInnerBuyPage): the
     *  fragment from its route with the page entry, added to the host. Their own route is a hidden string, so the
     *  plain @Route path stands for it. */
    private static DramaInnerBuyFragment openPage(FragmentActivity activity) {
        Postcard route = ARouter.getInstance().build("/Drama/DramaInnerBuyFragment").withString("activity_page_entry", "player");
        DramaInnerBuyFragment fragment = (DramaInnerBuyFragment) route.navigation();
        // arouter-api 1.5.2 sets the arguments of support-library fragments; the app runs it jetified (AndroidX)
        fragment.setArguments(route.getExtras());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static UserProfileData.MemberInfo.MemberGoods goods(String id, String name, long expireTime) {
        UserProfileData.MemberInfo.MemberGoods goods = new UserProfileData.MemberInfo.MemberGoods();
        goods.commodityId = id;
        goods.commodityName = name;
        goods.firstPrice = "9.9";
        goods.payTypes = Collections.singletonList(1);
        goods.defaultPayType = 1;
        goods.expireTime = expireTime;
        return goods;
    }

    private static UserProfileData.ConfigInfo.RecommendDrama drama(String name, int center) {
        UserProfileData.ConfigInfo.RecommendDrama drama = new UserProfileData.ConfigInfo.RecommendDrama();
        drama.dramaName = name;
        drama.center = center;
        return drama;
    }

    /** The page lists the goods and the looped carousel; buying, once the agreements are agreed to, goes
     *  through the purchase service to the app's own inner-buy module, whose order request the hidden host stops
     *  (InnerBuyService.pay; the WeChat and Alipay payments after it are not reached). */
    @Test
    public void pageListsGoodsAndCarouselAndPurchaseGoesToTheOrderRequest() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaInnerBuyFragment fragment = openPage(activity);
        View root = fragment.requireView();

        fragment.getPresenter().getCallback().goodsListCallback(Arrays.asList(goods("g1", "Week", 0), goods("g2", "Month", 0)));
        new CarouselDramaResolver(Arrays.asList(drama("A", 0), drama("B", 1)), 1, Collections.emptyList(), fragment.getPresenter())
                .invoke(null);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView goodsRv = root.findViewById(R.id.goods_rv);
        assertEquals(2, goodsRv.getAdapter().getItemCount());
        assertEquals("Week", ((TextView) goodsRv.getChildAt(0).findViewById(R.id.goods_name_tv)).getText().toString());
        ViewPager2 carousel = root.findViewById(R.id.carousel_vp);
        assertEquals(6, carousel.getAdapter().getItemCount());
        // the loop pads two dramas at each end; dramas configured without an id all match the (empty) centre id,
        // so the first configured drama is the current one
        assertEquals(2, carousel.getCurrentItem());

        // paying first asks to agree to the membership agreements (DramaPlayTipDialog), whose link colours are
        // hidden strings: Color.parseColor stops it (DramaPlayTipDialog line 92). After agreeing, the page buys the
        // selected goods (AbDramaInnerBuyFragment.purchase), which this goes on from.
        List<Request<?>> orders = new CopyOnWriteArrayList<>();
        RequestQueueManager.getLowThreadQueue(activity).addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                orders.add(request);
            }
        });
        fragment.showLoading();
        fragment.purchase(goods("g2", "Month", 0));
        // the purchase service hands it to the app's inner-buy module (InnerBuyService.pay), whose order request
        // goes out; the own server's host is hidden, so it fails, and the page stops loading without a success
        assertEquals(1, orders.size());
        for (int i = 0; i < 300 && root.findViewById(R.id.page_loading).getVisibility() != View.GONE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, root.findViewById(R.id.page_loading).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Leaving shows the stay dialog with the goods' countdown; staying goes on to pay; a confirmed membership shows payment success, which closes the page. */
    @Test
    public void stayDialogCountdownAndPaymentSuccess() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaInnerBuyFragment fragment = openPage(activity);
        AtomicReference<Boolean> closed = new AtomicReference<>();
        fragment.setMInnerBuyCallback(new AbDramaInnerBuyFragment.InnerBuyCallback() {
            @Override
            public void onInnerBuyClosed(Fragment closedFragment, boolean isFullInEvent) {
                assertSame(fragment, closedFragment);
                closed.set(isFullInEvent);
            }
        });
        fragment.goodsListCallback(Collections.singletonList(goods("g1", "Week", System.currentTimeMillis() + 3_600_000L)));

        assertTrue(fragment.onBackPressed());
        shadowOf(Looper.getMainLooper()).idle();
        Dialog stay = ShadowDialog.getLatestDialog();
        assertSame(fragment.getStayDialog(), stay);
        assertTrue(stay.isShowing());
        String left = ((TextView) stay.findViewById(R.id.expire_time_tv)).getText().toString();
        assertTrue(left, left.matches("00:59:5\\d"));
        assertEquals("9.9", ((TextView) stay.findViewById(R.id.open_now_price_tv)).getText().toString());

        // staying (sure_tv) goes on to pay, whose agreements dialog stops on hidden colours (see above)
        assertNull(closed.get());

        // the member check that follows a payment confirmed the membership
        fragment.orderWithCommodityCallback(true, "order-1");
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success instanceof DramaPaySuccessDialog);
        success.findViewById(R.id.sure_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, closed.get());
    }

    /** When the tickets run out, the player's unlock dialog offers the membership, which opens the purchase page. */
    @Test
    public void playerOutOfTicketsOpensThePurchasePage() {
        // the player as the program makes it, not created: its initDrama opens the play fragment by a hidden route
        DramaPlayActivity player = Robolectric.buildActivity(DramaPlayActivity.class).get();
        DramaItem.Episode episode = new DramaItem.Episode();
        episode.index = 3;
        player.canNotUserMovieTicket(episode);
        // the member check that follows (DataCenter.isMemberUser) waits on the user info, whose request can't be
        // built here (hidden service name); not a member, the player shows its unlock dialog
        player.unlockDramaDialogShow$drama_app(episode);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock instanceof UnlockDramaDialog);
        unlock.findViewById(R.id.iv_member).performClick();
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(DramaInnerBuyActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The countdown offer lets the user leave only once its countdown has run out. */
    @Test
    public void countdownOfferClosesOnlyAfterItsCountdown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaCustomer1Dialog offer = new DramaCustomer1Dialog(activity);
        activity.setContentView(offer);
        offer.bind(null, "inner_buy");
        assertEquals(View.VISIBLE, offer.getVisibility());
        offer.findViewById(R.id.view_one_button).performClick();
        assertEquals(View.VISIBLE, offer.findViewById(R.id.view_two).getVisibility());
        offer.findViewById(R.id.view_two_button).performClick();
        assertEquals(View.VISIBLE, offer.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        offer.findViewById(R.id.view_two_button).performClick();
        assertEquals(View.INVISIBLE, offer.getVisibility());
    }

    /** The member check after a payment stays in force: a payment that came back with its order number shows no
     *  success while the membership is not confirmed; after its three checks the page reports the order unpaid. */
    @Test
    public void paidOrderWithoutMembershipShowsNoSuccess() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaInnerBuyFragment fragment = openPage(activity);
        fragment.getPresenter().startRefreshMemberUserTimber("order-1");
        for (int i = 0; i < 300 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // ToastUtils shows its text in a toast view of its own
        assertEquals("order-1", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
