package unnamed;

/**
 * 应用前后台切换事件（EventBus）：1 回到前台，2 进入后台
 */
public class VisibilityEvent {
    /**
     * Final, so every subscriber reads the same state.
     */
    public final int state;

    public VisibilityEvent(int state) {
        this.state = state;
    }
}
