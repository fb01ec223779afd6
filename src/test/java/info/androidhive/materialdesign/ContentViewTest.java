package info.androidhive.materialdesign;

import static info.androidhive.materialdesign.Host.area;
import static info.androidhive.materialdesign.Host.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.ListView;

import info.androidhive.materialdesign.activity.ContentView;
import info.androidhive.materialdesign.activity.MainActivity;
import info.androidhive.materialdesign.model.EknfakAreas;
import info.androidhive.materialdesign.model.EknfakKategoriesItem;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContentViewTest {
    /**
     * The prefix expected in front of a PDF's address, so the WebView shows it through Google
     * Drive's embedded viewer. Page URLs are expected without it.
     */
    static final String VIEWER = "http://drive.google.com/viewerng/viewer?embedded=true&url=";

    /** Opens the article in the given row of the area, as a tap on HomeFragment's row does. */
    static ContentView open(EknfakAreas area, int row) throws Exception {
        Host.serve();
        MainActivity main = Host.main(area);
        // Row 0 is the only area passed in.
        shadowOf((ListView) main.findViewById(android.R.id.list)).performItemClick(0);
        // The articles load in an AsyncTask, so the queued work must run before any article rows
        // exist.
        Host.runTasks();
        // Row 0 of the article list is the cover, so row 1 is the first article.
        shadowOf(MainActivityTest.articles(main, area.getArea_title())).performItemClick(row);
        return Robolectric.buildActivity(ContentView.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static ContentView open(int row) throws Exception {
        return open(area(7, 2, "Обавештења", "obavestenja"), row);
    }

    static String loaded(ContentView activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webandpdfpreview)).getLastLoadedUrl();
    }

    @Test
    public void showsTheArticleAndLoadsItsDocument() throws Exception {
        ContentView activity = open(1);
        assertEquals("Обавештења", text(activity.getWindow().getDecorView(), R.id.tv_content_area));
        assertEquals("Распоред испита у јануарском испитном року", text(activity.getWindow().getDecorView(), R.id.tv_title_content));
        assertEquals("01.12.2026.", text(activity.getWindow().getDecorView(), R.id.tv_content_date));
        // The first article is a PDF, so its address is wrapped in the viewer prefix.
        assertEquals(VIEWER + "http://www.faculty.example/files/raspored.pdf", loaded(activity));

        assertEquals(VIEWER + "http://www.faculty.example/files/upis.pdf", loaded(open(2)));
        // An absolute page url is loaded unchanged, with no viewer prefix.
        assertEquals("http://www.faculty.example/master.html", loaded(page("http://www.faculty.example/master.html")));
        // A relative url such as ../master.html resolves to the same absolute address on the
        // faculty site.
        assertEquals("http://www.faculty.example/master.html", loaded(page("../master.html")));
    }

    /** ContentView over one page article with the given url. */
    static ContentView page(String url) {
        EknfakKategoriesItem page = new EknfakKategoriesItem();
        page.setUrl(url);
        ArrayList<EknfakKategoriesItem> items = new ArrayList<EknfakKategoriesItem>();
        items.add(page);
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("items_custom", items);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentView.class).putExtras(extras);
        return Robolectric.buildActivity(ContentView.class, intent).setup().get();
    }

    @Test
    public void downloadsThePdfWithANotification() throws Exception {
        ContentView activity = open(1);
        activity.findViewById(R.id.download_menu_button).performClick();
        // The toast appears as soon as the tap queues the download; the file only appears after
        // runTasks executes the background work.
        assertEquals("Dokument se preuzima", ShadowToast.getTextOfLatestToast());
        Host.runTasks();

        // The file is named after the article's list title, Распоред испита, not after the url's
        // raspored.pdf, and is saved under pdf/ on external storage.
        File file = new File(Environment.getExternalStorageDirectory(), "pdf/Распоред испита.pdf");
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/www/files/raspored.pdf").toPath()), Files.readAllBytes(file.toPath()));
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Preuzimanje pdf dokumenta", shadowOf(notification).getContentTitle().toString());
        assertEquals("Распоред испита", shadowOf(notification).getContentText().toString());
        // The last saved intent of the content intent wraps the real VIEW intent in EXTRA_INTENT,
        // so the test unwraps it before checking that it opens the saved file as application/pdf.
        Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
        Intent view = opened[opened.length - 1].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(file), view.getData());
        assertEquals("application/pdf", view.getType());

        // A second download shows that both the name and the bytes follow the chosen article.
        open(2).findViewById(R.id.download_menu_button).performClick();
        Host.runTasks();
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/www/files/upis.pdf").toPath()),
                Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "pdf/Упис.pdf").toPath()));
    }

    @Test
    public void aPageIsNotDownloaded() throws Exception {
        // The master area's first article is a web page, not a PDF.
        ContentView activity = open(area(3, 1, "Мастер студије", "master"), 1);
        activity.findViewById(R.id.download_menu_button).performClick();
        Host.runTasks();
        assertEquals("Nije moguce preuzeti sadrzaj web sajta", ShadowToast.getTextOfLatestToast());
        // No pdf folder exists afterwards, so nothing was written for the page.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "pdf").exists());
    }

    @Test
    public void sharesTheLinkAndGoesBack() throws Exception {
        ContentView activity = open(1);
        activity.findViewById(R.id.share_document).performClick();
        // Sharing starts a chooser whose EXTRA_INTENT is the plain-text SEND intent, with the
        // title as subject and the url as text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Распоред испита у јануарском испитном року", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://www.faculty.example/files/raspored.pdf", send.getStringExtra(Intent.EXTRA_TEXT));

        // For a relative page url, the shared text is the resolved absolute address.
        ContentView page = page("../master.html");
        page.findViewById(R.id.share_document).performClick();
        send = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://www.faculty.example/master.html", send.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.back_manu_button).performClick();
        // The back button only finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
