/*
 * Builds one shared Retrofit on the first getInstance call and hands out service proxies from it
 * through create. The constructor sets one timeout for connect, read and write. It adds an
 * interceptor that copies the current token onto each outgoing request and, when enabled, BASIC
 * logging. It then registers Gson for bodies and RxJava2 for call results. The constructor is
 * protected so that HttpMethodImg can reuse this setup with another base URL and timeout.
 */
package com.brabezo.consignor.http;

import android.text.TextUtils;

import com.brabezo.consignor.global.Global;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit for AppConfig.BASE_URL. Every request carries the login token, when there is one,
 * in the header "token".
 */
public class HttpMethod {
    private static HttpMethod instance;
    private final Retrofit retrofit;

    protected HttpMethod(String baseUrl, int timeoutSeconds) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The token is read on every request, not once, so a token set or cleared
                    // after the client is built applies to the next call.
                    String token = Global.getInstance().getToken();
                    Request request = chain.request();
                    if (!TextUtils.isEmpty(token)) {
                        // header() replaces any "token" header the request already had instead of
                        // adding a second one.
                        request = request.newBuilder().header("token", token).build();
                    }
                    return chain.proceed(request);
                });
        if (AppConfig.SHOW_LOG) {
            client.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC));
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized HttpMethod getInstance() {
        if (instance == null) {
            instance = new HttpMethod(AppConfig.BASE_URL, 30);
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
