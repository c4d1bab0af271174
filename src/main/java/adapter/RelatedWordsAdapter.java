/*
 * Shows one page per ListItem, inflated from item_slide_spell, with the item's EnglishWord and
 * HindiWord in two text views. Each holder finds both views once when it is created;
 * onBindViewHolder only sets their text, so a recycled page is rebound without new lookups.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.model.ListItem;

import java.util.List;

/**
 * One page per word for LearnSpellActivity's horizontal list: the English word and its Odia
 * meaning.
 */
public class RelatedWordsAdapter extends RecyclerView.Adapter<RelatedWordsAdapter.WordViewHolder> {

    /**
     * Held as given and not copied: a change to this list needs a notify call on the adapter
     * before the pages show it.
     */
    List<ListItem> items;

    public RelatedWordsAdapter(List<ListItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public WordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slide_spell, parent, false);
        return new WordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WordViewHolder holder, int position) {
        ListItem item = items.get(position);
        holder.word.setText(item.EnglishWord);
        // The HindiWord field supplies the meaning text.
        holder.meaning.setText(item.HindiWord);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class WordViewHolder extends RecyclerView.ViewHolder {
        TextView word;
        TextView meaning;

        WordViewHolder(View itemView) {
            super(itemView);
            word = itemView.findViewById(R.id.selected_word_txt);
            meaning = itemView.findViewById(R.id.hindi_selected_word_txt);
        }
    }
}
