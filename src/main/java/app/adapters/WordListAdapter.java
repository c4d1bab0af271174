/*
 * Shows a filterable list of ListItem words, searching on EnglishWord. getFilter computes matches
 * off the UI thread, and publishResults swaps filteredItems and calls notifyDataSetChanged. As a
 * result, getCount, getItem and getView all follow the last filter result.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.model.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Word list whose rows show EnglishWord as the title and HindiWord as the meaning. filteredItems
 * starts as the same list as items, and every row reads from it.
 */
public class WordListAdapter extends BaseAdapter implements Filterable {
	public List items;
	Context context;
	/**
	 * Static and shared across instances; each constructor replaces it.
	 */
	private static LayoutInflater inflater = null;
	private List filteredItems;

	public WordListAdapter(List items, Context context) {
		super();
		this.items = items;
		filteredItems = items;
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return filteredItems.size();
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults oReturn = new FilterResults();
				// Keeps items whose EnglishWord starts with the constraint, ignoring case. For
				// example, "ap" keeps "Apple" and "apricot" but not "Grape". A null or empty
				// constraint returns items itself, not a copy.
				if (constraint != null && constraint.length() != 0) {
					List results = new ArrayList();
					String search = constraint.toString().toUpperCase();
					for (ListItem item : ((List<ListItem>) items)) {
						if (item.EnglishWord.toUpperCase().startsWith(search)) {
							results.add(item);
						}
					}
					oReturn.count = results.size();
					oReturn.values = results;
				} else {
					oReturn.count = items.size();
					oReturn.values = items;
				}
				return oReturn;
			}

			protected void publishResults(CharSequence constraint,
					final FilterResults results) {
				filteredItems = (List) results.values;
				notifyDataSetChanged();
			}
		};
	}

	@Override
	public Object getItem(int position) {
		return filteredItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position in the filtered subset, so it shifts when the filter changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, and convertView is never reused.
		View vi = inflater.inflate(R.layout.item_word_list, null);

		TextView title = vi.findViewById(R.id.title_txt);
		TextView meaning = vi.findViewById(R.id.meaning);
		title.setText(((ListItem) filteredItems.get(position)).EnglishWord);
		meaning.setText(((ListItem) filteredItems.get(position)).HindiWord);
		return vi;
	}
}
