package info.androidhive.materialdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import info.androidhive.materialdesign.Helper.CategoriesParser;
import info.androidhive.materialdesign.activity.MainActivity;
import info.androidhive.materialdesign.activity.StartingTheApp;
import info.androidhive.materialdesign.model.AllAreas;
import info.androidhive.materialdesign.model.EknfakAreas;

import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartingTheAppTest {

    /** The stand-in's areas, in the order it lists them. */
    static void assertServedAreas(ArrayList<EknfakAreas> areas) {
        assertEquals(3, areas.size());
        EknfakAreas first = areas.get(0);
        assertEquals("Обавештења", first.getArea_title());
        assertEquals(7, first.getArea_id());
        assertEquals(2, first.getSort_num());
        assertEquals("obavestenja", first.getAndApiIco());
        assertEquals("http://www.faculty.example/images/cover.png", first.getAndApiImg());
        assertEquals("Мастер студије", areas.get(1).getArea_title());
        assertEquals("Конференција", areas.get(2).getArea_title());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void downloadsTheAreasAndOpensTheMainScreen() throws Exception {
        Host.serve();
        // An extra pause and resume happens before the tasks run; MainActivity must still be the
        // activity started next.
        StartingTheApp activity = Robolectric.buildActivity(StartingTheApp.class).setup().pause().resume().get();
        Host.runTasks();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertServedAreas((ArrayList<EknfakAreas>) next.getSerializableExtra("areas"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutConnectionTheInternetDialogClosesTheApp() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the network info for both mobile and Wi-Fi means the activity finds no
        // connection when it is created.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        StartingTheApp activity = Robolectric.buildActivity(StartingTheApp.class).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Интернет", shadowOf(dialog).getTitle().toString());
        // The positive button opens Wi-Fi settings, and the same dialog is then used for the
        // negative button, which finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAreaLackingAFieldIsLeftOut() throws Exception {
        Host.serve();
        StartingTheApp activity = Robolectric.buildActivity(StartingTheApp.class).setup().get();
        // The entry has only a short name and an id, so ParseData must skip it.
        activity.ParseData(new JSONArray("[{\"name_short\":\"Упис\",\"area_id\":\"9\"}]"));
        activity.ParseData(null);
        // The application, cast to AllAreas, holds the parsed list; it must be empty after the
        // null call.
        assertTrue(((AllAreas) activity.getApplication()).getAllareas().isEmpty());
    }

    @Test
    public void categoriesParserReadsTheCatalogHost() throws Exception {
        Host.serve();
        CategoriesParser parser = new CategoriesParser();
        // execute queues the parser on the paused executor; get returns its result once runTasks
        // has run it.
        parser.execute();
        Host.runTasks();
        // The parser must return the same areas in the same order that the splash passes on.
        assertServedAreas(parser.get());
    }
}
