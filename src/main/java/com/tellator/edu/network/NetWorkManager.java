/*
 * Lazily builds one Retrofit service for the Request interface and hands it out through
 * getRequest. The service uses 15-second connect, read and write timeouts and Gson for bodies. It
 * is kept in a static field that the private constructor fills, so getRequest forces the build
 * first. Api.baseUrl is read only at that first build, so later changes to it have no effect.
 */
package com.tellator.edu.network;

import com.tellator.edu.Api;
import com.tellator.edu.network.callback.Request;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the Retrofit service on Api.baseUrl once (Gson converter, OkHttp client). */
public class NetWorkManager {

    private static NetWorkManager instance;
    private static Request request;

    private NetWorkManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        request = retrofit.create(Request.class);
    }

    public static synchronized NetWorkManager getInstance() {
        if (instance == null) {
            instance = new NetWorkManager();
        }
        return instance;
    }

    public static Request getRequest() {
        getInstance();
        return request;
    }
}
