package com.example.sonylivguide.Utils;

import android.os.Handler;
import android.os.Looper;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of ApiInterface. The base URL is the system property
 * adconfig.base_url, by default the ad-configuration server on this machine. Callbacks come on the
 * main thread, where Splash_Screen starts activities and shows a Toast.
 */
public class ApiClient {

    public static final String BASE_URL = "http://127.0.0.1:8089/";

    public static Retrofit getClient() throws UnsupportedEncodingException {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("adconfig.base_url", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable runnable) {
                        handler.post(runnable);
                    }
                })
                .build();
    }
}
