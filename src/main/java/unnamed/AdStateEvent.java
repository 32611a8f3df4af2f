package unnamed;

/**
 * Posted sticky when a reward ad flow ends (RewardManager); MainActivity subscribes to it.
 */
public class AdStateEvent {
    public final boolean finished;

    public AdStateEvent(boolean finished) {
        this.finished = finished;
    }
}
