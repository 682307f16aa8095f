// Stand-in for the app's server (test code): main screen, its tabs and push.
package com.dd2007.app.shengyijing.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.dd2007.app.shengyijing.stubserver.ServerState.find;
import static com.dd2007.app.shengyijing.stubserver.ServerState.str;

public class MainHandlers {

    public static void register(StubServer server) {
        server.openRoute("userplat/1_0/userPlat/app/smallProgram/checkVersion.dd", MainHandlers::checkVersion);
        server.route("order/order/bussiness/queryCurrentStoreData", MainHandlers::storeData);
        server.route("auth/im/queryUserImAccount", MainHandlers::imAccount);
        server.route("auth/1_0/user/message/queryMessageNotRead", MainHandlers::messageNotRead);
        server.route("auth/1_0/user/message/queryAppUserMessage", MainHandlers::userMessages);
        server.route("order/order/capital/manage/queryUserAssetMsg", MainHandlers::userAsset);
        server.route("order/order/capital/manage/queryWithdrawalAccountInfo2", MainHandlers::withdrawAccounts);
        server.route("adaccount/dindoadsen/account/queryAccountBalance", MainHandlers::adAccountBalance);
    }

    /**
     * The newest release of this app type and system ("appVersions": appType, xtType, versionCode, title, value,
     * url, state 2 = forced) whose versionCode is above the version sent; data null when there is none.
     * A url without a scheme is served by this server.
     */
    static Object checkVersion(Request r) {
        int version = r.intParam("version", 0);
        JsonObject newest = null;
        for (JsonElement e : r.state().table("appVersions")) {
            JsonObject v = e.getAsJsonObject();
            if (str(v, "appType").equals(r.param("appType", "")) && str(v, "xtType").equals(r.param("xtType", ""))
                    && v.get("versionCode").getAsInt() > version
                    && (newest == null || v.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt())) {
                newest = v;
            }
        }
        if (newest == null) {
            return Result.ok(null, "已是最新版本");
        }
        JsonObject data = newest.deepCopy();
        if (!str(data, "url").contains("://")) {
            data.addProperty("url", r.server.baseUrl() + str(data, "url"));
        }
        return Result.ok(data);
    }

    /**
     * Today's figures and the open counts of the logged-in shop, from OrderHandlers' "orders" (orderState 0 unpaid,
     * 1 to ship, 2 to serve, 3 shipped, 4 done, 5 closed; orderTime; userId the buyer; items, discountPrice,
     * freightPrice) and ServiceHandlers' "refunds" (refundState 3 to 6 still under way).
     */
    static Object storeData(Request r) {
        String shopId = shopId(r);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        int[] byState = new int[6];
        int all = 0, now = 0, paid = 0, dsh = 0;
        BigDecimal money = BigDecimal.ZERO;
        Set<String> buyers = new HashSet<>();
        for (JsonElement e : r.state().table("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(o, "shopId").equals(shopId)) {
                continue;
            }
            int state = o.get("orderState").getAsInt();
            all++;
            byState[state]++;
            if (str(o, "orderTime").startsWith(today)) {
                now++;
                if (state >= 1 && state <= 4) {
                    paid++;
                    money = money.add(payPrice(o));
                    buyers.add(str(o, "userId"));
                }
            }
        }
        for (JsonElement e : r.state().table("refunds")) {
            JsonObject refund = e.getAsJsonObject();
            int state = refund.get("refundState").getAsInt();
            dsh += str(refund, "shopId").equals(shopId) && state >= 3 && state <= 6 ? 1 : 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("buyersNumber", String.valueOf(buyers.size()));
        data.addProperty("customerPrice", buyers.isEmpty() ? "0.00"
                : money.divide(BigDecimal.valueOf(buyers.size()), 2, RoundingMode.HALF_UP).toPlainString());
        data.addProperty("nowOrderNumber", String.valueOf(now));
        data.addProperty("payMoney", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
        data.addProperty("payPackNumber", String.valueOf(paid));
        data.addProperty("quantityOrderNumber", String.valueOf(all));
        data.addProperty("dfkNumber", String.valueOf(byState[0]));
        data.addProperty("dfhNumber", String.valueOf(byState[1]));
        data.addProperty("dfwNumber", String.valueOf(byState[2]));
        data.addProperty("dshNumber", String.valueOf(dsh));
        return Result.ok(data);
    }

    /** What the buyer paid: the goods (itemPrice x itemNum) less discountPrice plus freightPrice. */
    private static BigDecimal payPrice(JsonObject o) {
        BigDecimal sum = new BigDecimal(str(o, "freightPrice").isEmpty() ? "0" : str(o, "freightPrice"));
        sum = sum.subtract(new BigDecimal(str(o, "discountPrice").isEmpty() ? "0" : str(o, "discountPrice")));
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            sum = sum.add(new BigDecimal(str(item, "itemPrice")).multiply(new BigDecimal(str(item, "itemNum"))));
        }
        return sum;
    }

    /** The IM account of a user ("imAccounts"), made on first request; shopId and shopUrl are kept with it. */
    static Object imAccount(Request r) {
        String userId = r.param("userId", "");
        if (userId.isEmpty()) {
            return Result.fail("500", "userId不能为空");
        }
        JsonObject account = find(r.state().table("imAccounts"), "userId", userId);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("userId", userId);
            account.addProperty("imAccount", "syj_" + userId);
            account.addProperty("loginState", 1);
            r.state().table("imAccounts").add(account);
        }
        account.addProperty("imsign", ServerState.randomHex(32));
        account.addProperty("shopId", r.param("shopId", ""));
        account.addProperty("shopUrl", r.param("shopUrl", ""));
        return Result.ok(account);
    }

    /** The logged-in user's messages of one type ("userMessages": userId, messageType, readState, sendTime ...). */
    private static List<JsonObject> messages(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.state().table("userMessages")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "userId").equals(str(r.user(), "userId")) && str(m, "messageType").equals(r.param("messageType", ""))) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparing((JsonObject m) -> str(m, "sendTime")).reversed());
        return list;
    }

    /** data = the number of unread messages of the type sent. */
    static Object messageNotRead(Request r) {
        int count = 0;
        for (JsonObject m : messages(r)) {
            count += m.has("readState") && m.get("readState").getAsInt() == 1 ? 0 : 1;
        }
        return Result.ok(count);
    }

    /** One page (pageIndex, pageSize) of the type's messages, newest first; the page sent is read from then on. */
    static Object userMessages(Request r) {
        List<JsonObject> all = messages(r);
        Result page = Result.page(all, r.intParam("pageIndex", 1), r.intParam("pageSize", 10));
        List<Object> shown = new ArrayList<>();
        for (Object o : (List<?>) page.data) {
            JsonObject m = (JsonObject) o;
            shown.add(m.deepCopy());
            m.addProperty("readState", 1);
        }
        page.data = shown;
        return page;
    }

    /** The withdrawable money of the logged-in unit ("userAssets": unitId, wtxMoney); 0.00 when it has none. */
    static Object userAsset(Request r) {
        JsonObject asset = find(r.state().table("userAssets"), "unitId", str(r.user(), "unitId"));
        JsonObject data = new JsonObject();
        data.addProperty("wtxMoney", asset == null ? "0.00" : str(asset, "wtxMoney"));
        return Result.ok(data);
    }

    /** The unit's withdrawal accounts ("withdrawAccounts"); extend "1" when there is one, else "0". */
    static Object withdrawAccounts(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : r.state().table("withdrawAccounts")) {
            if (str(e.getAsJsonObject(), "unitId").equals(str(r.user(), "unitId"))) {
                list.add(e);
            }
        }
        Result result = Result.ok(list);
        result.extend = list.size() > 0 ? "1" : "0";
        return result;
    }

    /** The ad account balance of the unit sent ("adAccounts": unitId, accountBalance); 0 when it has none. */
    static Object adAccountBalance(Request r) {
        JsonObject account = find(r.state().table("adAccounts"), "unitId", r.param("unitId", ""));
        JsonObject data = new JsonObject();
        data.addProperty("accountBalance", account == null ? 0 : account.get("accountBalance").getAsDouble());
        return Result.ok(data);
    }

    private static String shopId(Request r) {
        JsonArray shops = r.account().getAsJsonArray("shops");
        return shops == null || shops.size() == 0 ? "" : str(shops.get(0).getAsJsonObject().getAsJsonObject("shop"), "id");
    }
}
