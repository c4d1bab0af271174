package com.ac.englishtoodiatranslator.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ac.englishtoodiatranslator.R;

/**
 * The online translator screen; for now it only shows its layout.
 */
public class OdiaOnlineTranslatorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_translator);
    }
}
