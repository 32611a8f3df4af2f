package unnamed;

import android.app.Application;
import android.content.Context;

// A module ModuleManager keeps by class name (ApplicationHolder and the services that extend it).
public interface AdModule {

    Context getApplicationContext();

    Application getApplication();

    void setApplication(Application application);
}
