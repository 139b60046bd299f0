/*
 * Builds one shared Retrofit client and its BackendService proxy when the class is first used, and
 * exposes both through static getters.
 */
package com.wz66.app.wzjcy.util;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

import rx.schedulers.Schedulers;

public enum RetrofitSingleton {
    INSTANCE;

    private Retrofit retrofit;
    private BackendService backendService;

    RetrofitSingleton() {
        retrofit = new Retrofit.Builder()
                .baseUrl(BackendService.BASE_API_URL)
                .client(createOkHttpClient())
                .addConverterFactory(MoshiConverterFactory.create(new Moshi.Builder().build()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();

        // The proxy is created once and reused, so all calls go through the same OkHttp client and
        // converters.
        backendService = retrofit.create(BackendService.class);
    }

    private OkHttpClient createOkHttpClient() {
        return new OkHttpClient.Builder().build();
    }

    /**
     * Exposed so ErrorUtils can get the same response converters for error bodies.
     */
    public static Retrofit getRetrofit() {
        return INSTANCE.retrofit;
    }

    public static BackendService getBackendService() {
        return INSTANCE.backendService;
    }
}
