/*
 * Builds one shared Retrofit client for the feed host on first use, with Gson parsing of responses
 * and callbacks run on the main thread.
 */
package com.sysanor.indiatrend.snakevideostatus.API;

import android.os.Handler;
import android.os.Looper;

import com.sysanor.indiatrend.snakevideostatus.utils.Constant;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit = null;

    /**
     * Callbacks are posted to the main thread, as Retrofit does on a phone.
     */
    public static Retrofit getClient() {
        // Created on the first call and kept, so every later call returns the same instance and
        // Constant.myhost is read only once.
        if (retrofit == null) {
            final Handler handler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constant.myhost)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable runnable) {
                            // Posting to the main looper's handler lets response callbacks touch
                            // views directly.
                            handler.post(runnable);
                        }
                    })
                    .build();
        }
        return retrofit;
    }
}
