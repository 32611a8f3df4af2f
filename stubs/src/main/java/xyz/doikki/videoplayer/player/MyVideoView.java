// Stand-in for the DKPlayer fork's xyz.doikki.videoplayer.player.MyVideoView, written from its callers: dkplayer's
// VideoView (served, 3.3.7) with the fork's type parameter, the origin URL it is told (the URL before any local
// proxy), and an OnInfoListener that hears when the first video frame is rendered.
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

public class MyVideoView<P extends AbstractPlayer> extends VideoView {
    private String originUrl;
    private OnInfoListener onInfoListener;

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        if (what == AbstractPlayer.MEDIA_INFO_RENDERING_START && onInfoListener != null) {
            onInfoListener.onInfoRenderingStart();
        }
    }

    public interface OnInfoListener {
        void onInfoRenderingStart();
    }
}
