/*
 * Binds a list of areas to rows that each show the area's title and an icon resolved from a
 * drawable name. The rows come from the adapter's own items list rather than the ArrayAdapter's,
 * because the super constructor is given no objects, and getCount and getView both read that list.
 * Recycled rows reuse a ViewHolder stored in the view's tag.
 */
package info.androidhive.materialdesign.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import info.androidhive.materialdesign.R;
import info.androidhive.materialdesign.model.EknfakAreas;
import info.androidhive.materialdesign.model.EknfakKategoriesItem;

import java.util.ArrayList;

/**
 * One row per area, showing its title and the drawable named by getAndApiIco.
 */
public class MainPageListAdapter extends ArrayAdapter<EknfakKategoriesItem>
		implements CompoundButton.OnCheckedChangeListener, DialogInterface.OnClickListener {

	Context context;
	LayoutInflater mLayoutInflater;
	ArrayList<EknfakAreas> items;
	int pos;

	public MainPageListAdapter(Context context, int resource,
			ArrayList<EknfakAreas> objects) {
		super(context, resource);
		this.context = context;
		this.items = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View vi = convertView;
		ViewHolder holder;
		// Child views are looked up only when inflating and are then kept in the tag, so recycled
		// rows skip findViewById.
		if (vi == null) {
			vi = mLayoutInflater.inflate(R.layout.custom_main_list, parent,
					false);
			holder = new ViewHolder();
			holder.item_title = (TextView) vi.findViewById(R.id.tv_item_title);
			holder.item_image = (ImageView) vi
					.findViewById(R.id.left_list_image);
			vi.setTag(holder);
		} else
			holder = (ViewHolder) vi.getTag();

		// position runs from 0 to items.size() - 1, since getCount returns items.size() with no
		// extra rows.
		EknfakAreas item = items.get(position);

		if (item != null && items.size() > 0) {
			 holder.item_title.setText(item.getArea_title());
			// area icon is given as a drawable name
			setImageFromString(holder.item_image, item.getAndApiIco());

		}
		else {
			holder.item_title.setText("Title");
			setImageFromString(holder.item_image, item.getAndApiIco());
		}

		return vi;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

	/**
	 * getIdentifier returns 0 when no drawable in this package has the given name.
	 */
	private void setImageFromString(ImageView img, String image) {
		Context context = img.getContext();
		int id = context.getResources().getIdentifier(image, "drawable",
				context.getPackageName());
		img.setImageResource(id);
	}

	public int getCount() {
		return items.size();
	}

	static class ViewHolder {
		TextView item_title;
		ImageView item_image;
	}

}
