/*
 * Shows one document from a list passed in the launching Intent and offers back, download and
 * share actions from a custom toolbar. onCreate must bind the text views before filling them; it
 * then reads the list and index, shows the item's fields, and loads its URL into a WebView.
 * Relative paths become absolute ones by prefixing base, and links containing 'pdf' open through
 * an embedded online viewer. Download runs DownloadPDF on a background AsyncTask, and share sends
 * the absolute link as plain text through the system chooser.
 */
package info.androidhive.materialdesign.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.androidhive.materialdesign.Helper.Downloader;
import info.androidhive.materialdesign.R;
import info.androidhive.materialdesign.model.EknfakKategoriesItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * AKTIVNOST ZA PRIKAZ I UPRAVLJANJE PDF DOKUMENTIMA
 * OTVARA DOKUMENT PREKO PDF CONEKTORA, PRUZA USER-u OPCIJU PREUZIMANJA DOKUMENTA
 * KAO I DELJENJA LINK-a DOKUMENTA PREKO POSTOJECIH APLIKACIJA NA UREĐAJU
 */
public class ContentView extends Activity implements View.OnClickListener {

    //GLOBALNA POLJA
    TextView tv_area, tv_title, tv_date;
    /**
     * Prefix for relative document paths: '//docs/a.pdf' and '../docs/a.pdf' both become base +
     * '/docs/a.pdf'.
     */
    String base = "http://www.faculty.example";
    private Toolbar mToolbar;
    ImageView back, download, share;
    EknfakKategoriesItem specificItem;
    /**
     * Index into items of the document being shown; specificItem caches the element at this index.
     */
    int position;
    String area;
    WebView preview;
    ArrayList<EknfakKategoriesItem> items;
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        setContentView(R.layout.activity_content_view);

        // Must run before PutData, which writes into the views bound here.
        Init();

        //PREUZIMANJE PODATAKA IZ BUNDLE-a
        Bundle b = getIntent().getExtras();

        // KORISTENJE POSEBNO IMENOVANOG BUNDLE-a
        items = b.getParcelableArrayList("items_custom");
        position = b.getInt("position");
        // items.get throws if position is outside the passed list, so the caller has to send a
        // matching index.
        specificItem = items.get(position);
        area = b.getString("area");

        String path = items.get(position).getUrl();
        PutData();

        //URL PUTANJA I OSNOVNI URL PUTANJA
        showPdf(base, path);
        setActionBar();
    }

    private void PutData() {

        //POSTAVLJANE VREDNOSTI U ODGOVARAJUÐE TEXT VIEWS U APLIKACIJI
        tv_area.setText(area);
        tv_date.setText(items.get(position).getDate());
        tv_title.setText(items.get(position).getTitle());
    }

    //POSTAVLJANJE SPECIJALNOG TOOLBAR-a SA IKONICAMA
    private void setActionBar() {
        back = (ImageView) findViewById(R.id.back_manu_button);
        download = (ImageView) findViewById(R.id.download_menu_button);
        share = (ImageView) findViewById(R.id.share_document);

        back.setOnClickListener(this);
        download.setOnClickListener(this);
        share.setOnClickListener(this);
    }


    //PRIKAZ PDF-a U APLIKACIJI PREKO GOOGLE PDF CONVERTORA
    private void showPdf(String base, String url) {

        preview = (WebView) findViewById(R.id.webandpdfpreview);
        preview.getSettings().setJavaScriptEnabled(true);

        // Any URL containing 'pdf' is wrapped in the viewer. The prefix cases keep the slash after
        // base: '//x/a.pdf' drops one character to '/x/a.pdf', and '../x/a.pdf' drops two to
        // '/x/a.pdf'. Other paths are appended to base unchanged.
        if (url.contains("pdf")) {
            if (url.startsWith("//")) {
                preview.loadUrl("http://drive.google.com/viewerng/viewer?embedded=true&url=" + base + url.substring(1));
            } else if (url.startsWith("..")) {
                preview.loadUrl("http://drive.google.com/viewerng/viewer?embedded=true&url=" + base + url.substring(2));
            } else {
                preview.loadUrl("http://drive.google.com/viewerng/viewer?embedded=true&url=" + base + url);
            }
        } else {
            // Non-PDF links load directly: a '..' path is resolved against base, and any other
            // value is loaded as given.
            if (url.startsWith("..")) {
                preview.loadUrl(base + url.substring(2));
            } else {
                preview.loadUrl(url);
            }

        }
    }

    //PREUZIMANJE PDF DOKUMENTA
    private void DownloadPDF(String url, String filepath) {

        // Called from DownloadPdfServer.doInBackground, so this runs off the UI thread.
        Downloader downloader = new Downloader(getApplicationContext(), specificItem.getShort_title());
        String extStorageDirectory = Environment.getExternalStorageDirectory().toString();


        File folder = new File(extStorageDirectory, "pdf");
        File file = new File(folder, specificItem.getShort_title() + ".pdf");
        // Stops before creating anything when the title would place the file outside the pdf
        // folder, such as a short title of '../x' resolving to a sibling of that folder.
        if (!isInsideFolder(folder, file)) {
            return;
        }
        try {
            // A failure here is only logged; the download call below still runs with the same
            // File.
            file.createNewFile();
        } catch (IOException e) {

            e.printStackTrace();
        }

        downloader.DownloadFile(url, file, specificItem.getShort_title() + ".pdf");

    }

    private static boolean isInsideFolder(File folder, File file) {
        try {
            // The trailing separator makes the prefix test match whole folder names only, so
            // '/sd/pdf2/a.pdf' does not pass for the folder '/sd/pdf'.
            String folderPath = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(folderPath);
        } catch (IOException e) {
            e.printStackTrace();
            // Treats a path that cannot be resolved as outside the folder.
            return false;
        }
    }

    //INICIJALIZACIJA TEXT VIEW-A
    private void Init() {
        tv_area = (TextView) findViewById(R.id.tv_content_area);
        tv_title = (TextView) findViewById(R.id.tv_title_content);
        tv_date = (TextView) findViewById(R.id.tv_content_date);
    }

    //DELJENJE LINK-a PDF DOKUMENTA SA DRUGIM KORISNICIMA
    private void shareFile(File file) {
        String url = specificItem.getUrl();
        String shareBody = "";
        String subject = specificItem.getTitle();

        // Same path rules as showPdf, but the shared text is the bare absolute link without the
        // viewer wrapper.
        if (url.contains("pdf")) {
            if (url.startsWith("//")) {
                shareBody = shareBody + base + url.substring(1);
            } else if (url.startsWith("..")) {
                shareBody = shareBody + base + url.substring(2);
            } else {
                shareBody = shareBody + base + url;
            }
        } else {
            if (url.startsWith("..")) {
                shareBody = shareBody + base + url.substring(2);
            } else {
                shareBody = shareBody + url;
            }

        }
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        // Lets the user pick the receiving app; the subject is the document title.
        startActivity(Intent.createChooser(sharingIntent, "Поделите своје информације са другима"));

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back_manu_button:
                onBackPressed();
                finish();

                break;
            case R.id.share_document:

                String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
                File folder = new File(extStorageDirectory, "pdf");
                File file = new File(folder, specificItem.getShort_title() + ".pdf");
                shareFile(file);
                break;

            case R.id.download_menu_button:

                // Only URLs containing 'pdf' can be downloaded; other items get a toast instead.
                if (items.get(position).getUrl().contains("pdf")) {
                    String url = specificItem.getUrl();
                    if (url.startsWith("//")) {
                        url = url.substring(1);
                    } else if (url.startsWith("..")) {
                        url = url.substring(2);
                    }
                    // The first argument becomes the absolute file URL handed to DownloadPDF.
                    // execute returns at once, so the toast below appears when the download
                    // starts, not when it ends.
                    new DownloadPdfServer().execute(base + url, getApplicationContext().getFilesDir().getAbsolutePath() + "/" + specificItem.getShort_title());
                    Toast.makeText(getApplicationContext(), "Dokument se preuzima", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(getApplicationContext(), "Nije moguce preuzeti sadrzaj web sajta", Toast.LENGTH_SHORT).show();
                }


                break;
        }

    }


    //ASINHRONO PREUZIMANJE PODATAKA SA SERVERA
    public class DownloadPdfServer extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... urls) {


            // urls holds the two values passed to execute in onClick, in that order.
            DownloadPDF(urls[0], urls[1]);

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

        }
    }

}
