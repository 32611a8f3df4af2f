/*
 * A custom notification layout that fills in title, subtitle and cover from the current drama and
 * reports through a Boolean callback whether content is ready. fetchData tries getCurrentDrama,
 * then getCurrentDrama2, then a default list load, and handleDramaList binds the first item of
 * that list. bindDrama sets the texts, records title, subtitle and coverUrl on the inherited
 * fields and signals true. It then loads the rounded cover with Glide and signals true again when
 * the bitmap arrives, so a caller can post twice for each bind.
 */
package com.syvetor.drama.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import kotlin.Unit;

import unnamed.AppHelper;
import unnamed.DimenUtil;
import unnamed.DramaItem;
import unnamed.DramaLoadCallback;
import unnamed.RoundedCornersTransform;
import unnamed.SensorsEventTracker;
import unnamed.StringDecoder;
import unnamed.ValueCallback2;

public class DramaNotificationRemoteViews extends IDramaNotificationRemoteViews {
    public static final String layoutTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final int coverHeight;
    private final int coverRadius;
    private final int coverWidth;
    private final Context context;
    /**
     * Lazily cached ROM check; null until the first bind.
     */
    private Boolean isXiaomiRom;


    public DramaNotificationRemoteViews(Context context) {
        super(context.getPackageName(), R.layout.gz_drama_notification_view);
        this.context = context;
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        RemoteViews remoteViews = this;
        int id = R.id.close;
        // The analytics hooks wrap PendingIntent creation; request code 0 with FLAG_UPDATE_CURRENT
        // means every instance shares and refreshes one broadcast PendingIntent for the close
        // button.
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(id, broadcast);
        // Converted to pixels once, because the corner transform and Glide's submit take pixel
        // sizes.
        this.coverRadius = DimenUtil.getPx(R.dimen.gz_dp_5);
        this.coverWidth = DimenUtil.getPx(R.dimen.gz_dp_55);
        this.coverHeight = DimenUtil.getPx(R.dimen.gz_dp_72);
    }


    private Unit handleDramaList( ValueCallback2 runnable,  List list){
        // A null or empty list, or a null first item, reports false; only the first item is ever
        // used.
        if( list != null && !list.isEmpty() ){
            DramaItem dramaItem = (DramaItem)list.get(0);
            if( dramaItem != null ){
                bindDrama( dramaItem, false, runnable);
            }else{
                runnable.onResult(false);
                return null;
            }
        }else{
            runnable.onResult(false);
            return null;
        }
        return null;
    }


    @Override
    public void fetchData(ValueCallback2<Boolean> runnable) {
        DataCenter.Companion companion = DataCenter.Companion;
        DramaItem dramaItem = companion.getInstance().getCurrentDrama();
        // isNewUser is true only when getCurrentDrama supplied the item.
        if (dramaItem == null) {
            DramaItem dramaItem2 = companion.getInstance().getCurrentDrama2();
            if (dramaItem2 != null) {
                bindDrama(dramaItem2, false, runnable);
            } else {
                // No result is reported here; the outcome depends on DramaLoadCallback.
                companion.getInstance().loadDefaultDramaList(new DramaLoadCallback(this, runnable));
                return;
            }
        } else {
            bindDrama( dramaItem, true, runnable);
        }

    }

    public Unit onDramaList( ValueCallback2 factory,  List list){
        this.handleDramaList(factory,list);
        return null;
    }


    private void bindDrama(DramaItem dramaItem, boolean isNewUser, ValueCallback2<Boolean> runnable) {
        String displayTitle;
        String coverImageUrl;
        // An empty name returns without calling the callback, so the caller never posts.
        if (TextUtils.isEmpty(dramaItem.getName())) {
            return;
        }
        if (this.isXiaomiRom == null) {
            this.isXiaomiRom = Boolean.valueOf(RomUtils.isXiaomi());
        }
        // On that ROM, both padding views get the value 8 through a named RemoteViews setter.
        if (this.isXiaomiRom.booleanValue()) {
            setInt(R.id.l_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
            setInt(R.id.r_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
        }
        String name = dramaItem.getName();
        this.title = name;
        // Titles over 8 characters are cut: a 10-character name shows its first 8 plus a suffix,
        // and a name of 8 or fewer is shown unchanged.
        if (name.length() > 8) {
            displayTitle = this.title.substring(0, 8) + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            displayTitle = name;
        }
        setTextViewText(R.id.title, displayTitle);
        if (isNewUser) {
            String subTitleText = StringDecoder.decode(new byte[]{}, new byte[]{});
            this.subTitle = subTitleText;
            setTextViewText(R.id.sub_title, subTitleText);
        } else {
            String subTitleText = StringDecoder.decode(new byte[]{}, new byte[]{}) + dramaItem.getCurrentNo() + StringDecoder.decode(new byte[]{}, new byte[]{});
            this.subTitle = subTitleText;
            setTextViewText(R.id.sub_title, subTitleText);
        }
        // coverUrl is filled from cacheKey, not getUrl, and it is this value that the analytics
        // calls receive.
        this.coverUrl = dramaItem.cacheKey;
        // Signals before the cover loads, so the notification can be posted with text alone.
        runnable.onResult(true);
        coverImageUrl = dramaItem.getUrl();
        try {
            // Clears the previous cover so an old image is not shown with the new text; exceptions
            // are ignored.
            setImageViewBitmap(R.id.drama_cover, null);
        } catch (Exception unused) {
        }

        // submit runs the load in the background at the given pixel size, with rounded corners
        // applied.
        Glide.with(AppHelper.getApplication()).asBitmap()

                .addListener(new RequestListener<Bitmap>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException glideException, Object o, Target<Bitmap> target, boolean b) {
                        // Returning false lets Glide run its default failure handling; no second
                        // callback follows, so the text-only post stands.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                        try {
                            DramaNotificationRemoteViews.this.setImageViewBitmap(R.id.drama_cover, bitmap);
                        } catch (Exception unused) {
                        }
                        // A second true after the cover is set prompts a repost that includes the
                        // bitmap.
                        runnable.onResult(true);
                        return false;
                    }
                }).optionalTransform(
                        new RoundedCornersTransform(coverRadius)
                ).load(coverImageUrl).submit(coverWidth, coverHeight);
        // The shown event is tracked right after the request is issued, before the cover load
        // completes.
        SensorsEventTracker.trackPushShown(this.title, this.subTitle, this.coverUrl);


    }
}
