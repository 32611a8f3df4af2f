package unnamed;

/** Callbacks of the content video player a video request carries: start, play, pause, completion, error, page close. */
public interface PlayerListener {
    void onStart();

    void onCompletion();

    void onPause();

    void onPlay();

    void onError(int errorCode, String errorMsg);

    void onPageClose();
}
