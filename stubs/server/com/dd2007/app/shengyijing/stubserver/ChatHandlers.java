// Stand-in for the app's server (test code): chat.
package com.dd2007.app.shengyijing.stubserver;

public class ChatHandlers {

    public static void register(StubServer server) {
    }
}
