package com.ac.englishtoodiatranslator.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ac.englishtoodiatranslator.R;

/**
 * The conversation translator screen; for now it only shows its layout.
 */
public class ConversationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trans_convertion);
    }
}
