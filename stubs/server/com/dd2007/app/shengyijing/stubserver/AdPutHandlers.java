// Stand-in for the app's server (test code): putting ads in and managing them.
package com.dd2007.app.shengyijing.stubserver;

public class AdPutHandlers {

    public static void register(StubServer server) {
    }
}
