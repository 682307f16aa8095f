// Stand-in for the app's server (test code): ad account, payments, assets, withdrawals, staff, invoices.
package com.dd2007.app.shengyijing.stubserver;

public class MoneyHandlers {

    public static void register(StubServer server) {
    }
}
