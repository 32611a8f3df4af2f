package unnamed;

import com.syvetor.drama.web.DisableTouchAreaBean;

import java.util.List;

/**
 * A web container that is told which screen areas its page leaves to the views under it.
 */
public interface TouchAreaHandler {
    void setDisableTouchAreas(List<DisableTouchAreaBean> list);
}
