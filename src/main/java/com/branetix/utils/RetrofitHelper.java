package com.branetix.utils;

import android.os.Handler;
import android.os.Looper;

import com.branetix.BuildConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for API. The main server is taken from the system property
 * "server.url" and the checklist server from "green.url"; both fall back to
 * BuildConfig.SERVER_URL. A base URL must end with '/'.
 */
public class RetrofitHelper {

    /**
     * Base URL of the GREEN_Prefix checklist endpoints. Read once, when the class is loaded.
     */
    public static String GREEN_URL = System.getProperty("green.url", BuildConfig.SERVER_URL);

    private Retrofit retrofit;

    public RetrofitHelper() {
        this(System.getProperty("server.url", BuildConfig.SERVER_URL));
    }

    public RetrofitHelper(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public API api() {
        return retrofit.create(API.class);
    }

    /**
     * Same interface as api(); the name marks calls made against GREEN_URL.
     */
    public API green_api() {
        return retrofit.create(API.class);
    }

    /**
     * Runs the call asynchronously. Every HTTP response, whatever its code, goes to onSuccess, so
     * callers check response.code() themselves. Only a transport failure (no response) goes to
     * onError, with code -1 and the exception's message. Callbacks arrive on the main thread.
     */
    public void callApi(Call<ResponseBody> call, final ConnectionCallBack callBack) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                callBack.onSuccess(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Utils.appendLog("callApi failed: " + call.request().url() + " " + t);
                callBack.onError(-1, t.getMessage());
            }
        });
    }

    public interface ConnectionCallBack {
        void onSuccess(Response<ResponseBody> body);

        void onError(int code, String error);
    }
}
