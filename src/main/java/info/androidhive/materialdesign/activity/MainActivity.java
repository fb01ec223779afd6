/*
 * Shows the areas handed over by the starting screen, sorted by sort number, in a list and in the
 * navigation drawer. Picking an area from either runs a background task that downloads that area's
 * items and puts a fragment showing them into the main container. The areas list from the intent
 * is stored on the application object and shared by the adapter, the drawer and the task, which
 * looks an area up again by its position. The task works through the shared fields info_server,
 * items and pDialog.
 */
package info.androidhive.materialdesign.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.common.api.GoogleApiClient;

import info.androidhive.materialdesign.Parser.InfoServerStole;
import info.androidhive.materialdesign.R;
import info.androidhive.materialdesign.adapter.MainPageListAdapter;
import info.androidhive.materialdesign.model.AllAreas;
import info.androidhive.materialdesign.model.EknfakAreas;
import info.androidhive.materialdesign.model.EknfakKategoriesItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements FragmentDrawer.FragmentDrawerListener {
    private static String TAG = MainActivity.class.getSimpleName();
    private Toolbar mToolbar;
    private GoogleApiClient client;
    private GoogleApiClient client2;
    /**
     * Replaced by each background task before getDataFromServer reads it, so it always points at
     * the area being loaded.
     */
    InfoServerStole info_server;
    /**
     * Refilled by ParseData on the worker thread and handed to the fragment in onPostExecute.
     */
    ArrayList<EknfakKategoriesItem> items;
    ListView actiListView;
    ProgressDialog pDialog;
    ArrayList<EknfakAreas> itemsAreas;
    ArrayList<EknfakKategoriesItem> newList;
    MainPageListAdapter adapter;
    AllAreas areas;
    Bundle bundle;
    ImageView homepagecover;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        homepagecover=(ImageView)findViewById(R.id.homepagecover);

        areas=(AllAreas)getApplication();

        bundle=getIntent().getExtras();
        // The "areas" extra must be present; a launch without it leaves bundle or the list null
        // and the next calls throw.
        itemsAreas=(ArrayList<EknfakAreas>) bundle.getSerializable("areas");
        areas.setAllareas(itemsAreas);



        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        items = new ArrayList<EknfakKategoriesItem>();
        info_server=new InfoServerStole("http://www.campus-news.example/AndroidApp/lista_po_kategoriji.php?area_id=5");

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        newList=new ArrayList<>();

        FragmentDrawer drawerFragment = (FragmentDrawer)
                getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setDrawerListener(this,itemsAreas);
        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
        // Sorting happens before the adapter is built, so list rows and click positions follow
        // ascending sort_num.
        SortingByPriority();

        actiListView=(ListView)findViewById(android.R.id.list);
        adapter=new MainPageListAdapter(MainActivity.this, R.layout.custom_main_list, itemsAreas);
        actiListView.setAdapter(adapter);

        actiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EknfakAreas item=itemsAreas.get(position);
                // AsyncTask takes only Strings, so the area id and the position are passed as
                // text; the position is parsed back to find the area once the download ends.
                new PreuzimanjeSadrzaja().execute(String.valueOf(item.getArea_id()),String.valueOf(position));
            }
        });
    }
    /**
     * Sorts ascending by sort_num and keeps equal values in their old order, because
     * Collections.sort is stable; for example sort numbers 3, 1, 2 become 1, 2, 3. Comparing with
     * > and < rather than subtracting cannot overflow int.
     */
    private void SortingByPriority(){
        Collections.sort(itemsAreas, new Comparator<EknfakAreas>() {
            @Override
            public int compare(EknfakAreas ea1, EknfakAreas ea2) {
                return (ea1.getSort_num() > ea2.getSort_num() ? 1 : (ea1.getSort_num() < ea2.getSort_num() ? -1 : 0));            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is left to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDrawerItemSelected(View view, int position) {
        displayView(position);
    }

    /**
     * A position equal to the list size is the drawer entry after the last area and opens the info
     * fragment; any smaller position downloads that area. With four areas, positions 0 to 3 load
     * content and 4 shows the info screen. A larger position throws IndexOutOfBoundsException.
     */
    private void displayView(int position) {
        if(position!=itemsAreas.size()){
            EknfakAreas item=itemsAreas.get(position);
            new PreuzimanjeSadrzaja().execute(String.valueOf(item.getArea_id()),String.valueOf(position));
        }else{
            Fragment fragment = new FriendsFragment();
            if (fragment != null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container_body, fragment);
                fragmentTransaction.commit();
                // set the toolbar title
                getSupportActionBar().setTitle("Информације");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }
    /**
     * A blocking download from whatever URL info_server holds at the time of the call, so it is
     * only called from doInBackground.
     */
    public JSONArray getDataFromServer() {
        JSONArray arr= info_server.GetJson();
        return arr;
    }
    /**
     * Rebuilds items from scratch. When an element is missing a field, the exception is printed
     * and the element is left out. A failed download (null) leaves the list empty.
     */
    public void ParseData(JSONArray arr){
        // Clearing first keeps the previous area's items out of the new fragment.
        items.clear();
        if(arr==null){
            return;
        }
        for (int i = 0; i < arr.length(); i++) {
            try {
                JSONObject obj = arr.getJSONObject(i);
                EknfakKategoriesItem item = new EknfakKategoriesItem();
                item.setTitle(obj.getString("title"));
                item.setShort_title(obj.getString("title_short"));
                item.setDate(obj.getString("date"));
                item.setUrl(obj.getString("url"));
                // The area_id field is stored as the item's type.
                item.setType(obj.getString("area_id"));
                items.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onStop() {
        super.onStop();

    }
    /**
     * Asks for confirmation before leaving: the first button finishes the activity, the second
     * only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        final AlertDialog alertDialog = new AlertDialog.Builder(
                this).create();
        alertDialog.setTitle("Економски факултет");
        alertDialog.setMessage("Да ли сте сигурни да желите да напустите апликацију?");
        alertDialog.setButton("Затвори", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MainActivity.this.finish();
            }
        });
        alertDialog.setButton2("Остани",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
    /**
     * onPreExecute shows a progress dialog on the UI thread, doInBackground downloads and parses
     * on a worker thread, and onPostExecute builds the fragment; position carries the chosen index
     * from the worker step to the last step.
     */
    public class PreuzimanjeSadrzaja extends AsyncTask<String, String, String> {
        int position;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog=new ProgressDialog(MainActivity.this);
            pDialog.setMessage("Молимо сачекајте, подаци се преузимају");
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // params[0] is the area id, appended to the list URL; params[1] is the position.
            info_server=new InfoServerStole("http://www.campus-news.example/AndroidApp/lista_po_kategoriji.php?area_id="+params[0]);
            JSONArray arr=getDataFromServer();
            position=Integer.valueOf(params[1]);
            // Fills the shared items list before onPostExecute reads it, since AsyncTask runs
            // onPostExecute only after doInBackground returns.
            ParseData(arr);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            EknfakAreas item=itemsAreas.get(position);
            Fragment fragment = new HomeFragment();
            Bundle bundle=new Bundle();
            String title=item.getArea_title();
            bundle.putString("title",title);
            bundle.putString("type",item.getAndApiIco());
            bundle.putString("image_url_cover",item.getAndApiImg());
            // category_id carries the list position, while area_id carries the server id.
            bundle.putInt("category_id", position);
            bundle.putInt("area_id",item.getArea_id());
            bundle.putParcelableArrayList("items_custom",items);
            fragment.setArguments(bundle);

            if (fragment != null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // The main list and cover image are hidden so the fragment in container_body is
                // the only content left.
                actiListView.setVisibility(View.GONE);
                homepagecover.setVisibility(View.GONE);
                fragmentTransaction.replace(R.id.container_body, fragment);
                // The task may end after the activity has saved its state, when commit() throws.
                fragmentTransaction.commitAllowingStateLoss();
                getSupportActionBar().setTitle(title);
            }
            // The progress dialog closes only after the fragment has been swapped in.
            pDialog.dismiss();
        }
    }
}
