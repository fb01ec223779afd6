/*
 * Lists the documents of one area in a ListFragment and opens ContentView for a tapped row.
 * onCreateView reads the area title, id, type, cover image URL, index and item list from the
 * fragment arguments and hands them to ActivityListAdapter. onResume passes the same list to the
 * adapter again. A click forwards the whole list plus the chosen index under the keys ContentView
 * reads.
 */
package info.androidhive.materialdesign.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import info.androidhive.materialdesign.Parser.InfoServerStole;
import info.androidhive.materialdesign.R;
import info.androidhive.materialdesign.adapter.ActivityListAdapter;
import info.androidhive.materialdesign.model.EknfakKategoriesItem;

import java.util.ArrayList;

public class HomeFragment extends ListFragment {

    //GLOBALNA POLJA
    int position, area_id;
    ListView activityList;
    ActivityListAdapter adapter;
    InfoServerStole info_server;
    ArrayList<EknfakKategoriesItem> items;
    ProgressDialog pDialog;
    String title, type, image_url_cover;
    TextView title_label;
    ImageView imageViewCover;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        final View rootView = inflater.inflate(
                R.layout.fragment_home, container, false);

        title_label = (TextView) rootView.findViewById(R.id.label);
        imageViewCover = (ImageView) rootView.findViewById(R.id.imageViewCover);
        //PREUZIMANJE PODATAKA IZ BUNDLE-a
        title = getArguments().getString("title"); //PREUZIMA PODATAK O AREA TITLE-u
        area_id = this.getArguments().getInt("area_id"); //PREUZIMANJE AREA ID-a
        type = this.getArguments().getString("type"); //PREUZIMANJE TYPE-a
        image_url_cover = this.getArguments().getString("image_url_cover"); //PREUZIMANJE SLIKE ZA COVER
        // Taken from the 'category_id' argument rather than from a list position; it is only
        // passed to the adapter.
        position = getArguments().getInt("category_id"); //PREUZIMANJE ID-a KATEGORIJE
        items = getArguments().getParcelableArrayList("items_custom"); // LISTA OBJEKATA

        activityList = (ListView) rootView.findViewById(android.R.id.list);
        // Removing the divider and setting its height to 0 leaves no gap between rows.
        activityList.setDivider(null);
        activityList.setDividerHeight(0);
        // The list has no adapter until the one built below is attached.
        activityList.setAdapter(null);



        //PREUZIMANJE SLIKE ZA COVER PREKO PICASSOO LIBRARY-a
        if (image_url_cover != null) {
            // PREUZIMANJE SLIKE (BITMAPE)
            Picasso.with(getActivity().getApplicationContext())
                    .load(image_url_cover)
                    .into(imageViewCover);
        }

        //SLIKA ZA COVER SE NE PRIKAZUJE
        imageViewCover.setVisibility(View.GONE);

        //PRETVARANJE IZVORNE LISTE U CUSTOM LISTU SA KOJOM MOZEMO MENJATI VREDNOSTI KAO I DEFINISATI STA JE PRIKAZANO
        adapter = new ActivityListAdapter(getActivity().getApplicationContext(),
                R.layout.custom_list_item, items, position, title, type, image_url_cover);

        // Attached after the cover view has been set to GONE, so the image Picasso loads into it
        // stays hidden.
        activityList.setAdapter(adapter);


        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the adapter from the items field each time the fragment returns to the
        // foreground.
        adapter.swapItems(items);  //OSVEZAVANJE PODATAKA U ADAPTERU
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    //OTVARANJE SADRZAJA KLIKNUTE STAVKE (PRVA STAVKA SE PRESKACE)
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Row 0 opens nothing, and row n opens items[n-1], so tapping row 3 shows the item at
        // index 2.
        if(position>0){
            Bundle bundle = new Bundle();
            Intent in = new Intent(getActivity().getApplicationContext(), ContentView.class);
            // These keys and the area title match what ContentView.onCreate reads: 'items_custom',
            // 'position' and 'area'.
            bundle.putParcelableArrayList("items_custom", items);
            bundle.putInt("position", (position-1));
            bundle.putString("area", title);
            in.putExtras(bundle);
            startActivity(in);

        }
    }

}
