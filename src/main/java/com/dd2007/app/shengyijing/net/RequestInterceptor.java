/*
 * Runs in the OkHttp chain and rewrites a request only when a token exists.
 */
package com.dd2007.app.shengyijing.net;

import android.text.TextUtils;

import com.dd2007.app.shengyijing.App;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求带上保存的 token
 */
public class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Treats a missing App instance as having no token, so early requests go out unchanged.
        String token = App.getInstance() == null ? null : App.getInstance().getToken();
        // Skips an empty token and keeps any token header the caller set, so a value set on a
        // single request wins.
        if (!TextUtils.isEmpty(token) && request.header("token") == null) {
            request = request.newBuilder().header("token", token).build();
        }
        return chain.proceed(request);
    }
}
