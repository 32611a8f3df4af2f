/*
 * Exposes native functions to JavaScript pages in a DWebView through the dsbridge bridge: pages
 * ask for watch history and lists of drama categories, query membership, report float-window state
 * changes, and set touch-blocking regions and a main-tab mask. Data requests go to the DataCenter
 * singleton with a callback object that later trims the list to a requested count, swaps in a URL
 * for items whose id has a special prefix, serializes the result with fastjson and completes the
 * JavaScript handler. onCreate must run first, because the touch-area and tab-mask calls read the
 * web view and container it stores. View work is posted to the main thread, and other screens are
 * told of changes through EventBus events.
 */
package com.syvetor.drama.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.util.DramaUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.DramaCategory;
import unnamed.DramaItem;
import unnamed.InjectJSContainer;
import unnamed.PlayControlEvent;
import unnamed.ActivityEvent;
import unnamed.StringDecoder;
import unnamed.TouchAreaHandler;
import unnamed.AwardEvent;
import unnamed.MainTabEvent;
import unnamed.WebInterface;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@Keep
public class DramaWebInterface implements WebInterface {

    /**
     * Set in onCreate; controlMainTabMask returns early while it is still null.
     */
    private DWebView dWebView;
    /**
     * Set in onCreate; touch areas reach it only when it also implements TouchAreaHandler.
     */
    private InjectJSContainer injectJSContainer;

    @Override
    public void onCreate(DWebView dWebView, InjectJSContainer frameEvent) {
        this.dWebView = dWebView;
        this.injectJSContainer = frameEvent;
    }

    @Override
    public void onDestroy(DWebView dWebView) {
        //释放资源写这里，注意只能放跟WebView无关的资源啊，因为WebView已经销毁了
    }


    /**
     * Reads an item limit (default 10) and a sort flag (default true); msg must not be null here,
     * unlike the void methods below. The flag picks the first argument to DataCenter:
     * Long.MAX_VALUE when true, otherwise 30000. The handler is completed later by
     * HistoryCallback, not in this method.
     */
    @JavascriptInterface
    public void dramaHistory(JSONObject msg, CompletionHandler<String> handler) {

        int needDramaBriefNum = msg.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean isECPMSort = msg.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        DataCenter.Companion.getInstance().getDramaListHistory(isECPMSort ? Long.MAX_VALUE : 30000L, new HistoryCallback(needDramaBriefNum, handler));
    }


    /**
     * A null message is ignored. The field under the decoded key is parsed as a JSON array of
     * DisableTouchAreaBean by fastjson on the bridge thread, and only the finished list crosses to
     * the UI thread.
     */
    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject msg) {
        if (msg == null) {
            return;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(msg.toString());
        List<DisableTouchAreaBean> disableTouchAreas = JSON.parseArray(msg.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), DisableTouchAreaBean.class);
        ThreadUtils.runOnUiThread(() -> {
            // If the container does not implement TouchAreaHandler, the parsed areas are dropped
            // without any error.
            if (injectJSContainer instanceof TouchAreaHandler) {
                ((TouchAreaHandler) injectJSContainer).setDisableTouchAreas(disableTouchAreas);
            }
        });
    }


    /**
     * Needs both a message and a web view from onCreate; without either it does nothing.
     */
    @JavascriptInterface
    public void controlMainTabMask(JSONObject msg) {
        if (msg == null) {
            return;
        }
        if (dWebView == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(msg.toString());
        // Moves to the UI thread first because WebView getters such as getOriginalUrl must run
        // there; the URL is read now, before the delay, so the event names the page that made the
        // call.
        ThreadUtils.runOnUiThread(() -> {
            String currentUrl = dWebView.getOriginalUrl();
            String tab = msg.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String color = msg.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // delay defaults to 0 ms and duration to 250 when absent; with no delay field the work
            // is posted to run on the next pass of the main loop.
            long delay = msg.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            long duration = msg.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 250L);
            // With a main tab, the mask is left to MainTabEvent subscribers: one tab value shows
            // it with the given color and duration, a second hides it, and any other value posts
            // nothing.
            if (ComponentManager.Companion.getInstance().getAppProvider().hasMainTab()) {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tab)) {
                        EventBus.getDefault().post(new MainTabEvent(true, color, duration, currentUrl));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tab)) {
                        EventBus.getDefault().post(new MainTabEvent(false, color, duration, currentUrl));
                    }
                }, delay);
            } else {
                // Without a main tab, the same two tab values set the top activity's navigation
                // bar to the color_000000 or color_ffffff resource; color and duration from the
                // message apply only to the main-tab path.
                ThreadUtils.runOnUiThreadDelayed(() -> {
                        Activity topActivity = ActivityUtils.getTopActivity();
                        // The top activity may be gone once the delay ends, so a null result skips
                        // the change.
                        if (topActivity == null) {
                            return;
                        }
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tab)) {
                            BarUtils.setNavBarColor(topActivity, ContextCompat.getColor(topActivity, R.color.color_000000));
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tab)) {
                            BarUtils.setNavBarColor(topActivity, ContextCompat.getColor(topActivity, R.color.color_ffffff));
                        }
                }, delay);
            }
        });
    }


    /**
     * Runs on the bridge thread, so EventBus subscribers get these events on it unless they
     * declare another thread mode.
     */
    @JavascriptInterface
    public void floatWindowStateChange(JSONObject msg) {
        if (msg == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(msg.toString());
        String state = msg.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty or missing state does nothing, not even an update of the shared view. Each of
        // the checks below is a separate if, so every matching branch runs.
        if (!TextUtils.isEmpty(state)) {
            DramaCommonWebView.INSTANCE.getInstance().updateState(state);
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                EventBus.getDefault().post(new AwardEvent());
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                EventBus.getDefault().post(new PlayControlEvent());
            }
            // This state also removes the play activity entry from the shared view, looked up by
            // the simple class name of DramaPlayActivity.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                EventBus.getDefault().post(new ActivityEvent());
                DramaCommonWebView.INSTANCE.getInstance().removeActivity(DramaPlayActivity.class.getSimpleName());
            }
        }
    }


    /**
     * Same parameters and defaults as dramaHistory; the page receives a list of categories, each
     * cut to the limit by HeatTypeCallback.
     */
    @JavascriptInterface
    public void requestAllDramaListByHeatType(JSONObject msg, CompletionHandler<String> handler) {
        int needDramaBriefNum = msg.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean isECPMSort = msg.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        DataCenter.Companion.getInstance().requestAllDramaListByHeatType(isECPMSort ? Long.MAX_VALUE : 30000L, new HeatTypeCallback(needDramaBriefNum, handler));
    }

    /**
     * Same as requestAllDramaListByHeatType, but asks DataCenter for the first heat type and
     * answers through FirstHeatTypeCallback.
     */
    @JavascriptInterface
    public void requestAllDramaListByFirstHeatType(JSONObject msg, CompletionHandler<String> handler) {
        int needDramaBriefNum = msg.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean isECPMSort = msg.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        DataCenter.Companion.getInstance().requestAllDramaListByFirstHeatType(isECPMSort ? Long.MAX_VALUE : 30000L, new FirstHeatTypeCallback(needDramaBriefNum, handler));
    }

    /**
     * The message is not read; fastjson writes the Boolean from DataCenter as true or false, or
     * null if none is given.
     */
    @JavascriptInterface
    public void isMemberUser(JSONObject msg, CompletionHandler<String> handler) {
        DataCenter.Companion.getInstance().isMemberUser(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isMember) {
                handler.complete(JSON.toJSONString(isMember));
                return null;
            }
        });
    }

    /**
     * Asks DataCenter to refresh and completes the handler with the Boolean it reports, written
     * the same way as in isMemberUser.
     */
    @JavascriptInterface
    public void memberUserWhetherItWorks(JSONObject msg, CompletionHandler<String> handler) {
        DataCenter.Companion.getInstance().requestRefresh(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isMember) {
                handler.complete(JSON.toJSONString(isMember));
                return null;
            }
        });
    }


    /**
     * Holds the limit and handler across the asynchronous DataCenter call; as a static class it
     * keeps no reference to the bridge object.
     */
    private static class FirstHeatTypeCallback implements Function1<List<? extends DramaCategory>, Unit> {

        private CompletionHandler<String> handler;
        private int needDramaBriefNum;

        public FirstHeatTypeCallback(int needDramaBriefNum, CompletionHandler<String> handler) {
            this.needDramaBriefNum = needDramaBriefNum;
            this.handler = handler;
        }

        @Override
        public Unit invoke(List<? extends DramaCategory> firstHeatTypeDramaList) {
            return handleFirstHeatTypeDramas(needDramaBriefNum, handler, firstHeatTypeDramaList);
        }


    }

    /**
     * Cuts each category's items to at most needDramaBriefNum in place: with 14 items and a limit
     * of 10 a category keeps items 0 to 9 as a subList view of its old list. The category objects
     * handed in are changed, not copies. A negative limit from the page makes subList throw before
     * the handler is completed.
     */
    private static Unit handleFirstHeatTypeDramas(int needDramaBriefNum, CompletionHandler<String> handler, List<? extends DramaCategory> firstHeatTypeDramaList) {

        for (DramaCategory category : firstHeatTypeDramaList) {
            // 控制短剧量
            List<DramaItem> subDramas = category.dramaItems.size() > needDramaBriefNum
                    ? category.dramaItems.subList(0, needDramaBriefNum) : category.dramaItems;
            for (DramaItem subDrama : subDramas) {
                // For ids that pass hasSpecialPrefix, dpDrama is overwritten with the URL from
                // zpDrama, so the page reads that URL in the serialized field.
                if (DramaUtil.INSTANCE.hasSpecialPrefix(subDrama.getDramaId())) {
                    subDrama.dpDrama = subDrama.zpDrama.getUrl();
                }
            }
            category.dramaItems = subDramas;
        }
        // Completes once, after every category is processed; an empty category list serializes as
        // [].
        handler.complete(JSON.toJSONString(firstHeatTypeDramaList));
        return null;
    }

    /**
     * Same role as FirstHeatTypeCallback, routing the result to handleHeatTypeDramas.
     */
    private static class HeatTypeCallback implements Function1<List<? extends DramaCategory>, Unit> {

        private CompletionHandler<String> handler;
        private int needDramaBriefNum;

        public HeatTypeCallback(int needDramaBriefNum, CompletionHandler<String> handler) {
            this.needDramaBriefNum = needDramaBriefNum;
            this.handler = handler;
        }

        @Override
        public Unit invoke(List<? extends DramaCategory> heatTypeDramaList) {
            return handleHeatTypeDramas(needDramaBriefNum, handler, heatTypeDramaList);
        }


    }


    /**
     * Carries the limit and handler into handleDramaHistory when the history list arrives.
     */
    private static class HistoryCallback implements Function1<List<? extends DramaItem>, Unit> {

        private int needDramaBriefNum;
        private CompletionHandler<String> handler;

        public HistoryCallback(int needDramaBriefNum, CompletionHandler<String> handler) {
            this.needDramaBriefNum = needDramaBriefNum;
            this.handler = handler;
        }

        @Override
        public Unit invoke(List<? extends DramaItem> dramaListHistory) {
            return handleDramaHistory(needDramaBriefNum, handler, dramaListHistory);
        }

    }


    /**
     * Same trimming and URL swap as handleFirstHeatTypeDramas; a limit of 0 leaves every non-empty
     * category with an empty item list, since subList(0, 0) is empty.
     */
    private static Unit handleHeatTypeDramas(int needDramaBriefNum, CompletionHandler<String> handler, List<? extends DramaCategory> heatTypeDramaList) {

        for (DramaCategory category : heatTypeDramaList) {
            // 控制短剧量
            List<DramaItem> subDramas = category.dramaItems.size() > needDramaBriefNum
                    ? category.dramaItems.subList(0, needDramaBriefNum) : category.dramaItems;
            for (DramaItem subDrama : subDramas) {
                if (DramaUtil.INSTANCE.hasSpecialPrefix(subDrama.getDramaId())) {
                    subDrama.dpDrama = subDrama.zpDrama.getUrl();
                }
            }
            category.dramaItems = subDramas;
        }
        handler.complete(JSON.toJSONString(heatTypeDramaList));
        return null;
    }

    /**
     * Copies at most needDramaBriefNum item references into a new list, so unlike the category
     * methods the incoming list keeps its size, while the shared items still get dpDrama
     * rewritten. With 25 history items and the default 10, items 0 to 9 are returned.
     */
    private static Unit handleDramaHistory(int needDramaBriefNum, CompletionHandler<String> handler, List<? extends DramaItem> dramaListHistory) {
        List<DramaItem> handleData = new ArrayList<>();
        if (dramaListHistory.size() > needDramaBriefNum) {
            handleData.addAll(dramaListHistory.subList(0, needDramaBriefNum));
        } else {
            handleData.addAll(dramaListHistory);
        }
        for (DramaItem drama : handleData) {
            if (DramaUtil.INSTANCE.hasSpecialPrefix(drama.getDramaId())) {
                drama.dpDrama = drama.zpDrama.getUrl();
            }
        }

        handler.complete(JSON.toJSONString(handleData));
        return null;
    }
}
