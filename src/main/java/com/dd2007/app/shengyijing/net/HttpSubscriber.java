/*
 * Routes both completion and error into one abstract onFinished, so subclasses write their cleanup
 * once.
 */
package com.dd2007.app.shengyijing.net;

import com.dd2007.app.shengyijing.api.ApiException;

import rx.Subscriber;

/**
 * 请求回调：完成或出错时都会调用 onFinished
 */
public abstract class HttpSubscriber<T> extends Subscriber<T> {

    public abstract void onFinished();

    @Override
    public void onCompleted() {
        // Runs once when the stream completes, not after each item; onNext is left to subclasses.
        onFinished();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // 服务器的 msg 已由 HttpResultFunc 提示
        if (!(e instanceof ApiException)) {
            com.dd2007.app.shengyijing.utils.T.showShort("网络连接失败");
        }
        // Runs after any toast, so cleanup happens on every error path, ApiException or not.
        onFinished();
    }
}
