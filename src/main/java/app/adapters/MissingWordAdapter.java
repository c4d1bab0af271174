/*
 * Runs a missing-letter word game in a RecyclerView, where each row is one position of the word. A
 * row shows its given letter or an empty blank box, one key with a shuffled answer letter and one
 * key with a random decoy letter. setQuestion loads a round, and binding each row registers its
 * views in shared lists, with blank boxes going into editableBoxes, which key taps fill through
 * fillTarget. Every box change writes back into typed, rebuilds the whole guess and hands it to
 * checkAnswer. checkAnswer scores once per question on the activity's counters and, after a
 * second, moves to the next question or the result screen.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ac.englishtoodiatranslator.OdiaTranslatorApp;
import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.customads.LogM;
import com.ac.englishtoodiatranslator.ui.MissingWordActivity;
import com.ac.englishtoodiatranslator.ui.QuizResultActivity;
import com.ac.englishtoodiatranslator.utils.UtilToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class MissingWordAdapter extends RecyclerView.Adapter<MissingWordAdapter.CharViewHolder> {
    public Context context;
    public MissingWordActivity activity;
    /**
     * One entry per position: the given letter, or "" for a blank. The guess is these entries
     * joined in order, and the list's size is the row count.
     */
    public ArrayList typed = new ArrayList();
    /**
     * Blank EditTexts in the order their rows were bound; key taps write only into indexes 0 and
     * 1.
     */
    public ArrayList editableBoxes = new ArrayList();
    public ArrayList cursorTexts = new ArrayList();
    public ArrayList blankInputs = new ArrayList();
    public AnswerCallback callback;
    String answer = "";
    /**
     * The answer's letters in random order, one per key row, indexed by position.
     */
    ArrayList shuffledLetters = new ArrayList();
    ArrayList decoyLetters = new ArrayList();
    /**
     * Which of the first two blank boxes the next key tap fills: 0, then 1, then back to 0.
     */
    int fillTarget;

    public MissingWordAdapter(MissingWordActivity activity) {
        this.activity = activity;
    }

    public interface AnswerCallback {
    }

    public static class CharViewHolder extends RecyclerView.ViewHolder {
        public EditText charInput;
        public TextView keyLabel, keyFakeLabel;
        public RelativeLayout keyRow, keyFakeRow;


        public CharViewHolder(View itemView) {
            super(itemView);
            charInput = itemView.findViewById(R.id.ed_char);
            keyLabel = itemView.findViewById(R.id.tv_key);
            keyFakeLabel = itemView.findViewById(R.id.tv_key_fack);
            keyRow = itemView.findViewById(R.id.rl_key);
            keyFakeRow = itemView.findViewById(R.id.rl_key_fack);

        }
    }

    @Override
    public CharViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Each new holder resets fillTarget to 0, so the next tap fills the first blank. Context
        // is captured here because styleRow and checkAnswer read it.
        fillTarget = 0;
        return new CharViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_char_game, parent, false));
    }



    @Override
    public void onBindViewHolder(final CharViewHolder holder, final int position) {
        bindRow(holder, position);
    }

    public void bindRow(final CharViewHolder holder, final int position) {
        // Any exception from fillRow is printed and swallowed, which can leave a row part-filled.
        // For example, when the answer has fewer letters than typed has entries,
        // shuffledLetters.get(position) throws and the row stops there.
        try {
            fillRow(holder,position);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    void fillRow(final CharViewHolder holder, final int position){
        styleRow(position, holder);
        Log.e("positioin", position + "" + holder);
        holder.charInput.setText(typed.get(position) + "");
        holder.keyLabel.setText(shuffledLetters.get(position) + "");
        holder.keyLabel.setCursorVisible(true);
        holder.keyFakeLabel.setText(decoyLetters.get(position) + "");
        holder.keyFakeLabel.setCursorVisible(true);
        // Each bind appends, so these lists grow with every rebind of a row.
        cursorTexts.add(holder.keyLabel);
        blankInputs.add(holder.keyFakeLabel);
        // Both branches make the box non-focusable, so it takes no keyboard input; its text
        // arrives through setText from the key taps below.
        if (((String) typed.get(position)).equalsIgnoreCase("")){
            holder.charInput.setFocusable(false);
            editableBoxes.add(holder.charInput);
        }else {
            holder.charInput.setFocusable(false);
        }
        holder.charInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the box's new text at this row's position, then joins every entry of
                // typed, so checkAnswer is reached once, on the last index, with the full string.
                // For example, typed ["C","","T"] becomes ["C","A","T"] after an "A" tap, giving
                // "CAT".
                typed.set(position, s.toString());
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < typed.size(); i++) {
                    sb.append(typed.get(i));
                    if (i == typed.size() - 1) {
                        checkAnswer(sb.toString());
                    }
                }
                focusSecondBlank();

            }

            // Moves focus to the second blank only when exactly two blank boxes are registered.
            private void focusSecondBlank() {
                if (editableBoxes.size() == 2) {
                    ((EditText)editableBoxes.get(1)).requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        // Key taps fill the two blank boxes alternately
        holder.keyFakeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A decoy key writes its letter into the blank picked by fillTarget and flips
                // fillTarget. With no box at that index, the IndexOutOfBoundsException is caught
                // before the flip, so fillTarget stays put.
                String key = (String) decoyLetters.get(position);
                try {
                    if (fillTarget==0){
                        ((EditText)editableBoxes.get(fillTarget)).setText(""+key);
                        fillTarget=1;
                    }else {
                        ((EditText)editableBoxes.get(fillTarget)).setText(""+key);
                        fillTarget=0;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        holder.keyRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the decoy key, but uses this position's shuffled answer letter.
                String key = (String) shuffledLetters.get(position);
                try {
                    if (fillTarget==0){
                        ((EditText)editableBoxes.get(fillTarget)).setText(""+key);
                        fillTarget=1;
                    }else {
                        ((EditText)editableBoxes.get(fillTarget)).setText(""+key);
                        fillTarget=0;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

    }
    void checkAnswer(String sb){
        // The guess is judged only when its length matches the answer's, so with one-letter
        // entries it waits until every blank is filled. For example, "CT" against "CAT" is logged
        // as unfilled, while "CAT" is judged.
        if (sb.length() == answer.length()) {
            Log.w("check", " Fullfill : " + sb);
            // attendOrNot is a one-shot gate cleared here, so later edits to an already judged
            // word only show the "Attend Next Word" toast. The comparison ignores case, so "cat"
            // matches "CAT".
            if (activity.attendOrNot==1){
                activity.attendOrNot=0;
                activity.totAttend++;
                if (answer.equalsIgnoreCase(sb)){
                    activity.totRight++;
                    Log.w("check", " True : " + sb);
                    OdiaTranslatorApp.playSound(activity, R.raw.correct_opt,"play","game");
                } else {
                    activity.totWrong++;
                    Log.w("check", " False : " + sb);
                    OdiaTranslatorApp.playSound(activity, R.raw.wrong_opt,"play","game");
                }
                // This Handler posts to the looper of the thread running checkAnswer, which is the
                // UI thread for text-change callbacks, and runs after 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The round ends when attendCurQue equals the totQuestion string resource
                        // parsed as an int. Until then nextQuestion loads the next word; at the
                        // end QuizResultActivity receives the right, wrong and skipped counts as
                        // strings.
                        if (activity.attendCurQue!=Integer.parseInt(context.getResources().getString(R.string.totQuestion))){
                            activity.nextQuestion();
                        }else {
                            Intent intent = new Intent(context, QuizResultActivity.class);
                            intent.putExtra("rightAns",""+activity.totRight);
                            intent.putExtra("wrongAns",""+activity.totWrong);
                            intent.putExtra("skipQus",""+activity.skipQue);
                            context.startActivity(intent);
                        }
                    }
                },1000);
            }else {
                UtilToast.toast(context,"Attend Next Word");
            }

        } else {
            Log.w("check", " unFullfill : " + sb);
        }
    }

    public void setCallback(AnswerCallback callback) {
        this.callback = callback;
    }

    void styleRow(int position, CharViewHolder holder) {
        // Even positions get the primary background with white text and odd positions get cardBack
        // with primary text, so positions 0, 1, 2 alternate.
        if (position % 2 == 0) {
            holder.charInput.setBackgroundResource(R.color.colorPrimary);
            holder.charInput.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.charInput.setBackgroundResource(R.color.cardBack);
            holder.charInput.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
    }


    @Override
    public int getItemCount() {
        return typed.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setQuestion(MissingWordActivity missingWordActivity, ArrayList task, String answer) {
        // typed.clear() empties the previous list object before typed is pointed at task, so a
        // task that is that same list is emptied too. decoyLetters is cleared so it ends with
        // exactly task.size() entries.
        this.typed.clear();
        decoyLetters.clear();
        this.typed = task;
        this.answer = answer;
        this.activity = missingWordActivity;
        LogM.d("Answer : ",""+answer);
        shuffledLetters = shuffleLetters(answer);
        // One random lowercase decoy letter per position
        Random rand = new Random();
        for (int i = 0; i < task.size(); i++) {
            // 'a' plus 0..25 spans 'a' to 'z'; decoys may repeat or match answer letters.
            char randomChar = (char) ('a' + rand.nextInt(26));
            decoyLetters.add(String.valueOf(randomChar));
        }
    }

    /**
     * For example, "cat" gives "c","a","t", which Collections.shuffle may return as "t","c","a".
     * An empty string yields an empty list.
     */
    ArrayList shuffleLetters(String s) {
        ArrayList shuffledLetters = new ArrayList();
        // split("") may yield a leading empty element, depending on the platform
        String[] letters = s.split("");
        for (int i = 0; i < letters.length; i++) {
            if (!letters[i].isEmpty()) shuffledLetters.add(letters[i]);
        }
        Collections.shuffle(shuffledLetters);
        return shuffledLetters;
    }

}
