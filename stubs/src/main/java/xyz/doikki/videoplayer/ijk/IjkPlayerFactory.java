// Stand-in for DKPlayer's xyz.doikki.videoplayer.ijk.IjkPlayerFactory (the ijkplayer engine, native and not
// served): create() hands out dkplayer's AndroidMediaPlayer factory instead, so playback uses the platform player.
package xyz.doikki.videoplayer.ijk;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.PlayerFactory;

public final class IjkPlayerFactory {
    private IjkPlayerFactory() { }

    public static PlayerFactory<AndroidMediaPlayer> create() {
        return AndroidMediaPlayerFactory.create();
    }
}
