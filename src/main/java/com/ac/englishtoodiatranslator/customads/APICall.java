/*
 * Builds a Retrofit client that parses responses with Gson and resolves relative endpoint paths
 * against BASEURLADS. It returns an implementation of Apiservices.
 */
package com.ac.englishtoodiatranslator.customads;

import retrofit2.Retrofit;

import okhttp3.logging.HttpLoggingInterceptor;

public class APICall {

    public static String BASEURLADS = "http://203.0.113.10:3004/" ;
    /**
     * A new Retrofit instance is built on each call, so a changed BASEURLADS is used by every
     * later call.
     */
    public static Apiservices callAdssettingApiServices() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .baseUrl(APICall.BASEURLADS)
                .build();

        return retrofit.create(Apiservices.class);
    }


}
