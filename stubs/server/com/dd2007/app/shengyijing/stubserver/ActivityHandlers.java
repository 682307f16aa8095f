// Stand-in for the app's server (test code): marketing activities.
package com.dd2007.app.shengyijing.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static com.dd2007.app.shengyijing.stubserver.ServerState.decimal;

/**
 * Group buying (activity type "4"), flash sales ("3"), new-customer offers ("2"), universal activities ("5") and the
 * home recommend. Tables: marketSpus (the shop's goods as activities offer them, with their SKUs), customActivities
 * (the platform's universal activities), flashSaleScenes, marketActivities (the shop's sign-ups), activitySpus (the
 * goods of a sign-up, with their activity prices), collageGroups (groups formed in a group buying), homeGroups,
 * homeSignUps, homeItems, marketHouses (projects by city) and ptAreas (city name to area code).
 * An activity's state: 1 not started, 2 running, 3 ended, from its dates and today.
 */
public class ActivityHandlers {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] STATE_NAMES = {"", "未开始", "进行中", "已结束"};
    private static final String[] WEEK = {"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    public static void register(StubServer server) {
        server.route("market/market/Activity/saveMarketActivityOrPreferential", ActivityHandlers::save);
        server.route("market/market/Activity/queryActivity", ActivityHandlers::queryActivity);
        server.route("market/market/newActivity/queryAppFlashSaleActivity", ActivityHandlers::queryFlashSales);
        server.route("market/market/newActivity/queryAppNewActivitySpu", ActivityHandlers::queryActivitySpus);
        server.route("market/market/Activity/queryActivitySpu", ActivityHandlers::queryActivityItems);
        server.route("market/market/Activity/deleteitemSpu", ActivityHandlers::deleteSpus);
        server.route("market/market/Activity/queryActivityDate", ActivityHandlers::queryDates);
        server.route("market/market/Activity/queryActivityScene", r -> Result.ok(r.state().table("flashSaleScenes")));
        server.route("market/market/newActivity/queryCollageAnalysis", ActivityHandlers::queryCollage);
        server.route("market/market/Type/queryCustomActivity", ActivityHandlers::queryCustomActivities);
        server.route("market/market/home/enrolmentItemData", ActivityHandlers::querySignUps);
        server.route("market/market/home/saveMarketHomeSignUps", ActivityHandlers::saveSignUp);
        server.route("items/items/home/queryItemsGroupSelect", ActivityHandlers::queryHomeGroups);
        server.route("market/market/home/queryHomeItembyId", ActivityHandlers::queryHomeItems);
        server.route("market/market/home/delItemsSpu", ActivityHandlers::deleteHomeItem);
        server.route("market/market/itemSpu/addHomeItemSpu", ActivityHandlers::addHomeItems);
        server.route("market/market/home/queryHomeitemSpuApp", ActivityHandlers::queryHomeSelectable);
        server.route("market/market/home/queryAppTypeHouseByCity", ActivityHandlers::queryHouses);
        // Other areas' screens (coupons, chat, advertising) call these too: the first area to register one serves it.
        if (!server.hasRoute("market/market/Activity/queryitemSpuApp")) {
            server.route("market/market/Activity/queryitemSpuApp", ActivityHandlers::querySelectable);
        }
        if (!server.hasRoute("system/ptarea/queryPtAreaId")) {
            server.route("system/ptarea/queryPtAreaId", ActivityHandlers::areaId);
        }
    }

    // ---------------------------------------------------------------- sign-ups of activities

    /**
     * Signs goods up for an activity: JSON body with activityType and itemData (a list, or the list as a JSON string,
     * one entry per SKU: itemSpuId, itemSkuId, marketPrice), plus the type's own fields (dates, scene, group size,
     * limit). Each price must be above 0 and not above the SKU's price; goods already in an unfinished activity of
     * the same type are refused.
     */
    static Object save(Request r) {
        JsonObject body = r.jsonObject();
        String type = s(body, "activityType");
        JsonElement data = body.get("itemData");
        if (data != null && data.isJsonPrimitive()) {
            data = JsonParser.parseString(data.getAsString());
        }
        if (type.isEmpty() || data == null || !data.isJsonArray() || data.getAsJsonArray().size() == 0) {
            return Result.fail("500", "请选择商品");
        }
        String shopId = shopId(r);
        JsonObject activity = new JsonObject();
        activity.addProperty("id", r.state().newId());
        activity.addProperty("shopId", shopId);
        activity.addProperty("activityType", type);
        for (String key : new String[]{"startDate", "endDate", "rushToBuyDate", "groupNumber", "activityTypeId"}) {
            if (body.has(key)) {
                activity.addProperty(key, s(body, key));
            }
        }
        if (body.has("scene")) {
            activity.addProperty("scene", body.get("scene").getAsInt());
        }
        activity.addProperty("limitPerPerson", body.has("limitPerPerson") ? body.get("limitPerPerson").getAsInt() : 0);
        String name = body.has("name") ? s(body, "name") : "2".equals(type) ? "新人专享" : "3".equals(type) ? "限时抢购" : "4".equals(type) ? "拼团" : "活动";
        activity.addProperty("name", name);
        activity.addProperty("activityName", name);
        activity.addProperty("time", LocalDateTime.now().format(TIME));
        if ("3".equals(type) && (activity.get("rushToBuyDate") == null || activity.get("scene") == null)) {
            return Result.fail("500", "请选择抢购日期和场次");
        }
        if ("5".equals(type)) {
            JsonObject universal = find(r.state().table("customActivities"), "id", s(activity, "activityTypeId"));
            if (universal == null || signUpClosed(universal)) {
                return Result.fail("500", "报名已结束");
            }
        }
        if ("4".equals(type) && (s(activity, "startDate").isEmpty() || s(activity, "endDate").isEmpty()
                || s(activity, "startDate").compareTo(s(activity, "endDate")) > 0)) {
            return Result.fail("500", "活动时间有误");
        }

        List<JsonObject> spus = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray()) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject goods = find(r.state().table("marketSpus"), "spuId", s(entry, "itemSpuId"));
            if (goods == null || !shopId.equals(s(goods, "shopId"))) {
                return Result.fail("500", "商品不存在");
            }
            JsonObject busy = busyActivity(r, s(goods, "spuId"), type);
            if (busy != null) {
                return Result.fail("500", "商品“" + s(goods, "itemInfo") + "”已参加" + s(busy, "activityName"));
            }
            JsonObject spu = null;
            for (JsonObject o : spus) {
                if (s(o, "itemSpuId").equals(s(goods, "spuId"))) {
                    spu = o;
                }
            }
            if (spu == null) {
                spu = new JsonObject();
                spu.addProperty("id", r.state().newId());
                spu.addProperty("shopId", shopId);
                spu.addProperty("activityId", s(activity, "id"));
                spu.addProperty("type", type);
                spu.addProperty("itemSpuId", s(goods, "spuId"));
                spu.addProperty("auditState", 1);
                spu.addProperty("sales", "0");
                spu.addProperty("money", "0.00");
                spu.add("skuList", new JsonArray());
                spus.add(spu);
            }
            JsonObject goodsSku = null;
            String skuId = s(entry, "itemSkuId");
            for (JsonElement k : goods.getAsJsonArray("skuList")) {
                if (s(k.getAsJsonObject(), "skuId").equals(skuId)) {
                    goodsSku = k.getAsJsonObject();
                }
            }
            if (goodsSku == null) {
                return Result.fail("500", "商品规格不存在");
            }
            BigDecimal price = decimal(s(entry, "marketPrice"));
            if (price == null || price.signum() <= 0 || price.compareTo(decimal(s(goodsSku, "price"))) > 0) {
                return Result.fail("500", "活动价须大于0且不高于原价");
            }
            JsonObject sku = new JsonObject();
            sku.addProperty("skuId", skuId);
            sku.addProperty("skuName", s(goodsSku, "skuName"));
            sku.addProperty("specValue", s(goodsSku, "specValue"));
            sku.addProperty("price", s(goodsSku, "price"));
            sku.addProperty("activityPrice", price.toPlainString());
            spu.getAsJsonArray("skuList").add(sku);
        }
        r.state().table("marketActivities").add(activity);
        for (JsonObject spu : spus) {
            r.state().table("activitySpus").add(spu);
        }
        return Result.ok(null, "报名成功");
    }

    /** The shop's sign-ups of one activityType (group buying, universal), newest first, paged. */
    static Object queryActivity(Request r) {
        String type = r.param("activityType", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : shopRows(r, "marketActivities")) {
            if (type.equals(s(a, "activityType"))) {
                list.add(activityView(r, a));
            }
        }
        list.sort(Comparator.comparing((JsonObject a) -> s(a, "time")).reversed());
        return page(r, list);
    }

    /** The shop's flash sales whose state (by date) is the one asked for (0 all), newest sign-up first, paged. */
    static Object queryFlashSales(Request r) {
        int state = r.intParam("state", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : shopRows(r, "marketActivities")) {
            if ("3".equals(s(a, "activityType")) && (state == 0 || state(a) == state)) {
                list.add(0, activityView(r, a));
            }
        }
        return page(r, list);
    }

    /**
     * The goods of the shop's sign-ups (ActivitySpuBean): by type, activity state (0 all), audit state (0 all),
     * activities (activatyIds, comma separated), name, activity price (minPrice/maxPrice), sales money
     * (minMoney/maxMoney) and activity dates overlapping startDate..endDate.
     */
    static Object queryActivitySpus(Request r) {
        String type = r.param("type", "");
        int state = r.intParam("state", 0);
        int audit = r.intParam("auditState", 0);
        Set<String> ids = new HashSet<>(Arrays.asList(r.param("activatyIds", "").split(",")));
        String name = r.param("itemName", "");
        BigDecimal minPrice = decimal(r.param("minPrice")), maxPrice = decimal(r.param("maxPrice"));
        BigDecimal minMoney = decimal(r.param("minMoney")), maxMoney = decimal(r.param("maxMoney"));
        String from = r.param("startDate", ""), to = r.param("endDate", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject spu : shopRows(r, "activitySpus")) {
            JsonObject activity = find(r.state().table("marketActivities"), "id", s(spu, "activityId"));
            JsonObject v = spuView(r, spu);
            if (activity == null || !type.equals(s(spu, "type"))
                    || (state != 0 && state(activity) != state)
                    || (audit != 0 && spu.get("auditState").getAsInt() != audit)
                    || (!r.param("activatyIds", "").isEmpty() && !ids.contains(s(spu, "activityId")))
                    || !s(v, "itemSpuName").contains(name)
                    || !within(decimal(s(v, "activityPrice")), minPrice, maxPrice)
                    || !within(decimal(s(v, "money")), minMoney, maxMoney)
                    || (!from.isEmpty() && !s(activity, "endDate").isEmpty() && s(activity, "endDate").compareTo(from) < 0)
                    || (!to.isEmpty() && !s(activity, "startDate").isEmpty() && s(activity, "startDate").compareTo(to) > 0)) {
                continue;
            }
            list.add(v);
        }
        return page(r, list);
    }

    /**
     * The goods of the shop's sign-ups as MarketItemBean: by type, activityId, auditState (0 all), sorted by
     * sortName (0 stock, 1 visitors, 2 sales, 3 sales money) in sortOrder ("asc"/"desc").
     */
    static Object queryActivityItems(Request r) {
        String type = r.param("type", "");
        String activityId = r.param("activityId", "");
        int audit = r.intParam("auditState", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject spu : shopRows(r, "activitySpus")) {
            if (type.equals(s(spu, "type")) && (activityId.isEmpty() || activityId.equals(s(spu, "activityId")))
                    && (audit == 0 || spu.get("auditState").getAsInt() == audit)) {
                JsonObject v = spuView(r, spu);
                v.addProperty("spuId", s(spu, "itemSpuId"));
                v.addProperty("itemInfo", s(v, "itemSpuName"));
                v.addProperty("shState", spu.get("auditState").getAsInt());
                v.addProperty("numberOfVisitors", "0");
                list.add(v);
            }
        }
        String[] keys = {"itemStock", "numberOfVisitors", "sales", "money"};
        int sortName = r.intParam("sortName", -1);
        if (sortName >= 0 && sortName < keys.length) {
            String sortKey = keys[sortName];
            Comparator<JsonObject> c = Comparator.comparing(o -> decimal(s(o, sortKey)));
            list.sort("desc".equals(r.param("sortOrder")) ? c.reversed() : c);
        }
        return page(r, list);
    }

    /** Takes goods (activitySpus ids, comma separated) of the shop out of their activities. */
    static Object deleteSpus(Request r) {
        Set<String> ids = new HashSet<>(Arrays.asList(r.param("spuIds", "").split(",")));
        int removed = removeIf(r.state().table("activitySpus"),
                o -> ids.contains(s(o, "id")) && shopId(r).equals(s(o, "shopId")));
        return removed == 0 ? Result.fail("500", "商品不存在") : Result.ok(null, "移除成功");
    }

    /** The dates a flash sale can be signed up for: the next seven days. */
    static Object queryDates(Request r) {
        List<String> dates = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            dates.add(LocalDate.now().plusDays(i).toString());
        }
        return Result.ok(dates);
    }

    /** The groups formed for one item of a group buying, by state ("1" forming, "2" formed, "3" failed). */
    static Object queryCollage(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.state().table("collageGroups")) {
            JsonObject g = e.getAsJsonObject();
            if (s(g, "activityId").equals(r.param("activatyId", "")) && s(g, "itemId").equals(r.param("itemId", ""))
                    && s(g, "state").equals(r.param("state", ""))) {
                list.add(g);
            }
        }
        return page(r, list);
    }

    /** The platform's universal activities, each with its sign-up state: 1 open, 2 closed (its sign-up has ended). */
    static Object queryCustomActivities(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.state().table("customActivities")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("state", signUpClosed(a) ? 2 : 1);
            list.add(a);
        }
        return page(r, list);
    }

    private static boolean signUpClosed(JsonObject universal) {
        return LocalDate.now().toString().compareTo(s(universal, "signUpEndDate")) > 0;
    }

    /**
     * Goods the shop can add to an activity (MarketItemBean): not those already listed (spuIds), by name and group,
     * sorted by price, sales or stock ("0" ascending, "1" descending). With an activityType, goods already in an
     * unfinished activity of that type come with state false and that activity's name.
     */
    static Object querySelectable(Request r) {
        String type = r.param("activityType", "");
        return selectable(r, spu -> {
            JsonObject busy = type.isEmpty() ? null : busyActivity(r, s(spu, "spuId"), type);
            spu.addProperty("state", busy == null);
            if (busy != null) {
                spu.addProperty("activityName", s(busy, "activityName"));
            }
        });
    }

    // ---------------------------------------------------------------- home recommend

    /** The shop's home-recommend sign-ups, newest first, each with its goods count. */
    static Object querySignUps(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : shopRows(r, "homeSignUps")) {
            JsonObject v = s.deepCopy();
            int n = 0;
            for (JsonElement e : r.state().table("homeItems")) {
                n += s(e.getAsJsonObject(), "homeRecommendId").equals(s(s, "id")) ? 1 : 0;
            }
            v.addProperty("spuNum", String.valueOf(n));
            list.add(0, v);
        }
        return page(r, list);
    }

    /**
     * Signs goods up for the home recommend: JSON body with isAll ("1" nationwide, "2" projects in houseData),
     * entrytype ("2" a new group named groupName, "1" the existing groupId), longDisplay ("1", or "2" with endDate)
     * and itemData (itemSpuId). The sign-up waits for audit.
     */
    static Object saveSignUp(Request r) {
        JsonObject body = r.jsonObject();
        JsonArray items = body.has("itemData") && body.get("itemData").isJsonArray() ? body.getAsJsonArray("itemData") : new JsonArray();
        if (items.size() == 0) {
            return Result.fail("500", "请选择商品");
        }
        boolean newGroup = "2".equals(s(body, "entrytype"));
        if (newGroup ? s(body, "groupName").isEmpty() : find(r.state().table("homeGroups"), "id", s(body, "groupId")) == null) {
            return Result.fail("500", "请选择分组");
        }
        if (!"1".equals(s(body, "longDisplay")) && s(body, "endDate").isEmpty()) {
            return Result.fail("500", "请选择下架时间");
        }
        List<String> houses = new ArrayList<>();
        if ("2".equals(s(body, "isAll")) && body.has("houseData")) {
            for (JsonElement h : body.getAsJsonArray("houseData")) {
                houses.add(s(h.getAsJsonObject(), "houseName"));
            }
        }
        JsonObject signUp = new JsonObject();
        signUp.addProperty("id", r.state().newId());
        signUp.addProperty("shopId", shopId(r));
        signUp.addProperty("groupId", newGroup ? r.state().newId() : s(body, "groupId"));
        signUp.addProperty("groupName", s(body, "groupName"));
        signUp.addProperty("houseName", String.join(",", houses));
        signUp.addProperty("entrytype", newGroup ? "分组" : "商品");
        signUp.addProperty("auditState", "待审核");
        signUp.addProperty("longDisplay", s(body, "longDisplay"));
        signUp.addProperty("endDate", "1".equals(s(body, "longDisplay")) ? "长期" : s(body, "endDate"));
        r.state().table("homeSignUps").add(signUp);
        for (JsonElement e : items) {
            addHomeItem(r, s(signUp, "id"), s(e.getAsJsonObject(), "itemSpuId"));
        }
        return Result.ok(null, "报名成功");
    }

    /** The home-recommend groups of the nationwide scope, or of one project (houseId) as well. */
    static Object queryHomeGroups(Request r) {
        String house = r.param("houseId", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.state().table("homeGroups")) {
            String h = s(e.getAsJsonObject(), "houseId");
            if (h.isEmpty() || h.equals(house)) {
                list.add(e.getAsJsonObject());
            }
        }
        return Result.ok(list);
    }

    /** The goods of one home-recommend sign-up (MarketItemBean with its auditState), sorted as asked, paged. */
    static Object queryHomeItems(Request r) {
        String id = r.param("homeRecommendId", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.state().table("homeItems")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject goods = find(r.state().table("marketSpus"), "spuId", s(item, "spuId"));
            if (id.equals(s(item, "homeRecommendId")) && goods != null) {
                JsonObject v = goods.deepCopy();
                v.addProperty("auditState", s(item, "auditState"));
                list.add(v);
            }
        }
        sort(r, list);
        return page(r, list);
    }

    /** Takes one item (spuId) out of a home-recommend sign-up. */
    static Object deleteHomeItem(Request r) {
        String id = r.param("homeRecommendId", ""), spuId = r.param("spuId", "");
        JsonObject signUp = find(r.state().table("homeSignUps"), "id", id);
        if (signUp == null || !shopId(r).equals(s(signUp, "shopId"))) {
            return Result.fail("500", "报名记录不存在");
        }
        int removed = removeIf(r.state().table("homeItems"), o -> id.equals(s(o, "homeRecommendId")) && spuId.equals(s(o, "spuId")));
        return removed == 0 ? Result.fail("500", "商品不存在") : Result.ok(null, "移除成功");
    }

    /** Adds goods (itemData, a JSON string of itemSpuId entries) to a home-recommend sign-up; they wait for audit. */
    static Object addHomeItems(Request r) {
        String id = r.param("homeRecommendId", "");
        JsonObject signUp = find(r.state().table("homeSignUps"), "id", id);
        if (signUp == null || !shopId(r).equals(s(signUp, "shopId"))) {
            return Result.fail("500", "报名记录不存在");
        }
        JsonArray items = JsonParser.parseString(r.param("itemData", "[]")).getAsJsonArray();
        if (items.size() == 0) {
            return Result.fail("500", "请选择商品");
        }
        for (JsonElement e : items) {
            addHomeItem(r, id, s(e.getAsJsonObject(), "itemSpuId"));
        }
        return Result.ok(null, "添加成功");
    }

    /** Goods the shop can add to the home recommend: those in no home-recommend sign-up of the shop yet. */
    static Object queryHomeSelectable(Request r) {
        Set<String> taken = new HashSet<>();
        for (JsonElement e : r.state().table("homeItems")) {
            JsonObject signUp = find(r.state().table("homeSignUps"), "id", s(e.getAsJsonObject(), "homeRecommendId"));
            if (signUp != null && shopId(r).equals(s(signUp, "shopId"))) {
                taken.add(s(e.getAsJsonObject(), "spuId"));
            }
        }
        return selectable(r, spu -> {
            spu.addProperty("state", !taken.contains(s(spu, "spuId")));
            if (taken.contains(s(spu, "spuId"))) {
                spu.addProperty("activityName", "首页推荐");
            }
        });
    }

    /** The projects of one city (shiCode), by name. */
    static Object queryHouses(Request r) {
        String city = r.param("shiCode", ""), name = r.param("houseName", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.state().table("marketHouses")) {
            JsonObject h = e.getAsJsonObject();
            if (city.equals(s(h, "shiCode")) && s(h, "name").contains(name)) {
                list.add(h);
            }
        }
        return page(r, list);
    }

    /** data = the area code of a city name. */
    static Object areaId(Request r) {
        JsonObject area = find(r.state().table("ptAreas"), "areaName", r.param("areaName", ""));
        return area == null ? Result.fail("500", "未找到该城市") : Result.ok(s(area, "areaId"));
    }

    // ---------------------------------------------------------------- helpers

    private static void addHomeItem(Request r, String signUpId, String spuId) {
        JsonObject item = new JsonObject();
        item.addProperty("id", r.state().newId());
        item.addProperty("homeRecommendId", signUpId);
        item.addProperty("spuId", spuId);
        item.addProperty("auditState", "1");
        r.state().table("homeItems").add(item);
    }

    private static Object selectable(Request r, java.util.function.Consumer<JsonObject> mark) {
        Set<String> listed = new HashSet<>(Arrays.asList(r.param("spuIds", "").split(",")));
        String name = r.param("nameOrpageNum", ""), group = r.param("groupId", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject goods : shopRows(r, "marketSpus")) {
            if (!listed.contains(s(goods, "spuId")) && s(goods, "itemInfo").contains(name)
                    && (group.isEmpty() || group.equals(s(goods, "groupId")))) {
                JsonObject v = goods.deepCopy();
                v.addProperty("itemSpuName", s(goods, "itemInfo"));
                mark.accept(v);
                list.add(v);
            }
        }
        sort(r, list);
        return page(r, list);
    }

    /** Sorts by priceSort, salesSort or inventorySort ("0" ascending, "1" descending), the first one sent. */
    private static void sort(Request r, List<JsonObject> list) {
        String[][] sorts = {{"priceSort", "price"}, {"salesSort", "sales"}, {"inventorySort", "itemStock"}};
        for (String[] sort : sorts) {
            String order = r.param(sort[0], "");
            if (order.equals("0") || order.equals("1")) {
                Comparator<JsonObject> c = Comparator.comparing(o -> decimal(s(o, sort[1])));
                list.sort(order.equals("1") ? c.reversed() : c);
                return;
            }
        }
    }

    /** The unfinished sign-up of this type that already holds these goods, or null. */
    private static JsonObject busyActivity(Request r, String spuId, String type) {
        for (JsonObject spu : shopRows(r, "activitySpus")) {
            JsonObject a = find(r.state().table("marketActivities"), "id", s(spu, "activityId"));
            if (a != null && spuId.equals(s(spu, "itemSpuId")) && type.equals(s(spu, "type")) && state(a) != 3) {
                return a;
            }
        }
        return null;
    }

    /**
     * A sign-up as MarketActivityBean: state, goods count and, for flash sales, day, week day, scene and the counts of
     * the shop's orders (OrderHandlers' "orders") holding its SKUs: orderNum all of them, payNum the paid (state 1 to 4).
     */
    private static JsonObject activityView(Request r, JsonObject a) {
        JsonObject v = a.deepCopy();
        int n = 0;
        for (JsonElement e : r.state().table("activitySpus")) {
            n += s(e.getAsJsonObject(), "activityId").equals(s(a, "id")) ? 1 : 0;
        }
        v.addProperty("state", state(a));
        v.addProperty("stateName", STATE_NAMES[state(a)]);
        v.addProperty("num", String.valueOf(n));
        v.addProperty("spuNum", String.valueOf(n));
        if ("3".equals(s(a, "activityType"))) {
            LocalDate day = LocalDate.parse(s(a, "rushToBuyDate"));
            int hour = a.get("scene").getAsInt();
            v.addProperty("activatyId", s(a, "id"));
            v.addProperty("qgday", day.toString());
            v.addProperty("xingqi", WEEK[day.getDayOfWeek().getValue()]);
            v.addProperty("hdName", String.format("%02d:00场", hour));
            v.addProperty("time", day + " " + String.format("%02d:00", hour));
            BigDecimal money = BigDecimal.ZERO;
            Set<String> skus = new HashSet<>();
            for (JsonElement e : r.state().table("activitySpus")) {
                if (s(e.getAsJsonObject(), "activityId").equals(s(a, "id"))) {
                    money = money.add(decimal(s(e.getAsJsonObject(), "money")));
                    e.getAsJsonObject().getAsJsonArray("skuList").forEach(k -> skus.add(s(k.getAsJsonObject(), "skuId")));
                }
            }
            v.addProperty("sfMoney", money.toPlainString());
            int ordered = 0, paid = 0;
            for (JsonObject o : shopRows(r, "orders")) {
                boolean holds = false;
                for (JsonElement i : o.getAsJsonArray("items")) {
                    holds |= skus.contains(s(i.getAsJsonObject(), "itemId"));
                }
                int state = o.get("orderState").getAsInt();
                ordered += holds ? 1 : 0;
                paid += holds && state >= 1 && state <= 4 ? 1 : 0;
            }
            v.addProperty("orderNum", ordered);
            v.addProperty("payNum", paid);
        }
        return v;
    }

    /** Goods of a sign-up as ActivitySpuBean: name, image, price and stock from the goods, lowest activity price. */
    private static JsonObject spuView(Request r, JsonObject spu) {
        JsonObject v = spu.deepCopy();
        JsonObject goods = find(r.state().table("marketSpus"), "spuId", s(spu, "itemSpuId"));
        JsonObject activity = find(r.state().table("marketActivities"), "id", s(spu, "activityId"));
        if (goods != null) {
            v.addProperty("itemSpuName", s(goods, "itemInfo"));
            v.addProperty("imagePath", s(goods, "imagePath"));
            v.addProperty("price", s(goods, "price"));
            v.addProperty("itemStock", s(goods, "itemStock"));
        }
        BigDecimal min = null;
        for (JsonElement e : spu.getAsJsonArray("skuList")) {
            BigDecimal p = decimal(s(e.getAsJsonObject(), "activityPrice"));
            min = min == null || p.compareTo(min) < 0 ? p : min;
        }
        v.addProperty("activityPrice", min == null ? "" : min.toPlainString());
        if (activity != null) {
            v.addProperty("stateName", STATE_NAMES[state(activity)]);
            v.addProperty("limitPerPerson", activity.get("limitPerPerson").getAsInt());
            v.addProperty("time", s(activity, "startDate").isEmpty() ? s(activity, "time")
                    : s(activity, "startDate") + "至" + s(activity, "endDate"));
        }
        return v;
    }

    /** 1 not started, 2 running, 3 ended: a flash sale by its day, others by start and end date; no dates, running. */
    private static int state(JsonObject a) {
        String today = LocalDate.now().toString();
        String start = a.has("rushToBuyDate") ? s(a, "rushToBuyDate") : s(a, "startDate");
        String end = a.has("rushToBuyDate") ? s(a, "rushToBuyDate") : s(a, "endDate");
        if (!start.isEmpty() && today.compareTo(start) < 0) {
            return 1;
        }
        return !end.isEmpty() && today.compareTo(end) > 0 ? 3 : 2;
    }

    private static String shopId(Request r) {
        return s(r.account().getAsJsonArray("shops").get(0).getAsJsonObject().getAsJsonObject("shop"), "id");
    }

    private static List<JsonObject> shopRows(Request r, String table) {
        List<JsonObject> list = new ArrayList<>();
        String shop = shopId(r);
        for (JsonElement e : r.state().table(table)) {
            if (shop.equals(s(e.getAsJsonObject(), "shopId"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static Result page(Request r, List<JsonObject> list) {
        return Result.page(list, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    private static JsonObject find(JsonArray table, String key, String value) {
        for (JsonElement e : table) {
            if (value.equals(s(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int removeIf(JsonArray table, Predicate<JsonObject> test) {
        int removed = 0;
        for (int i = table.size() - 1; i >= 0; i--) {
            if (test.test(table.get(i).getAsJsonObject())) {
                table.remove(i);
                removed++;
            }
        }
        return removed;
    }

    private static boolean within(BigDecimal v, BigDecimal min, BigDecimal max) {
        return v == null || ((min == null || v.compareTo(min) >= 0) && (max == null || v.compareTo(max) <= 0));
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
