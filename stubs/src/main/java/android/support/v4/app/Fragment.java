// Stand-in for the support library's android.support.v4.app.Fragment, written from its one caller here:
// arouter-api 1.5.2 (built against the support library) tests a routed fragment with
// `instanceof android.support.v4.app.Fragment` and then sets its arguments. An AndroidX app runs ARouter
// jetified; without this class that test throws NoClassDefFoundError and no fragment route can be opened.
// Nothing extends it, so ARouter's test answers no and it hands back the AndroidX fragment as made.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    public void setArguments(Bundle args) {
    }
}
