package unnamed;

/**
 * An extra event of a shown ad (e.g. an extra reward of a reward video) that the ad core passes to its listeners.
 */
public class AdEvent {
}
