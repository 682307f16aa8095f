// Stand-in for the app's server (test code): goods, goods groups, specs, categories.
package com.dd2007.app.shengyijing.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Tables (seed-wares.json):
 * <ul>
 * <li>"items": one record per goods (spu): spuId, shopId, itemsName, itemsImages (comma list of URLs),
 * categoryId, itemsGroup (group id or ""), distributionType ("1,2"...), states ("1" on the shelf,
 * "0" in the warehouse), itemsInfo (HTML), totalSales, marketIsLock (2: in an activity, not editable),
 * specId (spec type ids, in the order of spec1/spec2), skus: [{itemId, spec1, spec2, specImage, price,
 * inventory}].</li>
 * <li>"itemGroups": {id, shopId, groupName, sort}; a goods is in at most one group (its itemsGroup).</li>
 * <li>"itemSpecs": {spec_id, spec_name}; "itemCategories": {category_id, category_name, level, parentId}.</li>
 * </ul>
 * The list state (itemState) of a goods: "0" in the warehouse, "1" on sale, "2" on the shelf but sold
 * out (no stock left).
 */
public class WaresHandlers {

    public static void register(StubServer server) {
        server.route("items/items/manage/queryItemsManageList", WaresHandlers::manageList);
        server.route("items/items/itemsgroup/syjAppQueryItems", WaresHandlers::selectItems);
        server.route("items/items/manage/updateItemsState", WaresHandlers::updateState);
        server.route("items/addItems/addItem", r -> saveItem(r, false));
        server.route("items/addItems/updateItem", r -> saveItem(r, true));
        server.route("items/addItems/queryItemsBySpuId", WaresHandlers::itemInfo);
        server.route("items/items/itemsgroup/syjAppQueryItemGroups", WaresHandlers::groups);
        server.route("items/items/itemsgroup/insertItems", r -> saveGroup(r, false));
        server.route("items/items/itemsgroup/updateItems", r -> saveGroup(r, true));
        server.route("items/items/itemsgroup/deleteItemsGroup", WaresHandlers::deleteGroup);
        server.route("items/items/spec/selectSpec", r -> r.state().table("itemSpecs"));
        server.route("shop/shop/store/v2/appQueryCateByShop", WaresHandlers::categories);
    }

    // ---------------------------------------------------------------- goods lists

    /**
     * shopId, itemState, itemGroup, likeSearchCriteria (part of the name), priceSort / salesSort /
     * stockSort ("1" descending, "0" ascending; newest first otherwise), pageNum, pageSize.
     */
    static Object manageList(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : shopItems(r)) {
            if (matches(r.param("itemState"), itemState(item))
                    && matches(r.param("itemGroup"), str(item, "itemsGroup"))
                    && nameHas(item, r.param("likeSearchCriteria"))) {
                list.add(item);
            }
        }
        String key = null;
        for (String k : new String[]{"price", "sales", "stock"}) {
            if (r.param(k + "Sort", "").matches("[01]")) {
                key = k;
            }
        }
        sort(list, key, key == null ? null : r.param(key + "Sort"));
        return Result.page(listBeans(list), r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    /**
     * The shop's goods for pickers: groupId with groupType "0" (or none) those in the group, "1" those
     * not in it; keyWord / likeSearchCriteria part of the name; itemState; pageNum and pageSize page the
     * list, without pageNum all come back.
     */
    static Object selectItems(Request r) {
        String groupId = r.param("groupId", "");
        boolean outside = "1".equals(r.param("groupType"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : shopItems(r)) {
            boolean inGroup = groupId.equals(str(item, "itemsGroup"));
            if ((groupId.isEmpty() || inGroup != outside)
                    && matches(r.param("itemState"), itemState(item))
                    && nameHas(item, r.param("keyWord")) && nameHas(item, r.param("likeSearchCriteria"))) {
                list.add(item);
            }
        }
        sort(list, null, null);
        if (r.param("pageNum", "").isEmpty()) {
            return Result.ok(listBeans(list));
        }
        return Result.page(listBeans(list), r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    /**
     * JSON body [{spuId, operType}]: operType "1" puts on sale (needs a delivery way), "0" takes off
     * sale, "5" deletes. Checked first, then done all together.
     */
    static Object updateState(Request r) {
        if (r.json == null || !r.json.isJsonArray() || r.json.getAsJsonArray().size() == 0) {
            return Result.fail("500", "请选择商品");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : r.json.getAsJsonArray()) {
            JsonObject op = e.getAsJsonObject();
            JsonObject item = findItem(r, str(op, "spuId"));
            String type = str(op, "operType");
            if (item == null) {
                return Result.fail("500", "商品不存在");
            }
            if (!type.matches("[015]")) {
                return Result.fail("500", "操作类型错误");
            }
            if ("1".equals(type) && str(item, "distributionType").isEmpty()) {
                return Result.fail("500", "请设置配送方式");
            }
            items.add(item);
        }
        JsonArray table = r.state().table("items");
        for (int i = 0; i < items.size(); i++) {
            String type = str(r.json.getAsJsonArray().get(i).getAsJsonObject(), "operType");
            if ("5".equals(type)) {
                table.remove(items.get(i));
            } else {
                items.get(i).addProperty("states", type);
            }
        }
        return Result.ok(null);
    }

    // ---------------------------------------------------------------- one goods

    /**
     * JSON body of AddWaresActivity: itemsName, itemsImages, categoryId, itemsGroup, distributionType,
     * states, itemsInfo, specId [..], spec [{spec1, spec2, specImage, price, inventory, skuId}];
     * spuId when editing (skus sent with their skuId keep it, the others are dropped).
     */
    static Object saveItem(Request r, boolean edit) {
        JsonObject body = r.jsonObject();
        JsonObject item = null;
        if (edit) {
            item = findItem(r, str(body, "spuId"));
            if (item == null) {
                return Result.fail("500", "商品不存在");
            }
            if (item.get("marketIsLock").getAsInt() == 2) {
                return Result.fail("500", "该商品参加活动禁止修改");
            }
        }
        String states = str(body, "states");
        String group = str(body, "itemsGroup");
        JsonArray specs = body.has("spec") && body.get("spec").isJsonArray() ? body.getAsJsonArray("spec") : new JsonArray();
        if (str(body, "itemsName").trim().isEmpty()) {
            return Result.fail("500", "请填写商品名称");
        }
        if (str(body, "itemsImages").isEmpty()) {
            return Result.fail("500", "请选择商品图片");
        }
        if (category(r, str(body, "categoryId")) == null) {
            return Result.fail("500", "请选择商品分类");
        }
        if (!group.isEmpty() && findGroup(r, group) == null) {
            return Result.fail("500", "分组不存在");
        }
        if (!states.matches("[01]")) {
            return Result.fail("500", "商品状态错误");
        }
        if ("1".equals(states) && str(body, "distributionType").isEmpty()) {
            return Result.fail("500", "请设置配送方式");
        }
        if (specs.size() == 0) {
            return Result.fail("500", "请选择商品规格");
        }
        JsonArray skus = new JsonArray();
        for (JsonElement e : specs) {
            JsonObject spec = e.getAsJsonObject();
            JsonObject sku = new JsonObject();
            try {
                if (Double.parseDouble(str(spec, "price")) < 0 || Integer.parseInt(str(spec, "inventory")) < 0) {
                    throw new NumberFormatException();
                }
            } catch (NumberFormatException ex) {
                return Result.fail("500", "价格或库存有误");
            }
            String skuId = str(spec, "skuId");
            sku.addProperty("itemId", item != null && findSku(item, skuId) != null ? skuId : r.state().newId());
            for (String key : new String[]{"spec1", "spec2", "specImage", "price", "inventory"}) {
                sku.addProperty(key, str(spec, key));
            }
            skus.add(sku);
        }
        if (item == null) {
            item = new JsonObject();
            item.addProperty("spuId", r.state().newId());
            item.addProperty("shopId", shopId(r));
            item.addProperty("totalSales", 0);
            item.addProperty("marketIsLock", 0);
            r.state().table("items").add(item);
        }
        for (String key : new String[]{"itemsName", "itemsImages", "categoryId", "itemsGroup", "distributionType", "states", "itemsInfo"}) {
            item.addProperty(key, str(body, key));
        }
        item.add("specId", body.has("specId") && body.get("specId").isJsonArray() ? body.getAsJsonArray("specId") : new JsonArray());
        item.add("skus", skus);
        return Result.ok(null, edit ? "修改成功" : "新增成功");
    }

    /** spuId: data = {spu, spuDetail, itemGroupMsg, skuList} (bean WaresInfoBean). */
    static Object itemInfo(Request r) {
        JsonObject item = findItem(r, r.param("spuId"));
        if (item == null) {
            return Result.fail("500", "商品不存在");
        }
        JsonObject spu = new JsonObject();
        spu.addProperty("spuId", str(item, "spuId"));
        spu.addProperty("images", str(item, "itemsImages"));
        spu.addProperty("category_id", str(item, "categoryId"));
        JsonObject cat = category(r, str(item, "categoryId"));
        spu.addProperty("categoryName", cat == null ? "" : str(cat, "category_name"));
        spu.addProperty("distributionType", str(item, "distributionType"));
        JsonObject detail = new JsonObject();
        detail.addProperty("itemsDetails", str(item, "itemsInfo"));
        JsonObject groupMsg = new JsonObject();
        JsonObject group = findGroup(r, str(item, "itemsGroup"));
        groupMsg.addProperty("id", group == null ? "" : str(group, "id"));
        groupMsg.addProperty("groupName", group == null ? "" : str(group, "groupName"));

        List<String> names = new ArrayList<>();
        JsonArray specIds = item.getAsJsonArray("specId");
        for (JsonElement id : specIds) {
            names.add(specName(r, id.getAsString()));
        }
        JsonArray skuList = new JsonArray();
        for (JsonElement e : item.getAsJsonArray("skus")) {
            JsonObject sku = e.getAsJsonObject();
            JsonObject bean = new JsonObject();
            bean.addProperty("itemId", str(sku, "itemId"));
            bean.addProperty("skuName", str(item, "itemsName"));
            bean.addProperty("specName", String.join("+", names));
            bean.addProperty("imagePath", str(sku, "specImage"));
            bean.addProperty("price", str(sku, "price"));
            bean.addProperty("itemStock", str(sku, "inventory"));
            JsonArray specMsg = new JsonArray();
            for (int j = 0; j < specIds.size(); j++) {
                JsonObject s = new JsonObject();
                s.addProperty("spec_id", specIds.get(j).getAsString());
                s.addProperty("spec_name", names.get(j));
                s.addProperty("spec_value", str(sku, "spec" + (j + 1)));
                specMsg.add(s);
            }
            bean.add("specMsg", specMsg);
            skuList.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("spu", spu);
        data.add("spuDetail", detail);
        data.add("itemGroupMsg", groupMsg);
        data.add("skuList", skuList);
        return Result.ok(data);
    }

    // ---------------------------------------------------------------- groups

    /** shopId: the shop's groups by sort, each {id, groupName, sort, spuIds (its goods, comma list)}. */
    static Object groups(Request r) {
        String shopId = r.param("shopId", shopId(r));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.state().table("itemGroups")) {
            if (shopId.equals(str(e.getAsJsonObject(), "shopId"))) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparingInt((JsonObject g) -> toInt(str(g, "sort"))).thenComparingLong(g -> toLong(str(g, "id"))));
        List<JsonObject> answer = new ArrayList<>();
        for (JsonObject g : list) {
            JsonObject bean = g.deepCopy();
            bean.remove("shopId");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject item : itemsOf(r, str(g, "shopId"))) {
                if (str(g, "id").equals(str(item, "itemsGroup"))) {
                    items.add(item);
                }
            }
            sort(items, null, null);
            List<String> ids = new ArrayList<>();
            for (JsonObject item : items) {
                ids.add(str(item, "spuId"));
            }
            bean.addProperty("spuIds", String.join(",", ids));
            answer.add(bean);
        }
        return answer;
    }

    /**
     * Form: groupName, sort, spuIds (the group's goods: those listed join it, others leave it; none
     * sent means none), and id when editing.
     */
    static Object saveGroup(Request r, boolean edit) {
        JsonObject group = null;
        if (edit) {
            group = findGroup(r, r.param("id"));
            if (group == null) {
                return Result.fail("500", "分组不存在");
            }
        }
        String name = r.param("groupName", "").trim();
        if (name.isEmpty()) {
            return Result.fail("500", "请输入分组名");
        }
        String shopId = group == null ? shopId(r) : str(group, "shopId");
        for (JsonElement e : r.state().table("itemGroups")) {
            JsonObject other = e.getAsJsonObject();
            if (other != group && shopId.equals(str(other, "shopId")) && name.equals(str(other, "groupName"))) {
                return Result.fail("500", "分组名称已存在");
            }
        }
        if (group == null) {
            group = new JsonObject();
            group.addProperty("id", r.state().newId());
            group.addProperty("shopId", shopId);
            r.state().table("itemGroups").add(group);
        }
        group.addProperty("groupName", name);
        group.addProperty("sort", r.param("sort", "1"));
        List<String> ids = java.util.Arrays.asList(r.param("spuIds", "").split(","));
        for (JsonObject item : itemsOf(r, shopId)) {
            if (ids.contains(str(item, "spuId"))) {
                item.addProperty("itemsGroup", str(group, "id"));
            } else if (str(group, "id").equals(str(item, "itemsGroup"))) {
                item.addProperty("itemsGroup", "");
            }
        }
        return Result.ok(null, edit ? "修改成功" : "新增成功");
    }

    /** Form: id. Its goods stay, without a group. */
    static Object deleteGroup(Request r) {
        JsonObject group = findGroup(r, r.param("id"));
        if (group == null) {
            return Result.fail("500", "分组不存在");
        }
        r.state().table("itemGroups").remove(group);
        for (JsonObject item : itemsOf(r, str(group, "shopId"))) {
            if (str(group, "id").equals(str(item, "itemsGroup"))) {
                item.addProperty("itemsGroup", "");
            }
        }
        return Result.ok(null, "删除成功");
    }

    // ---------------------------------------------------------------- categories

    /** Form: level "1" the top categories, "2" the children of categoryId; each {category_id, category_name}. */
    static Object categories(Request r) {
        String level = r.param("level", "1");
        JsonArray list = new JsonArray();
        for (JsonElement e : r.state().table("itemCategories")) {
            JsonObject c = e.getAsJsonObject();
            if (level.equals(str(c, "level")) && ("1".equals(level) || r.param("categoryId", "").equals(str(c, "parentId")))) {
                JsonObject bean = new JsonObject();
                bean.addProperty("category_id", str(c, "category_id"));
                bean.addProperty("category_name", str(c, "category_name"));
                list.add(bean);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- helpers

    /** The shop of the logged-in account ("" when it has none). */
    static String shopId(Request r) {
        JsonArray shops = r.account().getAsJsonArray("shops");
        return shops == null || shops.size() == 0 ? "" : str(shops.get(0).getAsJsonObject().getAsJsonObject("shop"), "id");
    }

    /** Goods of the shop in the "shopId" parameter, else of the account's shop. */
    static List<JsonObject> shopItems(Request r) {
        return itemsOf(r, r.param("shopId", shopId(r)));
    }

    static List<JsonObject> itemsOf(Request r, String shopId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.state().table("items")) {
            if (shopId.equals(str(e.getAsJsonObject(), "shopId"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** A goods of the account's shop, or null. */
    static JsonObject findItem(Request r, String spuId) {
        for (JsonObject item : itemsOf(r, shopId(r))) {
            if (str(item, "spuId").equals(spuId)) {
                return item;
            }
        }
        return null;
    }

    static JsonObject findSku(JsonObject item, String itemId) {
        for (JsonElement e : item.getAsJsonArray("skus")) {
            if (str(e.getAsJsonObject(), "itemId").equals(itemId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A group of the account's shop, or null. */
    static JsonObject findGroup(Request r, String id) {
        for (JsonElement e : r.state().table("itemGroups")) {
            JsonObject g = e.getAsJsonObject();
            if (str(g, "id").equals(id) && str(g, "shopId").equals(shopId(r))) {
                return g;
            }
        }
        return null;
    }

    static JsonObject category(Request r, String id) {
        for (JsonElement e : r.state().table("itemCategories")) {
            if (str(e.getAsJsonObject(), "category_id").equals(id) && "2".equals(str(e.getAsJsonObject(), "level"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String specName(Request r, String id) {
        for (JsonElement e : r.state().table("itemSpecs")) {
            if (str(e.getAsJsonObject(), "spec_id").equals(id)) {
                return str(e.getAsJsonObject(), "spec_name");
            }
        }
        return "";
    }

    static int stock(JsonObject item) {
        int sum = 0;
        for (JsonElement e : item.getAsJsonArray("skus")) {
            sum += toInt(str(e.getAsJsonObject(), "inventory"));
        }
        return sum;
    }

    /** The lowest SKU price as it was entered. */
    static String price(JsonObject item) {
        String best = "";
        for (JsonElement e : item.getAsJsonArray("skus")) {
            String p = str(e.getAsJsonObject(), "price");
            if (best.isEmpty() || Double.parseDouble(p) < Double.parseDouble(best)) {
                best = p;
            }
        }
        return best;
    }

    /** "0" in the warehouse, "2" on the shelf with no stock, "1" on sale. */
    static String itemState(JsonObject item) {
        return "0".equals(str(item, "states")) ? "0" : stock(item) == 0 ? "2" : "1";
    }

    /** Sorts by "price", "sales" or "stock" ("1" descending, "0" ascending); key null: newest first. */
    static void sort(List<JsonObject> list, String key, String order) {
        if (key == null) {
            list.sort(Comparator.comparingLong((JsonObject i) -> toLong(str(i, "spuId"))).reversed());
            return;
        }
        Comparator<JsonObject> c = Comparator.comparingDouble(i -> "price".equals(key) ? Double.parseDouble(price(i))
                : "sales".equals(key) ? toInt(str(i, "totalSales")) : stock(i));
        list.sort("1".equals(order) ? c.reversed() : c);
    }

    /** Items as the app's WaresListBean. */
    static List<JsonObject> listBeans(List<JsonObject> items) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : items) {
            JsonObject bean = new JsonObject();
            JsonArray skus = item.getAsJsonArray("skus");
            bean.addProperty("spuId", str(item, "spuId"));
            bean.addProperty("itemId", skus.size() == 0 ? "" : str(skus.get(0).getAsJsonObject(), "itemId"));
            bean.addProperty("itemName", str(item, "itemsName"));
            bean.addProperty("itemInfo", str(item, "itemsName"));
            bean.addProperty("imagePath", str(item, "itemsImages").split(",")[0]);
            bean.addProperty("price", price(item));
            bean.addProperty("totalSales", str(item, "totalSales"));
            bean.addProperty("itemStock", String.valueOf(stock(item)));
            bean.addProperty("distributionType", str(item, "distributionType"));
            bean.addProperty("marketIsLock", item.get("marketIsLock").getAsInt());
            bean.addProperty("itemState", itemState(item));
            bean.addProperty("itemsGroup", str(item, "itemsGroup"));
            list.add(bean);
        }
        return list;
    }

    static boolean matches(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    static boolean nameHas(JsonObject item, String text) {
        return text == null || text.trim().isEmpty() || str(item, "itemsName").contains(text.trim());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long toLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
