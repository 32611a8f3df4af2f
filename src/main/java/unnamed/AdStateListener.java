package unnamed;

/**
 * Listener an {@link AdSlotState} holds for its slot; the slot only keeps and hands it back.
 */
public interface AdStateListener {
}
