/*
 * Shares HttpMethod's client setup, token header included, but keeps its own lazily built
 * singleton, with 120-second connect, read and write timeouts.
 */
package com.brabezo.consignor.http;

/**
 * The Retrofit for uploads: AppConfig.BASE_IMG, with longer timeouts.
 */
public class HttpMethodImg extends HttpMethod {
    private static HttpMethodImg instance;

    private HttpMethodImg() {
        super(AppConfig.BASE_IMG, 120);
    }

    public static synchronized HttpMethodImg getInstance() {
        if (instance == null) {
            instance = new HttpMethodImg();
        }
        return instance;
    }
}
