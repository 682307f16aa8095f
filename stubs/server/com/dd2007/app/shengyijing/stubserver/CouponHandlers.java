// Stand-in for the app's server (test code): marketing hub and coupons.
package com.dd2007.app.shengyijing.stubserver;

public class CouponHandlers {

    public static void register(StubServer server) {
    }
}
