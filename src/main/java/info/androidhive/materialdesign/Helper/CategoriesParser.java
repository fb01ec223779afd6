package info.androidhive.materialdesign.Helper;

import android.os.AsyncTask;

import info.androidhive.materialdesign.Parser.InfoServerStole;
import info.androidhive.materialdesign.model.EknfakAreas;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * PREUZIMA IZ BAZE KATEGORIJA I POPUNIJAVA JAVA OBJEKTE MODELA
 */
public class CategoriesParser extends AsyncTask<String, String, ArrayList<EknfakAreas>> {

    ArrayList<EknfakAreas> items;
    InfoServerStole info_server;

    public CategoriesParser() {

    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The list is created here, so ParseData relies on execute() having run this first;
        // calling ParseData directly on a new instance would add to a null list.
        items = new ArrayList<EknfakAreas>();
    }


    @Override
    protected ArrayList<EknfakAreas> doInBackground(String... params) {

        //URL ZA PREUZIMANJE KATEGORIJA SA SERVERSKOG DELA APPLIKACIJE
        String url = "http://www.catalog-host.example/data/kategorije.php";
        // A null or empty array from the server leaves items empty, and an empty list is returned.
        JSONArray array = getDataFromServer(url);
        ParseData(array);
        return items;
    }

    @Override
    protected void onPostExecute(ArrayList<EknfakAreas> s) {
        super.onPostExecute(s);
    }

    public JSONArray getDataFromServer(String url) {
        info_server = new InfoServerStole(url);
        JSONArray array = info_server.GetJsonCategories();
        return array;
    }

    public void ParseData(JSONArray array) {
        JSONObject obj = null;

        //USLOV ZA DA LI POSTOJE PODATCI U ODGOVORU OD SERVERA, AKO JE array BROJ PODATAKA VEĆE OD 0 RELEVANTNI SU
        // U SUPROTNOM SU PREMALI ILI POSTOJI EXCEPTION U PREUZIMANJU PODATAKA

        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                // A JSONException drops only that row; the loop carries on with the next one.
                try {

                    obj = array.getJSONObject(i);

                    EknfakAreas item = new EknfakAreas();
                    item.setArea_title(obj.getString("name_short"));
                    // area_id and sort_num arrive as strings and are converted here, e.g. "12"
                    // becomes 12.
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
    }
}
