/*
 * Shows one feed item (an info, image, video or ad entry) in an inflated layout: a title, either
 * three thumbnails or one large image, and a bottom line of author plus time or count, or for ads
 * an app-download block in place of that line. Construction inflates the layout and keeps
 * references to its child views. bind(TimedInfoWrapper) copies the item into private fields, sets
 * up ad click handlers, then calls updateViews to push those fields into the views. applyStyle
 * sets colors and text sizes and does not depend on bind. Link clicks go through the static
 * openLink to openUrl, which starts a view Intent and logs any failure.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.info.InfoType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.LogUtil;
import unnamed.StringDecoder;
import unnamed.TimedInfoWrapper;

public final class ContentBaiduInfoItemBaiduView extends RelativeLayout {

    /**
     * Unit sizes in seconds for formatRelativeTime's buckets, e.g. 60 for a minute and 86400 for a
     * day.
     */
    private static final long secondsPerMinute = TimeUnit.MINUTES.toSeconds(1);
    private static final long secondsPerHour = TimeUnit.HOURS.toSeconds(1);
    private static final long secondsPerDay = TimeUnit.DAYS.toSeconds(1);
    /**
     * A month counts as a flat 30 days and a year as 365 days, so elapsed times are approximate
     * calendar units.
     */
    private static final long secondsPerMonth = TimeUnit.DAYS.toSeconds(30);
    private static final long secondsPerYear = TimeUnit.DAYS.toSeconds(365);

    /**
     * Inflating with attachToRoot set to true returns the root, so this field refers to this view
     * itself and a background set on it colors the whole item.
     */
    private View itemView;

    private TextView tvTop;

    private ImageView ivLeft, ivMid, ivRight;
    private ImageView ivBig;
    private ImageView ivVideoPlay;
    private TextView tvVideoDuration;

    private View bottomLayout;
    private TextView tvLabel;
    private TextView tvExplain;
    private ImageView ivAdLogo;
    private TextView tvExplain2;

    private View appDownloadLayout;
    private TextView tvAppName;
    private TextView tvAppVersion;
    private TextView tvAppPrivacyLink;
    private TextView tvAppPermissionLink;
    private TextView tvAppPublisher;

    public ContentBaiduInfoItemBaiduView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain into this one, so initViews runs once per instance
     * whichever constructor is used, and the child view fields are set before bind or applyStyle
     * can be called.
     */
    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Turns a timestamp string into a relative age text by parsing it, measuring the elapsed
     * seconds to now and choosing the largest unit that fits; any input it cannot handle comes
     * back unchanged.
     */
    private String formatRelativeTime(String input) {
        long methodStartTime = System.currentTimeMillis();
        try {
            // A new formatter is built on each call; Locale.US keeps parsing the same whatever the
            // device language.
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date date = format.parse(input);

            if (date != null) {
                long timeMillis = date.getTime();
                long currentTimeMillis = System.currentTimeMillis();
                // Timestamps in the future are not turned into an age; the raw string is shown
                // instead.
                if (currentTimeMillis < timeMillis) {
                    return input;
                } else {
                    // Integer division drops the milliseconds, and each bucket below divides again
                    // with truncation, so 119 seconds gives 1 minute.
                    long seconds = (currentTimeMillis - timeMillis) / 1000;
                    // Example: 7200 seconds fails the minute and hour tests, passes seconds <
                    // 86400 and returns 2 plus the hour suffix; 40 days is 3456000 seconds, which
                    // passes the year test and gives 3456000 / 2592000 = 1 month.
                    if (seconds < secondsPerMinute) {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (seconds < secondsPerHour) {
                        return (int) (seconds / secondsPerMinute) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (seconds < secondsPerDay) {
                        return (int) (seconds / secondsPerHour) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (seconds < secondsPerMonth) {
                        return (int) (seconds / secondsPerDay) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (seconds < secondsPerYear) {
                        return (int) (seconds / secondsPerMonth) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        return (int) (seconds / secondsPerYear) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            } else {
                return input;
            }
        } catch (Throwable e) {
            return input;
        } finally {
            // Each method in this class times itself with currentTimeMillis and prints the elapsed
            // time only when it exceeds a fixed threshold; since this runs in finally, it happens
            // after a normal return and after an exception alike.
            long methodEndTime = System.currentTimeMillis();
            long spendTime = methodEndTime - methodStartTime;
            if (spendTime > 1716174039382L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Splits a length in seconds into whole minutes and leftover seconds; there is no hour part,
     * so 3725 gives minute 62 and second 5, and 125 gives 2 and 5.
     */
    private String formatDuration(int duration) {
        long methodStartTime = System.currentTimeMillis();
        try {
            int second = duration % 60;
            int minute = duration / 60;
            return String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), minute, second);
        } finally {
            long methodEndTime = System.currentTimeMillis();
            long spendTime = methodEndTime - methodStartTime;
            if (spendTime > 1716174039382L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds a short count label: below 10000 the number is written as is, from 10000 up it is
     * written in units of ten thousand with at most one further digit for the thousands.
     */
    private String formatCount(int count) {
        long methodStartTime = System.currentTimeMillis();
        try {
            // The builder starts with a decoded prefix, so every branch below produces prefix plus
            // number.
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Negative counts show 0 instead of a minus sign.
            if (count < 0) {
                sb.append(0);
            } else if (count < 10000) {
                sb.append(count);
            } else {
                // Example: 123456 appends 12, the remainder 3456 is above 0, so the separator and
                // 3456 / 1000 = 3 follow, then the suffix; 120000 appends 12 and, with remainder
                // 0, goes straight to the suffix.
                sb.append(count / 10000);
                count = count % 10000;

                if (count > 0) {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(count / 1000);
                }

                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sb.toString();
        } finally {
            long methodEndTime = System.currentTimeMillis();
            long spendTime = methodEndTime - methodStartTime;
            if (spendTime > 1716174039382L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    private void initViews(Context context) {
        long methodStartTime = System.currentTimeMillis();
        try {
            // The inflater comes from the context's system service; the returned object is cast
            // directly to LayoutInflater.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Attaching to this view makes the inflated children part of this RelativeLayout, so
            // the findViewById calls below search the item's own layout.
            itemView = inflater.inflate(R.layout.content_sdk_layout_item_baidu, this, true);

            tvTop = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_top);
            ivLeft = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_left);
            ivMid = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_mid);
            ivRight = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_right);
            ivBig = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_big);
            ivVideoPlay = itemView.findViewById(R.id.content_sdk_layout_item_baidu_v_video_play);
            tvVideoDuration = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_video_duration);

            bottomLayout = itemView.findViewById(R.id.content_sdk_layout_item_baidu_layout_bottom);
            tvLabel = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_label);
            tvExplain = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain);
            ivAdLogo = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_ad_logo);
            tvExplain2 = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2);

            appDownloadLayout = itemView.findViewById(R.id.content_sdk_layout_item_baidu_layout_app_download);
            tvAppName = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_name);
            tvAppVersion = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_version);
            tvAppPrivacyLink = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_privacy_link);
            tvAppPermissionLink = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_permission_link);
            tvAppPublisher = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_publisher);
        } finally {
            long methodEndTime = System.currentTimeMillis();
            long spendTime = methodEndTime - methodStartTime;
            if (spendTime > 1716174039381L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Null views are ignored; empty or null text hides the view with GONE, which also collapses
     * its space. Hiding leaves any earlier text in place, but it is overwritten the next time the
     * view is shown.
     */
    private void setTextOrHide(TextView textView, String txt) {
        long methodStartTime = System.currentTimeMillis();
        try {
            if (null == textView) return;
            if (TextUtils.isEmpty(txt)) {
                textView.setVisibility(GONE);
            } else {
                textView.setVisibility(VISIBLE);
                textView.setText(txt);
            }
        } finally {
            long methodEndTime = System.currentTimeMillis();
            long spendTime = methodEndTime - methodStartTime;
            if (spendTime > 1716174039382L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds an Intent from the parsed URL and a decoded action and starts it from this view's
     * context; any failure in parsing or in starting the activity is caught and logged, so a click
     * never throws out of a listener.
     */
    private void openUrl(String url) {
        long methodStartTime = System.currentTimeMillis();
        try {
            Intent intent = new Intent();
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getContext().startActivity(intent);
        } catch (Throwable e) {
            LogUtil.logThrowable(e);
        } finally {
            long methodEndTime = System.currentTimeMillis();
            long spendTime = methodEndTime - methodStartTime;
            if (spendTime > 1716174039382L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Hides the image view when there is no URL; otherwise it shows the view and lets Glide load
     * the URL into it. Glide.with(view) ties the request to the lifecycle of the view's host.
     */
    private void loadImage(ImageView view, String url){
        long methodStartTime = System.currentTimeMillis();
        try {
            if (null == view) return;
            if (TextUtils.isEmpty(url)) {
                view.setVisibility(GONE);
            } else {
                view.setVisibility(VISIBLE);
                Glide.with(view)
                        .load(url)
                        .into(view);
            }
        }finally {
            long methodEndTime = System.currentTimeMillis();
            long spendTime = methodEndTime - methodStartTime;
            if (spendTime > 1716174039382L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    //region data
    private InfoType type;
    /**
     * These fields are written only by bind and read only by updateViews, which together form one
     * bind-then-render pass.
     */
    private String title, label;
    private String imageUrl1, imageUrl2, imageUrl3;
    private String duration;
    private String author, timeText;
    //endregion

    private void updateViews() {
        // Renders the fields set by bind. The order matters only for the image area, where one of
        // the two layouts must be hidden before the other is shown.
        long methodStartTime = System.currentTimeMillis();
        try {
            boolean is_video = InfoType.VIDEO == type;
            setTextOrHide(tvTop, title);
            // The three-thumbnail row is used only when the second and third URLs are both
            // non-empty; the first is loaded as given, and if it is empty loadImage hides the left
            // slot.
            if (!TextUtils.isEmpty(imageUrl2) && !TextUtils.isEmpty(imageUrl3)) {//有图1 图2 图3
                loadImage(ivLeft, imageUrl1);
                loadImage(ivMid, imageUrl2);
                loadImage(ivRight, imageUrl3);
                ivBig.setVisibility(View.GONE);
            } else {//只有图1
                // Any other case, including exactly two URLs, shows only the first URL in the
                // large image and hides all three thumbnails.
                ivLeft.setVisibility(View.GONE);
                ivMid.setVisibility(View.GONE);
                ivRight.setVisibility(View.GONE);
                loadImage(ivBig, imageUrl1);
            }

            // The play icon and duration appear only for VIDEO items. The duration text is set for
            // every type but stays hidden unless the item is a video.
            ivVideoPlay.setVisibility(is_video ? VISIBLE : GONE);
            tvVideoDuration.setVisibility(is_video ? VISIBLE : GONE);
            tvVideoDuration.setText(duration);
            setTextOrHide(tvLabel, label);
            setTextOrHide(tvExplain, author);
            setTextOrHide(tvExplain2, timeText);
        }finally {
            long methodEndTime = System.currentTimeMillis();
            long spendTime = methodEndTime - methodStartTime;
            if (spendTime > 1716174039382L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static entry point that the click listeners in bind use to reach the instance's openUrl.
     */
    public static void openLink(ContentBaiduInfoItemBaiduView view, String url){
        long methodStartTime = System.currentTimeMillis();
        try {
            view.openUrl(url);
        }finally {
            long methodEndTime = System.currentTimeMillis();
            long spendTime = methodEndTime - methodStartTime;
            if (spendTime > 1716174039382L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Copies one item into the view's fields, sets the visibility and click handlers of the ad or
     * non-ad bottom section, then calls updateViews. A recycled view is fully reset only for the
     * fields this method assigns.
     */
    public void bind(TimedInfoWrapper info) {
        long methodStartTime = System.currentTimeMillis();
        try {
            // A null item leaves the view showing whatever it was last bound to.
            if (null == info) return;
            this.type = info.getInfoType();
            title = info.getTitle();
            label = info.getLabel();

            // The video duration is formatted for every type, though updateViews shows it only for
            // videos.
            duration = formatDuration(info.getVideoDuration());

            List<String> img_url_list = info.getImageUrls();
            List<String> image_list = info.getTagList();

            // Image URLs come first from the tag list, then from the image URL list, and only
            // lists with 1 to 3 entries count. Example: a tag list of 4 and an image list of 2
            // skips every tag case and takes the image list, leaving imageUrl3 empty so the
            // large-image layout is used.
            if (image_list != null && image_list.size() == 1) {//只有1张图片
                imageUrl1 = image_list.get(0);
                imageUrl2 = "";
                imageUrl3 = "";
            } else if (image_list != null && image_list.size() == 2) {
                imageUrl1 = image_list.get(0);
                imageUrl2 = image_list.get(1);
                imageUrl3 = "";
            } else if (image_list != null && image_list.size() == 3) {
                imageUrl1 = image_list.get(0);
                imageUrl2 = image_list.get(1);
                imageUrl3 = image_list.get(2);
            } else if (img_url_list != null && img_url_list.size() == 1) {//只有1张图片
                imageUrl1 = img_url_list.get(0);
                imageUrl2 = "";
                imageUrl3 = "";
            } else if (img_url_list != null && img_url_list.size() == 2) {
                imageUrl1 = img_url_list.get(0);
                imageUrl2 = img_url_list.get(1);
                imageUrl3 = "";
            } else if (img_url_list != null && img_url_list.size() == 3) {
                imageUrl1 = img_url_list.get(0);
                imageUrl2 = img_url_list.get(1);
                imageUrl3 = img_url_list.get(2);
            } else {
                // When neither list has 1 to 3 entries, including when both are null or empty, the
                // summary value is used as the only image URL.
                imageUrl1 = info.getSummary();//3张图片都没有的时候，只有一张图片
                imageUrl2 = "";
                imageUrl3 = "";
            }

            // Ads replace author and time with a source text and a fixed label, show the ad logo
            // and take either the bottom line or the download block depending on isEnabled.
            if (type == InfoType.Ad) {
                String from_str = info.getDescription();
                // An empty description falls back to a decoded default source text.
                author = TextUtils.isEmpty(from_str) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : from_str;
                timeText = StringDecoder.decode(new byte[]{}, new byte[]{});

                ivAdLogo.setVisibility(VISIBLE);
                // The logo and the second explain text each open a fixed decoded URL when tapped.
                ivAdLogo.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        long methodStartTime = System.currentTimeMillis();
                        try {
                            openLink(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Click tracking runs after openLink returns; openUrl catches its own
                            // failures, so the click is recorded even when no activity could be
                            // started.
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        } finally {
                            long methodEndTime = System.currentTimeMillis();
                            long spendTime = methodEndTime - methodStartTime;
                            if (spendTime > 1716174039379L) {
                                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });

                // The second explain text is made clickable here so its listener receives taps.
                tvExplain2.setClickable(true);
                tvExplain2.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        long methodStartTime = System.currentTimeMillis();
                        try {
                            openLink(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        } finally {
                            long methodEndTime = System.currentTimeMillis();
                            long spendTime = methodEndTime - methodStartTime;
                            if (spendTime > 1716174039380L) {
                                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });

                // isEnabled picks exactly one of the two sections: true shows the app-download
                // block and hides the author line, false does the reverse.
                bottomLayout.setVisibility(info.isEnabled() ? GONE : VISIBLE);
                appDownloadLayout.setVisibility(info.isEnabled() ? VISIBLE : GONE);
                tvAppName.setText(info.getDescription());
                // The version row is a decoded prefix followed by the app version.
                tvAppVersion.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getAppVersion());
                tvAppPublisher.setText(info.getAppPublisher());
                tvAppPrivacyLink.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        long methodStartTime = System.currentTimeMillis();
                        try {
                            // The listener keeps a reference to the bound item and reads its
                            // privacy URL at tap time, not at bind time.
                            openLink(ContentBaiduInfoItemBaiduView.this, info.getAppPrivacyUrl());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        } finally {
                            long methodEndTime = System.currentTimeMillis();
                            long spendTime = methodEndTime - methodStartTime;
                            if (spendTime > 1716174039380L) {
                                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });

                tvAppPermissionLink.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        long methodStartTime = System.currentTimeMillis();
                        try {
                            openLink(ContentBaiduInfoItemBaiduView.this, info.getAppPermissionUrl());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }finally {
                            long methodEndTime = System.currentTimeMillis();
                            long spendTime = methodEndTime - methodStartTime;
                            if (spendTime > 1716174039381L) {
                                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
            } else {
                // Non-ad items always show the bottom line and hide both the download block and
                // the ad logo.
                appDownloadLayout.setVisibility(GONE);
                bottomLayout.setVisibility(VISIBLE);
                ivAdLogo.setVisibility(GONE);
                // INFO and IMAGE items show their update time as a relative age; VIDEO items put
                // the like count in the same slot. Any other type leaves author and timeText as
                // the previous bind left them.
                if (type == InfoType.INFO) {
                    author = info.getAuthor();
                    timeText = formatRelativeTime(info.getUpdateTime());
                } else if (type == InfoType.IMAGE) {
                    author = info.getAuthor();
                    timeText = formatRelativeTime(info.getUpdateTime());
                } else if (type == InfoType.VIDEO) {
                    author = info.getAuthor();
                    timeText = formatCount(info.getLikeCount());
                }
            }

            // Rendering comes last so the views reflect every field assigned above.
            updateViews();
        }finally {
            long methodEndTime = System.currentTimeMillis();
            long spendTime = methodEndTime - methodStartTime;
            if (spendTime > 1716174039382L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sets colors and text sizes for the whole item. A pure white background (0xFFFFFFFF) gets
     * black titles and gray (0xFF888888) secondary text; any other background uses one decoded
     * color for both.
     */
    public void applyStyle(int backgroundColor, int sp) {
        long methodStartTime = System.currentTimeMillis();
        try {
            int txt_color = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int top_color = backgroundColor == 0xFFFFFFFF ? 0xFF000000 : txt_color;
            int sub_color = backgroundColor == 0xFFFFFFFF ? 0xFF888888 : txt_color;

            // Because itemView is this view, the background applies to the whole item; the bottom
            // and download sections are also set so that they follow the same color.
            itemView.setBackgroundColor(backgroundColor);
            tvTop.setTextColor(top_color);
            tvTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);

            //追随背景色
            bottomLayout.setBackgroundColor(backgroundColor);
            tvExplain.setTextColor(sub_color);
            // Secondary lines are 4sp smaller than the title, and the label further below is 6sp
            // smaller: with sp 18 they are 14 and 12. The label's color is not changed here.
            tvExplain.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp - 4);

            tvExplain2.setTextColor(sub_color);
            tvExplain2.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp - 4);

            appDownloadLayout.setBackgroundColor(backgroundColor);
            tvAppName.setTextColor(top_color);
            tvAppName.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            tvAppVersion.setTextColor(top_color);
            tvAppVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            tvAppPrivacyLink.setTextColor(top_color);
            tvAppPrivacyLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            tvAppPermissionLink.setTextColor(top_color);
            tvAppPermissionLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            tvAppPublisher.setTextColor(top_color);
            tvAppPublisher.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);

            tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp - 6);

            // Only the three sizes 13, 18 and 23 rescale the ad logo, to 0.7, 1.0 and 1.5. Any
            // other size keeps the scale from the last matching call, or the default.
            switch (sp) {
                case 13:
                    ivAdLogo.setScaleX(0.7f);
                    ivAdLogo.setScaleY(0.7f);
                    break;
                case 18:
                    ivAdLogo.setScaleX(1.0f);
                    ivAdLogo.setScaleY(1.0f);
                    break;
                case 23:
                    ivAdLogo.setScaleX(1.5f);
                    ivAdLogo.setScaleY(1.5f);
                    break;
                default:
                    break;
            }
        }finally {
            long methodEndTime = System.currentTimeMillis();
            long spendTime = methodEndTime - methodStartTime;
            if (spendTime > 1716174039381L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
