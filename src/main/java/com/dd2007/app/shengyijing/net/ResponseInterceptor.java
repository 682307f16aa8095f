/*
 * Passes each request on unchanged and returns its response, first logging the status code and
 * request URL when the response is not successful, meaning a status outside 200–299.
 */
package com.dd2007.app.shengyijing.net;

import com.dd2007.app.shengyijing.utils.XLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 记录非 2xx 的响应
 */
public class ResponseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful()) {
            XLog.e("ResponseInterceptor", response.code() + " " + response.request().url());
        }
        return response;
    }
}
