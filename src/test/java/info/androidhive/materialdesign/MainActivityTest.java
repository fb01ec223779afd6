/*
 * Robolectric tests for the main screen and the parts it uses. They cover the area list ordered by
 * sort number with its icons, the exit confirmation dialog, opening an area's articles through its
 * AsyncTask, an area that finishes loading while the activity is stopped, the navigation drawer's
 * rows and actions, and ActivityListAdapter's mapping from article type to drawable. The articles
 * helper checks the HomeFragment in container_body and returns its laid-out list; ContentViewTest
 * reuses it. openDrawer clicks the toolbar's navigation button.
 */
package info.androidhive.materialdesign;

import static info.androidhive.materialdesign.Host.area;
import static info.androidhive.materialdesign.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import info.androidhive.materialdesign.activity.FriendsFragment;
import info.androidhive.materialdesign.activity.HomeFragment;
import info.androidhive.materialdesign.activity.MainActivity;
import info.androidhive.materialdesign.adapter.ActivityListAdapter;
import info.androidhive.materialdesign.adapter.NavigationDrawerAdapter;
import info.androidhive.materialdesign.model.EknfakAreas;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the resource id the ImageView's drawable was created from, so tests compare ids
     * instead of bitmaps.
     */
    static int drawable(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsAreasBySortNumAndAsksBeforeLeaving() {
        // Areas are passed with sort numbers 2 then 1, so the expected order is the reverse of the
        // input.
        MainActivity activity = Host.main(area(7, 2, "Обавештења", "obavestenja"), area(3, 1, "Мастер студије", "master"));
        assertEquals("Економски факултет", activity.getActionBar().getTitle().toString());
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        // populateItems lays out the rows so getChildAt can return them.
        shadowOf(list).populateItems();
        assertEquals(2, list.getChildCount());
        assertEquals("Мастер студије", text(list.getChildAt(0), R.id.tv_item_title));
        assertEquals(R.drawable.master, drawable(list.getChildAt(0), R.id.left_list_image));
        assertEquals("Обавештења", text(list.getChildAt(1), R.id.tv_item_title));

        activity.onBackPressed();
        // The negative button keeps the activity open, and the idle lets its handler run before
        // the check; the positive button below finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** The area's articles as HomeFragment shows them in container_body: the cover row, then one row each. */
    static ListView articles(MainActivity activity, String areaTitle) {
        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.container_body);
        assertTrue(fragment instanceof HomeFragment);
        assertEquals(areaTitle, activity.getActionBar().getTitle().toString());
        ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
        shadowOf(list).populateItems();
        // Row 0 shows only the cover: homepagecoversingle is visible and main_lay is gone.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.homepagecoversingle).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.main_lay).getVisibility());
        return list;
    }

    @Test
    public void tappingAnAreaShowsItsArticles() throws Exception {
        Host.serve();
        MainActivity activity = Host.main(area(7, 2, "Обавештења", "obavestenja"), area(5, 3, "Конференција", "konferencija"));
        // ParseData is called directly with null; the test still expects both areas in the list
        // afterwards.
        activity.ParseData(null);
        ListView areas = (ListView) activity.findViewById(android.R.id.list);
        // Sort 2 comes before sort 3, so row 1 is Конференција.
        shadowOf(areas).performItemClick(1);
        Host.runTasks();

        ListView list = articles(activity, "Конференција");
        // The cover row plus one article.
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(1);
        assertEquals("Програм", text(row, R.id.tv_item_title));
        assertEquals("Конференција", text(row, R.id.tv_item_area));
        assertEquals("10.10.2026.", text(row, R.id.tv_item_date));
        assertEquals(R.drawable.konferencija, drawable(row, R.id.left_list_image));
        // This article hides its attachment row, while the first Обавештења article shows one.
        assertEquals(View.GONE, row.findViewById(R.id.attachment_lay).getVisibility());
        // Once an area is open, the area list and the home cover are both hidden.
        assertEquals(View.GONE, areas.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.homepagecover).getVisibility());

        // Clicks still reach the hidden area list, which switches to Обавештења and its two
        // articles.
        shadowOf(areas).performItemClick(0);
        Host.runTasks();
        list = articles(activity, "Обавештења");
        assertEquals(3, list.getChildCount());
        assertEquals("Распоред испита", text(list.getChildAt(1), R.id.tv_item_title));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.attachment_lay).getVisibility());
        assertEquals("Упис", text(list.getChildAt(2), R.id.tv_item_title));

        shadowOf(areas).performItemClick(1);
        Host.runTasks();
        ListView again = articles(activity, "Конференција");
        // Passes Обавештења's row, whose attachment row is visible, as convertView. This checks
        // that getView sets attachment_lay back to GONE instead of keeping the recycled state.
        View recycled = again.getAdapter().getView(1, list.getChildAt(1), again);
        assertEquals(View.GONE, recycled.findViewById(R.id.attachment_lay).getVisibility());
    }

    @Test
    public void anAreaThatLoadsAfterLeavingShowsOnReturn() throws Exception {
        Host.serve();
        ActivityController<MainActivity> controller = Host.launch(area(5, 3, "Конференција", "konferencija"));
        shadowOf((ListView) controller.get().findViewById(android.R.id.list)).performItemClick(0);
        // The task runs while the activity is stopped with its state saved, so its result must
        // still show after start and resume.
        controller.pause().saveInstanceState(new Bundle()).stop();
        Host.runTasks();
        controller.start().resume();
        assertEquals(2, articles(controller.get(), "Конференција").getChildCount());
    }

    static ViewGroup openDrawer(MainActivity activity) {
        ViewGroup toolbar = (ViewGroup) activity.findViewById(R.id.toolbar);
        // The navigation button is the toolbar's ImageButton child; clicking it runs the listener
        // FragmentDrawer.setUp installs.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return (ViewGroup) activity.findViewById(R.id.fragment_navigation_drawer);
    }

    @Test
    public void theDrawerOpensAreasInformationAndExit() throws Exception {
        Host.serve();
        MainActivity activity = Host.main(area(7, 2, "Обавештења", "obavestenja"), area(5, 3, "Конференција", "konferencija"), area(3, 1, "Мастер студије", "master"));
        ViewGroup drawer = activity.findViewById(R.id.fragment_navigation_drawer);
        assertEquals(View.GONE, drawer.getVisibility());
        drawer = openDrawer(activity);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        // Three areas sorted by sort_num, then the information and exit rows.
        assertEquals(5, drawer.getChildCount());
        String[] titles = {"Мастер студије", "Обавештења", "Конференција", "Информације", "Излаз"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(drawer.getChildAt(i), R.id.title));
        }
        assertEquals(R.drawable.info, drawable(drawer.getChildAt(3), R.id.iv_drawer));

        // Row 2 is Конференција; clicking it closes the drawer and loads that area's articles.
        drawer.getChildAt(2).performClick();
        Host.runTasks();
        assertEquals(View.GONE, drawer.getVisibility());
        assertEquals(2, articles(activity, "Конференција").getChildCount());

        // Row 3 equals the area count, so it goes to the listener, which shows FriendsFragment.
        openDrawer(activity).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container_body) instanceof FriendsFragment);
        assertEquals("Информације", activity.getActionBar().getTitle().toString());

        // Row 4 is the area count plus one, which FragmentDrawer handles by finishing the
        // activity.
        openDrawer(activity).getChildAt(4).performClick();
        assertTrue(activity.isFinishing());

        // The drawer view itself is the RecyclerView, so a new adapter can be set on it.
        RecyclerView rows = (RecyclerView) openDrawer(activity);
        ArrayList<EknfakAreas> areas = new ArrayList<EknfakAreas>(Arrays.asList(area(1, 1, "A", "upis"), area(2, 2, "B", "upis")));
        NavigationDrawerAdapter adapter = new NavigationDrawerAdapter(activity, areas);
        rows.setAdapter(adapter);
        // delete(0) must remove the area and notify the RecyclerView, leaving B followed by the
        // two fixed rows.
        adapter.delete(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, rows.getChildCount());
        assertEquals("B", text(rows.getChildAt(0), R.id.title));

    }

    @Test
    public void eachTypeShowsItsDrawable() {
        ActivityListAdapter adapter = new ActivityListAdapter(RuntimeEnvironment.getApplication(), R.layout.custom_list_item);
        // The index is the type value passed to setImageOfType, so this array defines the expected
        // drawable for types 0 to 8.
        int[] drawables = {R.drawable.master, R.drawable.doktorske, R.drawable.deansofficecover, R.drawable.sluzba,
                R.drawable.konferencija, R.drawable.rezultati, R.drawable.filijala, R.drawable.obavestenja, R.drawable.upis};
        for (int type = 0; type < drawables.length; type++) {
            ImageView image = new ImageView(RuntimeEnvironment.getApplication());
            adapter.setImageOfType(type, image);
            assertEquals(drawables[type], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }
}
