// Stand-in for the app's server (test code): putting ads in and managing them.
package com.dd2007.app.shengyijing.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static com.dd2007.app.shengyijing.stubserver.ServerState.find;
import static com.dd2007.app.shengyijing.stubserver.ServerState.str;

/**
 * Reuses the ad place tables of seed-adplace.json ("areas", "adsensePositions", "adPlaces", "adPrices",
 * "adMateriels", and "adAccounts" of seed-shell.json for the balance). Own tables (seed-adput.json):
 * "adAreaProvinces" {sysAreaId, provinceName}; "adAudience" {ageData, interestData}: the audience choices;
 * "adPutPlans" {id, unitId, materielId, typeId, adsensePositionId, adsensePositionName, sysOssId, sysOssName,
 * materielIdjt, linkAddress, state, reason, startDate, duration, quota ("" or "0": no limit), todaySpent,
 * deductionType, advertisingType, gender, ageData, interest, hjIdType: [{houseId, adsensePositionPriceId,
 * consumptionType}]}; "adPlayRecords" {putOfRecordId, houseId, daysAgo, playTime, num1, num2, money}: plays of
 * a plan, dated relative to today (num1 viewers or exposures, num2 plays or clicks, money charged).
 */
public class AdPutHandlers {

    /** The plan state filter codes of the manage screen. */
    private static final String[] STATES = {"投放中", "暂停投放", "未开始投放", "审核中", "审核拒绝", "停止投放", "草稿"};

    public static void register(StubServer server) {
        server.route("adbasicset/basicSet/v2/management/queryAdsenseType", AdPutHandlers::positions);
        server.route("adbasicset/basicSet/v2/management/queryMateriel", AdPutHandlers::materiels);
        server.route("adbasicset/basicSet/v2/management/queryOpenCity", AdPutHandlers::openCities);
        server.route("adbasicset/basicSet/v2/management/queryLaunchHouse", AdPutHandlers::launchHouses);
        server.route("adbasicset/basicSet/Advertising/queryPriceByPorAndMa", AdPutHandlers::placePrices);
        server.route("adbasicset/basicSet/project/appQueryMaterielPriceAuota", AdPutHandlers::priceQuota);
        server.route("adbasicset/basicSet/v2/management/addOnThePlan", AdPutHandlers::addPlan);
        server.route("adbasicset/basicSet/Advertising/queryAppPutOfRecordDate", AdPutHandlers::plans);
        server.route("adbasicset/basicSet/v2/management/updateOnThePlan", AdPutHandlers::changePlanState);
        server.route("adbasicset/basicSet/v2/management/updateOnTheRules", AdPutHandlers::changeRules);
        server.route("adbasicset/basicSet/Advertising/delToAdvertising", AdPutHandlers::deletePlan);
        server.route("adbasicset/basicSet/Advertising/queryPutOfPeople", r -> r.state().table("adAudience"));
        server.route("adaccount/dindoadsen/account/appQueryputOfRecordPlayDetail", AdPutHandlers::playRecords);
        server.route("adaccount/adsense/account/v2/appQueryEffectAnalysisStatistics", AdPutHandlers::statistics);
        server.route("adaccount/adsense/account/v2/appQueryEffectAnalysis", AdPutHandlers::chart);
    }

    // ---------------------------------------------------------------- choosing material and places

    /** typeId (empty: all): the ad positions of that type, [{id, text}]. */
    static Object positions(Request r) {
        String typeId = r.param("typeId", "");
        JsonArray data = new JsonArray();
        for (JsonElement e : r.state().table("adsensePositions")) {
            JsonObject p = e.getAsJsonObject();
            if (typeId.isEmpty() || typeId.equals(str(p, "typeId"))) {
                JsonObject bean = new JsonObject();
                bean.addProperty("id", str(p, "lbId"));
                bean.addProperty("text", str(p, "lbName"));
                data.add(bean);
            }
        }
        return data;
    }

    /** typeId, positionId (empty: any): the merchant's approved materials, newest first. */
    static Object materiels(Request r) {
        String typeId = r.param("typeId", "");
        String positionId = r.param("positionId", "");
        List<JsonObject> data = new ArrayList<>();
        for (JsonElement e : r.state().table("adMateriels")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "unitId").equals(unitId(r)) && "审核通过".equals(str(m, "auditState"))
                    && (typeId.isEmpty() || typeId.equals(str(m, "typeId")))
                    && (positionId.isEmpty() || positionId.equals(str(m, "lbId")))) {
                JsonObject bean = new JsonObject();
                bean.addProperty("id", str(m, "wlId"));
                bean.addProperty("typeId", str(m, "typeId"));
                bean.addProperty("adsensePositionId", str(m, "lbId"));
                bean.addProperty("adsensePositionName", str(m, "lbName"));
                bean.addProperty("duration", m.has("duration") ? m.get("duration").getAsInt() : 0);
                for (String f : new String[]{"sysOssId", "sysOssName", "materielIdjt", "linkAddress"}) {
                    bean.addProperty(f, str(m, f));
                }
                data.add(0, bean);
            }
        }
        return data;
    }

    /** cityName (part of the name, empty: all): the cities with ad places, by first letter and province. */
    static Object openCities(Request r) {
        String cityName = r.param("cityName", "");
        Map<String, Map<String, JsonArray>> letters = new TreeMap<>();
        for (JsonElement e : r.state().table("areas")) {
            JsonObject area = e.getAsJsonObject();
            String id = str(area, "id");
            if (!str(area, "name").contains(cityName) || find(r.state().table("adPlaces"), "sysAreaId", id) == null) {
                continue;
            }
            JsonObject province = find(r.state().table("adAreaProvinces"), "sysAreaId", id);
            JsonObject city = new JsonObject();
            city.addProperty("sysAreaId", id);
            city.addProperty("cityName", str(area, "name"));
            city.addProperty("select", false);
            letters.computeIfAbsent(str(area, "letter"), k -> new LinkedHashMap<>())
                    .computeIfAbsent(str(province, "provinceName"), k -> new JsonArray()).add(city);
        }
        JsonArray cityData = new JsonArray();
        for (Map.Entry<String, Map<String, JsonArray>> letter : letters.entrySet()) {
            JsonArray provinces = new JsonArray();
            for (Map.Entry<String, JsonArray> p : letter.getValue().entrySet()) {
                JsonObject province = new JsonObject();
                province.addProperty("provinceName", p.getKey());
                province.add("cityMap", p.getValue());
                provinces.add(province);
            }
            JsonObject group = new JsonObject();
            group.addProperty("FIRST_LETTER", letter.getKey());
            group.add("province", provinces);
            cityData.add(group);
        }
        JsonObject data = new JsonObject();
        data.add("cityData", cityData);
        return data;
    }

    /**
     * sysAreaId (ids joined by commas), adsensePositionId, name (part of the name or address): per city, the places
     * there that sell that position, each with its prices of it, [{sysAreaId, name, list: [place]}].
     */
    static Object launchHouses(Request r) {
        String positionId = r.param("adsensePositionId", "");
        String name = r.param("name", "");
        JsonArray data = new JsonArray();
        for (String areaId : ids(r.param("sysAreaId", ""))) {
            JsonArray list = new JsonArray();
            for (JsonElement e : r.state().table("adPlaces")) {
                JsonObject place = e.getAsJsonObject();
                if (areaId.equals(str(place, "sysAreaId"))
                        && (str(place, "houseName").contains(name) || str(place, "address").contains(name))) {
                    JsonObject bean = placeBean(r, place, positionId);
                    if (bean != null) {
                        list.add(bean);
                    }
                }
            }
            if (list.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("sysAreaId", areaId);
                group.addProperty("name", str(find(r.state().table("areas"), "id", areaId), "name"));
                group.add("list", list);
                data.add(group);
            }
        }
        return data;
    }

    /** houseId, materielId: the place's prices of the material's position, [{priceId, price, consumptionType, duration}]. */
    static Object placePrices(Request r) {
        JsonObject materiel = find(r.state().table("adMateriels"), "wlId", r.param("materielId"));
        if (materiel == null) {
            return Result.fail("500", "物料不存在");
        }
        JsonArray data = new JsonArray();
        for (JsonObject price : prices(r, r.param("houseId", ""), str(materiel, "lbId"))) {
            JsonObject bean = new JsonObject();
            bean.addProperty("priceId", str(price, "id"));
            bean.addProperty("price", str(price, "price"));
            bean.addProperty("consumptionType", str(price, "consumptionType"));
            bean.addProperty("duration", str(price, "duration"));
            data.add(bean);
        }
        return data;
    }

    /**
     * houseId (ids joined by commas), adsensePositionId, duration (0: any), quota (0: no limit): the mean price per
     * consumption type over those places, {price, consumptionType} as parallel lists, and num, the most plays (or
     * exposures) a day that the quota pays for ("不限" without one).
     */
    static Object priceQuota(Request r) {
        String duration = r.param("duration", "0");
        Map<String, double[]> sums = new LinkedHashMap<>();
        for (String houseId : ids(r.param("houseId", ""))) {
            for (JsonObject price : prices(r, houseId, r.param("adsensePositionId", ""))) {
                if ("0".equals(duration) || duration.equals(str(price, "duration"))) {
                    double[] sum = sums.computeIfAbsent(str(price, "consumptionType"), k -> new double[2]);
                    sum[0] += Double.parseDouble(str(price, "price"));
                    sum[1]++;
                }
            }
        }
        if (sums.isEmpty()) {
            return Result.fail("500", "所选地点暂无该广告的价格");
        }
        List<String> prices = new ArrayList<>();
        double lowest = Double.MAX_VALUE;
        for (double[] sum : sums.values()) {
            lowest = Math.min(lowest, sum[0] / sum[1]);
            prices.add(money(sum[0] / sum[1]));
        }
        double quota = number(r.param("quota", "0"));
        JsonObject data = new JsonObject();
        data.addProperty("price", String.join(",", prices));
        data.addProperty("consumptionType", String.join(",", sums.keySet()));
        data.addProperty("num", quota > 0 ? String.valueOf((int) Math.floor(quota / lowest)) : "不限");
        return data;
    }

    // ---------------------------------------------------------------- plans

    /**
     * JSON body: materielId, sysOssId, sysOssName, linkAddress, adsensePositionId, adsensePositionName, duration,
     * priceOne, priceTwo, startDate, quota, hjIdType. The plan waits for review; when the ad account cannot pay
     * one play it is kept as a draft and data.accountBalance is false.
     */
    static Object addPlan(Request r) {
        JsonObject body = r.jsonObject();
        JsonObject materiel = find(r.state().table("adMateriels"), "wlId", str(body, "materielId"));
        if (materiel == null || !str(materiel, "unitId").equals(unitId(r))) {
            return Result.fail("500", "物料不存在");
        }
        JsonArray items = body.has("hjIdType") && body.get("hjIdType").isJsonArray() ? body.getAsJsonArray("hjIdType") : new JsonArray();
        if (!validItems(r, items, str(materiel, "lbId"))) {
            return Result.fail("500", "请选择投放地点及价格");
        }
        JsonObject plan = new JsonObject();
        plan.addProperty("id", r.state().newId());
        plan.addProperty("unitId", unitId(r));
        plan.addProperty("materielId", str(materiel, "wlId"));
        plan.addProperty("typeId", str(materiel, "typeId"));
        plan.addProperty("adsensePositionId", str(materiel, "lbId"));
        plan.addProperty("adsensePositionName", str(materiel, "lbName"));
        plan.addProperty("materielIdjt", str(materiel, "materielIdjt"));
        for (String f : new String[]{"sysOssId", "sysOssName", "linkAddress", "startDate", "quota", "priceOne", "priceTwo"}) {
            plan.addProperty(f, str(body, f));
        }
        plan.addProperty("duration", (int) number(str(body, "duration")));
        plan.addProperty("reason", "");
        plan.addProperty("todaySpent", 0);
        plan.addProperty("deductionType", 1);
        plan.add("hjIdType", items);
        boolean paid = canPay(r, plan);
        plan.addProperty("state", paid ? "审核中" : "草稿");
        r.state().table("adPutPlans").add(plan);
        return planAnswer(paid, true, paid ? "提交成功，等待审核" : "广告账户余额不足，投放计划已存为草稿，请先充值");
    }

    /** pageNum, pageSize, state (a code of {@link #STATES}, empty: all): the merchant's plans, newest first. */
    static Object plans(Request r) {
        String code = r.param("state", "");
        String state = code.isEmpty() ? "" : STATES[Integer.parseInt(code)];
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.state().table("adPutPlans")) {
            JsonObject plan = e.getAsJsonObject();
            if (str(plan, "unitId").equals(unitId(r)) && (state.isEmpty() || state.equals(str(plan, "state")))) {
                list.add(0, planBean(r, plan));
            }
        }
        return Result.page(list, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    /**
     * putOfRecordId, state: "6" pauses a running plan, "1" withdraws one under review (back to draft), "5" starts a
     * paused one again: only when the account can pay (else data.accountBalance false) and, when today's spending
     * has reached the daily quota, only with isQuota 1, which lifts the quota (else data.outQuota false).
     */
    static Object changePlanState(Request r) {
        JsonObject plan = ownPlan(r, r.param("putOfRecordId"));
        if (plan == null) {
            return Result.fail("500", "投放计划不存在");
        }
        String from = str(plan, "state");
        String action = r.param("state", "");
        if ("6".equals(action) && "投放中".equals(from)) {
            plan.addProperty("state", "暂停投放");
        } else if ("1".equals(action) && "审核中".equals(from)) {
            plan.addProperty("state", "草稿");
        } else if ("5".equals(action) && "暂停投放".equals(from)) {
            if (!canPay(r, plan)) {
                return planAnswer(false, true, "广告账户余额不足，请先充值");
            }
            double quota = number(str(plan, "quota"));
            if (quota > 0 && number(str(plan, "todaySpent")) >= quota) {
                if (r.intParam("isQuota", 0) != 1) {
                    return planAnswer(true, false, "今日消费已达每日限额，继续投放将取消限额，确认继续吗？");
                }
                plan.addProperty("quota", "0");
            }
            plan.addProperty("state", "投放中");
        } else {
            return Result.fail("500", "当前状态不能执行此操作");
        }
        return planAnswer(true, true, "操作成功");
    }

    /**
     * id, startDate, duration, quota, hjIdType (JSON text), gender, ageData, interest: new rules for a draft,
     * not started, paused or rejected plan, which then waits for review again (a draft when the account cannot pay).
     */
    static Object changeRules(Request r) {
        JsonObject plan = ownPlan(r, r.param("id"));
        if (plan == null) {
            return Result.fail("500", "投放计划不存在");
        }
        if (!Set.of("草稿", "未开始投放", "暂停投放", "审核拒绝").contains(str(plan, "state"))) {
            return Result.fail("500", "当前状态不能修改规则");
        }
        JsonElement items = JsonParser.parseString(r.param("hjIdType", "[]"));
        if (!items.isJsonArray() || !validItems(r, items.getAsJsonArray(), str(plan, "adsensePositionId"))) {
            return Result.fail("500", "请选择投放地点及价格");
        }
        plan.add("hjIdType", items);
        plan.addProperty("duration", r.intParam("duration", 0));
        for (String f : new String[]{"startDate", "quota", "gender", "ageData", "interest"}) {
            plan.addProperty(f, r.param(f, ""));
        }
        plan.addProperty("reason", "");
        boolean paid = canPay(r, plan);
        plan.addProperty("state", paid ? "审核中" : "草稿");
        return planAnswer(paid, true, paid ? "提交成功，等待审核" : "广告账户余额不足，投放计划已存为草稿，请先充值");
    }

    /** id: removes the merchant's plan. */
    static Object deletePlan(Request r) {
        String id = r.param("id", "");
        for (Iterator<JsonElement> it = r.state().table("adPutPlans").iterator(); it.hasNext(); ) {
            JsonObject plan = it.next().getAsJsonObject();
            if (id.equals(str(plan, "id")) && str(plan, "unitId").equals(unitId(r))) {
                it.remove();
                return Result.ok(null, "删除成功");
            }
        }
        return Result.fail("500", "投放计划不存在");
    }

    // ---------------------------------------------------------------- records and statistics

    /**
     * putOfRecordId, houseIds, startDate, endDate (both optional), pageNum, pageSize: per place and day (newest
     * first), {houseName, playDate, playNum, consumption, mxData: [{playTime, playNum}]}.
     */
    static Object playRecords(Request r) {
        Map<String, JsonObject> days = new LinkedHashMap<>();
        for (JsonObject play : plays(r)) {
            String date = date(play);
            String key = date + "|" + str(play, "houseId");
            JsonObject day = days.get(key);
            if (day == null) {
                day = new JsonObject();
                day.addProperty("houseName", str(find(r.state().table("adPlaces"), "houseId", str(play, "houseId")), "houseName"));
                day.addProperty("playDate", date);
                day.addProperty("playNum", "0");
                day.addProperty("consumption", "0.00");
                day.add("mxData", new JsonArray());
                days.put(key, day);
            }
            day.addProperty("playNum", String.valueOf(Integer.parseInt(str(day, "playNum")) + play.get("num2").getAsInt()));
            day.addProperty("consumption", money(number(str(day, "consumption")) + number(str(play, "money"))));
            JsonObject row = new JsonObject();
            row.addProperty("playTime", date + " " + str(play, "playTime"));
            row.addProperty("playNum", str(play, "num2"));
            day.getAsJsonArray("mxData").add(row);
        }
        List<JsonObject> list = new ArrayList<>(days.values());
        list.sort((a, b) -> str(b, "playDate").compareTo(str(a, "playDate")));
        return Result.page(list, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    /** putOfRecordId, houseIds, startDate, endDate: {houseNum, money, num1, num2} over those places and days. */
    static Object statistics(Request r) {
        int num1 = 0;
        int num2 = 0;
        double money = 0;
        for (JsonObject play : plays(r)) {
            num1 += play.get("num1").getAsInt();
            num2 += play.get("num2").getAsInt();
            money += number(str(play, "money"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("houseNum", String.valueOf(ids(r.param("houseIds", "")).size()));
        data.addProperty("money", money(money));
        data.addProperty("num1", String.valueOf(num1));
        data.addProperty("num2", String.valueOf(num2));
        return data;
    }

    /** putOfRecordId, houseIds, startDate, endDate: per day with plays, {money, data1, data2, xData} as parallel lists. */
    static Object chart(Request r) {
        Map<String, double[]> days = new TreeMap<>();
        for (JsonObject play : plays(r)) {
            double[] day = days.computeIfAbsent(date(play), k -> new double[3]);
            day[0] += number(str(play, "money"));
            day[1] += play.get("num1").getAsInt();
            day[2] += play.get("num2").getAsInt();
        }
        JsonArray money = new JsonArray();
        JsonArray data1 = new JsonArray();
        JsonArray data2 = new JsonArray();
        JsonArray xData = new JsonArray();
        for (Map.Entry<String, double[]> day : days.entrySet()) {
            money.add(money(day.getValue()[0]));
            data1.add((int) day.getValue()[1]);
            data2.add((int) day.getValue()[2]);
            xData.add(day.getKey());
        }
        JsonObject data = new JsonObject();
        data.add("money", money);
        data.add("data1", data1);
        data.add("data2", data2);
        data.add("xData", xData);
        return data;
    }

    /** The plays of the merchant's plan putOfRecordId at houseIds within startDate..endDate (either may be missing). */
    private static List<JsonObject> plays(Request r) {
        List<JsonObject> list = new ArrayList<>();
        if (ownPlan(r, r.param("putOfRecordId")) == null) {
            return list;
        }
        List<String> houses = ids(r.param("houseIds", ""));
        String start = r.param("startDate", "");
        String end = r.param("endDate", "");
        for (JsonElement e : r.state().table("adPlayRecords")) {
            JsonObject play = e.getAsJsonObject();
            String date = date(play);
            if (r.param("putOfRecordId").equals(str(play, "putOfRecordId")) && houses.contains(str(play, "houseId"))
                    && (start.isEmpty() || date.compareTo(start) >= 0) && (end.isEmpty() || date.compareTo(end) <= 0)) {
                list.add(play);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- helpers

    /** A plan as the app's AdMaterielInfoBean: its places with their prices of the plan's position, and its spending. */
    private static JsonObject planBean(Request r, JsonObject plan) {
        JsonObject bean = plan.deepCopy();
        bean.remove("hjIdType");
        Set<String> houseIds = new LinkedHashSet<>();
        for (JsonElement item : plan.getAsJsonArray("hjIdType")) {
            houseIds.add(str(item.getAsJsonObject(), "houseId"));
        }
        JsonArray houses = new JsonArray();
        List<String> names = new ArrayList<>();
        for (String houseId : houseIds) {
            JsonObject place = find(r.state().table("adPlaces"), "houseId", houseId);
            JsonObject house = place == null ? null : placeBean(r, place, str(plan, "adsensePositionId"));
            if (house != null) {
                houses.add(house);
                names.add(str(house, "houseName"));
            }
        }
        double spent = 0;
        for (JsonElement e : r.state().table("adPlayRecords")) {
            if (str(plan, "id").equals(str(e.getAsJsonObject(), "putOfRecordId"))) {
                spent += number(str(e.getAsJsonObject(), "money"));
            }
        }
        double quota = number(str(plan, "quota"));
        bean.addProperty("quota", quota > 0 ? str(plan, "quota") : "不限");
        bean.addProperty("xmName", String.join("、", names));
        bean.addProperty("timeInterval", plan.get("duration").getAsInt() > 0 ? plan.get("duration").getAsInt() + "秒" : "");
        bean.addProperty("consumptionAmount", money(spent) + "元");
        bean.add("houseData", houses);
        bean.add("houseAllData", houses.deepCopy());
        return bean;
    }

    /** A place with its prices of the position as parallel lists (shortest duration first), or null when it sells none. */
    private static JsonObject placeBean(Request r, JsonObject place, String positionId) {
        List<JsonObject> prices = prices(r, str(place, "houseId"), positionId);
        if (prices.isEmpty()) {
            return null;
        }
        JsonObject bean = new JsonObject();
        for (String f : new String[]{"houseId", "houseName", "houseType", "sysAreaId", "address", "projectPicture", "coveragePopulation"}) {
            bean.addProperty(f, str(place, f));
        }
        bean.addProperty("priceId", join(prices, "id"));
        bean.addProperty("price", join(prices, "price"));
        bean.addProperty("consumptionType", join(prices, "consumptionType"));
        bean.addProperty("duration", join(prices, "duration"));
        return bean;
    }

    private static List<JsonObject> prices(Request r, String houseId, String positionId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.state().table("adPrices")) {
            JsonObject price = e.getAsJsonObject();
            if (houseId.equals(str(price, "projectId")) && positionId.equals(str(price, "lbId"))) {
                list.add(price);
            }
        }
        list.sort((a, b) -> Double.compare(number(str(a, "duration")), number(str(b, "duration"))));
        return list;
    }

    /** Whether there are items and each names a price of its place for the position. */
    private static boolean validItems(Request r, JsonArray items, String positionId) {
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject price = find(r.state().table("adPrices"), "id", str(item, "adsensePositionPriceId"));
            if (price == null || !str(price, "projectId").equals(str(item, "houseId")) || !positionId.equals(str(price, "lbId"))) {
                return false;
            }
        }
        return items.size() > 0;
    }

    /** Whether the merchant's ad account can pay one play (or click) of the plan. */
    private static boolean canPay(Request r, JsonObject plan) {
        JsonObject account = find(r.state().table("adAccounts"), "unitId", unitId(r));
        double balance = account == null ? 0 : account.get("accountBalance").getAsDouble();
        return balance > 0 && balance >= Math.max(number(str(plan, "priceOne")), number(str(plan, "priceTwo")));
    }

    private static Result planAnswer(boolean accountBalance, boolean outQuota, String msg) {
        JsonObject data = new JsonObject();
        data.addProperty("accountBalance", accountBalance);
        data.addProperty("outQuota", outQuota);
        return Result.ok(data, msg);
    }

    private static JsonObject ownPlan(Request r, String id) {
        JsonObject plan = find(r.state().table("adPutPlans"), "id", id);
        return plan != null && str(plan, "unitId").equals(unitId(r)) ? plan : null;
    }

    private static String unitId(Request r) {
        return str(r.user(), "unitId");
    }

    private static String date(JsonObject play) {
        return LocalDate.now().minusDays(play.get("daysAgo").getAsInt()).toString();
    }

    private static List<String> ids(String joined) {
        List<String> ids = new ArrayList<>();
        for (String id : joined.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static String join(List<JsonObject> rows, String field) {
        List<String> values = new ArrayList<>();
        for (JsonObject row : rows) {
            values.add(str(row, field));
        }
        return String.join(",", values);
    }
}
