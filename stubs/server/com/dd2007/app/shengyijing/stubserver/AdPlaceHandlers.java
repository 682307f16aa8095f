// Stand-in for the app's server (test code): ad places and ad materials.
package com.dd2007.app.shengyijing.stubserver;

public class AdPlaceHandlers {

    public static void register(StubServer server) {
    }
}
