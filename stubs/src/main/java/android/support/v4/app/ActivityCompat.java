// Stand-in for the support library's android.support.v4.app.ActivityCompat, written from its one caller here:
// arouter-api 1.5.2 (built against the support library) starts a routed activity through it. An AndroidX app runs
// ARouter jetified (androidx.core's ActivityCompat); without this class every activity route throws
// NoClassDefFoundError. Each method starts the activity the way the platform call it stands for does.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }
}
