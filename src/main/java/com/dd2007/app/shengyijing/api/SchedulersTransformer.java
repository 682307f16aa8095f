/*
 * Applied with compose, it makes subscribing and unsubscribing run on the io scheduler and
 * delivers results on the Android main thread. The class is package-private, so only the api
 * package can use it.
 */
package com.dd2007.app.shengyijing.api;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 在 io 线程请求，在主线程回调
 */
class SchedulersTransformer<T> implements Observable.Transformer<T, T> {
    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
