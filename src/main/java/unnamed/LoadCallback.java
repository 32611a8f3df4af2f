package unnamed;

/** Hears the steps of a load: messages, progress state, the result text and the end (LoadListenerImpl). */
public interface LoadCallback {

    void onMessage(String msg);

    void onProgress(int state);

    void onResult(String result);

    void onComplete();
}
