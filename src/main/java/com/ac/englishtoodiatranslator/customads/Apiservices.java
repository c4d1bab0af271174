/*
 * Declares two POST endpoints for the custom-ads code. Each sends a JSON body built by the caller
 * and returns the raw Gson tree for the caller to inspect.
 */
package com.ac.englishtoodiatranslator.customads;

import com.google.gson.JsonElement;
import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import okhttp3.RequestBody;

public interface Apiservices {
    /**
     * Paths are relative, so they are appended to the base URL set in APICall; the header labels
     * the body as JSON.
     */
    @Headers("Content-Type: application/json")

    @POST("Application/getAdsSettings")
    Call<JsonElement> setAdsSetting(@Body RequestBody requestHitApp);

    @Headers("Content-Type: application/json")

    @POST("AP/incrementAppClick")
    Call<JsonElement> setHitApp(@Body RequestBody requestHitApp);
}
