package unnamed;

/**
 * Posted on the event bus when the playing page should pause (0) or resume (1) its video.
 */
public class RefreshEvent {
    public final int status;

    public RefreshEvent(int status) {
        this.status = status;
    }
}
