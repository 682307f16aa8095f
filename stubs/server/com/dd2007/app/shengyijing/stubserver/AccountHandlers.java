// Stand-in for the app's server (test code): account and store set-up, shop certification.
package com.dd2007.app.shengyijing.stubserver;

public class AccountHandlers {

    public static void register(StubServer server) {
    }
}
