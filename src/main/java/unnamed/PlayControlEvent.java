package unnamed;

/**
 * Posted when the floating H5 asks the player to take back control of playback.
 */
public class PlayControlEvent {
}
