/*
 * Fills a list whose first row is a cover image loaded from a URL and whose later rows each show
 * one item's short title and date, a shared area title, a shared icon looked up by drawable name,
 * and an attachment marker when the item has a URL. getCount adds one row for the cover, and
 * getView shifts every later position down by one to index items, so the two must change together.
 * Rows are recycled through a ViewHolder kept in each view's tag, and swapItems replaces the list
 * that both the count and the rows read from.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import info.androidhive.materialdesign.R;
import info.androidhive.materialdesign.model.EknfakKategoriesItem;

import java.util.ArrayList;

public class ActivityListAdapter extends ArrayAdapter<EknfakKategoriesItem>
		implements CompoundButton.OnCheckedChangeListener, DialogInterface.OnClickListener {

	Context context;
	LayoutInflater mLayoutInflater;
	ArrayList<EknfakKategoriesItem> items;
	int pos;
	LinearLayout main_lay;
	String title, icon_tag, image_url_cover;

	/**
	 * Leaves context and items unset, yet getView and getCount read both, so a list that is
	 * displayed needs the longer constructor.
	 */
	public ActivityListAdapter(Context context, int resource) {
		super(context, resource);
	}

	public ActivityListAdapter(Context context, int resource,
			ArrayList<EknfakKategoriesItem> objects, int pos, String title,
			String icon_tag, String image_url_cover) {
		super(context, resource, objects);
		this.context = context;
		this.items = objects;
		this.pos = pos;
		this.title = title;
		this.icon_tag = icon_tag;
		this.image_url_cover = image_url_cover;
	}

	/**
	 * Replaces only this adapter's own list reference, which getCount and getView read, then asks
	 * the list view to redraw with the new rows.
	 */
	public void swapItems(ArrayList<EknfakKategoriesItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View vi = convertView;
		ViewHolder holder;
		// A view is inflated only when there is none to recycle, and its child views are looked up
		// once and stored in the tag for reuse.
		if (vi == null) {
			vi = mLayoutInflater.inflate(R.layout.custom_list_item, parent,
					false);
			holder = new ViewHolder();
			holder.cover_image = (ImageView) vi
					.findViewById(R.id.homepagecoversingle);
			/* cover png image */
			holder.main_lay = (LinearLayout) vi.findViewById(R.id.main_lay);
			holder.item_title = (TextView) vi.findViewById(R.id.tv_item_title);
			holder.item_area = (TextView) vi.findViewById(R.id.tv_item_area);
			holder.item_date = (TextView) vi.findViewById(R.id.tv_item_date);
			holder.item_image = (ImageView) vi
					.findViewById(R.id.left_list_image);
			holder.attachment = (RelativeLayout) vi
					.findViewById(R.id.attachment_lay);
			vi.setTag(holder);
		} else
			holder = (ViewHolder) vi.getTag();
		// The first row shows the cover image, the rest are list items
		if (position == 0) {
			holder.cover_image.setVisibility(View.VISIBLE);
			holder.main_lay.setVisibility(View.GONE);
			if (image_url_cover != null) {
				Picasso.with(context).load(image_url_cover)
						.into(holder.cover_image);
			}
			vi.setTag(holder);
		} else {
			holder.cover_image.setVisibility(View.GONE);
			holder.main_lay.setVisibility(View.VISIBLE);
			// Item rows are offset by the cover row: with 3 items getCount is 4, and position 2
			// shows items.get(1).
			EknfakKategoriesItem item = items.get(position - 1);

			if (item != null && items.size() > 0) {
				holder.item_title.setText(item.getShort_title());
				holder.item_area.setText(title);
				holder.item_date.setText(item.getDate());
				// Every item row shows the same icon, named by icon_tag rather than by the item.
				setImageFromString(holder.item_image, icon_tag);
				// The attachment marker is shown only for a non-null, non-empty URL and hidden
				// otherwise, so a recycled row doesn't keep a stale marker.
				if (item.getUrl() != null && !item.getUrl().isEmpty()) {
					holder.attachment.setVisibility(View.VISIBLE);
				} else {
					holder.attachment.setVisibility(View.GONE);
				}
			}
		}
		return vi;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

	public int getCount() {
		return items.size() + 1;
	}

	/**
	 * Maps type codes 0 to 8 to fixed drawables; any other code leaves the view's current image
	 * unchanged.
	 */
	public void setImageOfType(int type, ImageView iv) {
		switch (type) {
		case 0: // master
			iv.setImageResource(R.drawable.master);
			break;
		case 1: // doktorske
			iv.setImageResource(R.drawable.doktorske);
			break;
		case 2:
			iv.setImageResource(R.drawable.deansofficecover);
			break;
		case 3: // sluzba
			iv.setImageResource(R.drawable.sluzba);
			break;
		case 4: // Konferencija
			iv.setImageResource(R.drawable.konferencija);
			break;
		case 5: // rezultati
			iv.setImageResource(R.drawable.rezultati);
			break;
		case 6: // filijala
			iv.setImageResource(R.drawable.filijala);
			break;
		case 7: // obavestenja
			iv.setImageResource(R.drawable.obavestenja);
			break;
		case 8:
			iv.setImageResource(R.drawable.upis);
			break;
		default:
			break;
		}
	}

	/**
	 * Resolves a drawable by its resource name in this app's package; getIdentifier returns 0 when
	 * no drawable has that name.
	 */
	private void setImageFromString(ImageView img, String image) {
		Context context = img.getContext();
		int id = context.getResources().getIdentifier(image, "drawable",
				context.getPackageName());
		img.setImageResource(id);
	}

	static class ViewHolder {
		LinearLayout main_lay;
		RelativeLayout attachment;
		TextView item_title;
		TextView item_area;
		TextView item_date;
		ImageView item_image;
		ImageView cover_image;
	}
}
