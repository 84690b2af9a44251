// Stand-in for the support library's Fragment, which ARouter 1.5.2 (built against the support
// library; no Jetifier rewrites it here) checks a routed fragment against before it hands on the
// route's extras. The app's fragments are AndroidX ones, so none is an instance of this class.
package android.support.v4.app;

public class Fragment {
}
