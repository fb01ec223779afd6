// Stand-in for the Android support library's DrawerLayout, which no registry here serves: the content, with the
// child laid out at gravity start as a drawer that starts closed and that openDrawer and closeDrawer show and hide.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            // Only start gravity counts here; the library also takes left, right and end drawers.
            if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity == Gravity.START) {
                closeDrawer(getChildAt(i));
            }
        }
    }

    public void openDrawer(View drawerView) {
        drawerView.setVisibility(VISIBLE);
    }

    public void closeDrawer(View drawerView) {
        drawerView.setVisibility(GONE);
    }
}
