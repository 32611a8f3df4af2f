package unnamed;

import org.json.JSONObject;

/** Decides from a server answer of one business type whether it is to be handled (dropped) before delivery. */
public interface JsonFilter {
    boolean handle(String bizType, JSONObject jsonObject);
}
