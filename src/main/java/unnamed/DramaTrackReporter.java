/*
 * Builds analytics events for short drama screens and sends them through SensorsDataAPI. Every
 * public track method passes a numeric state code, a decoded state string and the caller's module
 * name, order and search keywords to buildEventProperties. That method starts from
 * buildBaseProperties, which holds the drama fields plus user figures read from the DataCenter
 * singleton's cache, and then adds the event fields. Each track method then puts its own extra
 * keys and calls sendEvent; a JSONException anywhere in that chain ends the method without
 * sending. TrackData and ExtendedTrackData bundle the popup arguments for trackPopShow and
 * trackPopClick, and no call order is required because the class keeps no state between calls.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短剧埋点上报工具类
 * 提供短剧相关的埋点事件上报功能
 */
public class DramaTrackReporter {

    /**
     * 弹窗埋点数据
     */
    public static class TrackData{
        /**
         * Drama whose fields fill the base properties; a null drama makes buildBaseProperties
         * return an empty object, so no drama or user keys are sent.
         */
        public DramaItem dramaItem;
        public String moduleName;
        /**
         * Sent as an int with no unset marker, so a default 0 is reported as 0.
         */
        public int moduleOrder;
        /**
         * May be null; Android's JSONObject.put removes the key for a null value, so no keywords
         * means no keywords key at all.
         */
        public String searchKeywords;
        public String popName;
        /**
         * Reported only when TextUtils.isEmpty is false, so both null and "" leave the button key
         * out.
         */
        public String popButton;
        /**
         * popVisible and popType are put by both trackPopShow and trackPopClick(ExtendedTrackData)
         * even when false or 0.
         */
        public boolean popVisible;
        public int popType;
    }

    /**
     * Adds popInfo for trackPopClick(ExtendedTrackData); it is built by copying an existing
     * TrackData, so the values sent with trackPopShow can be reused for the click.
     */
    public static class ExtendedTrackData extends TrackData{
        /**
         * Not set by the constructor, so it stays null unless assigned, and a null value leaves
         * its key out of the click event.
         */
        public String popInfo;

        /**
         * Copies each TrackData field by assignment; dramaItem ends up as the same object
         * reference, so later changes to that drama show through both objects.
         */
        public ExtendedTrackData(TrackData td){
            dramaItem = td.dramaItem;
            moduleName= td.moduleName;
            moduleOrder= td.moduleOrder;
            searchKeywords= td.searchKeywords;
            popName= td.popName;
            popButton= td.popButton;
            popVisible= td.popVisible;
            popType= td.popType;
        }
    }



    /**
     * 上报进入页面埋点
     *
     * @param dramaItem 短剧数据
     * @param moduleName 模块名称
     * @param moduleOrder 模块序号
     */
    public static void trackEnterPage(DramaItem dramaItem, String moduleName, int moduleOrder) {
        // State code 1; the null keywords argument makes put remove the keywords key, so this
        // event never carries keywords.
        try {
            // 设置活动状态：进入页面
            JSONObject properties = buildEventProperties(
                1,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                moduleName,
                moduleOrder,
                null, // 进入页面没有搜索关键词
                dramaItem
            );

            // Reached only if every put above succeeded; a JSONException skips sendEvent and lands
            // in the empty catch.
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 上报进入短剧埋点
     *
     * @param dramaItem 短剧数据
     * @param moduleName 模块名称
     * @param moduleOrder 模块序号
     */
    public static void trackEnterDrama(DramaItem dramaItem, String moduleName, int moduleOrder) {
        // Same shape as trackEnterPage with state code 2, so keywords are likewise absent from the
        // payload.
        try {
            // 设置活动状态：进入短剧
            JSONObject properties = buildEventProperties(
                2,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                moduleName,
                moduleOrder,
                null,
                dramaItem
            );

            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 上报退出页面埋点
     *
     * @param dramaItem 短剧数据
     */
    public static void trackQuit(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String quitState) {
        // State code 52 plus the caller's quitState; unlike the enter events, searchKeywords is
        // forwarded here.
        try {

            // 设置活动状态：退出页面
            JSONObject properties = buildEventProperties(
                52,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                moduleName,
                moduleOrder,
                searchKeywords,
                dramaItem
            );

            // Put after the event fields, so a null quitState removes this key rather than sending
            // an empty value.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), quitState);

            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 上报查看停留时长埋点
     *
     * @param dramaItem 短剧数据
     * @param duration 停留时长
     */
    public static void trackViewDuration(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, long duration) {
        try {

            // 设置活动状态：观看时长
            JSONObject properties = buildEventProperties(
                4,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                moduleName,
                moduleOrder,
                searchKeywords,
                dramaItem
            );
            // duration is put as a long with no unit conversion, so the reported unit is whatever
            // the caller measured.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);

            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 上报短剧浏览埋点
     *
     * @param dramaItem 短剧数据
     * @param moduleName 模块名称
     * @param moduleOrder 模块序号
     * @param searchKeywords 搜索关键词
     */
    // 上报短剧浏览埋点
    public static void trackDramaBrowse(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {

            // 设置活动状态：短剧浏览
            JSONObject properties = buildEventProperties(
                5,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                moduleName,
                moduleOrder,
                searchKeywords,
                dramaItem
            );
            // playIndex is read from dramaItem itself rather than passed in, so its value at call
            // time is what gets reported.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.playIndex);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 上报短剧分享埋点
     *
     * @param dramaItem 短剧数据
     * @param moduleName 模块名称
     * @param moduleOrder 模块序号
     * @param searchKeywords 搜索关键词
     */
    public static void trackDramaShare(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        // State code 53 with only the shared fields; collect (54), feedback (56) and recommend
        // (57) below follow the same shape.
        try {

            // 设置活动状态：短剧分享
            JSONObject properties = buildEventProperties(
                53,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                moduleName,
                moduleOrder,
                searchKeywords,
                dramaItem
            );
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }
    

    /**
     * 上报短剧收藏埋点
     *
     * @param dramaItem 短剧数据
     * @param moduleName 模块名称
     * @param moduleOrder 模块序号
     * @param searchKeywords 搜索关键词
     */
    public static void trackDramaCollect(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {

            // 设置活动状态：短剧收藏
            JSONObject properties = buildEventProperties(
                54,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                moduleName,
                moduleOrder,
                searchKeywords,
                dramaItem
            );
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 上报短剧反馈埋点
     *
     * @param dramaItem 短剧数据
     * @param moduleName 模块名称
     * @param moduleOrder 模块序号
     * @param searchKeywords 搜索关键词
     */
    public static void trackDramaFeedback(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {

            // 设置活动状态：短剧反馈
            JSONObject properties = buildEventProperties(
                56,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                moduleName,
                moduleOrder,
                searchKeywords,
                dramaItem
            );
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 上报短剧推荐埋点
     *
     * @param dramaItem 短剧数据
     * @param moduleName 模块名称
     * @param moduleOrder 模块序号
     * @param searchKeywords 搜索关键词
     */
    public static void trackDramaRecommend(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {

            // 设置活动状态：短剧推荐
            JSONObject properties = buildEventProperties(
                57,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                moduleName,
                moduleOrder,
                searchKeywords,
                dramaItem
            );
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 上报开播（开始播放）埋点
     *
     * @param dramaItem 短剧数据
     * @param moduleName 模块名称
     * @param moduleOrder 模块序号
     * @param searchKeywords 搜索关键词
     */
    public static void trackStartPlay(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        // State code 3 with the shared fields only; unlike trackEnterPage, keywords are forwarded.
        try {
            // 设置活动状态：开始播放
            JSONObject properties = buildEventProperties(
                3,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                moduleName,
                moduleOrder,
                searchKeywords,
                dramaItem
            );
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 上报短剧播放结束埋点
     * @param dramaItem      短剧数据
     * @param moduleName     模块名称
     * @param moduleOrder    模块序号
     * @param searchKeywords 搜索关键词
     */
    public static void trackPlayEnd(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // State code 58 with no extra keys; trackPlayComplete uses code 8, so the two events
            // are told apart only by the state code.
            JSONObject properties = buildEventProperties(
                58,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                moduleName,
                moduleOrder,
                searchKeywords,
                dramaItem
            );

            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 上报弹窗展示埋点
     *
     * @param td 弹窗埋点数据
     */
    public static void trackPopShow(TrackData td) {
        try {
            // State code 50 is shared with trackPopShowSimple and trackPopShowWithEcpm; the three
            // differ only in which popup keys follow.
            JSONObject properties = buildEventProperties(50,
                StringDecoder.decode(new byte[]{}, new byte[]{}),td.moduleName,td.moduleOrder,td.searchKeywords, td.dramaItem);


            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), td.popName);

            // The button key is added only for non-empty text, while popName above is put
            // unconditionally, so a null name drops its key through put.
            if(!TextUtils.isEmpty(td.popButton))
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), td.popButton);

            // The boolean and int are put even when false or 0, so both keys appear in each
            // trackPopShow event that is sent.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), td.popVisible);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), td.popType);


            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Click counterpart of trackPopShow with state code 51 that also adds popInfo; it overloads
     * the argument-list trackPopClick further down.
     */
    public static void trackPopClick(ExtendedTrackData td) {
        try {
            JSONObject properties = buildEventProperties(51,
                StringDecoder.decode(new byte[]{}, new byte[]{}),td.moduleName,td.moduleOrder,
                    td.searchKeywords,td.dramaItem);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), td.popName);

            // A null popInfo removes its key, which is what happens when the constructor-copied
            // object never had popInfo assigned.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), td.popInfo);

            if(!TextUtils.isEmpty(td.popButton))
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), td.popButton);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), td.popVisible);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), td.popType);

            sendEvent(properties);
        } catch (JSONException e) {
        }
    }


    /**
     * 上报短剧播放完成埋点
     *
     * @param dramaItem 短剧数据
     * @param moduleName 模块名称
     * @param moduleOrder 模块序号
     * @param searchKeywords 搜索关键词
     */
    public static void trackPlayComplete(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        // State code 8 with the shared fields only.
        try {
            // 设置活动状态：播放完成
            JSONObject properties = buildEventProperties(
                8,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                moduleName,
                moduleOrder,
                searchKeywords,
                dramaItem
            );

            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 上报短剧操作埋点
     *
     * @param dramaItem 短剧数据
     * @param moduleName 模块名称
     * @param moduleOrder 模块序号
     * @param searchKeywords 搜索关键词
     */
    public static void trackDramaAction(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // State code 59 with the shared fields only.
            JSONObject properties = buildEventProperties(
                59,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                moduleName,
                moduleOrder,
                searchKeywords,
                dramaItem
            );

            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 上报剧集神券埋点
     *
     * @param dramaItem 短剧数据
     */
    public static void trackRedpacketShow(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String floatingRedpacketType, String redpacketPrice) {
        // State code 7; price and type are both strings, so the price is reported as the caller's
        // text rather than as a number.
        try {

            JSONObject properties = buildEventProperties(7,
                StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords,dramaItem);

            // 添加红包相关属性
           properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redpacketPrice);
           // Both redpacket values are put without checks, so a null one leaves its key out.
           properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), floatingRedpacketType);

            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * State code 6 plus award figures, where -1 marks a figure as absent. Example:
     * awardMovieTickets -1, awardBalance 2.5 and awardExp 30 send only the balance and experience
     * keys.
     */
    public static void trackTicketBalance(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, UserInfo2 balanceData) {
        try {
            JSONObject properties = buildEventProperties(6,
                StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords,dramaItem);

            // A null balanceData still sends the event, carrying only the base and event fields.
            if(balanceData!=null){
                if(balanceData.awardMovieTickets != -1) properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), balanceData.awardMovieTickets);
                // Exact comparison with -1.0; a NaN balance passes this test, makes put throw
                // JSONException, and the event is not sent.
                if(balanceData.awardBalance != -1.0) properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), balanceData.awardBalance);
                if(balanceData.awardExp != -1L) properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), balanceData.awardExp);
            }
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Minimal popup show event: state code 50 and popName only, with no button, visibility or type
     * keys.
     */
    public  static void trackPopShowSimple(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName) {
        try {
            JSONObject properties = buildEventProperties(50,
                StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords,dramaItem);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);

            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 上报弹窗展示埋点
     *
     * @param dramaItem 短剧数据
     * @param moduleName 模块名称
     * @param moduleOrder 模块序号
     * @param searchKeywords 搜索关键词
     */
    public static void trackPopShowWithEcpm(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName, String ecpm) {
        try {

            // Same as trackPopShowSimple with ecpm appended as a string.
            JSONObject properties = buildEventProperties(50,
                StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords,dramaItem);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);

            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 上报弹窗点击埋点
     *
     * @param dramaItem  剧数据
     * @param moduleName 模块名称
     * @param moduleOrder 模块序号
     * @param searchKeywords 搜索关键词
     * @param popName 弹窗名称
     * @param popButton 按钮
     */
    public static void trackPopClick(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton) {
        // Argument-list form of the popup click with state code 51; popButton is put without the
        // isEmpty check, so "" is sent as-is while null removes the key.
        try {
            JSONObject properties = buildEventProperties(51,
                StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords,dramaItem);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);

            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Like the argument-list trackPopClick with an ecpm string appended.
     */
    public static void trackPopClickWithEcpm(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton, String ecpm) {
        try {
            JSONObject properties = buildEventProperties(51,
                StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords,dramaItem);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);

            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 上报AdEcpm埋点
     *
     * @param dramaItem 剧数据
     * @param moduleName 模块名称
     * @param moduleOrder 模块序号
     * @param searchKeywords 搜索关键词
     * @param ecpm 数字
     */
    public static void trackAdEcpm(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, double ecpm) {
        try {
            // State code 9; ecpm is a double here, so put throws JSONException for NaN or infinity
            // and the event is not sent.
            JSONObject properties = buildEventProperties(9,
                StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords,dramaItem);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);

            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 构建基础属性（包含剧相关信息）
     */
    private static JSONObject buildBaseProperties(DramaItem dramaItem) throws JSONException {
        // Starts empty so a null dramaItem still yields a usable object; in that case none of the
        // drama, profile, level or cached-index keys below are added.
        JSONObject properties = new JSONObject();

        if (dramaItem == null) {
            return properties;
        }

        // The id is converted with String.valueOf, so this key always holds a string.
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getDramaId()));
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getName());
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.gzType);

        // The cover is added only when dpDrama is non-null, although getCover is called on
        // dramaItem.
        if (null!=dramaItem.dpDrama)
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getCover());

        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getCurrentNo());

        //添加短剧来源字段
        if(dramaItem.dramaSourceType == 1)
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The three source checks test distinct values, so at most one source value is added, and
        // any type other than 1, 2 or 3 adds none.
        if(dramaItem.dramaSourceType == 2)
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        if(dramaItem.dramaSourceType == 3)
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // DataCenter's Kotlin companion object reached from Java; getInstance is called again for
        // each lookup below.
        DataCenter.Companion companion = DataCenter.Companion;

        // Cached profile; when it is null every key in the block below is skipped, including the
        // finished-episode and cacheTag keys that come from dramaItem.
        UserProfileData profile = companion.getInstance().getDramaIndexByCache();

        if (null != profile) {
            // 影票数
            int tickets = profile.currMovieTicket;
            // Tickets are put whenever the profile exists, so 0 is reported as 0.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tickets);

            // 余额
            if (null != profile.balanceInfo) {
                double balance = profile.balanceInfo.balance;
                // The balance passes through NumberUtils.formatDouble before being put, and only
                // when balanceInfo exists.
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NumberUtils.formatDouble(balance));
            }

            // 观看总数、广告总数
            if (null != profile.userStatisticalData) {
                // Both statistics depend on userStatisticalData; without it neither key is sent.
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), profile.userStatisticalData.totalViewEpisode);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), profile.userStatisticalData.totalAddTicketTimes);
            }

            // 经验值
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), profile.userExp);

            // 等级
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), profile.userLevel);

            // 单集剧结束集数
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.countFinishedEpisodes());
            // 单集剧结束时播放的索引
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getMaxFinishedIndex());


            String ctag = dramaItem.cacheTag;
            // cacheTag is added only when non-empty; null or "" leaves the key out.
            if(!TextUtils.isEmpty(ctag))
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ctag);
        }

        // Level and the cached int are added outside the profile block, so they can appear without
        // a cached profile, but only above 0: a level of 0 or -1 is omitted, 3 is sent.
        int level = companion.getInstance().getDramaLevel(dramaItem);
        if(level>0)
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), level);

        // Same rule as the level: a cached value of 0 or less is left out.
        int index = companion.getInstance().getCachedIntValue();
        if(index>0)
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), index);
        return properties;
    }

    /**
     * 构建事件属性
     */
    private static JSONObject buildEventProperties(int activityState,
                                                  String activityStateValue,
                                                  String moduleName,
                                                  int moduleOrder,
                                                  String searchKeywords,
                                                  DramaItem dramaItem) throws JSONException {
        // Base fields go in first and event fields after; JSONObject.put replaces an existing
        // value, so an event key matching a base key wins.
        JSONObject properties = buildBaseProperties(dramaItem);

        // 添加活动状态信息
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        // Each event carries both the numeric state code and the caller's state string.
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleOrder);
        // A null searchKeywords removes the key here, which is how the enter events end up without
        // keywords.
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);

        return properties;
    }

    /**
     * 发送事件
     */
    private static void sendEvent(final JSONObject properties) {
        // Hands the finished properties to the shared SensorsDataAPI instance under a decoded
        // event name; the debug block below runs afterwards and does not change what is tracked.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // In debug builds, formats the properties as indented JSON with JsonUtils.formatJson,
            // after a decoded prefix.
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
