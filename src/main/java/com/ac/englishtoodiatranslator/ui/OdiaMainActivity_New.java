/*
 * Runs the app's home screen, in which a prefix search over a local English–Odia dictionary
 * replaces a grid of feature cards while text is typed. onCreate is the single entry point and
 * works in a fixed order. It starts ad consent, ad SDK setup, the update check and the launch
 * counter, then binds views, shows a random fact and a random word, and wires search and clicks.
 * It then subscribes to messaging topics, loads ads and builds the exit dialog. Speech results and
 * the clear icon both feed the same search EditText, so its TextWatcher is the one place that
 * switches between the list and the cards.
 */
package com.ac.englishtoodiatranslator.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.customads.LogM;
import com.ac.englishtoodiatranslator.customads.UtilSharePref;
import com.ac.englishtoodiatranslator.model.FactJson;
import com.ac.englishtoodiatranslator.model.ListItem;
import com.ac.englishtoodiatranslator.utils.AlarmReceiver;
import com.ac.englishtoodiatranslator.utils.ConnectionDetector;
import com.ac.englishtoodiatranslator.utils.MenuUtility;
import com.ac.englishtoodiatranslator.utils.NotificationScheduler;
import com.ac.englishtoodiatranslator.utils.OdiAllInOneAdsUtils;
import com.ac.englishtoodiatranslator.utils.ShareAndCopy;
import com.ac.englishtoodiatranslator.utils.UtilPrint;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import app.adapters.WordListAdapter;
import app.db.DictionaryDatabase;
import review.ReviewPrompter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class OdiaMainActivity_New extends AppCompatActivity {
    /**
     * onActivityResult tells returning results apart by these codes. 100 marks speech recognition
     * and 101 is passed to the immediate update flow.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    private final int REQ_CODE_UPDATE = 101;
    /**
     * Created in onCreate before setBackDialog and before any click can happen. Every card handler
     * and the exit dialog call into it.
     */
    OdiAllInOneAdsUtils allinoneads;
    /**
     * Replaced with a new adapter on every non-empty text change. The item click handler reads
     * this field, so it always sees the list currently shown.
     */
    WordListAdapter baseAdapter;
    FrameLayout bannerAdNew;
    CardView cardGames, cardMissingWord, cardPronounces, explorewordcard, favcard, idimcrd, idimsphrasescard,
            learnconversation, nativeAds, nativeAdsSec, phracrd, quotecard, settingcard, snscrd, trasnlatecard,
            voicecard;
    /**
     * Stays null until initDB runs. The search watcher and startClickEvent both query it, so
     * onCreate calls initDB before searchInit and startClickEvent.
     */
    DictionaryDatabase dbhelper;
    /**
     * The exit dialog is built once in setBackDialog and reused each time showDailog runs.
     */
    Dialog dialog;
    EditText searchEdt;
    ImageView ic_clear, ic_mike;
    LinearLayout listLayout, moreappll, privacyll, ratell, mracrd, rtecrd, sharell, shrcrd;
    FrameLayout nativeAd, bannerViewAds;
    TextView hindi_selected_word_txt, selected_word_txt, todayFacts, txtQuoteShare, txtfactShare;
    ListView wordList;
    private ConsentInformation consentInformation;
    /**
     * Starts empty and is never filled here, so the first adapter shows no rows until the user
     * types.
     */
    List<ListItem> listItemList = new ArrayList<>();
    ScrollView scrollview_selection;
    /**
     * Guards initializeMobileAdsSdk so that the consent callback can start the SDK at most once.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    /**
     * Sends an asynchronous consent-status request with debug settings that force EEA geography
     * for the listed test device, then returns at once. When the request succeeds, the consent
     * form is loaded and shown only if it is required. Once the form finishes or fails, the ads
     * SDK is started if consent permits ad requests.
     */
    private void consentInformationForm() {
        ConsentDebugSettings debugSettings =
                new ConsentDebugSettings.Builder(this)
                        .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                        .addTestDeviceHashedId("Device-Hash-ID")
                        .build();
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false) // Users are not tagged as under the age of consent.
                .setConsentDebugSettings(debugSettings)
                .build();
        // Stored in the field because the nested form callback reads it after this method has
        // returned.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    // Consent information has been updated.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(this,
                            e -> {
                                // A non-null error means the form could not load or show. The
                                // canRequestAds check still runs, because consent stored from an
                                // earlier session may already allow ads.
                                if (e != null) {
                                    Log.w("TAG", String.format("%s: %s", e.getErrorCode(), e.getMessage()));
                                }
                                // Initialize the Google Mobile Ads SDK if consent allows it.
                                if (consentInformation.canRequestAds()) {
                                    initializeMobileAdsSdk();
                                }
                            });
                },
                e -> {
                    // The status request itself failed. This path only logs and does not start the
                    // ads SDK.
                    Log.w("TAG", String.format("%s: %s", e.getErrorCode(), e.getMessage()));
                });
    }


    /**
     * Asks the Play update service for update info. The blocking immediate flow starts only when
     * an update is available, its priority is at least 4 and the immediate type is allowed. An
     * update with priority 3, for example, starts nothing. A failed query has no listener and has
     * no visible effect.
     */
    private void inAppUpdateGDialog() {

        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);

        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Starts the immediate update flow when a high-priority update is available and allowed.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.updatePriority() >= 4
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, REQ_CODE_UPDATE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initializeMobileAdsSdk() {
        // getAndSet returns the old value. The first caller sees false, stores true and goes on,
        // while every later caller sees true and returns. This holds even across threads.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });


    }

    /**
     * Starts free-form speech recognition in the device's default locale, sent as a language tag
     * such as en-US. The recognized text returns through onActivityResult under
     * REQ_CODE_SPEECH_INPUT. If no app can handle the intent, a toast is shown.
     */
    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    private void searchInit() {
        baseAdapter = new WordListAdapter(listItemList, getApplicationContext());
        wordList.setAdapter(baseAdapter);
        // Turns on ListView's built-in text filtering for the list. The actual search below is
        // done by database queries, not by this filter.
        wordList.setTextFilterEnabled(true);
        searchEdt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                // Each edit runs a fresh prefix query on the whole current text. Typing "ap"
                // therefore runs a query for "a" and then one for "ap", and each query installs a
                // new adapter. The list is shown and the home cards are hidden.
                if (editable.length() > 0) {
                    Log.d("data", "s:" + editable);
                    listLayout.setVisibility(View.VISIBLE);
                    scrollview_selection.setVisibility(View.GONE);
                    baseAdapter = new WordListAdapter(dbhelper.searchDictionaryByPrefix(editable.toString()), getApplicationContext());
                    wordList.setAdapter(baseAdapter);
                    baseAdapter.notifyDataSetChanged();
                } else {
                    // Empty text brings the home cards back. The last adapter stays attached but
                    // hidden until the next search.
                    listLayout.setVisibility(View.GONE);
                    scrollview_selection.setVisibility(View.VISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @SuppressLint("WrongConstant")
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // onTextChanged runs before afterTextChanged on each edit. It only decides whether
                // the clear icon is visible.
                if (charSequence.toString().length() > 0) {
                    ic_clear.setVisibility(View.VISIBLE);
                } else {
                    ic_clear.setVisibility(View.GONE);
                }
            }
        });
        ic_clear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Setting empty text fires both watcher callbacks again, so one tap hides the
                // clear icon, hides the list and restores the cards.
                searchEdt.setText("");
            }
        });
        wordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // baseAdapter is replaced on every search, so the item must come from the field
                // and not a captured adapter; position indexes the list currently shown in
                // wordList.
                ListItem listItem = (ListItem) baseAdapter.getItem(position);
                Log.i("selectedItem", "=>" + listItem.EnglishWord);
                // The detail screen receives the tapped ListItem as the extra named "word".
                startActivity(new Intent(OdiaMainActivity_New.this, OdiaDetailActivity.class).putExtra("word", listItem));
            }
        });
    }

    /**
     * Attaches a handler to each card and link. Most navigation cards first start their screen and
     * then show either a plain or a native interstitial ad. The method then builds a three-word
     * message from the database and schedules two reminders with it. onCreate calls it on every
     * creation, so the reminders are set again each time with new words.
     */
    private void startClickEvent() {


        txtQuoteShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareAndCopy.shareApp(OdiaMainActivity_New.this);
            }
        });

        settingcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(OdiaMainActivity_New.this, SettingActivity.class));
                // The target screen is started first, and the interstitial is requested right
                // after it.
                allinoneads.showInterstitial();
            }
        });
        ic_mike.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                promptSpeechInput();
            }
        });
        voicecard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                promptSpeechInput();
            }
        });
        txtfactShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares whatever fact setGsonFacts placed in todayFacts.
                ShareAndCopy.shareDataUtils(OdiaMainActivity_New.this, todayFacts.getText().toString());
            }
        });

        trasnlatecard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(OdiaMainActivity_New.this, OdiaOnlineTranslatorActivity.class);
                // Passes the current search text, possibly an empty string, to the translator
                // screen as "headtranslation".
                intent.putExtra("headtranslation", searchEdt.getText().toString());
                startActivity(intent);
                allinoneads.showInterstitial();
            }
        });

        favcard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(OdiaMainActivity_New.this, FavouritListActivity.class));
                allinoneads.showNativeInterstitialAds();
            }
        });
        shrcrd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A new MenuUtility is built for each click. The three menu cards share this
                // pattern and differ only in the method they call.
                new MenuUtility(OdiaMainActivity_New.this).shareApp();
            }
        });
        rtecrd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new MenuUtility(OdiaMainActivity_New.this).setRating();
            }
        });
        mracrd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new MenuUtility(OdiaMainActivity_New.this).getMoreApp();
            }
        });
        explorewordcard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(OdiaMainActivity_New.this, LearnSpellActivity.class));
                allinoneads.showInterstitial();
            }
        });
        quotecard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(OdiaMainActivity_New.this, RandomQuoteActivity.class));
                allinoneads.showNativeInterstitialAds();
            }
        });
        learnconversation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(OdiaMainActivity_New.this, ConversationActivity.class));
                allinoneads.showInterstitial();

            }
        });
        cardPronounces.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(OdiaMainActivity_New.this, PronounceActivity.class));
                allinoneads.showNativeInterstitialAds();
            }
        });
        cardGames.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(OdiaMainActivity_New.this, QuizActivity.class));
                allinoneads.showInterstitial();
            }
        });
        cardMissingWord.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(OdiaMainActivity_New.this, MissingWordActivity.class));
                allinoneads.showNativeInterstitialAds();
            }
        });

        idimsphrasescard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(OdiaMainActivity_New.this, LearnIdiomsPhrasesList.class));
                allinoneads.showNativeInterstitialAds();
            }
        });

        privacyll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policies.example/privacy-policy.html")));
            }
        });
        sharell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareAndCopy.shareApp(OdiaMainActivity_New.this);
            }
        });
        ratell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareAndCopy.setRating(OdiaMainActivity_New.this);
            }
        });
        moreappll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareAndCopy.getMoreApp(OdiaMainActivity_New.this);
            }
        });

        // Three separate random queries each take their first row. The words can repeat, and every
        // call must return at least one row, because get(0) on an empty list throws.
        ListItem b1 = dbhelper.getRandomDictionaryWords().get(0);
        ListItem b2 = dbhelper.getRandomDictionaryWords().get(0);
        ListItem b3 = dbhelper.getRandomDictionaryWords().get(0);
        // The message has the form "E1 : M1 ,\n E2 : M2 ,\n E3 : M3", one English word and its
        // meaning per line, using the EnglishWord and HindiWord fields of each item.
        String b1st = b1.EnglishWord;
        String b1m = b1.HindiWord;
        String b2st = b2.EnglishWord;
        String b2m = b2.HindiWord;
        String b3st = b3.EnglishWord;
        String b3m = b3.HindiWord;

        // One reminder at a fixed time, one at a random time of day.
        NotificationScheduler.setReminderWithData(OdiaMainActivity_New.this, AlarmReceiver.class, (b1st + " : " + b1m + " ,\n " + b2st + " : " + b2m + " ,\n " + b3st + " : " + b3m), 11, 40);
        // nextInt(22) gives an hour from 0 to 21 and nextInt(60) gives a minute from 0 to 59.
        // Draws of 21 and 59, for example, schedule the reminder at 21:59.
        NotificationScheduler.setReminderWithData(OdiaMainActivity_New.this, AlarmReceiver.class, (b1st + " : " + b1m + " ,\n " + b2st + " : " + b2m + " ,\n " + b3st + " : " + b3m), new Random().nextInt(22), new Random().nextInt(60));
    }

    /**
     * Requests a review-flow token and, on success, launches the in-app review over the given
     * activity. Whatever the user does in the flow, its completion resets the stored launch
     * counter to 0 and shows a thank-you toast. The next launch then counts 1, so the rate dialog
     * shows again on the launch after that. A failed request logs the ReviewException error code.
     */
    public void googleReviewDialog(Activity _activity) {

        ReviewManager manager = ReviewManagerFactory.create(_activity);
        LogM.e("googleReviewDialog", "ReviewManager :: ");


        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                LogM.e("googleReviewDialog", "reviewInfo :: " + reviewInfo);

                // The launch task reports only that the flow ended, not whether a review was left,
                // so the completion handler cannot tell the two apart.
                Task<Void> flow = manager.launchReviewFlow(_activity, reviewInfo);
                flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // The flow has finished, whatever its result: reset the counter.
                        UtilSharePref.setInt(UtilSharePref.RATE_COUNTER, 0);
                        Toast.makeText(OdiaMainActivity_New.this, "Thank you for sharing your helpful thoughts.\uD83D\uDE0A", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // Log the error code.
                int reviewErrorCode = ((ReviewException) task.getException()).getErrorCode();
                Log.e("googleReviewDialog", "reviewErrorCode :: " + reviewErrorCode);
            }
        });


    }

    /**
     * Creates the database file if it is missing, opens it, and shows one random entry's English
     * word and Odia meaning in the word-of-the-day views. These views must already be bound. An
     * IOException from creating or opening the file is only printed. In that case the random word
     * is not shown, but dbhelper is still assigned.
     */
    public void initDB() {
        try {
            dbhelper = new DictionaryDatabase(getApplicationContext());
            dbhelper.createDatabaseIfMissing();
            dbhelper.openDatabaseFile();
            ListItem randomdata = dbhelper.getRandomDictionaryWords().get(0);
            selected_word_txt.setText(randomdata.EnglishWord);
            hindi_selected_word_txt.setText(randomdata.HindiWord);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the first candidate phrase is used. Setting the text fires the TextWatcher, so the
        // search runs as if typed.
        if (requestCode == REQ_CODE_SPEECH_INPUT && resultCode == RESULT_OK && intent != null) {
            // The recognizer returns its candidate phrases in order, and only index 0 is read.
            ArrayList<String> results = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            searchEdt.setText(results.get(0));
            // Moves the cursor to the end of the inserted text. A result of "hello", for example,
            // puts the selection at 5.
            searchEdt.setSelection(results.get(0).length());
        }
    }

    /**
     * The first back press with text clears the search and returns to the cards. With no text,
     * back opens the exit dialog instead of leaving, so the app is left only through the dialog's
     * yes button.
     */
    public void onBackPressed() {
        if (searchEdt.getText().toString().length() > 0) {
            searchEdt.setText("");
        } else {
            showDailog();
        }
    }

    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle savedInstanceState) {
        // On Android 15 and later, edge-to-edge is enabled before super.onCreate, so the window is
        // set up before the content is attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mar_main_new);
        allinoneads = new OdiAllInOneAdsUtils(OdiaMainActivity_New.this);
        allinoneads.EdgetoEdgeEnable();


        // Runs asynchronously, and its callback may start the ads SDK later through the guarded
        // initializeMobileAdsSdk.
        consentInformationForm();

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        inAppUpdateGDialog();

        AudienceNetworkAds.initialize(getApplicationContext());

        // Runs before the views are bound. This works because showRateDialog builds its own dialog
        // and needs none of this screen's views.
        rateCounter(this);

        searchEdt = findViewById(R.id.searchEdt);
        selected_word_txt = findViewById(R.id.selected_word_txt);
        hindi_selected_word_txt = findViewById(R.id.hindi_selected_word_txt);
        voicecard = findViewById(R.id.voicesearchcard);
        favcard = findViewById(R.id.favritescard);
        trasnlatecard = findViewById(R.id.translatecard);
        idimcrd = findViewById(R.id.idiomscard);
        phracrd = findViewById(R.id.phrasescard);
        snscrd = findViewById(R.id.sentensecard);
        shrcrd = findViewById(R.id.sharecard);
        rtecrd = findViewById(R.id.ratecard);
        mracrd = findViewById(R.id.morecard);
        quotecard = findViewById(R.id.learnquote);
        learnconversation = findViewById(R.id.learnconversation);
        cardPronounces = findViewById(R.id.cardPronounces);
        cardGames = findViewById(R.id.cardGames);
        txtfactShare = findViewById(R.id.txtfactShare);
        explorewordcard = findViewById(R.id.explorewordcard);
        cardMissingWord = findViewById(R.id.cardMissingWord);
        idimsphrasescard = findViewById(R.id.idimsphrasescard);
        txtQuoteShare = findViewById(R.id.txtQuoteShare);
        settingcard = findViewById(R.id.settingcard);
        listLayout = findViewById(R.id.listLayout);
        wordList = findViewById(R.id.wordList);
        ic_mike = findViewById(R.id.ic_mike);
        ic_clear = findViewById(R.id.ic_clear);
        scrollview_selection = findViewById(R.id.scrollview_selection);
        todayFacts = findViewById(R.id.todayFacts);
        nativeAds = findViewById(R.id.nativeAds);
        nativeAdsSec = findViewById(R.id.nativeAdsSec);
        bannerViewAds = findViewById(R.id.bannerAdNewMain);
        privacyll = findViewById(R.id.privacyll);
        sharell = findViewById(R.id.sharell);
        ratell = findViewById(R.id.ratell);
        moreappll = findViewById(R.id.moreappll);


        ReviewPrompter.requestRating(this);


        // Needs todayFacts and the word views bound above. Then initDB opens the database that
        // searchInit and startClickEvent query, which fixes the order of these four calls.
        setGsonFacts();
        initDB();
        searchInit();
        startClickEvent();

        // Subscribe to the notification topics.
        FirebaseMessaging.getInstance().subscribeToTopic("icappodi")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // The message defaults to success and is replaced only when the task
                        // failed. Each of the two topic subscriptions shows its own toast.
                        String msg = "Subscribed";
                        if (!task.isSuccessful()) {
                            msg = "Subscribe failed";
                        }
                        Toast.makeText(OdiaMainActivity_New.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });

        FirebaseMessaging.getInstance().subscribeToTopic("allariseapps")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        String msg = "Subscribed";
                        if (!task.isSuccessful()) {
                            msg = "Subscribe failed";
                        }
                        Toast.makeText(OdiaMainActivity_New.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });

        // All ad loads share one try block, so an exception in one load skips the loads after it,
        // and the error is only printed.
        try {
            allinoneads.loadAdmobInlineAdaptiveBannerAds(bannerViewAds);
            allinoneads.loadAdmobInlineAdaptiveBannerAds(nativeAds);
            allinoneads.loadInterstitial();
            allinoneads.loadOnlyNativeMainAds();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Comes last because it needs allinoneads and loads a native ad into the dialog it builds.
        setBackDialog();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Counts app starts: the rate dialog is shown at the second start,
     * the rating prompt at the fifth.
     */

    public void rateCounter(Activity activity) {
        // Adds one to the stored count and mirrors the result in the static rate_counter. A stored
        // 1, for example, becomes 2 and shows the rate dialog. A stored 4 becomes 5 and requests
        // the rating prompt. Counts of 3, 4 and 6 or more do nothing.
        UtilSharePref.rate_counter = UtilSharePref.getInt(UtilSharePref.RATE_COUNTER) + 1;
        UtilPrint.log("Rate Counter : " + UtilSharePref.rate_counter);

        // The new value is saved before the checks below, which read it back from preferences.
        UtilSharePref.setInt(UtilSharePref.RATE_COUNTER, UtilSharePref.rate_counter);

        if (UtilSharePref.getInt(UtilSharePref.RATE_COUNTER) == 2) {
            showRateDialog(activity);
        } else if (UtilSharePref.getInt(UtilSharePref.RATE_COUNTER) == 5) {
            ReviewPrompter.requestRating(activity);
        }
    }


    /**
     * Builds the exit dialog once, with a transparent window, no title and cancelable by back or
     * an outside tap. requestWindowFeature must come before setContentView, because Android
     * rejects a window feature once content is added.
     */
    public void setBackDialog() {
        dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_layout);

        TextView dialog_feedback = dialog.findViewById(R.id.dialog_feedback);
        dialog_feedback.getPaint().setUnderlineText(true);
        FrameLayout dialog_adsExit = dialog.findViewById(R.id.dialog_adsExit);

        dialog.findViewById(R.id.dialog_no).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.dialog_yes).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Finishes this activity and every activity below it in the task that shares its
                // affinity.
                finishAffinity();
            }
        });
        dialog_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuUtility(OdiaMainActivity_New.this).setRating();
            }
        });
        // The native ad is loaded into the dialog's frame when the dialog is built, before it is
        // ever shown.
        allinoneads.showNativeAds(dialog_adsExit);
    }

    /**
     * Reads facts.json from the assets as a string, parses it with Gson into FactJson and shows
     * one fact picked at random. nextInt(size) yields an index from 0 to size - 1, so 10 facts
     * give an index from 0 to 9. The asset must parse to at least one fact, since nextInt(0)
     * throws.
     */
    public void setGsonFacts() {
        Gson gson = new Gson();
        String jsonObject = ConnectionDetector.loadJSONFromAsset(this, "facts.json");
        FactJson factJson = gson.fromJson(jsonObject, FactJson.class);
        String someFact = factJson.getFacts().get(new Random().nextInt(factJson.getFacts().size())).getData();

        todayFacts.setText(someFact);
        Log.e("data", "==>" + factJson.getFacts().size() + "  ::: " + someFact);
    }

    public void showDailog() {
        try {
            // Showing a dialog for a window that is gone throws BadTokenException. The isFinishing
            // check prevents the usual case, and the catch ignores the rest.
            if (!isFinishing()) {
                dialog.show();
            }
        } catch (WindowManager.BadTokenException unused) {
        }
    }

    /**
     * Builds a new full-screen rate dialog on each call. Its local variable hides the exit-dialog
     * field, so that field is left untouched. The rate and no-way buttons both dismiss the dialog
     * and start the in-app review flow. The share button dismisses and shares the app, and the
     * rate_ad view only dismisses.
     */
    public void showRateDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.rate_dialog);
        final TextView rate_button = dialog.findViewById(R.id.iv_rate_now);
        dialog.findViewById(R.id.rate_ad).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        rate_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                googleReviewDialog(activity);
            }
        });


        TextView rate_share = dialog.findViewById(R.id.tv_share);
        rate_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ShareAndCopy.shareApp(activity);
            }
        });

        TextView rate_no = dialog.findViewById(R.id.iv_noway);
        rate_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                googleReviewDialog(activity);
            }
        });
        dialog.show();
    }

}
