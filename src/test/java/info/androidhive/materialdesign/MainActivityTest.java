package info.androidhive.materialdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import info.androidhive.materialdesign.activity.MainActivity;
import info.androidhive.materialdesign.model.EknfakAreas;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static EknfakAreas area(int id, int sort, String title, String icon) {
        EknfakAreas area = new EknfakAreas();
        area.setArea_id(id);
        area.setSort_num(sort);
        area.setArea_title(title);
        area.setAmdApiIco(icon);
        return area;
    }

    static MainActivity start(EknfakAreas... areas) {
        ArrayList<EknfakAreas> list = new ArrayList<EknfakAreas>();
        for (EknfakAreas area : areas) {
            list.add(area);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("areas", list);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void listsAreasBySortNumAndAsksBeforeLeaving() {
        MainActivity activity = start(area(7, 2, "Обавештења", "obavestenja"), area(3, 1, "Мастер студије", "master"));
        assertEquals("Економски факултет", activity.getActionBar().getTitle().toString());
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        shadowOf(list).populateItems();
        assertEquals(2, list.getChildCount());
        assertEquals("Мастер студије", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_title)).getText().toString());
        assertEquals(R.drawable.master, shadowOf(((android.widget.ImageView) list.getChildAt(0).findViewById(R.id.left_list_image)).getDrawable()).getCreatedFromResId());
        assertEquals("Обавештења", ((TextView) list.getChildAt(1).findViewById(R.id.tv_item_title)).getText().toString());

        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
