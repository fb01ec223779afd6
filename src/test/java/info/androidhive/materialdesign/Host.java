/*
 * Static helpers used by all the test classes. serve must be called before any AsyncTask the test
 * wants to control, because it replaces the executor. runTasks then alternates between running
 * that queue and idling the main looper until a round runs nothing, so tasks started from
 * onPostExecute also finish. launch and main put the given areas into the "areas" extra as an
 * ArrayList.
 */
package info.androidhive.materialdesign;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import info.androidhive.materialdesign.activity.MainActivity;
import info.androidhive.materialdesign.model.EknfakAreas;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.FacultyServer;

/** What the tests share: the server stand-in, AsyncTasks run on demand, and MainActivity with given areas. */
class Host {
    /**
     * Replaced on every serve call; runTasks requires serve to have run first in the same test.
     */
    private static PausedExecutorService background;

    /** Starts the server stand-in and queues AsyncTasks' background work until {@link #runTasks()}. */
    static void serve() throws IOException {
        FacultyServer.start();
        background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    /** Runs the queued background work, then what it posts to the main thread. */
    static void runTasks() {
        // runAll returns how many tasks ran. Idling after each round lets main-thread callbacks
        // queue new tasks, and the loop stops after a round that ran none.
        while (background.runAll() > 0) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A final idle drains main-thread work that was posted even when no background task was
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static EknfakAreas area(int id, int sort, String title, String icon) {
        EknfakAreas area = new EknfakAreas();
        area.setArea_id(id);
        area.setSort_num(sort);
        area.setArea_title(title);
        area.setAndApiIco(icon);
        return area;
    }

    static ActivityController<MainActivity> launch(EknfakAreas... areas) {
        // Arrays.asList is copied into an ArrayList, so code that casts the extra to ArrayList
        // succeeds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("areas", new ArrayList<EknfakAreas>(Arrays.asList(areas)));
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    static MainActivity main(EknfakAreas... areas) {
        return launch(areas).get();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
