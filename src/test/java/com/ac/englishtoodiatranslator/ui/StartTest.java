/*
 * Launches the app, checks that the splash activity comes first, then follows to home. The word
 * shown there must exist in the bundled dictionary database, and its shown meaning must equal that
 * row's Hindi column. The fact-of-the-day text must also not be empty.
 */
package com.ac.englishtoodiatranslator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.TextView;

import com.ac.englishtoodiatranslator.AppHost;
import com.ac.englishtoodiatranslator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.db.DictionaryDatabase;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashOpensHomeWithAWordAndItsMeaningFromTheDatabase() {
        assertTrue(AppHost.launch() instanceof OdiaSplashActivity);
        OdiaMainActivity_New home = AppHost.follow(30000);

        String word = ((TextView) home.findViewById(R.id.selected_word_txt)).getText().toString();
        String meaning = ((TextView) home.findViewById(R.id.hindi_selected_word_txt)).getText().toString();
        // Looks up the shown word with a parameterised query; try-with-resources closes the cursor
        // even when an assertion fails.
        try (Cursor c = new DictionaryDatabase(home).getReadableDatabase()
                .rawQuery("SELECT Hindi FROM Dictionary WHERE English = ?", new String[]{word})) {
            assertTrue("not in the dictionary: " + word, c.moveToFirst());
            assertEquals(c.getString(0), meaning);
        }
        assertFalse(((TextView) home.findViewById(R.id.todayFacts)).getText().toString().isEmpty());
    }
}
