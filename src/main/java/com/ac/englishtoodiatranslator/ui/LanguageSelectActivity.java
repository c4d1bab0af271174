/*
 * Lets the user pick the source or target language for translation from a searchable list and
 * keeps the choice in public static fields. onCreate reads the "translate" extra, which decides
 * which code and name pair a tap overwrites, builds the list from the keys of getLanKeyList and
 * attaches a text watcher that calls searchLangauge after every edit. searchLangauge swaps in a
 * new adapter over either the full name array or only the names containing the typed text. A tap
 * stores the first code of the chosen entry with its display name, then finishes the activity.
 */
package com.ac.englishtoodiatranslator.ui;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.customads.LogM;
import com.ac.englishtoodiatranslator.utils.OdiAllInOneAdsUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class LanguageSelectActivity extends AppCompatActivity {
    OdiAllInOneAdsUtils allInOneAdsUtils;
    /**
     * These fields are static, so the current selection lives for the whole process and not per
     * activity instance; the defaults are an "auto" source and the "or" target. Translate is
     * replaced in onCreate by the intent extra.
     */
    public static String Translate = "translate";
    public static String FromLang = "auto";
    public static String ToLang = "or";
    public static String FromLangName = "auto";
    public static String ToLangName = "odia";

    /**
     * Builds a new map on each call from display name to a pair of codes; only index 0 is read in
     * this class, and index 1 is empty for several entries such as "Corsican". Names are the keys,
     * so a repeated name would replace the earlier pair.
     */
    public static HashMap<String, String[]> getLanKeyList() {
        HashMap<String, String[]> lanKeyList = new HashMap<>();
        lanKeyList.clear();
        // HashMap does not keep insertion order, so the alphabetical order written here is not the
        // order the list later shows.
        lanKeyList.put("Afrikaans", new String[]{"af", "af"});
        lanKeyList.put("Albanian", new String[]{"sq", "sq"});
        lanKeyList.put("Amharic", new String[]{"am", "am"});
        lanKeyList.put("Arabic", new String[]{"ar", "ar"});
        lanKeyList.put("Armenian", new String[]{"hy", "hy"});
        lanKeyList.put("Azerbaijani", new String[]{"az", "az"});
        lanKeyList.put("Basque", new String[]{"eu", "eu"});
        lanKeyList.put("Belarusian", new String[]{"be", "be"});
        lanKeyList.put("Bengali", new String[]{"bn", "bn"});
        lanKeyList.put("Bosnian", new String[]{"bs", "bs"});
        lanKeyList.put("Bulgarian", new String[]{"bg", "bg"});
        lanKeyList.put("Catalan", new String[]{"ca", "ca"});
        lanKeyList.put("Cebuano", new String[]{"ceb", "ceb"});
        lanKeyList.put("Chinese (Simplified)", new String[]{"zh", "zh"});
        lanKeyList.put("Chinese (Traditional)", new String[]{"zh-TW", ""});
        lanKeyList.put("Corsican", new String[]{"co", ""});
        lanKeyList.put("Croatian", new String[]{"hr", "hr"});
        lanKeyList.put("Czech", new String[]{"cs", "cs"});
        lanKeyList.put("Danish", new String[]{"da", "da"});
        lanKeyList.put("Dutch", new String[]{"nl", "nl"});
        lanKeyList.put("English", new String[]{"en", "en"});
        lanKeyList.put("Esperanto", new String[]{"eo", "eo"});
        lanKeyList.put("Estonian", new String[]{"et", "et"});
        lanKeyList.put("Finnish", new String[]{"fi", "fi"});
        lanKeyList.put("French", new String[]{"fr", "fr"});
        lanKeyList.put("Frisian", new String[]{"fy", ""});
        lanKeyList.put("Galician", new String[]{"gl", "gl"});
        lanKeyList.put("Georgian", new String[]{"ka", "ka"});
        lanKeyList.put("German", new String[]{"de", "de"});
        lanKeyList.put("Greek", new String[]{"el", "el"});
        lanKeyList.put("Gujarati", new String[]{"gu", "gu"});
        lanKeyList.put("Haitian Creole", new String[]{"ht", "ht"});
        lanKeyList.put("Hausa", new String[]{"ha", ""});
        lanKeyList.put("Hawaiian", new String[]{"haw", ""});
        lanKeyList.put("Hebrew", new String[]{"he", "he"});
        lanKeyList.put("Hindi", new String[]{"hi", "hi"});
        lanKeyList.put("Hmong", new String[]{"hmn", ""});
        lanKeyList.put("Hungarian", new String[]{"hu", "hu"});
        lanKeyList.put("Icelandic", new String[]{"is", "is"});
        lanKeyList.put("Igbo", new String[]{"ig", ""});
        lanKeyList.put("Indonesian", new String[]{"id", "id"});
        lanKeyList.put("Irish", new String[]{"ga", "ga"});
        lanKeyList.put("Italian", new String[]{"it", "it"});
        lanKeyList.put("Japanese", new String[]{"ja", "ja"});
        lanKeyList.put("Javanese", new String[]{"jv", "jv"});
        lanKeyList.put("Kannada", new String[]{"kn", "kn"});
        lanKeyList.put("Kazakh", new String[]{"kk", "kk"});
        lanKeyList.put("Khmer", new String[]{"km", "km"});
        lanKeyList.put("Korean", new String[]{"ko", "ko"});
        lanKeyList.put("Kurdish", new String[]{"ku", ""});
        lanKeyList.put("Kyrgyz", new String[]{"ky", "ky"});
        lanKeyList.put("Lao", new String[]{"lo", "lo"});
        lanKeyList.put("Latin", new String[]{"la", "la"});
        lanKeyList.put("Latvian", new String[]{"lv", "lv"});
        lanKeyList.put("Lithuanian", new String[]{"lt", "lt"});
        lanKeyList.put("Luxembourgish", new String[]{"lb", "lb"});
        lanKeyList.put("Macedonian", new String[]{"mk", "mk"});
        lanKeyList.put("Malagasy", new String[]{"mg", "mg"});
        lanKeyList.put("Malay", new String[]{"ms", "ms"});
        lanKeyList.put("Malayalam", new String[]{"ml", "ml"});
        lanKeyList.put("Maltese", new String[]{"mt", "mt"});
        lanKeyList.put("Maori", new String[]{"mi", "mi"});
        lanKeyList.put("Marathi", new String[]{"mr", "mr"});
        lanKeyList.put("Mongolian", new String[]{"mn", "mn"});
        lanKeyList.put("Myanmar (Burmese)", new String[]{"my", "my"});
        lanKeyList.put("Nepali", new String[]{"ne", "ne"});
        lanKeyList.put("Norwegian", new String[]{"no", "no"});
        lanKeyList.put("Nyanja (Chichewa)", new String[]{"ny", ""});
        // The first code here, "or", is the same value as the default ToLang.
        lanKeyList.put("Odia (Oriya)", new String[]{"or", ""});
        lanKeyList.put("Pashto", new String[]{"ps", ""});
        lanKeyList.put("Persian", new String[]{"fa", "fa"});
        lanKeyList.put("Polish", new String[]{"pl", "pl"});
        lanKeyList.put("Portuguese (Portugal, Brazil)", new String[]{"pt", "pt"});
        lanKeyList.put("Punjabi", new String[]{"pa", "pa"});
        lanKeyList.put("Romanian", new String[]{"ro", "ro"});
        lanKeyList.put("Russian", new String[]{"ru", "ru"});
        lanKeyList.put("Samoan", new String[]{"sm", ""});
        lanKeyList.put("Scots Gaelic", new String[]{"gd", "gd"});
        lanKeyList.put("Serbian", new String[]{"sr", "sr"});
        lanKeyList.put("Sesotho", new String[]{"st", ""});
        lanKeyList.put("Shona", new String[]{"sn", ""});
        lanKeyList.put("Sindhi", new String[]{"sd", ""});
        lanKeyList.put("Sinhala (Sinhalese)", new String[]{"si", "si"});
        lanKeyList.put("Slovak", new String[]{"sk", "sk"});
        lanKeyList.put("Slovenian", new String[]{"sl", "sl"});
        lanKeyList.put("Somali", new String[]{"so", ""});
        lanKeyList.put("Spanish", new String[]{"es", "es"});
        lanKeyList.put("Sundanese", new String[]{"su", "su"});
        lanKeyList.put("Swahili", new String[]{"sw", "sw"});
        lanKeyList.put("Swedish", new String[]{"sv", "sv"});
        lanKeyList.put("Tagalog (Filipino)", new String[]{"tl", "tl"});
        lanKeyList.put("Tajik", new String[]{"tg", "tg"});
        lanKeyList.put("Tamil", new String[]{"ta", "ta"});
        lanKeyList.put("Telugu", new String[]{"te", "te"});
        lanKeyList.put("Thai", new String[]{"th", "th"});
        lanKeyList.put("Turkish", new String[]{"tr", "tr"});
        lanKeyList.put("Ukrainian", new String[]{"uk", "uk"});
        lanKeyList.put("Urdu", new String[]{"ur", "ur"});
        lanKeyList.put("Uzbek", new String[]{"uz", "uz"});
        lanKeyList.put("Vietnamese", new String[]{"vi", "vi"});
        lanKeyList.put("Welsh", new String[]{"cy", "cy"});
        lanKeyList.put("Xhosa", new String[]{"xh", "xh"});
        lanKeyList.put("Yiddish", new String[]{"yi", "yi"});
        lanKeyList.put("Yoruba", new String[]{"yo", ""});
        lanKeyList.put("Zulu", new String[]{"zu", ""});
        return lanKeyList;
    }


    /**
     * The adapter is replaced on every search; langnameList is filled once in onCreate and is the
     * full set that searchLangauge filters from.
     */
    ArrayAdapter<String> adapter;
    ListView langList;
    String[] langnameList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_langauge_select);

        allInOneAdsUtils = new OdiAllInOneAdsUtils(this);
        allInOneAdsUtils.EdgetoEdgeEnable();

        // A value of "to" makes a tap set the target language; any other value makes it set the
        // source.
        Translate = getIntent().getStringExtra("translate");
        // The map is kept in a local that the click listener captures, so names shown in the list
        // are looked up in this same map.
        HashMap<String, String[]> langaugeItem = getLanKeyList();
        // The array follows HashMap iteration order, which becomes the display order of the
        // unfiltered list.
        langnameList = langaugeItem.keySet().toArray(new String[0]);
        // getView is overridden only to put the R.font.space typeface on each row's built-in text1
        // view; searchLangauge repeats the same override so filtered rows look the same.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, langnameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View viewx = super.getView(position, convertView, parent);
                TextView textview = viewx.findViewById(android.R.id.text1);
                textview.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.space));
                return viewx;
            }
        };
        langList = findViewById(R.id.langList);

        // This local helper shadows the allInOneAdsUtils field and is used only to show the banner
        // in bannerAdsLang.
        bannerAdsLang = findViewById(R.id.bannerAdsLang);
        OdiAllInOneAdsUtils allInOneAdsUtils = new OdiAllInOneAdsUtils(this);
        allInOneAdsUtils.showBannerAds(bannerAdsLang);

        langList.setAdapter(adapter);
        langList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The name comes from the adapter currently attached, so after a search the
                // position refers to the filtered list; for example, typing "ger" leaves only
                // "German", and tapping row 0 stores "de".
                String name = (String) parent.getItemAtPosition(position);
                String key = langaugeItem.get(name)[0];
                if (Translate.equals("to")) {
                    ToLang = key;
                    ToLangName = name;
                } else {
                    FromLang = key;
                    FromLangName = name;
                }
                // No result intent is set; the choice reaches other screens only through the
                // static fields.
                finish();
            }
        });
        findViewById(R.id.back_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        EditText searchEdt = findViewById(R.id.searchEdt);
        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs after each edit, deletions included, so clearing the box
                // brings back the full list.
                searchLangauge(s.toString());
            }
        });
    }

    FrameLayout bannerAdsLang;

    /**
     * An empty search rebuilds the adapter over the whole langnameList; otherwise it keeps each
     * name that contains the search text, ignoring case. For example, "an" keeps "Albanian" and
     * "German" but drops "Dutch", and the survivors stay in langnameList order. A search with no
     * match leaves an empty list.
     */
    public void searchLangauge(String search) {
        LogM.d("search", "search :: " + search);
        if (search.length() == 0) {
            adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, langnameList) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View viewx = super.getView(position, convertView, parent);
                    TextView textview = viewx.findViewById(android.R.id.text1);
                    textview.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.space));
                    return viewx;
                }
            };
            langList.setAdapter(adapter);
            // Logs the size of the full list after it is restored.
            LogM.d("search", "search :: " + langnameList.length);
        } else {
            ArrayList<String> query = new ArrayList<>();

            // Every keystroke scans all names again from the full array, not from the previous
            // result.
            for (String word : langnameList) {
                if (word.toLowerCase().contains(search.toLowerCase())) {
                    query.add(word);
                }
            }
            LogM.d("search", "search :: " + query.size());
            adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, query) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View viewx = super.getView(position, convertView, parent);
                    TextView textview = viewx.findViewById(android.R.id.text1);
                    textview.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.space));
                    return viewx;
                }
            };
            langList.setAdapter(adapter);
            langList.deferNotifyDataSetChanged();
        }
    }
}
