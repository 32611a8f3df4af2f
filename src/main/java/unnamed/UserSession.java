package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.service.AppComponents;

/**
 * The signed-in user of this session, as the app's user service knows it.
 */
public final class UserSession {
    private static final UserSession INSTANCE = new UserSession();

    private UserSession() {
    }

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public AppComponents.User getUserInfo() {
        return ComponentManager.Companion.getInstance().getComponents().getUserService();
    }
}
