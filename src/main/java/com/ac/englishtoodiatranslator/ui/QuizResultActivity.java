/*
 * Shows the result of a finished quiz and lets the user replay it or share it as an image.
 * onCreate sets the layout and builds the ads helper. It then runs initAct, which binds the views,
 * fills the counters from the launching intent's string extras, puts a banner into bannerResult
 * and wires two buttons. Play again closes this screen and opens either the main screen or a new
 * quiz, chosen by OdiaTranslatorApp.quizOrigin. Sharing hides the button row, renders the result
 * card to a bitmap, stores it through ImageProccess and passes a FileProvider URI to its share
 * helper; if image-read permission is missing, it opens the app's settings page instead.
 */
package com.ac.englishtoodiatranslator.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.ac.englishtoodiatranslator.OdiaTranslatorApp;
import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.customads.LogM;
import com.ac.englishtoodiatranslator.utils.ImageProccess;
import com.ac.englishtoodiatranslator.utils.OdiAllInOneAdsUtils;
import com.ac.englishtoodiatranslator.utils.UtilPrint;

import java.io.File;

public class QuizResultActivity extends AppCompatActivity {

    TextView tv_total_que, tv_total_skip_que, tv_total_right, tv_total_wrong;
    RelativeLayout tv_play_again,tv_share_score;
    FrameLayout bannerResult;
    LinearLayout sharescorell;
    CardView result_view;
    OdiAllInOneAdsUtils allinoneads;
    private static final int MY_STORAGE_REQUEST_CODE = 10;
    /**
     * Set on each share to whichever read-images permission fits the running API level.
     */
    private String readImagePermission;

    private void initAct() {
        tv_total_que = findViewById(R.id.tv_total_que);
        tv_total_skip_que = findViewById(R.id.tv_total_skip_que);
        tv_total_right = findViewById(R.id.tv_total_right);
        tv_total_wrong = findViewById(R.id.tv_total_wrong);
        // Must run after the four counter views above are bound, because it writes into them.
        getQuesResult();
        tv_play_again = findViewById(R.id.tv_play_again);
        sharescorell=findViewById(R.id.sharescorell);
        result_view=findViewById(R.id.result_view);
        bannerResult=findViewById(R.id.bannerResult);
        // allinoneads is created in onCreate before initAct runs, so it is already set here.
        allinoneads.showBannerAds(bannerResult);
        tv_play_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish only marks this screen to close; the startActivity calls below still
                // launch the next screen from it.
                finish();
                // A quizOrigin of 1 returns to the main screen; any other value starts another
                // quiz.
                if(OdiaTranslatorApp.quizOrigin==1) {
                    startActivity(new Intent(QuizResultActivity.this, OdiaMainActivity_New.class));
                }else {
                    startActivity(new Intent(QuizResultActivity.this, QuizActivity.class));
                }
            }
        });

        tv_share_score = findViewById(R.id.tv_share_score);

        tv_share_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A Handler built here is tied to the main thread's looper, so the delayed capture
                // runs on the UI thread.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // INVISIBLE keeps the row's space, so the card does not shift while it is
                        // hidden for the capture. The capture runs 100 ms after the click is handled.
                        sharescorell.setVisibility(View.INVISIBLE);
                        shareLayoutResult(result_view);
                        // Visibility is restored in the same run right after the capture, so the
                        // row is left out of the shared image only.
                        sharescorell.setVisibility(View.VISIBLE);
                    }
                }, 100);
            }
        });
    }

    // permissions for all versions
    private void shareLayoutResult(ViewGroup resultView) {

        // API 33 and above use READ_MEDIA_IMAGES; older releases use READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            readImagePermission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            readImagePermission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }

        // The permission is only checked here, never requested; a denied state takes the settings
        // branch below.
        if (ContextCompat.checkSelfPermission(this, readImagePermission) == PackageManager.PERMISSION_GRANTED) {

            if (ImageProccess.storeImage(ImageProccess.getBitmapFromView(resultView), this)) {

                // pictureFile is read only after storeImage returned true. The authority is the
                // package name plus ".fileprovider" and must match the provider the app declares,
                // or getUriForFile throws IllegalArgumentException.
                Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(ImageProccess.pictureFile.toString()));
                LogM.d("imageshare", "::" + contentUri);
                LogM.d("imageshare", "::" + ImageProccess.pictureFile.toString());

                ImageProccess.share_Image(contentUri,this);

            } else {
                Toast.makeText(this, "Some Issue", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(getApplicationContext(), "Please Provide Storage permision 🕵🕵🕵", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // NEW_TASK is required because the settings screen is started from the application
            // context, not from this activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A package-scheme URI makes the settings action open this app's own details page.
            Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
            intent.setData(uri);
            getApplicationContext().startActivity(intent);
        }
    }

    void getQuesResult() {
        Intent intent = getIntent();
        Integer right, wrong;
        // rightAns and wrongAns must be present and numeric; otherwise parseInt throws
        // NumberFormatException while the screen is being created.
        right = Integer.parseInt(intent.getStringExtra("rightAns"));
        wrong = Integer.parseInt(intent.getStringExtra("wrongAns"));

        // tv_total_right shows this sum; for example, 7 right and 3 wrong show 10.
        int total = right + wrong;

        tv_total_right.setText(total + "");
        tv_total_wrong.setText("Wrong attemp ans " + intent.getStringExtra("wrongAns"));
        // Shows ten points per right answer against ten times the totQuestion string resource,
        // which must parse as an integer; for example, 7 right with totQuestion 10 gives "70|100".
        tv_total_que.setText("" + Integer.parseInt(intent.getStringExtra("rightAns")) * 10+"|" +(Integer.parseInt(getResources().getString(R.string.totQuestion))*10) );
        UtilPrint.log("Action : " + intent.getStringExtra("action_activity"));
        tv_total_skip_que.setText(intent.getStringExtra("skipQus") + "");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled here only for API 35 and above, and before super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this); // enable edge-to-edge
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_result);

        // Created before initAct because initAct uses it to show the banner.
        allinoneads = new OdiAllInOneAdsUtils(this);
        allinoneads.EdgetoEdgeEnable();

        initAct();

    }

    /**
     * Asks only while READ_EXTERNAL_STORAGE is denied; any exception from the check or the request
     * is printed and ignored.
     */
    public void requestCameraPermission() {
        try {
            int permissionCheck = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            // Only READ_EXTERNAL_STORAGE is requested, with request code 10.
            if (permissionCheck == PackageManager.PERMISSION_DENIED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_STORAGE_REQUEST_CODE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
