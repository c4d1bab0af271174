/*
 * Lists PharsesItem groups, each row showing cat_id as its title with cat_name beneath, and opens
 * the group's detail screen when a row is tapped. Rows and clicks read shownItems, which starts as
 * the same list as items.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.model.PharsesItem;
import com.ac.englishtoodiatranslator.ui.PharsesDetailActivity;

import java.util.List;

public class PharsesAdapter extends BaseAdapter {
	public List items;
	Activity activity;
	/**
	 * Static, shared by every instance and replaced by each constructor.
	 */
	private static LayoutInflater inflater = null;

	private List shownItems;

	public PharsesAdapter(List items, Activity activity) {
		super();
		this.items = items;
		shownItems = this.items;
		this.activity = activity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return shownItems.size();
	}

	@Override
	public Object getItem(int position) {
		return shownItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View vi = inflater.inflate(R.layout.item_pharses_layout, null);
		TextView title = vi.findViewById(R.id.title_txt);
		TextView meaning = vi.findViewById(R.id.title_mean);

		title.setText(((PharsesItem) shownItems.get(position)).getCat_id());
		meaning.setText(((PharsesItem) shownItems.get(position)).getCat_name());

		vi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {



				// PharsesDetailActivity receives the row's _id as "groupid" and its cat_id as
				// "name", both turned into strings by the "" + concatenation. The item is read at
				// click time from shownItems at this position.
				activity.startActivity(new Intent(activity,
						PharsesDetailActivity.class)
						.putExtra("groupid",
								""	+ ((PharsesItem) shownItems.get(position))
										.get_id())
						.putExtra("name",
								""	+ ((PharsesItem) shownItems.get(position))
										.getCat_id()));
				
			}
		});

		return vi;
	}

}
