/*
 * Backs a filterable list of PharsesDetailItem rows. Each row shows the English text, the
 * HTML-rendered detail text and an optional "Related to" header, with buttons to share the entry
 * or speak it aloud. The full list stays in items, while counts, rows and clicks all read
 * filteredItems, which the filter swaps out before calling notifyDataSetChanged. One TextToSpeech
 * is created lazily by the first drawn row and shared by every row until the adapter is
 * unregistered.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.model.PharsesDetailItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IdiomAdapter extends BaseAdapter implements Filterable {
	public List items;
	Context context;
	/**
	 * Static, so each constructor replaces the inflater that every instance of this adapter then
	 * uses.
	 */
	private static LayoutInflater inflater = null;
	private TextToSpeech tts;

	private List filteredItems;
	/**
	 * Text shown after "Related to " in every row's header; null or empty leaves the header blank.
	 */
	public String related;

	public IdiomAdapter(List items, Context context) {
		super();
		this.items = items;
		filteredItems = items;
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setRelated(String related) {
		this.related = related;
	}

	@Override
	public int getCount() {
		return filteredItems.size();
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			// Runs on the Filter's worker thread and does a case-insensitive prefix test on
			// cat_name. For example, "ab" becomes "AB", so "Above" ("ABOVE") is kept and "Table"
			// is not. A null or empty constraint returns items itself, not a copy.
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults oReturn = new FilterResults();
				if (constraint != null && constraint.length() != 0) {
					List results = new ArrayList();
					String search = constraint.toString().toUpperCase();
					for (PharsesDetailItem item : ((List<PharsesDetailItem>) items)) {
						if (item.getCat_name().toUpperCase().startsWith(search)) {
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
				// Runs on the UI thread; filteredItems is replaced before notifyDataSetChanged so
				// getCount, getItem and getView see the new set together.
				filteredItems = (ArrayList) results.values;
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
		// The position is an index into filteredItems, so an id changes whenever the filter does.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call, and convertView is not reused. The first call
		// builds the TextToSpeech that every row speaks through.
		View vi = inflater.inflate(R.layout.idioms_list, null);

		TextView idiomTxt = vi.findViewById(R.id.idiomTxt);
		TextView header = vi.findViewById(R.id.relatedHeader);
		TextView idiomDetailTxt = vi
				.findViewById(R.id.idiomDetailTxt);

		ImageView share = vi.findViewById(R.id.img_idiom_share);
		final ImageView speak = vi
				.findViewById(R.id.img_idiom_speak);

		idiomTxt.setText(((PharsesDetailItem) filteredItems.get(position))
				.getEn());
		idiomDetailTxt.setText(Html
				.fromHtml((((PharsesDetailItem) filteredItems.get(position))
						.getCat_txt())));

		Log.d("Title", "title : " + related);

		if (!TextUtils.isEmpty(related)) {
			header.setText("Related to " + related);
		} else {
			header.setText("");
		}

		// speak
		if (tts == null) tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {

			@Override
			public void onInit(int status) {
				// The speak button is enabled only after a successful init with US English
				// available. The listener holds the button of the row that created the engine, so
				// only that row's button is enabled here.
				if (status == TextToSpeech.SUCCESS) {
					int result = tts.setLanguage(Locale.US);
					if (result == TextToSpeech.LANG_MISSING_DATA
							|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
						Log.e("TTS", "This Language is not supported");
					} else {
						speak.setEnabled(true);
					}
				} else {
					Log.e("TTS", "Initilization Failed!");
				}

			}
		});

		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Uri placeURI = Uri
						.parse(context.getString(R.string.urlShorter));
				StringBuilder sb = new StringBuilder();
				// The shared text is the urlShorter link, a newline, then "cat_name => detail",
				// with the detail's HTML tags dropped by Html.fromHtml. The entry is read at click
				// time from whatever filteredItems holds at this position.
				sb.append(placeURI + "\n"
						+ ((PharsesDetailItem) filteredItems.get(position))
								.getCat_name()
						+ " => "
						+ Html.fromHtml(((PharsesDetailItem) filteredItems
								.get(position)).getCat_txt()));

				Intent visitUs = new Intent(Intent.ACTION_SEND);
				// NEW_TASK, on the chooser too, lets it start from a context that may not be an Activity.
				visitUs.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK
						| Intent.FLAG_ACTIVITY_NEW_TASK);
				visitUs.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				visitUs.setType("text/plain");
				// The link is also sent as the subject.
				visitUs.putExtra(Intent.EXTRA_SUBJECT, placeURI);
				visitUs.putExtra(Intent.EXTRA_TEXT, sb.toString());

				context.startActivity(Intent.createChooser(visitUs, "Share To..").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

			}
		});

		speak.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				speakOut();
			}

			private void speakOut() {
				// Speaks cat_name, not the English text shown in idiomTxt; QUEUE_FLUSH cuts off
				// anything still being spoken.
				String text = ((PharsesDetailItem) filteredItems.get(position))
						.getCat_name();
				tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
			}
		});

		return vi;
	}

	/**
	 * The list lets go of this adapter when it takes another one or leaves the window, so the
	 * speech engine is released here; rows drawn after that start a new one.
	 */
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		super.unregisterDataSetObserver(observer);
		if (tts != null) {
			tts.shutdown();
			tts = null;
		}
	}
}
