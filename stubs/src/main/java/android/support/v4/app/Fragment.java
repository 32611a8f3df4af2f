// Stand-in for the support library's android.support.v4.app.Fragment, which arouter-api 1.5.2 tests a route's
// fragment against (an Android build's jetifier maps that name to AndroidX). No fragment of this app is one: ARouter
// hands the AndroidX fragment back as it is.
package android.support.v4.app;

public class Fragment {
}
