package unnamed;

import java.util.List;

/**
 * Receives a content loader with its channels, then the items of a channel.
 */
public interface ContentLoadListener {

    void onLoaded(ContentLoader loader, List<String> channelNameList);

    void onLoadedContent(String channel, List<ContentItem> infoList);

    void onLoadedContentError(String errorMsg);
}
