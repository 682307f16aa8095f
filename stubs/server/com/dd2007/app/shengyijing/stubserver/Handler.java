// Stand-in for the app's server (test code): one endpoint of the stub server.
package com.dd2007.app.shengyijing.stubserver;

/**
 * One endpoint. The answer is either a {@link Result} (sent as it is) or any other object,
 * which is sent as the data of a successful envelope (code "200", state true).
 */
public interface Handler {
    Object handle(Request r) throws Exception;
}
