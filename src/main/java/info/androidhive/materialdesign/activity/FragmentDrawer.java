/*
 * Builds the drawer list and decides what each tapped row does. onCreateView creates the
 * RecyclerView and gives every row a click listener as the row attaches. setUp stores the drawer
 * layout and makes the toolbar's navigation icon open it. setDrawerListener sets the adapter and
 * keeps the area list. Calls must come in that order, because setDrawerListener uses recyclerView
 * and every click uses the stored drawer layout, container and list. Positions are raw adapter
 * positions: areas take 0 to size-1, the information row takes size, and the exit row takes
 * size+1.
 */
package info.androidhive.materialdesign.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.androidhive.materialdesign.R;
import info.androidhive.materialdesign.adapter.NavigationDrawerAdapter;
import info.androidhive.materialdesign.model.EknfakAreas;

import java.util.ArrayList;

/**
 * Navigation drawer: the areas, then the information row, then the exit row. Area rows and the
 * information row go to the listener; the exit row finishes the activity here.
 */
public class FragmentDrawer extends Fragment {
    private RecyclerView recyclerView;
    private DrawerLayout mDrawerLayout;
    private View containerView;
    private ArrayList<EknfakAreas> areas;
    private FragmentDrawerListener drawerListener;

    /**
     * Must run after onCreateView, because it uses recyclerView. The list is kept by reference,
     * and its size decides which position counts as the exit row.
     */
    public void setDrawerListener(FragmentDrawerListener listener, ArrayList<EknfakAreas> areas) {
        this.drawerListener = listener;
        this.areas = areas;
        // Rows are bound when the drawer is laid out, so a later sort of this same list shows.
        recyclerView.setAdapter(new NavigationDrawerAdapter(getActivity(), areas));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        recyclerView = (RecyclerView) layout.findViewById(R.id.drawerList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Listeners are attached when each row view attaches, not inside the adapter. The position
        // is looked up at click time, so a recycled view reports the row it shows now.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(v, recyclerView.getChildAdapterPosition(v));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        return layout;
    }

    /**
     * Must run before any row is clicked, because onItemClick closes the drawer through the layout
     * and container stored here.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        toolbar.setNavigationIcon(R.drawable.ic_drawer);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(containerView);
            }
        });
    }

    private void onItemClick(View view, int position) {
        mDrawerLayout.closeDrawer(containerView);
        // With 3 areas, position 4 (3 + 1) finishes the activity, while position 3 (the
        // information row) and positions 0 to 2 go to the listener.
        if (position == areas.size() + 1) {
            getActivity().finish();
        } else {
            drawerListener.onDrawerItemSelected(view, position);
        }
    }

    /**
     * Receives the raw position, so a value equal to the area count means the information row.
     */
    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, int position);
    }
}
