// Stand-in for the app's server (test code): orders, shipments, scan.
package com.dd2007.app.shengyijing.stubserver;

public class OrderHandlers {

    public static void register(StubServer server) {
    }
}
