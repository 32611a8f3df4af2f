/*
 * Builds and posts app notifications, either with the standard title-and-text layout or with a
 * custom RemoteViews layout showing a left or right icon, and manages the Android 8.0+ channels
 * they use. showNotification is the main path: it turns a sound name into a raw-resource Uri,
 * fills two placeholders in the custom title and content, then hands off to showCustomNotification
 * when both custom strings are set and the icon position is left or right, otherwise builds a
 * plain notification. Both routes share createBuilder and createChannel before posting and
 * reporting through PushAutoTrackHelper. notifyWithTag and ensureChannel serve callers that bring
 * their own builder. A single instance is created lazily from the first Context passed in.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

/**
 * 通知展示与通知渠道管理
 */
public class NotificationHelper2 {

    // 并发访问
    private static volatile NotificationHelper2 instance;
    /**
     * Set once in the constructor from the first Context; notifyWithTag, ensureChannel and the
     * cancel methods use it, while the showNotification routes fetch their own manager from the
     * context they are given.
     */
    private final NotificationManager notificationManager;

    /**
     * These three values are matched against iconInCustomTitle; in the custom layout any value
     * other than 1 or 2 hides both icons, while in the plain layout only ICON_NONE suppresses the
     * large icon.
     */
    private final int ICON_RIGHT = 1;
    private final int ICON_LEFT = 2;
    private final int ICON_NONE = 3;

    // 提示音常量
    private final String SOUND_IPHONE = StringDecoder.decode(new byte[]{}, new byte[] {});
    /**
     * getSoundUri compares the requested name against these two constants; any other name yields a
     * null Uri and so no custom sound.
     */
    private final String SOUND_GOLD = StringDecoder.decode(new byte[]{}, new byte[] {});
    
    // 占位符常量
    private final String PLACEHOLDER_PREF = StringDecoder.decode(new byte[]{}, new byte[] {});
    /**
     * showNotification swaps PLACEHOLDER_PREF for a stored preference value (or a default) and
     * PLACEHOLDER_FIXED for a fixed replacement, in both the custom title and the custom content.
     */
    private final String PLACEHOLDER_FIXED = StringDecoder.decode(new byte[]{}, new byte[] {});

    private NotificationHelper2(Context context) {
        // The context is used only here and not kept; because the instance is shared, later
        // contexts never change this manager.
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[] {}));
    }

    /**
     * 获取提示音 Uri
     *
     * @param context   上下文
     * @param soundName 提示音名称
     * @return 提示音 Uri，如果没有则返回 null
     */
    private Uri getSoundUri(Context context, String soundName) {
        Uri soundUri = null;
        // soundName must be non-null, since equals is called on it.
        if (soundName.equals(SOUND_IPHONE)) {
            // The Uri joins a decoded prefix, the package name, a decoded separator and the raw
            // resource's integer id.
            soundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[] {}) + context.getPackageName() +
                    StringDecoder.decode(new byte[]{}, new byte[] {}) + R.raw.notify_iphone);
        } else if (soundName.equals(SOUND_GOLD)) {
            soundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[] {}) + context.getPackageName() +
                    StringDecoder.decode(new byte[]{}, new byte[] {}) + R.raw.notify_gold);
        }
        return soundUri;
    }

    /**
     * 为 NotificationChannel 设置声音（需要 AudioAttributes）
     *
     * @param soundUri 声音 Uri
     * @param channel  NotificationChannel
     */
    private void applyChannelSound(Uri soundUri, NotificationChannel channel) {
        // With no Uri the channel keeps whatever sound it was created with.
        if (soundUri == null) {
            return;
        }

        // 仅 Android 8.0 (API 26) 及以上设置渠道声音
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel sounds take AudioAttributes; sonification content with notification usage
            // marks it as an ordinary notification tone.
            channel.setSound(soundUri, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build());
        }
    }

    /**
     * 判断是否是深色背景
     *
     * @param context context
     * @return true：深色背景，false：浅色背景
     */
    private boolean isDarkBackground(Context context) {
        int black = 0xFF000000;
        // The system's default notification text color is compared with black: text that is not
        // close to black is taken to sit on a dark background. For example white text differs by
        // 255 in each channel, a distance of about 441.7, so the background counts as dark;
        // 0xFF333333 differs by 51 each, about 88.3, below 180, so it counts as light.
        return !isColorSimilar(black, getDefaultTextColor(context));
    }

    /**
     * 显示自定义内容的通知
     *
     * @param context               上下文
     * @param channelConfig         渠道配置信息
     * @param adPosition            通知 ID
     * @param pendingIntent         通知点击跳转页面
     * @param showCustomTitle       更改之后的 title
     * @param showCustomContent     更改之后的 content
     * @param iconInCustomTitle     图标位置
     * @param showCustomNotifyPic   图标地址
     * @param showCustomNotifySound 提示音效
     */
    private void showCustomNotification(Context context, ChannelConfig channelConfig, int adPosition, PendingIntent pendingIntent,
                                        String showCustomTitle, String showCustomContent, int iconInCustomTitle, String showCustomNotifyPic, Uri showCustomNotifySound) {
        // Html.fromHtml is applied to both strings, so the custom title and content may carry HTML
        // markup.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(showCustomTitle));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(showCustomContent));

        // 是否显示了图标
        int showIcon = 0;

        switch (iconInCustomTitle) {
            case ICON_RIGHT:
                showIcon = R.id.iv_right;
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(showIcon, View.VISIBLE);
                break;
            case ICON_LEFT:
                showIcon = R.id.iv_left;
                remoteViews.setViewVisibility(showIcon, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            // Values other than ICON_RIGHT and ICON_LEFT hide both slots, though showNotification
            // only calls this method with those two.
            default:
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }

        // 深色背景时使用自定义的文字颜色
        try {
            // Reading the default text color builds and inflates a throwaway notification layout,
            // which can throw; on failure the layout keeps its own colors and posting still goes
            // ahead.
            if (isDarkBackground(context)) {
                remoteViews.setTextColor(R.id.tv_title,
                        context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content,
                        context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Notification.Builder builder = createBuilder(context, pendingIntent, showCustomNotifySound);
        // The custom RemoteViews replaces the builder's standard content view.
        builder.setContent(remoteViews);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[] {}));
        // The channel is created and its id set on the builder before build, so on Android 8.0+
        // the built notification targets it.
        createChannel(channelConfig, showCustomNotifySound, builder, notificationManager);

        Notification notification = builder.build();
        // Assigning flags overwrites any set by the builder: ongoing keeps it from being swiped
        // away, auto-cancel still removes it when tapped.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        // 图标展示到最后一起展示
        if (showIcon != 0 && !TextUtils.isEmpty(showCustomNotifyPic)) {
            // With both an icon slot and a picture, posting is handed to NotificationIconTask on
            // the main thread with everything it needs; this method does not call notify itself on
            // that path.
            MainThreadRunner.post(new NotificationIconTask(this, context, showCustomNotifyPic, notificationManager, adPosition, notification, remoteViews, showIcon));
        } else if (notificationManager != null) {
            notificationManager.notify(adPosition, notification);
            PushAutoTrackHelper.onNotify(notificationManager, adPosition, notification);
        }
    }

    /**
     * 广度遍历查找最后一个非白色 TextView 的文字颜色
     *
     * @param viewGroup viewGroup
     * @return color
     */
    private int findTextColor(ViewGroup viewGroup) {
        // Breadth-first walk: each pass scans the children of the group at the head of the list,
        // queues nested groups at the tail, reads any TextView color, then drops the head.
        LinkedList<ViewGroup> linkedList = new LinkedList<ViewGroup>();
        linkedList.add(viewGroup);
        int resultColor = 0;

        while (linkedList.size() > 0) {
            ViewGroup vg = linkedList.getFirst();
            for (int i = 0; i < vg.getChildCount(); i++) {
                if (vg.getChildAt(i) instanceof ViewGroup) {
                    linkedList.add((ViewGroup) vg.getChildAt(i));
                } else if (vg.getChildAt(i) instanceof TextView) {
                    TextView textView = (TextView) vg.getChildAt(i);
                    // -1 is 0xFFFFFFFF, opaque white, which is skipped; later matches overwrite
                    // earlier ones, so the result is the last non-white TextView met in
                    // breadth-first order, or 0 if there is none.
                    if (textView.getCurrentTextColor() != -1) {
                        resultColor = textView.getCurrentTextColor();
                    }
                }
            }
            linkedList.remove(vg);
        }

        return resultColor;
    }

    /**
     * 判断两个颜色是否相似
     */
    private boolean isColorSimilar(int colorA, int colorB) {
        // Forcing full alpha means only the red, green and blue channels are compared.
        colorA = colorA | 0xFF000000;
        colorB = colorB | 0xFF000000;
        int diffRed = Color.red(colorA) - Color.red(colorB);
        int diffGreen = Color.green(colorA) - Color.green(colorB);
        int diffBlue = Color.blue(colorA) - Color.blue(colorB);
        // Euclidean distance in RGB space, which runs from 0 up to about 441.7; anything under 180
        // counts as similar.
        return Math.sqrt(diffRed * diffRed + diffGreen * diffGreen + diffBlue * diffBlue) < 180.0;//180为判断依据，可自调
    }

    /**
     * 默认的推送消息text颜色
     */
    private int getDefaultTextColor(Context context) {
        // A throwaway default notification is built only to inspect the system's standard content
        // layout; it is never posted.
        Notification.Builder builder = new Notification.Builder(context);
        Notification notificationTemp = builder.build();
        RemoteViews remoteViews = notificationTemp.contentView;
        // From API 24 the builder's createContentView supplies the layout instead of the built
        // notification's contentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            remoteViews = builder.createContentView();
        }
        int layoutId = remoteViews.getLayoutId();
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        // The standard title view's color is used when present; otherwise the breadth-first search
        // over the inflated layout decides.
        if (viewGroup.findViewById(android.R.id.title) != null) {
            return ((TextView) viewGroup.findViewById(android.R.id.title)).getCurrentTextColor();
        } else {
            return findTextColor(viewGroup);
        }
    }


    /**
     * 创建 8.0 渠道
     *
     * @param channelConfig      渠道配置信息
     * @param showCustomNotifySound 提示音效
     * @param builder            通知对象
     * @param notificationManager 通知管理类
     */
    private void createChannel(ChannelConfig channelConfig, Uri showCustomNotifySound, Notification.Builder builder, NotificationManager notificationManager) {
        // Below Android 8.0 no channel exists and the builder is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = channelConfig.channelId;
            String channelName = channelConfig.channelName;
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Importance is fixed at high; once a channel id exists, creating it again does not
            // change its sound or importance, so the sound applied here only counts for a new id.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            applyChannelSound(showCustomNotifySound, channel);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelConfig.channelId);
        }
    }

    /**
     * 构造通知管理对象
     *
     * @param context           context
     * @param pendingIntent     点击意图
     * @param showCustomNotifySound 提示音效
     * @return Notification.Builder
     */
    private Notification.Builder createBuilder(Context context, PendingIntent pendingIntent, Uri showCustomNotifySound) {
        // The small icon depends on DeviceInfo2.isRiskyEnvironment(): the plain icon when it
        // returns true, the white variant otherwise.
        int smallIcon = DeviceInfo2.isRiskyEnvironment() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
        // Sound and priority on the builder apply below Android 8.0; from 8.0 the channel's
        // settings govern instead. The timestamp is the build time and is shown.
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(smallIcon) //小图标
                .setSound(showCustomNotifySound)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Private visibility shows the notification on a secure lock screen while hiding its
            // contents.
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }

        return builder;
    }

    /**
     * 获取 NotificationHelper2 实例
     *
     * @param context context
     * @return NotificationHelper2
     */
    public static NotificationHelper2 getInstance(Context context) {
        // Same double-checked pattern as elsewhere; only the context from the first call is used,
        // and later contexts are ignored.
        if (instance == null) {
            synchronized (NotificationHelper2.class) {
                if (instance == null) {
                    instance = new NotificationHelper2(context);
                }
            }
        }
        return instance;
    }

    /**
     * 配置NotificationChannel的基本属性
     *
     * @param burying        true 时静音，并关闭灯光与振动
     * @param notificationChannel  通知渠道对象
     */
    private void configureChannel(boolean burying, NotificationChannel notificationChannel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Muted channels get no sound and no lights or vibration; otherwise they get the
            // system default notification sound with lights and vibration turned on.
            if (burying) {
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(new long[]{});
            } else {
                notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationChannel.setVibrationPattern(new long[]{});
            }
            notificationChannel.enableLights(!burying);
            notificationChannel.enableVibration(!burying);
        }
    }

    /**
     * 使用指定的通知渠道配置来显示通知
     *
     * @param notifyId          通知ID
     * @param channelConfig     渠道配置信息
     * @param notificationBuilder 通知对象
     */
    public void notifyWithChannel(int notifyId, ChannelConfig channelConfig, Notification.Builder notificationBuilder, boolean burying, boolean highPriority) {
        // Same as notifyWithTag with a null tag, so the notification is keyed by id alone.
        notifyWithTag(null, notifyId, channelConfig, notificationBuilder, burying, highPriority);
    }

    /**
     * 展示通知
     *
     * @param tag                 tag
     * @param notifyId            通知Id
     * @param channelConfig       渠道配置信息
     * @param notificationBuilder 通知对象
     * @param highPriority        true 时渠道静音
     */
    public void notifyWithTag(String tag, int notifyId, ChannelConfig channelConfig, Notification.Builder notificationBuilder, boolean burying, boolean highPriority) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Arguments bind by position: this method's burying fills ensureChannel's highPriority
            // parameter, which ensureChannel does not read, and this method's highPriority fills
            // ensureChannel's burying, which decides muting.
            ensureChannel(channelConfig, burying, highPriority);
            notificationBuilder.setChannelId(channelConfig.channelId);
        }

        Notification notification = notificationBuilder.build();
        // Uses the field manager from the constructor, not one looked up from a context.
        notificationManager.notify(tag, notifyId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, tag, notifyId, notification);
    }

    /**
     * 确保通知渠道已创建，如果渠道已存在则删除后重建
     *
     * @param channelConfig     渠道配置信息
     * @param burying           true 时渠道静音
     */
    public void ensureChannel(ChannelConfig channelConfig, boolean highPriority, boolean burying) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Without a manager nothing is created, and the caller still sets the channel id on
            // its builder.
            if (notificationManager == null) {
                return;
            }

            String channelId = channelConfig.channelId;
            String channelName = channelConfig.channelName;
            // 检查渠道是否已存在
            NotificationChannel existingChannel = notificationManager.getNotificationChannel(channelId);
            // Both branches build the same high-importance channel with the same muting; the only
            // difference is that an existing channel is deleted first.
            if (existingChannel == null) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannel(burying, notificationChannel);
                notificationManager.createNotificationChannel(notificationChannel);
            } else {
                this.notificationManager.deleteNotificationChannel(channelId);
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannel(burying, notificationChannel);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }


    /**
     * 显示通知
     *
     * @param context               上下文
     * @param channelConfig         渠道配置信息
     * @param adPosition            通知 ID
     * @param pendingIntent         通知点击跳转页面
     * @param contentTitle          通知标题
     * @param contentText           通知内容
     * @param showCustomTitle       自定义标题
     * @param showCustomContent     自定义内容
     * @param iconInCustomTitle     图标位置
     * @param showCustomNotifyPic   图标地址
     * @param showCustomNotifySound 提示音效名称
     */
    public void showNotification(Context context, ChannelConfig channelConfig, int adPosition, PendingIntent pendingIntent,
                                 String contentTitle, String contentText, String showCustomTitle, String showCustomContent,
                                 int iconInCustomTitle, String showCustomNotifyPic, String showCustomNotifySound) {
        // showCustomNotifySound must be non-null, since getSoundUri calls equals on it.
        Uri soundUri = getSoundUri(context, showCustomNotifySound);

        // 根据是否有自定义标题和内容决定走哪个通知栏样式
        if (!TextUtils.isEmpty(showCustomTitle) && !TextUtils.isEmpty(showCustomContent)) {
            String prefReplacement = StringDecoder.decode(new byte[]{}, new byte[] {});
            String storedValue = UserPrefs.getInstance().getNullableString();
            // The stored preference replaces the default only when it is non-empty.
            if (!TextUtils.isEmpty(storedValue)) {
                prefReplacement = storedValue;
            }
            String fixedReplacement = StringDecoder.decode(new byte[]{}, new byte[] {});
            // replace substitutes every occurrence; the contains checks only skip the call when
            // there is nothing to replace.
            if (showCustomTitle.contains(PLACEHOLDER_PREF)) {
                showCustomTitle = showCustomTitle.replace(PLACEHOLDER_PREF, prefReplacement);
            }
            if (showCustomTitle.contains(PLACEHOLDER_FIXED)) {
                showCustomTitle = showCustomTitle.replace(PLACEHOLDER_FIXED, fixedReplacement);
            }
            if (showCustomContent.contains(PLACEHOLDER_PREF)) {
                showCustomContent = showCustomContent.replace(PLACEHOLDER_PREF, prefReplacement);
            }
            if (showCustomContent.contains(PLACEHOLDER_FIXED)) {
                showCustomContent = showCustomContent.replace(PLACEHOLDER_FIXED, fixedReplacement);
            }
            // Only left or right icon positions use the custom layout; with ICON_NONE or any other
            // value, the substituted custom strings fall through to the plain builder below.
            if (iconInCustomTitle == ICON_RIGHT || iconInCustomTitle == ICON_LEFT) {
                showCustomNotification(context, channelConfig, adPosition, pendingIntent,
                        showCustomTitle, showCustomContent, iconInCustomTitle, showCustomNotifyPic, soundUri);
                return;
            }
        } else {
            showCustomTitle = contentTitle;
            showCustomContent = contentText;
        }

        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        builder.setContentTitle(Html.fromHtml(showCustomTitle));
        builder.setContentText(Html.fromHtml(showCustomContent));

        // ICON_NONE 时不设置大图标
        if (iconInCustomTitle != ICON_NONE) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }
        // A fresh manager is looked up from this context; unlike the custom path, no null check
        // follows.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[] {}));

        createChannel(channelConfig, soundUri, builder, notificationManager);
        Notification notification = builder.build();
        // When DeviceInfo2.getRiskLevel() returns 5 the notification is also ongoing and cannot be
        // swiped away; otherwise it is only auto-cancelled on tap. Either way any builder flags
        // are overwritten.
        if (DeviceInfo2.getRiskLevel() == 5) {
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        notificationManager.notify(adPosition, notification);
        PushAutoTrackHelper.onNotify(notificationManager, adPosition, notification);
    }

    /**
     * 取消特定通知
     *
     * @param tag             通知标识符
     * @param notificationId  通知Id
     */
    public void cancelNotification(String tag, int notificationId) {
        // Uses the field manager and does nothing when it is null.
        if (this.notificationManager != null) {
            this.notificationManager.cancel(tag, notificationId);
        }
    }

    /**
     * 取消所有通知
     */
    public void cancelAll() {
        if (this.notificationManager != null) {
            this.notificationManager.cancelAll();
        }
    }

    /**
     * 确保默认通知渠道已创建并配置
     *
     * @param channelConfig 通知渠道配置信息
     */
    public void ensureDefaultChannel(ChannelConfig channelConfig) {
        // 默认配置：非静音模式
        ensureChannel(channelConfig, true, false);
    }
}
