/*
 * Lists IdiomsItem groups, one inflated item_pharses_layout row per group showing its rg_name.
 * Each row's click listener captures that row's group, so a tap passes that group's id and name to
 * IdiomsDetailActivity.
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
import com.ac.englishtoodiatranslator.model.IdiomsItem;
import com.ac.englishtoodiatranslator.ui.IdiomsDetailActivity;

import java.util.List;

/**
 * List of idiom groups, one row per group showing its name. Tapping opens IdiomsDetailActivity
 * with g_id as "groupid" and rg_name as "title".
 */
public class IdiomCategoryAdapter extends BaseAdapter {
	public List items;
	Activity activity;
	/**
	 * Static and replaced by each new adapter, so every instance inflates with the most recently
	 * given activity's inflater.
	 */
	private static LayoutInflater inflater = null;

	public IdiomCategoryAdapter(List items, Activity activity) {
		super();
		this.items = items;
		this.activity = activity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A new row is inflated on every call and convertView is never reused.
		View vi = inflater.inflate(R.layout.item_pharses_layout, null);
		TextView title = vi.findViewById(R.id.title_txt);

		final IdiomsItem group = (IdiomsItem) items.get(position);
		title.setText(group.getRg_name());

		vi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The extras use the keys "groupid" and "title".
				activity.startActivity(new Intent(activity,
						IdiomsDetailActivity.class)
						.putExtra("groupid", group.getG_id())
						.putExtra("title", group.getRg_name()));
			}
		});

		return vi;
	}

}
