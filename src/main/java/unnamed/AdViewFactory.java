package unnamed;

/**
 * A caller's own views for native ads of one request ({@link AdConfig#getAdViewFactory()}); AdSlotController hands it
 * to AdViewCreator when the ad is drawn.
 */
public interface AdViewFactory {
}
