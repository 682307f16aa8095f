// Stand-in for the app's server (test code): marketing activities.
package com.dd2007.app.shengyijing.stubserver;

public class ActivityHandlers {

    public static void register(StubServer server) {
    }
}
