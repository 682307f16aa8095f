// Stand-in for the app's server (test code): main screen, its tabs and push.
package com.dd2007.app.shengyijing.stubserver;

public class MainHandlers {

    public static void register(StubServer server) {
    }
}
