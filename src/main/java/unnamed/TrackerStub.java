/*
 * Implements each of ReportListener's ten callbacks shown with an empty body, so using it as the
 * listener turns every lifecycle, click, event, error and flush notification into a no-op.
 */
package unnamed;

import java.util.Map;

/**
 * No-op listener implementation.
 */
public class TrackerStub implements ReportListener {

    @Override
    public void onPause(Map<String, Object> params) {
    }

    @Override
    public void onResume(Map<String, Object> params) {
    }

    /**
     * The error code and message are discarded too, so errors sent to this listener go nowhere.
     */
    @Override
    public void onError(int code, String message, Map<String, Object> params) {
    }

    @Override
    public void onStart(Map<String, Object> params) {
    }

    @Override
    public void onStop(Map<String, Object> params) {
    }

    @Override
    public void onCreate(Map<String, Object> params) {
    }

    @Override
    public void onDestroy(Map<String, Object> params) {
    }

    @Override
    public void onClick(Map<String, Object> params) {
    }

    @Override
    public void onEvent(Map<String, Object> params) {
    }

    @Override
    public void onFlush(Map<String, Object> params) {
    }
}
