/*
 * Feeds a navigation drawer RecyclerView with one row per area, followed by two fixed rows: an
 * information row and an exit row. getItemCount adds two to the area count, and onBindViewHolder
 * picks the kind of row by comparing the position with data.size(), so those two methods must
 * agree. Icons are found by drawable name, either from each area or fixed as info and logout.
 */
package info.androidhive.materialdesign.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import info.androidhive.materialdesign.R;
import info.androidhive.materialdesign.model.EknfakAreas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.MyViewHolder> {
    List<EknfakAreas> data = Collections.emptyList();
    private LayoutInflater inflater;
    private Context context;

    public NavigationDrawerAdapter(Context context, ArrayList<EknfakAreas> data){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
    }

    /**
     * position must be an area row below data.size(), because the fixed rows are not stored in
     * data. notifyItemRemoved lets the RecyclerView animate the removal without rebinding every
     * row.
     */
    public void delete(int position){
        data.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.nav_drawer_row, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // With 5 areas there are 7 rows: positions 0 to 4 are areas, 5 is the information row, and
        // 6, the last, is the exit row.
        if(position<data.size()){
            EknfakAreas current = data.get(position);
            holder.title.setText(current.getArea_title());
            setImageFromString(holder.iv_drawer, current.getAndApiIco());

        } else if (position==data.size()){
            holder.title.setText("Информације");
            setImageFromString(holder.iv_drawer, "info");
        } else {
            holder.title.setText("Излаз");
            setImageFromString(holder.iv_drawer, "logout");
        }

    }

    /**
     * getIdentifier returns 0 if no drawable has that name in this package.
     */
    private void setImageFromString(ImageView img, String image) {
        Context context = img.getContext();
        int id = context.getResources().getIdentifier(image, "drawable",
                context.getPackageName());
        img.setImageResource(id);
    }

    @Override
    public int getItemCount() {
        return data.size()+2;
    }

    /**
     * Looks up the title and icon views once per created row, so binding only sets their contents.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        ImageView iv_drawer;
        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            iv_drawer = (ImageView) itemView.findViewById(R.id.iv_drawer);
        }
    }
}
