package unnamed;

/**
 * Follows a permission request: asked (the system prompt is up), granted; a rationale
 * shown first either proceeds to the request or cancels it.
 */
public interface PermissionCallback {
    default void onPermissionRequest() {
    }

    default void onPermissionGranted() {
    }

    default void proceed() {
    }

    default void cancel() {
    }
}
