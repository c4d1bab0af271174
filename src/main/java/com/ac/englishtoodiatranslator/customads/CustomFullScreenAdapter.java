package com.ac.englishtoodiatranslator.customads;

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

import androidx.appcompat.app.q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.ac.englishtoodiatranslator.R;
import com.google.gson.JsonElement;

import d9.b_2;
import d9.d_2;
import d9.f0_2;

import java.util.List;

import l8.c0_2;
import l8.x_2;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomFullScreenAdapter extends RecyclerView.Adapter<CustomFullScreenAdapter.ViewHolder>{

    List<AdsContentData.AdItem> items;
    Context contextI;
    public static String appidMain;

    CustomFullScreenAdapter(List<AdsContentData.AdItem> items, Context context) {
        this.items = items;
        this.contextI = context;
    }

    @Override
    public CustomFullScreenAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(contextI).inflate(R.layout.custom_item_verticle_sponser_ad, parent, false);
        return new CustomFullScreenAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomFullScreenAdapter.ViewHolder holder, int position) {
        TextView titalTxt = holder.titalTxt;
        q_2.a(items.get(position));
        throw null;
    }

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

            titalTxt = itemView.findViewById(R.id.app_title);
            detailTxt = itemView.findViewById(R.id.app_description);
            item_detail_image = itemView.findViewById(R.id.sponser_image);
            install_txt = itemView.findViewById(R.id.install_txt);
        }
    }
    private void increaseHitCount(String req_id) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("app_id",appidMain);
            jsonObject.put("request_id", req_id);
            c0_2 requestHITAPP = c0_2.c(x_2.g("application/json; charset=utf-8"), jsonObject.toString());

            b_2<JsonElement> loginCall = APICall.callAdssettingApiServices().setHitApp(requestHITAPP);
            LogM.e("request", jsonObject.toString());

            loginCall.V0(new d_2<JsonElement>() {
                @Override
                public void onResponse(b_2<JsonElement> call, f0_2<JsonElement> response) {
                    Log.d("response", "" + response.a().toString());
                }

                @Override
                public void onFailure(b_2<JsonElement> call, Throwable t) {
                    Log.d("response", "" + t.getMessage());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
