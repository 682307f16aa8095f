// Stand-in for the app's server (test code): goods, goods groups.
package com.dd2007.app.shengyijing.stubserver;

public class WaresHandlers {

    public static void register(StubServer server) {
    }
}
