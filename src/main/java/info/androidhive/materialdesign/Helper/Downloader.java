/*
 * Copies the bytes at a URL into a local file in 8 KB chunks and, once the whole copy has
 * succeeded, hands the document name and file name to Notif. The context and document name are
 * fixed when the object is built, while the URL, the target file and the file name are given on
 * each call.
 */
package info.androidhive.materialdesign.Helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import info.androidhive.materialdesign.adapter.Notif;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * PREUZIMA DOKUMENT SA SERVERA U FAJL I OBAVESTAVA KORISNIKA NOTIFIKACIJOM
 */
public class Downloader {
    private Context context;
    private String documentName;

    public Downloader(Context context, String documentName) {
        this.context = context;
        this.documentName = documentName;
    }

    // Blocking; called from a background thread. The notification is posted on the main thread.
    public void DownloadFile(String url, File file, final String fileName) {
        // Creates any missing parent folders first, so FileOutputStream can open a file in a
        // folder that does not exist yet.
        file.getParentFile().mkdirs();
        // Try-with-resources closes both streams on success and on failure.
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of stream, and only the bytes it reports are written, because
            // the last chunk is usually shorter than the buffer.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Any I/O failure, including one while opening the URL, returns here, so no
            // notification is shown.
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                new Notif(context).Init(documentName, fileName);
            }
        });
    }
}
