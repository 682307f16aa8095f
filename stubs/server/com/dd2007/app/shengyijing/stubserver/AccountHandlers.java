// Stand-in for the app's server (test code): account and store set-up, shop certification.
package com.dd2007.app.shengyijing.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.dd2007.app.shengyijing.stubserver.ServerState.find;
import static com.dd2007.app.shengyijing.stubserver.ServerState.str;

/**
 * The merchant's own profile (nickname, avatar, log out), uploads, the merchant's certification info,
 * store creation and certification, shop edits, and the lookup tables these screens read (store
 * categories, categories by shop type, distribution ways, the area tree). Tables of seed-store.json:
 * merchants (by unitId), ossFiles, storeCategories, shopCategories, distributionTypes, areaTree.
 */
public class AccountHandlers {

    public static void register(StubServer server) {
        server.route("auth/merchant/manage/updateCurrentUser", AccountHandlers::updateCurrentUser);
        server.route("auth/logout", r -> {
            r.state().dropToken(r.token());
            return Result.ok(null, "success");
        });
        server.route("system/client/sys/oss/deleteFile", AccountHandlers::deleteFile);
        server.route("itemselect/items/select/getCategory", AccountHandlers::categories);
        server.route("items/items/itemscategory/queryCategoryByShopType", AccountHandlers::categoriesByShopType);
        server.route("shop/shop/store/v2/queryDistByShopType", r -> byShopType(r, "distributionTypes"));
        server.route("system/area/getAreaTreeData", r -> r.state().table("areaTree"));
        server.route("system/area/byShiNameQueryCode", AccountHandlers::areaCode);
        server.route("auth/merchant/manage/queryMerchantInfo", r -> merchantInfo(r.state(), r.user()));
        server.route("auth/merchant/manage/2_0/updateMerchantInfoAdsense", AccountHandlers::updateMerchantInfo);
        server.route("auth/merchant/manage/updateMerchantName", AccountHandlers::updateMerchantName);
        server.route("auth/merchant/manage/updateMerchantAddress", AccountHandlers::updateMerchantAddress);
        server.route("shop/shop/storeArea/insertShop", r -> saveShop(r, r.params, false));
        server.route("shop/shop/store/v2/createShop", AccountHandlers::createShop);
        server.route("shop/shop/store/v2/shopDetailUpdate", AccountHandlers::updateShop);
        server.route("shop/shop/storeArea/queryShopByRelationId", AccountHandlers::shopByRelationId);
    }

    /** One of "name" (the nickname) or "heardImage" (the avatar URL). */
    static Object updateCurrentUser(Request r) {
        JsonObject user = r.user();
        if (r.param("name") != null) {
            if (r.param("name").trim().isEmpty()) {
                return Result.fail("500", "昵称不能为空");
            }
            user.addProperty("nickName", r.param("name").trim());
        }
        if (r.param("heardImage") != null) {
            user.addProperty("heardImage", r.param("heardImage"));
        }
        return Result.ok(null, "success");
    }

    /** id: forgets the upload (AdPlaceHandlers.fileUpload records each upload in "ossFiles"). */
    static Object deleteFile(Request r) {
        String id = r.param("id", "");
        if (id.isEmpty()) {
            return Result.fail("500", "缺少文件id");
        }
        JsonArray files = r.state().table("ossFiles");
        JsonObject record = find(files, "id", id);
        if (record != null) {
            files.remove(record);
        }
        return Result.ok(null, "删除成功");
    }

    /** level "1": the top categories; level "2" with categoryId: that category's children. */
    static Object categories(Request r) {
        String level = r.param("level", "1");
        String parent = r.param("categoryId", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.state().table("storeCategories")) {
            JsonObject c = e.getAsJsonObject();
            // Level "1" rows match on level alone; any other level also needs parent_id equal to
            // categoryId, so a missing categoryId is compared as the empty string.
            if (level.equals(str(c, "level")) && ("1".equals(level) || parent.equals(str(c, "parent_id")))) {
                list.add(c);
            }
        }
        return list;
    }

    /** shopType "1": a flat list; "2": parents with children (records {shopType, key, title, children}). */
    static Object categoriesByShopType(Request r) {
        return byShopType(r, "shopCategories");
    }

    private static Object byShopType(Request r, String table) {
        String shopType = r.param("shopType", "");
        JsonArray list = new JsonArray();
        for (JsonElement e : r.state().table(table)) {
            // An empty or absent shopType keeps every row of the table.
            if (shopType.isEmpty() || shopType.equals(str(e.getAsJsonObject(), "shopType"))) {
                list.add(e);
            }
        }
        return list;
    }

    /** areaName (a city): data = {id: "provinceId-cityId", fullName: "province-city"}. */
    static Object areaCode(Request r) {
        String name = r.param("areaName", "");
        for (JsonElement p : r.state().table("areaTree")) {
            JsonObject province = p.getAsJsonObject();
            for (JsonElement c : province.getAsJsonArray("areaData")) {
                JsonObject city = c.getAsJsonObject();
                if (name.equals(str(city, "areaName"))) {
                    JsonObject data = new JsonObject();
                    // The first city with that name in any province wins, e.g. province 11 with
                    // city 1101 gives id "11-1101".
                    data.addProperty("id", str(province, "areaId") + "-" + str(city, "areaId"));
                    data.addProperty("fullName", str(province, "areaName") + "-" + str(city, "areaName"));
                    return data;
                }
            }
        }
        return Result.fail("500", "未找到该城市");
    }

    // ---------------------------------------------------------------- merchant info

    /** The merchant record of this user (table "merchants", by unitId), created from the user when missing. */
    static JsonObject merchant(ServerState state, JsonObject user) {
        JsonArray merchants = state.table("merchants");
        // Merchants are keyed by the user's unitId, so users sharing a unitId share one record,
        // which the first call adds to the table.
        JsonObject m = find(merchants, "unitId", str(user, "unitId"));
        if (m == null) {
            m = new JsonObject();
            m.addProperty("unitId", str(user, "unitId"));
            m.addProperty("adminName", str(user, "name"));
            m.addProperty("cardNo", "");
            m.addProperty("shengName", "");
            m.addProperty("shiName", "");
            m.addProperty("xianName", "");
            m.addProperty("address", str(user, "address"));
            merchants.add(m);
        }
        return m;
    }

    /** The shape of the app's MerchantInfoBean: {adminName, adminMobile, merchantMag: {...}}. */
    static JsonObject merchantInfo(ServerState state, JsonObject user) {
        JsonObject m = merchant(state, user);
        JsonObject mag = new JsonObject();
        mag.addProperty("businessName", str(user, "businessName"));
        for (String key : new String[]{"cardNo", "shengName", "shiName", "xianName", "address"}) {
            mag.addProperty(key, str(m, key));
        }
        JsonObject info = new JsonObject();
        info.addProperty("adminName", str(m, "adminName"));
        info.addProperty("adminMobile", str(user, "adminMobile"));
        info.add("merchantMag", mag);
        return info;
    }

    /** businessName (required), name, cardNo, adminMobile (kept only when none is set), businessAddress, province, city, county. */
    static Object updateMerchantInfo(Request r) {
        String businessName = r.param("businessName", "").trim();
        if (businessName.isEmpty()) {
            return Result.fail("500", "请输入商家名称");
        }
        JsonObject m = merchant(r.state(), r.user());
        r.user().addProperty("businessName", businessName);
        r.user().addProperty("cardNoState", 1);
        m.addProperty("adminName", r.param("name", ""));
        m.addProperty("cardNo", r.param("cardNo", ""));
        // The request's adminMobile is used only while the user's is empty, so a non-empty number
        // is never replaced here.
        if (str(r.user(), "adminMobile").isEmpty()) {
            r.user().addProperty("adminMobile", r.param("adminMobile", ""));
        }
        m.addProperty("address", r.param("businessAddress", ""));
        m.addProperty("shengName", r.param("province", ""));
        m.addProperty("shiName", r.param("city", ""));
        m.addProperty("xianName", r.param("county", ""));
        return Result.ok(null, "success");
    }

    /** id (the merchant's unitId), businessName. */
    static Object updateMerchantName(Request r) {
        if (!str(r.user(), "unitId").equals(r.param("id", ""))) {
            return Result.fail("500", "商家不存在");
        }
        String businessName = r.param("businessName", "").trim();
        if (businessName.isEmpty()) {
            return Result.fail("500", "商家名称不能为空");
        }
        r.user().addProperty("businessName", businessName);
        return Result.ok(null, "success");
    }

    /** id (unitId), shengId, shengName, shiId, shiName, businessAddress. */
    static Object updateMerchantAddress(Request r) {
        if (!str(r.user(), "unitId").equals(r.param("id", ""))) {
            return Result.fail("500", "商家不存在");
        }
        JsonObject m = merchant(r.state(), r.user());
        m.addProperty("shengName", r.param("shengName", ""));
        m.addProperty("shiName", r.param("shiName", ""));
        m.addProperty("address", r.param("businessAddress", ""));
        r.user().addProperty("address", r.param("businessAddress", ""));
        return Result.ok(null, "success");
    }

    // ---------------------------------------------------------------- shops

    private static final String[] SHOP_FIELDS = {"shopName", "mainCategory", "mainCategoryName", "distributionType",
            "shopLogo", "ossId", "shopIntroduce", "shopAddress", "longitude", "province", "city", "county",
            "businessWeek", "businessHours", "serviceScope", "serviceMobile", "areaData"};

    /**
     * Stores the sent fields into a shop of this account: the one named "shopId" when given (a
     * resubmission), else a new one. certify: the shop's subject, type and papers are sent too, and the
     * shop goes to audit (auditState 1, the user's personalState "1").
     */
    private static Object saveShop(Request r, java.util.Map<String, String> fields, boolean certify) {
        // Plain saves and certification both need these five non-blank; shopId then decides
        // between updating and inserting.
        for (String key : new String[]{"shopName", "distributionType", "shopAddress", "longitude", "serviceMobile"}) {
            if (fields.get(key) == null || fields.get(key).trim().isEmpty()) {
                return Result.fail("500", "缺少参数: " + key);
            }
        }
        JsonArray shops = r.account().getAsJsonArray("shops");
        JsonObject entry = null;
        String shopId = fields.get("shopId");
        if (shopId != null && !shopId.isEmpty()) {
            entry = shopEntry(shops, shopId);
            if (entry == null) {
                return Result.fail("500", "店铺不存在");
            }
        }
        if (entry == null) {
            entry = new JsonObject();
            JsonObject shop = new JsonObject();
            shop.addProperty("id", r.state().newId());
            shop.addProperty("unitId", str(r.user(), "unitId"));
            shop.addProperty("shopType", 1);
            shop.addProperty("subjectType", 1);
            shop.addProperty("distPlatCommon", 1);
            shop.addProperty("auditState", 0);
            entry.add("shop", shop);
            entry.add("shopVice", new JsonObject());
            shops.add(entry);
        }
        JsonObject shop = entry.getAsJsonObject("shop");
        copyShopFields(fields, shop);
        // Anything but the string "1", absence included, stores 0, so each save resets the flag
        // unless it is resent.
        shop.addProperty("whetherNationalArea", "1".equals(fields.get("whetherNationalArea")) ? 1 : 0);
        if (certify) {
            // A shopType or subjectType that is missing or not an integer falls back to 1.
            shop.addProperty("shopType", intOf(fields.get("shopType"), 1));
            shop.addProperty("subjectType", intOf(fields.get("subjectType"), 1));
            shop.addProperty("auditState", 1);
            JsonObject vice = entry.getAsJsonObject("shopVice");
            for (String key : new String[]{"cardFront", "cardReverse", "businessLicense", "healthPermit", "otherPermit"}) {
                vice.addProperty(key, fields.getOrDefault(key, ""));
            }
            r.user().addProperty("personalState", "1");
        }
        return Result.ok(null, "保存成功");
    }

    /** JSON body: the shop fields, shopType, subjectType, cardFront, cardReverse, papers, optional shopId. */
    static Object createShop(Request r) {
        java.util.Map<String, String> fields = new java.util.HashMap<>();
        for (java.util.Map.Entry<String, JsonElement> e : r.jsonObject().entrySet()) {
            // Only primitive members are kept, as strings; nested objects, arrays and nulls are
            // dropped, so areaData sent as an array never reaches the shop.
            if (e.getValue().isJsonPrimitive()) {
                fields.put(e.getKey(), e.getValue().getAsString());
            }
        }
        // Only presence is checked; an empty string passes and is stored in shopVice.
        if (fields.get("cardFront") == null || fields.get("cardReverse") == null) {
            return Result.fail("500", "请上传身份证照片");
        }
        return saveShop(r, fields, true);
    }

    /** id and the editable fields of the app's updateShop. */
    static Object updateShop(Request r) {
        JsonObject entry = shopEntry(r.account().getAsJsonArray("shops"), r.param("id", ""));
        if (entry == null) {
            return Result.fail("500", "店铺不存在");
        }
        String name = r.param("shopName", "").trim();
        if (name.isEmpty()) {
            return Result.fail("500", "请输入店铺名称");
        }
        JsonObject shop = entry.getAsJsonObject("shop");
        copyShopFields(r.params, shop);
        shop.addProperty("whetherNationalArea", "1".equals(r.param("whetherNationalArea")) ? 1 : 0);
        return Result.ok(null, "保存成功");
    }

    /** relationId (the merchant's unitId): data = the ShopBean body {state, data: {shop, shopVice, merchant}}. */
    static Object shopByRelationId(Request r) {
        if (!str(r.user(), "unitId").equals(r.param("relationId", ""))) {
            return Result.fail("500", "商家不存在");
        }
        JsonArray shops = r.account().getAsJsonArray("shops");
        if (shops == null || shops.size() == 0) {
            return Result.fail("500", "暂无店铺");
        }
        // Only the account's first shop is answered, as a deep copy with merchant info added, so
        // changes to the reply leave the stored shop as it is.
        JsonObject data = shops.get(0).getAsJsonObject().deepCopy();
        data.add("merchant", merchantInfo(r.state(), r.user()));
        JsonObject body = new JsonObject();
        body.addProperty("code", "200");
        body.addProperty("state", true);
        body.add("data", data);
        return body;
    }

    private static void copyShopFields(java.util.Map<String, String> fields, JsonObject shop) {
        for (String key : SHOP_FIELDS) {
            // A key present with a null value still writes, as a JSON null.
            if (fields.containsKey(key)) {
                shop.addProperty(key, fields.get(key));
            }
        }
    }

    private static JsonObject shopEntry(JsonArray shops, String id) {
        if (shops == null) {
            return null;
        }
        for (JsonElement e : shops) {
            if (id.equals(str(e.getAsJsonObject().getAsJsonObject("shop"), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int intOf(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException | NullPointerException e) {
            return def;
        }
    }
}
