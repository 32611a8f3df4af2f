/*
 * Static player helpers: turning state codes into labelled text, resolving a Uri to a path string,
 * reading private fields of video player library objects through reflection, and detaching a view
 * from a FrameLayout. The reflective getters print any failure and return null instead of
 * throwing.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * 播放器工具类
 */
public final class VideoPlayerUtils {

    private VideoPlayerUtils() {
    }

    /**
     * Codes -1, 1, 2, 3, 4, 6 and 7 each get their own decoded label; any other value, such as 0
     * or 5, gets the last default label, and the result is placed into a format template.
     */
    public static String describePlayerState(int state) {
        String description =
                state == -1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        state == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                state == 2 ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                        state == 3 ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                                state == 4 ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                                        state == 6 ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                                                state == 7 ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                                                        : StringDecoder.decode(new byte[]{}, new byte[]{});
        return String.format(StringDecoder.decode(new byte[]{},
                new byte[]{}), description);
    }

    /**
     * Only 11 and 12 have their own labels; any other code uses the default.
     */
    public static String describeScreenState(int state) {
        String description =
                state == 11 ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        state == 12 ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                : StringDecoder.decode(new byte[]{}, new byte[]{});
        return String.format(StringDecoder.decode(new byte[]{},
                new byte[]{}), description);
    }

    public static String getFilePathFromUri(Context context, final Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        // When the scheme matches the decoded scheme, the whole Uri text is returned without a
        // query.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(scheme)) {
            data = uri.toString();
        } else {
            final String[] projection = {};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (null != cursor) {
                // Reads only the first row of the result; when the resolver returns a null cursor,
                // data stays null.
                cursor.moveToFirst();
                int index = cursor.getColumnIndex(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                data = cursor.getString(index);
                cursor.close();
            }
        }
        return data;
    }

    /**
     * 获取VideoView的Player实例
     */
    public static Object getVideoViewPlayer(MyVideoView videoView) {
        Object player = null;
        try {
            // getDeclaredField looks only at the exact runtime class, so a subclass of MyVideoView
            // throws NoSuchFieldException here and the method returns null.
            Field fieldPlayer = videoView.getClass()
                    .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fieldPlayer.setAccessible(true);
            player = fieldPlayer.get(videoView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return player;
    }

    /**
     * 获取VideoView的Player实例
     */
    public static Object getVideoView(ControlWrapper wrapper) {
        try {
            Field fieldPlayer = wrapper.getClass()
                    .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fieldPlayer.setAccessible(true);
            Object videoView = fieldPlayer.get(wrapper);
            if (videoView instanceof MyVideoView) {
                return getVideoViewPlayer((MyVideoView) videoView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取全局配置的默认播放器的实例
     */
    public static Object getConfigPlayer() {
        Object player = null;
        VideoViewConfig config = VideoViewManager.getConfig();
        try {
            // Reads the field's current value from the global config; a null config throws inside
            // the try and also gives null.
            Field playerFactoryField = config.getClass()
                    .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            playerFactoryField.setAccessible(true);
            player = playerFactoryField.get(config);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return player;
    }

    /**
     * Only a FrameLayout parent is detached from; a view under any other parent type, or a null
     * view, is left unchanged.
     */
    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof FrameLayout) {
            FrameLayout viewParent = (FrameLayout) view.getParent();
            viewParent.removeView(view);
        }
    }
}
