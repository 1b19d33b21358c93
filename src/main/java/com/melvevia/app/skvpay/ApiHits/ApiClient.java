/*
 * Builds one Retrofit instance lazily on the first call and reuses it after that. It converts with
 * Gson and posts callbacks to the main looper, so enqueue's handlers can update views directly.
 */
package com.melvevia.app.skvpay.ApiHits;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Retrofit retrofit;

    /* one Retrofit on the base URL setting, calling back on the main thread */
    public static Retrofit getClient() {
        if (retrofit == null) {
            // baseUrl is read only once, so changing that setting after the first call has no
            // effect.
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApplicationConstant.INSTANCE.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
