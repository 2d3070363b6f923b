package com.brabezo.consignor.http;

import android.content.Context;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler and delivers its answer on the main thread.
 */
public class RxSchedulers {
    @SuppressWarnings("rawtypes")
    public static <T> ObservableTransformer compose(Context context) {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
