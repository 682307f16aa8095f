// Stand-in for the app's server (test code): ad places and ad materials.
package com.dd2007.app.shengyijing.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static com.dd2007.app.shengyijing.stubserver.ServerState.find;
import static com.dd2007.app.shengyijing.stubserver.ServerState.str;

/**
 * Tables (seed-adplace.json): "ptAreas" {areaId, areaName} (city name to id); "areas" {id, name, letter}
 * (cities with their index letter); "adTypes" {id, text}; "adsensePositions"
 * (the app's AdsenseTypeBean: lbId, lbName, typeId, typeName, specifications, explains);
 * "adPlaces" {houseId, houseName, houseType, address, sysAreaId, projectPicture, coveragePopulation,
 * meanPrice, lat, lon}; "adPrices" {id, projectId, lbId, price, consumptionType, duration}: what each
 * place sells per ad position; "adPlayCounts" {houseId, lbId, daysAgo, playNumber}: plays per day, dated
 * relative to today; "adMateriels" {wlId, unitId, lbId, lbName, typeId, auditState, ...}: the merchants'
 * materials. A place's ad types and prices are those of its price rows.
 */
public class AdPlaceHandlers {

    public static void register(StubServer server) {
        if (!server.hasRoute("system/ptarea/queryPtAreaId")) {
            server.route("system/ptarea/queryPtAreaId", AdPlaceHandlers::areaIdByName);
        }
        server.route("adbasicset/basicSet/project/queryOpenCityData", AdPlaceHandlers::openCities);
        if (!server.hasRoute("market/market/home/queryAppHouseCity")) {
            server.route("market/market/home/queryAppHouseCity", AdPlaceHandlers::houseCities);
        }
        server.route("adbasicset/basicSet/type/queryAdsenseType", r -> r.state().table("adTypes"));
        server.route("adbasicset/basicSet/project/appQueryProjectData", AdPlaceHandlers::places);
        server.route("adbasicset/basicSet/price/queryProPriceDate", AdPlaceHandlers::prices);
        server.route("adbasicset/basicSet/project/appQueryProjectPlayRecords", AdPlaceHandlers::playCounts);
        server.route("adbasicset/basicSet/type/queryAdsenseDataByApp", r -> r.state().table("adsensePositions"));
        server.route("adbasicset/basicSet/materiel/queryMaterielDataList", AdPlaceHandlers::materiels);
        server.route("adbasicset/basicSet/materiel/deleteMaterielData", AdPlaceHandlers::deleteMateriels);
        server.route("adbasicset/basicSet/v2/management/uploadMateriel", AdPlaceHandlers::uploadMateriel);
        server.route("adbasicset/basicSet/materiel/textToVoice", AdPlaceHandlers::textToVoice);
        server.route("system/client/sys/oss/fileUpload", AdPlaceHandlers::fileUpload);
    }

    // ---------------------------------------------------------------- cities and places

    /** areaName: data = the id of the area with that name (table "ptAreas", shared with the market screens). */
    static Object areaIdByName(Request r) {
        JsonObject area = find(r.state().table("ptAreas"), "areaName", r.param("areaName"));
        return area == null ? Result.fail("500", "未找到该城市") : Result.ok(str(area, "areaId"));
    }

    /** The cities that have ad places, grouped by first letter: [{FIRST_LETTER, citys: [{id, text}]}]. */
    static Object openCities(Request r) {
        Map<String, String> cities = new LinkedHashMap<>();
        for (JsonElement e : r.state().table("areas")) {
            JsonObject area = e.getAsJsonObject();
            if (find(r.state().table("adPlaces"), "sysAreaId", str(area, "id")) != null) {
                cities.put(str(area, "id"), str(area, "name"));
            }
        }
        return grouped(r, cities);
    }

    /** The cities of the market's projects ("marketHouses": shiCode, shiName), grouped like openCities. */
    static Object houseCities(Request r) {
        Map<String, String> cities = new LinkedHashMap<>();
        for (JsonElement e : r.state().table("marketHouses")) {
            cities.put(str(e.getAsJsonObject(), "shiCode"), str(e.getAsJsonObject(), "shiName"));
        }
        return grouped(r, cities);
    }

    /** id -> name as [{FIRST_LETTER, citys: [{id, text}]}], the letter from "areas" ("#" when unknown). */
    private static JsonArray grouped(Request r, Map<String, String> cities) {
        TreeMap<String, JsonArray> groups = new TreeMap<>();
        for (Map.Entry<String, String> c : cities.entrySet()) {
            JsonObject area = find(r.state().table("areas"), "id", c.getKey());
            JsonObject city = new JsonObject();
            city.addProperty("id", c.getKey());
            city.addProperty("text", c.getValue());
            groups.computeIfAbsent(area == null ? "#" : str(area, "letter"), k -> new JsonArray()).add(city);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("FIRST_LETTER", g.getKey());
            group.add("citys", g.getValue());
            data.add(group);
        }
        return data;
    }

    /**
     * pageNum, pageSize, sysAreaId, adsenseTypeId (a place selling that type), name (part of the name or
     * address), adsensePositionId (a place selling that position), latLon ("lat,lon": adds the distance in
     * metres and sorts nearest first).
     */
    static Object places(Request r) {
        double[] from = latLon(r.param("latLon"));
        String areaId = r.param("sysAreaId", "");
        String typeId = r.param("adsenseTypeId", "");
        String name = r.param("name", "");
        String positionId = r.param("adsensePositionId", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.state().table("adPlaces")) {
            JsonObject place = e.getAsJsonObject();
            if (!areaId.isEmpty() && !areaId.equals(str(place, "sysAreaId"))) {
                continue;
            }
            if (!name.isEmpty() && !str(place, "houseName").contains(name) && !str(place, "address").contains(name)) {
                continue;
            }
            List<JsonObject> prices = new ArrayList<>();
            Set<String> typeNames = new LinkedHashSet<>();
            boolean hasType = typeId.isEmpty();
            for (JsonObject price : pricesOf(r, str(place, "houseId"))) {
                JsonObject position = find(r.state().table("adsensePositions"), "lbId", str(price, "lbId"));
                String priceType = position == null ? "" : str(position, "typeId");
                hasType |= typeId.equals(priceType);
                typeNames.add(position == null ? "" : str(position, "typeName"));
                if (positionId.isEmpty() || positionId.equals(str(price, "lbId"))) {
                    prices.add(price);
                }
            }
            if (!hasType || prices.isEmpty()) {
                continue;
            }
            JsonObject bean = place.deepCopy();
            bean.remove("lat");
            bean.remove("lon");
            bean.addProperty("typeName", String.join("、", typeNames));
            bean.addProperty("price", join(prices, "price"));
            bean.addProperty("priceId", join(prices, "id"));
            bean.addProperty("consumptionType", join(prices, "consumptionType"));
            bean.addProperty("duration", join(prices, "duration"));
            if (from != null && place.has("lat") && place.has("lon")) {
                bean.addProperty("distance", String.valueOf(Math.round(metres(from[0], from[1],
                        place.get("lat").getAsDouble(), place.get("lon").getAsDouble()))));
            }
            list.add(bean);
        }
        if (from != null) {
            list.sort((a, b) -> Double.compare(distance(a), distance(b)));
        }
        return Result.page(list, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    /** projectId: [{typeName, lbName, price}] of each position the place sells. */
    static Object prices(Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject price : pricesOf(r, r.param("projectId", ""))) {
            JsonObject position = find(r.state().table("adsensePositions"), "lbId", str(price, "lbId"));
            JsonObject bean = new JsonObject();
            bean.addProperty("typeName", position == null ? "" : str(position, "typeName"));
            bean.addProperty("lbName", position == null ? "" : str(position, "lbName"));
            bean.addProperty("price", str(price, "price"));
            data.add(bean);
        }
        return data;
    }

    /**
     * houseId, dayType ("2" yesterday, "1" the last 7 days, "0" the last 30 days): plays per position the
     * place sells, [{adsensePositionName, playNumber}].
     */
    static Object playCounts(Request r) {
        String houseId = r.param("houseId", "");
        String dayType = r.param("dayType", "0");
        int maxDays = "2".equals(dayType) ? 1 : "1".equals(dayType) ? 7 : 30;
        int minDays = "2".equals(dayType) ? 1 : 0;
        Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (JsonObject price : pricesOf(r, houseId)) {
            counts.putIfAbsent(str(price, "lbId"), 0);
        }
        for (JsonElement e : r.state().table("adPlayCounts")) {
            JsonObject play = e.getAsJsonObject();
            int daysAgo = play.get("daysAgo").getAsInt();
            String lbId = str(play, "lbId");
            if (houseId.equals(str(play, "houseId")) && counts.containsKey(lbId) && daysAgo >= minDays && daysAgo <= maxDays) {
                counts.put(lbId, counts.get(lbId) + play.get("playNumber").getAsInt());
            }
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, Integer> c : counts.entrySet()) {
            JsonObject position = find(r.state().table("adsensePositions"), "lbId", c.getKey());
            JsonObject bean = new JsonObject();
            bean.addProperty("adsensePositionName", position == null ? c.getKey() : str(position, "lbName"));
            bean.addProperty("playNumber", c.getValue());
            data.add(bean);
        }
        return data;
    }

    // ---------------------------------------------------------------- materials

    /** positionId (empty: all): the merchant's materials, newest first. */
    static Object materiels(Request r) {
        String unitId = str(r.user(), "unitId");
        String positionId = r.param("positionId", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.state().table("adMateriels")) {
            JsonObject m = e.getAsJsonObject();
            if (unitId.equals(str(m, "unitId")) && (positionId.isEmpty() || positionId.equals(str(m, "lbId")))) {
                list.add(0, m);
            }
        }
        return Result.page(list, r.intParam("pageNum", 1), r.intParam("pageSize", 0));
    }

    /** materielId: one id or several joined by commas; only the merchant's own are removed. */
    static Object deleteMateriels(Request r) {
        Set<String> ids = new LinkedHashSet<>();
        for (String id : r.param("materielId", "").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        String unitId = str(r.user(), "unitId");
        int removed = 0;
        for (Iterator<JsonElement> it = r.state().table("adMateriels").iterator(); it.hasNext(); ) {
            JsonObject m = it.next().getAsJsonObject();
            if (ids.contains(str(m, "wlId")) && unitId.equals(str(m, "unitId"))) {
                it.remove();
                removed++;
            }
        }
        return removed == 0 ? Result.fail("500", "物料不存在") : Result.ok(null, "删除成功");
    }

    /**
     * adsensePositionId, adsensePositionName, typeId, typeName, specifications, explain, sysOssId,
     * sysOssName, sysOssUrl (the uploaded file), and per type materielIdjt (video cover), duration,
     * trueDuration, linkType, linkDataId, linkAddress. The new material waits for review ("审核中").
     */
    static Object uploadMateriel(Request r) {
        JsonObject position = find(r.state().table("adsensePositions"), "lbId", r.param("adsensePositionId"));
        if (position == null) {
            return Result.fail("500", "广告位不存在");
        }
        if (r.param("sysOssUrl", "").isEmpty()) {
            return Result.fail("500", "请上传物料文件");
        }
        JsonObject m = new JsonObject();
        m.addProperty("wlId", r.state().newId());
        m.addProperty("unitId", str(r.user(), "unitId"));
        m.addProperty("lbId", str(position, "lbId"));
        m.addProperty("lbName", r.param("adsensePositionName", str(position, "lbName")));
        m.addProperty("typeId", r.param("typeId", ""));
        m.addProperty("typeName", r.param("typeName", ""));
        m.addProperty("specifications", r.param("specifications", ""));
        m.addProperty("auditState", "审核中");
        m.addProperty("reason", "");
        m.addProperty("sysOssId", r.param("sysOssId", ""));
        m.addProperty("sysOssName", r.param("sysOssName", ""));
        m.addProperty("sysOssUrl", r.param("sysOssUrl"));
        m.addProperty("materielIdjt", r.param("materielIdjt", ""));
        m.addProperty("duration", r.intParam("duration", 0));
        m.addProperty("trueDuration", r.intParam("trueDuration", 0));
        m.addProperty("linkType", r.param("linkType", "0"));
        m.addProperty("linkDataId", r.param("linkDataId", ""));
        m.addProperty("linkAddress", r.param("linkAddress", ""));
        r.state().table("adMateriels").add(m);
        return Result.ok(null, "上传成功");
    }

    /** text, per (1 male, 0 female), spd, pit: the spoken text kept as an audio file, {id, fileName, filepath}. */
    static Object textToVoice(Request r) {
        String text = r.param("text", "").trim();
        if (text.isEmpty()) {
            return Result.fail("500", "请输入冠名内容");
        }
        String id = r.state().newId();
        String fileName = "voice" + id + ".mp3";
        String spoken = "per=" + r.param("per", "") + ";spd=" + r.param("spd", "") + ";pit=" + r.param("pit", "") + ";" + text;
        String url = r.server.saveFile(new Request.Upload("file", fileName, "audio/mpeg", spoken.getBytes(StandardCharsets.UTF_8)));
        return Result.ok(ossFile(id, fileName, url));
    }

    /**
     * Multipart "file" (+ "type"): the file kept and served back, {id, fileName, filepath}. For a video
     * the msg carries its cover address, which is the video's own URL here.
     */
    static Object fileUpload(Request r) {
        Request.Upload upload = r.files.get("file");
        if (upload == null) {
            return Result.fail("500", "请选择文件");
        }
        String url = r.fileUrl("file");
        JsonObject file = ossFile(r.state().newId(), upload.fileName, url);
        r.state().table("ossFiles").add(file);
        Result result = Result.ok(file);
        if (upload.contentType != null && upload.contentType.startsWith("video/")) {
            result.msg = url;
        }
        return result;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject ossFile(String id, String fileName, String url) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", id);
        bean.addProperty("fileName", fileName);
        bean.addProperty("filepath", url);
        return bean;
    }

    private static List<JsonObject> pricesOf(Request r, String houseId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.state().table("adPrices")) {
            if (houseId.equals(str(e.getAsJsonObject(), "projectId"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static String join(List<JsonObject> rows, String field) {
        List<String> values = new ArrayList<>();
        for (JsonObject row : rows) {
            values.add(str(row, field));
        }
        return String.join(",", values);
    }

    /** "lat,lon" as two numbers, or null when either is missing. */
    private static double[] latLon(String s) {
        String[] parts = s == null ? new String[0] : s.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double distance(JsonObject bean) {
        return bean.has("distance") ? Double.parseDouble(bean.get("distance").getAsString()) : Double.MAX_VALUE;
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
