/*
 * Posts a notification that, when tapped, offers a chooser of apps to view a downloaded PDF under
 * the pdf folder of external storage. The tap goes through a task stack with MainActivity as
 * parent, so backing out of the viewer returns into the app. Because the notification id and the
 * PendingIntent request code are both 0, each call replaces the previous notification and its
 * pending intent contents.
 */
package info.androidhive.materialdesign.adapter;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import info.androidhive.materialdesign.R;
import info.androidhive.materialdesign.activity.MainActivity;

import java.io.File;

public class Notif {
    private Context c;

    public Notif(Context c) {
        this.c = c;
    }

    // Shows a notification that opens the downloaded pdf document
    public void Init(String documentName, String filename){
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(c.getApplicationContext())
                        .setSmallIcon(R.drawable.logo_eknfak)
                        .setContentTitle("Preuzimanje pdf dokumenta")
                        .setContentText(documentName);
        // Full pdf path:
        File file = new File(Environment
                .getExternalStorageDirectory()
                .getAbsolutePath() + "/pdf/" + filename);

       Intent target = new Intent(Intent.ACTION_VIEW);
       target.setDataAndType(Uri.fromFile(file),"application/pdf");
       // The viewer activity is not kept in the history once the user leaves it.
       target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
       Intent chooser = Intent.createChooser(target, "Open File");
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(c.getApplicationContext());
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(chooser);
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        mBuilder.setContentIntent(resultPendingIntent);
        NotificationManager mNotificationManager =
                (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder.getNotification().flags |= Notification.FLAG_AUTO_CANCEL;
        // Tapping the notification dismisses it.
        mBuilder.setAutoCancel(true);

        mNotificationManager.notify(0, mBuilder.build());
    }

}
