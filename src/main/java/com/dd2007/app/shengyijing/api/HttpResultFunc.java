/*
 * Used as an RxJava map step that unwraps a server response. Code "200" returns only the data
 * part. Any other code logs the code, may show the server message as a toast, and throws
 * ApiException, which sends the stream to onError. Code "401" first clears the stored token.
 */
package com.dd2007.app.shengyijing.api;

import android.util.Log;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.utils.SharePreferenceUtil;
import com.dd2007.app.shengyijing.utils.StringUtil;

import rx.functions.Func1;

/**
 * http 请求结果视网网络错误的拦截器
 *
 * @param <T>
 */
class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {

    @Override
    public T call(HttpResult<T> httpResult) {
        // The code is compared as a string, and a null code would throw NullPointerException.
        if (!httpResult.code.equals("200")) {
            // 401 时清空本地 token
            if (httpResult.code.equals("401")) {
                SharePreferenceUtil.saveToken(App.context, "");
            }
            Log.d("HttpResultFunc", httpResult.code);
            // 显示服务器的msg
            if (StringUtil.checkStr(httpResult.msg)) {
                com.dd2007.app.shengyijing.utils.T.showShort(httpResult.msg);
            }
            throw new ApiException(httpResult.msg);
        }
        //返回的数据部分
        return httpResult.data;
    }
}
