package unnamed;

import java.util.List;

/**
 * The content position a Pangle news widget is opened for, with its channels and session.
 */
public class DpConfig {
    public String contentPosId;
    public String contentPosName;
    public List<String> channelIds;
    public String sessionId;

    public DpConfig(String contentPosId, String contentPosName) {
        this.contentPosId = contentPosId;
        this.contentPosName = contentPosName;
    }
}
