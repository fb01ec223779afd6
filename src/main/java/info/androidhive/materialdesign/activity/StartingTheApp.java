/*
 * A start screen that checks for a network connection, downloads the area categories once, parses
 * them into EknfakAreas objects and then opens MainActivity with that list as the "areas" extra
 * before closing itself. Without a connection it shows a dialog offering the Wi-Fi settings or
 * closing the app. The check and the download start from onResume, and the preuzimanje field keeps
 * the download from being started twice.
 */
package info.androidhive.materialdesign.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import info.androidhive.materialdesign.Parser.InfoServerStole;
import info.androidhive.materialdesign.R;
import info.androidhive.materialdesign.model.AllAreas;
import info.androidhive.materialdesign.model.EknfakAreas;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartingTheApp extends AppCompatActivity {
    InfoServerStole info_server;
    ArrayList<EknfakAreas> items;
    AllAreas areas;
    ProgressDialog pDialog;
    /**
     * Stays null until the first download starts; onResume tests it so the task runs only once.
     */
    PreuzimanjeSadrzaja preuzimanje;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starting_the_app);
        items=new ArrayList<EknfakAreas>();
        areas=(AllAreas)getApplication();
    }

    @Override
    protected void onResume() {

        // Runs on every resume, so coming back from Wi-Fi settings retries the check. Only the
        // first resume with a connection starts the download, which fills the items list once.
        if(TestANetworkConnection()){
            if(preuzimanje==null){
                preuzimanje=new PreuzimanjeSadrzaja();
                preuzimanje.execute();
            }
        }else{
            createWifiDialog();
        }
        areas.setAllareas(items);
        super.onResume();
    }

    /**
     * Returns true when Wi-Fi or mobile data is connected or connecting. Because the second clause
     * accepts any Wi-Fi link, the result amounts to "either link is up". A null NetworkInfo, as on
     * a device without that network type, counts as not connected. Examples: mobile CONNECTED and
     * Wi-Fi DISCONNECTED gives true; both null gives false.
     */
    public boolean TestANetworkConnection(){
        ConnectivityManager conMan = (ConnectivityManager) this.getSystemService(this.CONNECTIVITY_SERVICE);
        //mobile
        NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : null;
        //wifi
        NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;
        if (
                (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) && (wifi != NetworkInfo.State.CONNECTED && wifi != NetworkInfo.State.CONNECTING)
                        ||
                        (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING)
                ) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * The settings button opens the system Wi-Fi settings. On return, onResume runs the check
     * again; the other button finishes this activity.
     */
    private void createWifiDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Интернет").setMessage("Укључите интернет на вашем уређају");
        builder.setPositiveButton(
                "Интернет подешавања", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                    }
                });
        builder.setNegativeButton(
                "Затворите апликацију", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        StartingTheApp.this.finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Builds a new InfoServerStole for each call and blocks until the category JSON arrives, so it
     * runs only inside doInBackground.
     */
    public JSONArray getDataFromServer(String url) {
        info_server=new InfoServerStole(url);
        JSONArray arr= info_server.GetJsonCategories();
        return arr;
    }
    /**
     * Appends without clearing. area_id and sort_num arrive as strings and are parsed to int, so a
     * non-numeric value throws NumberFormatException, which the JSONException catch does not
     * handle. After a JSONException, the record is left out. A failed download (null) adds nothing.
     */
    public void ParseData(JSONArray arr){
        if(arr==null){
            return;
        }
        for (int i = 0; i < arr.length(); i++) {
            try {
                JSONObject obj = arr.getJSONObject(i);
                EknfakAreas item = new EknfakAreas();
                item.setArea_title(obj.getString("name_short"));
                item.setArea_id(Integer.valueOf(obj.getString("area_id")));
                item.setSort_num(Integer.valueOf(obj.getString("sort_num")));
                item.setAndApiIco(obj.getString("AndApiIco"));
                item.setAndApiImg(obj.getString("AndApiImg"));
                items.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Shows a progress dialog, downloads and parses the categories off the UI thread, then hands
     * them to MainActivity.
     */
    public class PreuzimanjeSadrzaja extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog=new ProgressDialog(StartingTheApp.this);
            pDialog.setMessage("Молимо сачекајте, подаци се преузимају");
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String url="http://www.campus-news.example/AndroidApp/kategorije.php";
            JSONArray arr=getDataFromServer(url);
            ParseData(arr);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs even when the download failed or nothing parsed, so MainActivity can open with
            // an empty areas list.
            Intent in=new Intent(getApplicationContext(),MainActivity.class);
            Bundle b=new Bundle();
            // MainActivity reads this list back under the same "areas" key.
            b.putSerializable("areas",items);
            in.putExtras(b);
            startActivity(in);
            pDialog.dismiss();
            // Finishing here means Back in MainActivity does not return to this screen.
            StartingTheApp.this.finish();
        }
    }
}
