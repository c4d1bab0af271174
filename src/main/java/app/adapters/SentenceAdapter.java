/*
 * Backs a filterable list of SentenseItem rows that show each sentence with its meaning and offer
 * copy, share and speak buttons. items keeps the full list and filteredItems the shown subset. The
 * filter replaces filteredItems and notifies the list, and every row and click reads the entry at
 * its position from whichever subset is current. The first row drawn creates a TextToSpeech shared
 * by all rows, which is shut down and cleared when the list unregisters the adapter.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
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
import com.ac.englishtoodiatranslator.model.SentenseItem;
import com.ac.englishtoodiatranslator.utils.ShareAndCopy;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SentenceAdapter extends BaseAdapter implements Filterable {
	public List items;
	Context context;
	private static LayoutInflater inflater = null;
	private TextToSpeech tts;

	private List filteredItems;

	public SentenceAdapter(List items, Context context) {
		super();
		this.items = items;
		this.context = context;
		filteredItems = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public SentenseItem getItem(int pos) {
		// The position is an index into filteredItems; the cast throws if an element isn't a
		// SentenseItem.
		return (SentenseItem) filteredItems.get(pos);
	}

	public int getCount() {
		return filteredItems.size();
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults oReturn = new FilterResults();
				if (constraint != null && constraint.length() != 0) {
					List results = new ArrayList();
					String search = constraint.toString().toUpperCase();
					for (SentenseItem item : ((List<SentenseItem>) items)) {
						if (item.sentence.toUpperCase().startsWith(search)) {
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
				// Reassigned before notifyDataSetChanged, so the count and rows change together on
				// the UI thread.
				filteredItems = (ArrayList) results.values;
				notifyDataSetChanged();
			}
		};
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call without reusing convertView. The first call also
		// creates the TextToSpeech that all rows speak through.
		View vi = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.item_word_list_sentense, null);

		TextView title = vi.findViewById(R.id.title_txt);
		TextView meaning = vi.findViewById(R.id.meaning);
		TextView title_md = vi.findViewById(R.id.example);

		ImageView copy = vi.findViewById(R.id.img_copy);
		ImageView share = vi.findViewById(R.id.img_share);
		final ImageView speak = vi.findViewById(R.id.img_speak);

		// speak
		if (tts == null) tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				// The speak button is enabled only after a successful init with US English
				// available, and only on the row whose view created the engine.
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

		title.setText(((SentenseItem) filteredItems.get(position))
				.getSentence());
		// Both meaning and example show getMeaning(); the example view never gets the sentence.
		meaning.setText(((SentenseItem) filteredItems.get(position))
				.getMeaning());
		title_md.setText(((SentenseItem) filteredItems.get(position))
				.getMeaning());

		Log.e("Onclick", "bottomsheet copy");

		copy.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Uri placeURI = Uri
						.parse(context.getString(R.string.urlShorter));
				// Copy and share build the same text: the urlShorter link, a newline, then
				// "sentence => meaning", read at click time from the current filteredItems.
				StringBuilder sb = new StringBuilder();
				sb.append(placeURI + "\n"
						+ ((SentenseItem) filteredItems.get(position)).sentence
						+ " => "
						+ ((SentenseItem) filteredItems.get(position)).meaning);

				ShareAndCopy.Copyclipbord(context, sb.toString());
			}
		});

		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Uri placeURI = Uri
						.parse(context.getString(R.string.urlShorter));
				StringBuilder sb = new StringBuilder();
				sb.append(placeURI + "\n"
						+ ((SentenseItem) filteredItems.get(position)).sentence
						+ " => "
						+ ((SentenseItem) filteredItems.get(position)).meaning);

				Intent visitUs = new Intent(Intent.ACTION_SEND);
				visitUs.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK
						| Intent.FLAG_ACTIVITY_NEW_TASK);
				visitUs.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				visitUs.setType("text/plain");
				// The link is also sent as the subject.
				visitUs.putExtra(Intent.EXTRA_SUBJECT, placeURI);
				visitUs.putExtra(Intent.EXTRA_TEXT, sb.toString());

				context.startActivity(Intent.createChooser(visitUs, "Share To.."));

			}
		});

		speak.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				speakOut();
			}

			private void speakOut() {

				String text = ((SentenseItem) filteredItems.get(position)).sentence;
				// QUEUE_FLUSH drops anything still queued, so a new tap interrupts the sentence
				// being spoken.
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
