// Stand-in for the Android support library's Fragment, which no registry here serves: the framework Fragment,
// so that layouts' fragment tags and the framework's fragment manager take it.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
