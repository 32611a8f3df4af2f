package unnamed;

import android.util.Pair;

/** How a WeChat payment ended: the code (0 paid, 1 cancelled, 2 failed, 3 could not start) and its message. */
public interface PayCallback {
    void onResult(Pair<Integer, String> result);
}
