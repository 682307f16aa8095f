// Stand-in for the app's server (test code): marketing hub and coupons.
package com.dd2007.app.shengyijing.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Coupons (table "coupons": a shop's coupons as the app's CouponItemBean, plus shopId, itemSpuIds and
 * stopped), who took them (table "couponReceipts": couponId, userId, name, mobile, headImgUrl, time,
 * used, sfMoney, itemDiscount, dealTime) and the shop's ordering clients they are granted to (table
 * "couponClients": shopId plus the fields of ShopClientBean). A coupon's radioState is worked out on
 * each query: 0 in progress, 1 not started (before startDate), 2 ended (after endDate, or stopped).
 */
public class CouponHandlers {

    /**
     * saveMarketActivityOrPreferential is shared with the marketing activities: this class registers after
     * ActivityHandlers, answers activityType "1" (coupons) and passes every other type on to ActivityHandlers.
     * The goods picker's queryitemSpuApp is ActivityHandlers' (without activityType every goods is selectable).
     */
    public static void register(StubServer server) {
        server.route("market/market/Preferential/appQueryCouponData", CouponHandlers::couponList);
        server.route("market/market/Activity/saveMarketActivityOrPreferential", CouponHandlers::saveCoupon);
        server.route("market/market/Preferential/updateCouponState", CouponHandlers::stopCoupon);
        server.route("market/market/Preferential/undateCouponStock", CouponHandlers::addStock);
        server.route("market/market/ItemSpu/queryItemSpuByShopId", CouponHandlers::couponGoods);
        server.route("market/market/Preferential/queryOrderPeople", CouponHandlers::orderPeople);
        server.route("market/market/Coupon/saveUserCoupon", CouponHandlers::grant);
        server.route("market/market/Preferential/appQueryCouponPeople", CouponHandlers::receivers);
        server.route("market/market/Preferential/appQueryPreferentialUse", CouponHandlers::uses);
    }

    /** The envelope of queryItemSpuByShopId: the page, and the count of all goods the coupon applies to. */
    static class GoodsPage extends Result {
        int itemsSum;
    }

    static String shopId(Request r) {
        JsonArray shops = r.account().getAsJsonArray("shops");
        return shops == null || shops.size() == 0 ? ""
                : shops.get(0).getAsJsonObject().getAsJsonObject("shop").get("id").getAsString();
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String money(BigDecimal v) {
        return v.stripTrailingZeros().toPlainString();
    }

    /** Copies of the shop's goods as the marketing screens see them (table "marketSpus" of ActivityHandlers' seed). */
    static List<JsonObject> shopGoods(Request r, String shopId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.state().table("marketSpus")) {
            if (str(e.getAsJsonObject(), "shopId").equals(shopId)) {
                list.add(e.getAsJsonObject().deepCopy());
            }
        }
        return list;
    }

    /** 0 in progress, 1 not started, 2 ended. */
    static int radioState(JsonObject c) {
        if (c.has("stopped") && c.get("stopped").getAsBoolean()) {
            return 2;
        }
        if ("1".equals(str(c, "couponEffective"))) {
            String today = today();
            if (today.compareTo(str(c, "startDate")) < 0) {
                return 1;
            }
            if (today.compareTo(str(c, "endDate")) > 0) {
                return 2;
            }
        }
        return 0;
    }

    /** The shop's coupon with this id, or null. */
    static JsonObject coupon(Request r, String id) {
        for (JsonElement e : r.state().table("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "id").equals(id) && str(c, "shopId").equals(shopId(r))) {
                return c;
            }
        }
        return null;
    }

    static List<JsonObject> receipts(Request r, String couponId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.state().table("couponReceipts")) {
            if (str(e.getAsJsonObject(), "couponId").equals(couponId)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** radioState, preferentialType (0 all), pageNum, pageSize: the shop's coupons, newest first. */
    static Object couponList(Request r) {
        int state = r.intParam("radioState", 0);
        int type = r.intParam("preferentialType", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.state().table("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "shopId").equals(shopId(r)) || radioState(c) != state
                    || (type != 0 && c.get("preferentialType").getAsInt() != type)) {
                continue;
            }
            JsonObject item = c.deepCopy();
            item.remove("itemSpuIds");
            item.remove("stopped");
            item.addProperty("radioState", state);
            int used = 0;
            BigDecimal paid = BigDecimal.ZERO;
            List<JsonObject> taken = receipts(r, str(c, "id"));
            for (JsonObject t : taken) {
                if (t.get("used").getAsBoolean()) {
                    used++;
                    paid = paid.add(new BigDecimal(str(t, "sfMoney")));
                }
            }
            item.addProperty("receiveNum", String.valueOf(taken.size()));
            item.addProperty("useNum", String.valueOf(used));
            item.addProperty("sfMoney", money(paid));
            list.add(0, item);
        }
        return Result.page(list, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    /**
     * JSON body; activityType "1" adds a coupon (couponId empty): preferentialType 1 store / 2 goods
     * (itemData: a JSON array string of {itemSpuId}), couponEffective 1 startDate..endDate / 2 ceDateNum days.
     */
    static Object saveCoupon(Request r) {
        JsonObject b = r.jsonObject();
        if (!"1".equals(str(b, "activityType"))) {
            return ActivityHandlers.save(r);
        }
        if (str(b, "preferentialName").isEmpty() || str(b, "preferentialAmount").isEmpty()
                || str(b, "minimumAmount").isEmpty() || str(b, "stock").isEmpty()) {
            return Result.fail("500", "请填写完整的优惠券信息");
        }
        if (new BigDecimal(str(b, "preferentialAmount")).compareTo(new BigDecimal(str(b, "minimumAmount"))) >= 0) {
            return Result.fail("500", "优惠金额必须小于使用条件");
        }
        boolean fixed = "1".equals(str(b, "couponEffective"));
        if (fixed && (str(b, "startDate").isEmpty() || str(b, "endDate").compareTo(str(b, "startDate")) < 0)) {
            return Result.fail("500", "优惠券有效期不正确");
        }
        JsonArray spuIds = new JsonArray();
        int type = b.get("preferentialType").getAsInt();
        if (type == 2) {
            for (JsonElement e : JsonParser.parseString(str(b, "itemData")).getAsJsonArray()) {
                spuIds.add(str(e.getAsJsonObject(), "itemSpuId"));
            }
            if (spuIds.size() == 0) {
                return Result.fail("500", "请选择商品");
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", r.state().newId());
        c.addProperty("shopId", shopId(r));
        for (String f : new String[]{"preferentialName", "preferentialAmount", "minimumAmount", "preferentialContent",
                "limitPerPerson", "stock", "publicDisplay"}) {
            c.addProperty(f, str(b, f));
        }
        c.addProperty("preferentialType", type);
        c.addProperty("couponEffective", fixed ? 1 : 2);
        c.addProperty("startDate", fixed ? str(b, "startDate") : "");
        c.addProperty("endDate", fixed ? str(b, "endDate") : "");
        c.addProperty("ceDateNum", fixed ? "" : str(b, "ceDateNum"));
        c.add("itemSpuIds", spuIds);
        c.addProperty("stopped", false);
        r.state().table("coupons").add(c);
        return Result.ok(null, "新增成功");
    }

    /** couponId: stops issuing; the coupon moves to the ended list. */
    static Object stopCoupon(Request r) {
        JsonObject c = coupon(r, r.param("couponId"));
        if (c == null) {
            return Result.fail("500", "优惠券不存在");
        }
        if (radioState(c) == 2) {
            return Result.fail("500", "优惠券已结束");
        }
        c.addProperty("stopped", true);
        return Result.ok(null, "已停止发放");
    }

    /** couponId, stock: adds that many to the stock of a coupon that has not ended. */
    static Object addStock(Request r) {
        JsonObject c = coupon(r, r.param("couponId"));
        int add = r.intParam("stock", 0);
        if (c == null) {
            return Result.fail("500", "优惠券不存在");
        }
        if (add <= 0) {
            return Result.fail("500", "增加库存必须大于0");
        }
        if (radioState(c) == 2) {
            return Result.fail("500", "优惠券已结束");
        }
        c.addProperty("stock", String.valueOf(Integer.parseInt(str(c, "stock")) + add));
        return Result.ok(null, "库存已增加");
    }

    /**
     * preferentialId, shopId, pageNum, pageSize: the goods a coupon applies to (a store coupon: all the
     * shop's goods) as CouponGoodsBean; itemsSum counts them all.
     */
    static Object couponGoods(Request r) {
        JsonObject c = coupon(r, r.param("preferentialId"));
        if (c == null) {
            return Result.fail("500", "优惠券不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : shopGoods(r, r.param("shopId", shopId(r)))) {
            if (c.get("preferentialType").getAsInt() == 1 || c.getAsJsonArray("itemSpuIds").contains(g.get("spuId"))) {
                JsonObject info = new JsonObject();
                info.addProperty("itemName", str(g, "itemInfo"));
                info.addProperty("imagePath", str(g, "imagePath"));
                JsonObject row = new JsonObject();
                row.addProperty("items_info", info.toString());
                row.addProperty("price", str(g, "price"));
                row.addProperty("itemStock", str(g, "itemStock"));
                rows.add(row);
            }
        }
        Result page = Result.page(rows, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
        GoodsPage answer = new GoodsPage();
        answer.code = page.code;
        answer.msg = page.msg;
        answer.state = true;
        answer.data = page.data;
        answer.total = page.total;
        answer.pageSize = page.pageSize;
        answer.pageCount = page.pageCount;
        answer.itemsSum = rows.size();
        return answer;
    }

    /** couponId, pageNum, pageSize: the shop's clients who have ordered, to grant the coupon to. */
    static Object orderPeople(Request r) {
        if (coupon(r, r.param("couponId")) == null) {
            return Result.fail("500", "优惠券不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.state().table("couponClients")) {
            if (str(e.getAsJsonObject(), "shopId").equals(shopId(r))) {
                list.add(e.getAsJsonObject());
            }
        }
        return Result.page(list, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    /**
     * couponId, peopleId (comma-joined userIds): each client takes one coupon; refused as a whole when
     * the coupon is not in progress, the stock is short or a client would pass the per-person limit.
     */
    static Object grant(Request r) {
        JsonObject c = coupon(r, r.param("couponId"));
        if (c == null) {
            return Result.fail("500", "优惠券不存在");
        }
        if (radioState(c) != 0) {
            return Result.fail("500", "优惠券不在发放中");
        }
        List<JsonObject> people = new ArrayList<>();
        for (String userId : r.param("peopleId", "").split(",")) {
            for (JsonElement e : r.state().table("couponClients")) {
                JsonObject p = e.getAsJsonObject();
                if (str(p, "userId").equals(userId) && str(p, "shopId").equals(shopId(r))) {
                    people.add(p);
                }
            }
        }
        if (people.isEmpty()) {
            return Result.fail("500", "请选择分发客户");
        }
        int stock = Integer.parseInt(str(c, "stock"));
        if (stock < people.size()) {
            return Result.fail("500", "优惠券库存不足");
        }
        int limit = Integer.parseInt(str(c, "limitPerPerson"));
        List<JsonObject> taken = receipts(r, str(c, "id"));
        for (JsonObject p : people) {
            int has = 0;
            for (JsonObject t : taken) {
                if (str(t, "userId").equals(str(p, "userId"))) {
                    has++;
                }
            }
            if (has >= limit) {
                return Result.fail("500", str(p, "userName") + "已达到每人限领数量");
            }
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (JsonObject p : people) {
            JsonObject t = new JsonObject();
            t.addProperty("id", r.state().newId());
            t.addProperty("couponId", str(c, "id"));
            t.addProperty("userId", str(p, "userId"));
            t.addProperty("name", str(p, "userName"));
            t.addProperty("mobile", str(p, "mobile"));
            t.addProperty("headImgUrl", str(p, "headImgUrl"));
            t.addProperty("time", time);
            t.addProperty("used", false);
            r.state().table("couponReceipts").add(t);
        }
        c.addProperty("stock", String.valueOf(stock - people.size()));
        return Result.ok(null, "发放成功");
    }

    /** preferentialId, pageNum, pageSize: who took the coupon, latest first (CouponRecordBean). */
    static Object receivers(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : receipts(r, r.param("preferentialId"))) {
            JsonObject row = new JsonObject();
            for (String f : new String[]{"headImgUrl", "name", "mobile", "time"}) {
                row.addProperty(f, str(t, f));
            }
            list.add(0, row);
        }
        return Result.page(list, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    /** preferentialId, pageNum, pageSize: data = {sfMoney, itemDiscount (totals), dataList (a page of uses)}. */
    static Object uses(Request r) {
        List<JsonObject> list = new ArrayList<>();
        BigDecimal paid = BigDecimal.ZERO;
        BigDecimal discount = BigDecimal.ZERO;
        for (JsonObject t : receipts(r, r.param("preferentialId"))) {
            if (!t.get("used").getAsBoolean()) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("userName", str(t, "name"));
            row.addProperty("mobile", str(t, "mobile"));
            row.addProperty("sfMoney", str(t, "sfMoney"));
            row.addProperty("itemDiscount", str(t, "itemDiscount"));
            row.addProperty("dealTime", str(t, "dealTime"));
            paid = paid.add(new BigDecimal(str(t, "sfMoney")));
            discount = discount.add(new BigDecimal(str(t, "itemDiscount")));
            list.add(row);
        }
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "dealTime")).reversed());
        Result page = Result.page(list, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
        JsonObject data = new JsonObject();
        data.addProperty("sfMoney", money(paid));
        data.addProperty("itemDiscount", money(discount));
        data.add("dataList", new com.google.gson.Gson().toJsonTree(page.data));
        page.data = data;
        return page;
    }
}
