package unnamed;

import java.util.List;

/**
 * The listener a news list hands to its TextOptions: given the module's loader with its channels, or told when the
 * content config can't be loaded.
 */
public interface TextStyle extends LoadErrorListener {

    void onLoaded(ContentLoader loader, List<String> channelNameList);
}
