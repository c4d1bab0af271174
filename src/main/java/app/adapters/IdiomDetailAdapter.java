package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.model.IdiomsDetailItem;

import java.util.List;
import java.util.Locale;

/**
 * The idioms of one group: each row shows the "Related to <title>" header, the idiom (ar_dua)
 * and its meaning (en_translation), with share and speak.
 */
public class IdiomDetailAdapter extends BaseAdapter {
	public List items;
	Context context;
	private static LayoutInflater inflater = null;
	private TextToSpeech tts;

	public String title;

	public IdiomDetailAdapter(List items, Context context) {
		super();
		this.items = items;
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// One speech engine serves every row.
		tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {

			@Override
			public void onInit(int status) {
				if (status == TextToSpeech.SUCCESS) {
					int result = tts.setLanguage(Locale.US);
					if (result == TextToSpeech.LANG_MISSING_DATA
							|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
						Log.e("TTS", "This Language is not supported");
					}
				} else {
					Log.e("TTS", "Initilization Failed!");
				}
			}
		});
	}

	public void setTitle(String title) {
		this.title = title;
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = inflater.inflate(R.layout.idioms_list, null);

		TextView idiomTxt = vi.findViewById(R.id.idiomTxt);
		TextView header = vi.findViewById(R.id.relatedHeader);
		TextView idiomDetailTxt = vi
				.findViewById(R.id.idiomDetailTxt);

		ImageView share = vi.findViewById(R.id.img_idiom_share);
		ImageView speak = vi.findViewById(R.id.img_idiom_speak);

		final IdiomsDetailItem idiom = (IdiomsDetailItem) items.get(position);

		idiomTxt.setText(idiom.getAr_dua());
		idiomDetailTxt.setText(Html.fromHtml(idiom.getEn_translation()));

		// The header reads "Related to ..." only when a title was given; otherwise it is empty.
		if (!TextUtils.isEmpty(title)) {
			header.setText("Related to " + title);
		} else {
			header.setText("");
		}

		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Uri placeURI = Uri
						.parse(context.getString(R.string.urlShorter));
				// The shared text is the urlShorter link, a newline, then "idiom => meaning",
				// with any HTML markup of the meaning rendered as plain text.
				String text = placeURI + "\n" + idiom.getAr_dua() + " => "
						+ Html.fromHtml(idiom.getEn_translation());

				Intent visitUs = new Intent(Intent.ACTION_SEND);
				visitUs.setType("text/plain");
				visitUs.putExtra(Intent.EXTRA_SUBJECT, placeURI.toString());
				visitUs.putExtra(Intent.EXTRA_TEXT, text);

				// The adapter may hold the application context, from which an activity starts
				// only in a new task.
				Intent chooser = Intent.createChooser(visitUs, "Share To..");
				chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(chooser);
			}
		});

		speak.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tts.speak(idiom.getAr_dua(), TextToSpeech.QUEUE_FLUSH, null);
			}
		});

		return vi;
	}

}
