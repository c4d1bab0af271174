package fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ac.englishtoodiatranslator.R;

import app.adapters.SentenceAdapter;
import app.db.DictionaryDatabase;

/**
 * The sentence list of SentencesActivity, with a search field above it: text in the field shows
 * the sentences containing it, an empty field the full list.
 */
public class SentencesFragment extends Fragment {

    ListView sentenceList;
    EditText searchEdt;
    DictionaryDatabase dbhelper;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_grid_itemslist, container, false);
        sentenceList = view.findViewById(R.id.rvSentense);
        searchEdt = view.findViewById(R.id.searchEdtBottom);

        // SentencesActivity has copied and opened the database before adding this fragment.
        dbhelper = new DictionaryDatabase(requireContext().getApplicationContext());
        // The adapter starts its share chooser from this context, so it gets the activity.
        sentenceList.setAdapter(new SentenceAdapter(dbhelper.getSentences(), requireActivity()));

        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    sentenceList.setAdapter(new SentenceAdapter(dbhelper.searchSentences(editable.toString()), requireActivity()));
                } else {
                    sentenceList.setAdapter(new SentenceAdapter(dbhelper.getSentences(), requireActivity()));
                }
            }
        });
        return view;
    }
}
