// Stand-in for the app's server (test code): after-sales, reviews, clients, analysis.
package com.dd2007.app.shengyijing.stubserver;

public class ServiceHandlers {

    public static void register(StubServer server) {
    }
}
