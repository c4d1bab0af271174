/*
 * Shows a random quote over a blurred, randomly chosen background, and lets the user draw a new
 * quote or share the card as an image. onCreate reads every line of the asset random.txt into
 * qoutes_lines and displays one of them. It then picks a URL from GlobalUtil.imageurls and has
 * Glide load that image, blurred, into iv_bg. The Inspire button calls setRandomQoutes again on
 * the same list. The Share button waits 50 ms, after which shareLayoutImage renders save_view to a
 * bitmap, stores it through ImageProccess and shares it by FileProvider URI, or opens the app's
 * settings page when image-read permission is missing. Options menu items are forwarded to
 * MenuUtility.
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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.customads.BlurTransformation;
import com.ac.englishtoodiatranslator.customads.LogM;
import com.ac.englishtoodiatranslator.utils.GlobalUtil;
import com.ac.englishtoodiatranslator.utils.ImageProccess;
import com.ac.englishtoodiatranslator.utils.MenuUtility;
import com.ac.englishtoodiatranslator.utils.OdiAllInOneAdsUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RandomQuoteActivity extends AppCompatActivity {

    Toolbar toolbar;
    TextView iv_quotes;
    TextView txtQuoteShare, txtQuoteInspire, txtQuote;
    ImageView iv_bg;

    CardView save_view;

    private static final int MY_CAMERA_REQUEST_CODE = 100;

    private static final int MY_STORAGE_REQUEST_CODE = 10;

    FloatingActionButton fabQCopy;
    FloatingActionButton fabQShare;
    FrameLayout nativeBannerAdsVer;
    OdiAllInOneAdsUtils allInOneAdsUtils;

    private String readImagePermission;

    /**
     * Holds one entry per line of random.txt; it stays empty if the asset cannot be opened.
     */
    List<String> qoutes_lines = new ArrayList<>();

    private void randomInit() {

        // try-with-resources closes the reader and the asset stream on both success and failure,
        // and UTF-8 decoding keeps non-ASCII quote text intact.
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(getAssets().open("random.txt"), "UTF-8"))) {

            // A fresh list replaces the old one, so a repeated call does not duplicate lines.
            qoutes_lines = new ArrayList<String>();
            String line = bufferedReader.readLine();
            // Every line, blank ones included, becomes a candidate quote.
            while (line != null) {
                qoutes_lines.add(line);
                line = bufferedReader.readLine();
            }

            // Reached only after the whole file is read; if opening or reading throws, no quote is
            // shown.
            setRandomQoutes();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this); // enable edge-to-edge
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspire);

        // Built before the banner call below, which depends on it.
        allInOneAdsUtils = new OdiAllInOneAdsUtils(this);

        allInOneAdsUtils.EdgetoEdgeEnable();


        iv_bg = findViewById(R.id.iv_bg);



        txtQuoteShare = findViewById(R.id.txtQuoteShare);
        txtQuoteInspire = findViewById(R.id.txtQuoteInspire);
        txtQuote = findViewById(R.id.txt_qoutes);



        save_view = findViewById(R.id.save_view);
        nativeBannerAdsVer = findViewById(R.id.nativeBannerAdsVer);
        allInOneAdsUtils.showBannerAds(nativeBannerAdsVer);


        // Must come after txtQuote is bound, since it writes the first quote into it.
        randomInit();
        // The index falls in 0 to length-1; for example, 5 URLs give 0 to 4.
        int random = new Random().nextInt(GlobalUtil.imageurls.length);

        // The pick above needs GlobalUtil.imageurls to be non-empty, because nextInt(0) throws
        // IllegalArgumentException.
        String imgUrl=GlobalUtil.imageurls[random];

        // The quote drawable shows until the image arrives, and BlurTransformation is applied
        // before the image is drawn into iv_bg. Passing the application context ties the request
        // to the app's lifecycle rather than to this screen.
        Glide.with(getApplicationContext())
                .load(imgUrl)
                .placeholder(R.drawable.quote)
                .transform(new BlurTransformation(getApplicationContext())).into(iv_bg);


        txtQuoteShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Handler handler = new Handler();
                // The capture runs on the main thread 50 ms after the click is handled.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shareLayoutImage(save_view);
                    }
                }, 50);
            }
        });
        txtQuoteInspire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Draws again from the list loaded in randomInit without re-reading the asset.
                setRandomQoutes();
            }
        });
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        MenuUtility menuUtils = new MenuUtility(this);

        int id = item.getItemId();

        // These checks are independent rather than chained; an id matches at most one of them, and
        // the item still reaches super afterwards.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        if (id == R.id.rate) {
            menuUtils.setRating();
        }
        if (id == R.id.EduApp) {
            menuUtils.getMoreApp();
        }
        if (id == R.id.EntApp) {
            menuUtils.getEntApp();
        }
        if (id == R.id.share) {
            menuUtils.shareApp();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Needs a non-empty qoutes_lines, because nextInt(0) throws IllegalArgumentException. Each
     * call draws independently, so the same quote can come up twice in a row.
     */
    public void setRandomQoutes() {

        Random random = new Random();
        String randomString = qoutes_lines.get(random.nextInt(qoutes_lines.size()));
        // Wraps the line in double quotes; for example, Be kind shows as "Be kind".
        txtQuote.setText("\"" + randomString + "\"");
        LogM.e("randomString", randomString);
    }

    public void shareLayoutImage(ViewGroup save_view) {

        // API 33 and above check READ_MEDIA_IMAGES; older releases check READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            readImagePermission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            readImagePermission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }

        // The permission is only checked, never requested; a denied state leads to the app
        // settings page below.
        if (ContextCompat.checkSelfPermission(this, readImagePermission) == PackageManager.PERMISSION_GRANTED) {

            if (ImageProccess.storeImage(ImageProccess.getBitmapFromView(save_view), this)) {

                // pictureFile is read only after storeImage succeeded. The authority must match
                // the FileProvider the app declares, or getUriForFile throws
                // IllegalArgumentException.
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
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
            intent.setData(uri);
            getApplicationContext().startActivity(intent);
        }
    }

}
