// Stand-in for the app's server (test code): the merchant's shop.
package com.dd2007.app.shengyijing.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class ShopHandlers {

    public static void register(StubServer server) {
        server.route("shop/shop/store/v2/shopDetailQuery", ShopHandlers::shopDetail);
    }

    /** data = {shop, shopVice, merchant (the merchant's certification info)} of the logged-in account's shop; state false when it has none. */
    static Object shopDetail(Request r) {
        JsonArray shops = r.account().getAsJsonArray("shops");
        if (shops == null || shops.size() == 0) {
            return Result.fail("500", "暂无店铺");
        }
        JsonObject data = shops.get(0).getAsJsonObject().deepCopy();
        data.add("merchant", AccountHandlers.merchantInfo(r.state(), r.user()));
        return Result.ok(data);
    }
}
