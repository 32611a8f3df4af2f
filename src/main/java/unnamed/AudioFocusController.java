/*
 * Pauses and resumes a video view as the system grants, takes away or returns audio focus.
 * requestFocus and abandonFocus talk to the AudioManager, while onAudioFocusChange may arrive off
 * the main thread. It forwards each new focus value to the main looper, where applyFocusChange
 * acts on the view. Two flags link the steps: playback stopped by a focus loss, or blocked by a
 * denied request, is restarted on the next gain.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.syvetor.drama.play.inner.BaseVideoView;

import java.lang.ref.WeakReference;

public class AudioFocusController implements AudioManager.OnAudioFocusChangeListener {

    /**
     * A weak reference, so the controller does not keep the view alive; callbacks after the view
     * is collected do nothing.
     */
    private WeakReference<BaseVideoView> videoViewRef;
    private AudioManager audioManager;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean focusDenied = false;
    private boolean pausedByFocusLoss = false;
    private int focusState = AudioManager.AUDIOFOCUS_NONE;


    public AudioFocusController(@NonNull BaseVideoView videoView) {
        videoViewRef = new WeakReference<>(videoView);
        audioManager = (AudioManager) videoView.getContext().getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public void onAudioFocusChange(final int focusChange) {
        // Repeated focus values are dropped. Since requestFocus also sets GAIN after a grant, a
        // later GAIN callback is ignored too.
        if (focusState == focusChange) {
            return;
        }
        // The view is changed only on the main thread. focusState is updated here, on the
        // callback's thread, before that work runs.
        mainHandler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        dispatchFocusChange(AudioFocusController.this, focusChange);
                    }
                }
        );
        focusState = focusChange;
    }

    public static void dispatchFocusChange(AudioFocusController controller, int focusChange) {
        controller.applyFocusChange(focusChange);
    }

    private void applyFocusChange(int focusChange) {
        BaseVideoView videoView = videoViewRef.get();
        if (videoView == null) {
            return;
        }

        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:

                // The flag is set only if the view was playing, so a later gain restarts only
                // playback that this loss stopped.
                if (videoView.isPlaying()) {
                    pausedByFocusLoss = true;
                    videoView.pause();
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:

                // Also restarts after a denied request, then clears both flags so a second gain
                // does not start playback again.
                if (focusDenied || pausedByFocusLoss) {
                    videoView.start();
                    focusDenied = false;
                    pausedByFocusLoss = false;
                }
                // Full volume is restored only when the view is not muted.
                if (!videoView.isMute()) {
                    videoView.setVolume(1.0f, 1.0f);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 请求音频焦点
     */
    public void requestFocus() {
        // A focus already held is not requested again.
        if (focusState == AudioManager.AUDIOFOCUS_GAIN) {
            return;
        }
        if (audioManager == null) {
            return;
        }
        int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result) {
            focusState = AudioManager.AUDIOFOCUS_GAIN;
        } else {
            // On denial, focusState keeps its old value and the flag lets a later gain callback
            // start playback.
            focusDenied = true;
        }
    }


    /**
     * 放弃音频焦点，释放焦点
     */
    public void abandonFocus() {
        if (audioManager == null) {
            return;
        }
        // Resets state before release, so the next requestFocus asks the system again.
        focusDenied = false;
        focusState = AudioManager.AUDIOFOCUS_NONE;
        audioManager.abandonAudioFocus(this);
    }
}
