package com.dd2007.app.shengyijing.api;

/**
 * 服务器返回非 200 时抛出，message 为服务器的 msg
 */
public class ApiException extends RuntimeException {
    public ApiException(String message) {
        super(message);
    }
}
