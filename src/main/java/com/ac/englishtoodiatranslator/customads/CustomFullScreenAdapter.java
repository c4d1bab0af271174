/*
 * RecyclerView adapter with the same structure as CustomAdsAdapter, but it inflates the vertical
 * row layout and finds the title and description under different ids. It has its own static app id
 * and installed-package check. increaseHitCount posts {app_id, request_id} through APICall, so
 * setAppIdMain on this class must run before hits are reported. InstallClickListener keeps an
 * adapter, a holder and a position, and branches on the install label.
 */
package com.ac.englishtoodiatranslator.customads;

import adsmodel.AdLabels;
import adsmodel.AdsContentData;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;
import androidx.recyclerview.widget.RecyclerView;

import com.ac.englishtoodiatranslator.R;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomFullScreenAdapter extends RecyclerView.Adapter<CustomFullScreenAdapter.ViewHolder>{

    /**
     * Held by reference; its size drives getItemCount, so edits to the list must be followed by an
     * adapter notify call.
     */
    List<AdsContentData.AdItem> items;
    Context contextI;
    /**
     * Separate from CustomAdsAdapter.appidMain: setting one leaves the other unchanged, so hits
     * from this adapter depend on this class's setter.
     */
    public static String appidMain;

    /**
     * Package-private, so only classes in this package can create the adapter.
     */
    CustomFullScreenAdapter(List<AdsContentData.AdItem> items, Context context) {
        this.items = items;
        this.contextI = context;
    }

    @Override
    public CustomFullScreenAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the vertical item layout without attaching it, so RecyclerView controls when
        // the row is added.
        View view = LayoutInflater.from(contextI).inflate(R.layout.custom_item_verticle_sponser_ad, parent, false);
        return new CustomFullScreenAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomFullScreenAdapter.ViewHolder holder, int position) {
        TextView titalTxt = holder.titalTxt;
        Objects.requireNonNull(items.get(position));
        throw null;
    }

    /**
     * Returns true only when the package exists and its ApplicationInfo.enabled flag is set; a
     * name not on the device reaches the catch and gives false.
     */
    public static boolean appInstalledOrNot(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
            ApplicationInfo info = pm.getApplicationInfo(uri, 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Static, so the id applies to every instance of this adapter until it is set again.
     */
    public static void setAppIdMain(String appidMain1) {
        appidMain = appidMain1;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titalTxt, detailTxt,install_txt;

        ImageView item_detail_image;

        public ViewHolder(View itemView) {
            super(itemView);

            // These ids differ from the horizontal row's (more_txt, sponser_desc), so the vertical
            // layout must define app_title and app_description.
            titalTxt = itemView.findViewById(R.id.app_title);
            detailTxt = itemView.findViewById(R.id.app_description);
            item_detail_image = itemView.findViewById(R.id.sponser_image);
            install_txt = itemView.findViewById(R.id.install_txt);
        }
    }
    /**
     * Sends the stored app id and the given request id as a UTF-8 JSON body on a background call;
     * nothing is returned, and the outcome is only logged.
     */
    private void increaseHitCount(String req_id) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("app_id",appidMain);
            jsonObject.put("request_id", req_id);
            RequestBody requestHITAPP = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

            // Each hit builds a new Retrofit service through APICall before enqueuing.
            Call<JsonElement> loginCall = APICall.callAdssettingApiServices().setHitApp(requestHITAPP);
            LogM.e("request", jsonObject.toString());

            loginCall.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    Log.d("response", "" + response.body().toString());
                }

                // Covers network and conversion failures; only the message is logged and the hit
                // is not retried.
                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    Log.d("response", "" + t.getMessage());
                }
            });
        } catch (JSONException e) {
            // Reached only if building the JSON fails, in which case no request is made.
            e.printStackTrace();
        }

    }

    /**
     * Click on a custom ad row's install button.
     */
    static class InstallClickListener implements View.OnClickListener {

        /**
         * Fields are final and set once, so the listener always refers to the adapter, holder and
         * position it was created with.
         */
        final CustomFullScreenAdapter adapter;
        final CustomFullScreenAdapter.ViewHolder holder;
        final int position;

        InstallClickListener(CustomFullScreenAdapter adapter, CustomFullScreenAdapter.ViewHolder holder, int position) {
            this.adapter = adapter;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The label's current text picks the path: an exact AdLabels.INSTALL_TEXT match takes
            // the first branch, and any other text falls through.
            if (holder.install_txt.getText().toString().equals(AdLabels.INSTALL_TEXT)) {
                adapter.contextI.getPackageManager();
                Objects.requireNonNull(adapter.items.get(position));
                throw null;
            }
            Objects.requireNonNull(adapter.items.get(position));
            throw null;
        }
    }
}
