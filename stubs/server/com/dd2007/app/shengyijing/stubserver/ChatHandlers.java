// Stand-in for the app's server (test code): chat.
package com.dd2007.app.shengyijing.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static com.dd2007.app.shengyijing.stubserver.ServerState.str;

/**
 * Auto replies of a shop (table "autoReplies": id, shopId, replyType 0 the prologue / 1 a question,
 * replyContent the question, replyAnswer, replyState 0 off / 1 on), the buyers' IM accounts (MainHandlers'
 * table "imAccounts": userId, imAccount, loginState), the notices' "read all" (MainHandlers' "userMessages")
 * and the goods detail a chat's goods message opens (WaresHandlers' "items" and "itemSpecs").
 */
public class ChatHandlers {

    public static void register(StubServer server) {
        server.route("shop/shop/storeArea/queryAutoReplyByShopId", ChatHandlers::autoReplies);
        server.route("shop/shop/storeArea/updateReplyOpenAndClose", ChatHandlers::switchReply);
        server.route("shop/shop/storeArea/updateReplyMessage", ChatHandlers::updateReply);
        server.route("auth/im/queryUserAccount", ChatHandlers::userAccount);
        server.route("auth/im/queryUserInfoByImAccount", ChatHandlers::userByImAccount);
        server.route("auth/1_0/user/message/queryUnreadMessage", ChatHandlers::readAll);
        server.route("itemselect/items/select/v2/itemDetail", ChatHandlers::itemDetail);
    }

    /** The auto reply with this id of the logged-in account's shop, or null. */
    private static JsonObject reply(Request r, String id) {
        for (JsonElement e : r.state().table("autoReplies")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "id").equals(id) && str(a, "shopId").equals(CouponHandlers.shopId(r))) {
                return a;
            }
        }
        return null;
    }

    /** shopId: the shop's auto replies, the prologue first, then the questions in id order; one page. */
    static Object autoReplies(Request r) {
        String shopId = r.param("shopId", "");
        if (!shopId.equals(CouponHandlers.shopId(r))) {
            return Result.fail("500", "店铺不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.state().table("autoReplies")) {
            if (str(e.getAsJsonObject(), "shopId").equals(shopId)) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort((a, b) -> a.get("replyType").getAsInt() != b.get("replyType").getAsInt()
                ? Integer.compare(a.get("replyType").getAsInt(), b.get("replyType").getAsInt())
                : Long.compare(Long.parseLong(str(a, "id")), Long.parseLong(str(b, "id"))));
        return Result.page(list, 1, 0);
    }

    /** shopId, id, replyState "0" or "1": switches a question off or on. */
    static Object switchReply(Request r) {
        JsonObject a = reply(r, r.param("id", ""));
        if (a == null || !r.param("shopId", "").equals(str(a, "shopId"))) {
            return Result.fail("500", "自动回复不存在");
        }
        String state = r.param("replyState", "");
        if (!state.matches("[01]")) {
            return Result.fail("500", "开关状态不正确");
        }
        a.addProperty("replyState", Integer.parseInt(state));
        return Result.ok(null, state.equals("1") ? "已开启" : "已关闭");
    }

    /** id, replyAnswer (1 to 180 characters): the answer of a question or the prologue. */
    static Object updateReply(Request r) {
        JsonObject a = reply(r, r.param("id", ""));
        if (a == null) {
            return Result.fail("500", "自动回复不存在");
        }
        String answer = r.param("replyAnswer", "").trim();
        if (answer.isEmpty() || answer.length() > 180) {
            return Result.fail("500", "回复内容为1到180字");
        }
        a.addProperty("replyAnswer", answer);
        return Result.ok(null, "保存成功");
    }

    private static JsonObject imAccount(Request r, String key, String value) {
        for (JsonElement e : r.state().table("imAccounts")) {
            if (!value.isEmpty() && str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** userId: the buyer's IM account; imAccount "" when the buyer has none (not registered with chat). */
    static Object userAccount(Request r) {
        String userId = r.param("userId", "");
        if (userId.isEmpty()) {
            return Result.fail("500", "userId不能为空");
        }
        JsonObject account = imAccount(r, "userId", userId);
        JsonObject data = new JsonObject();
        data.addProperty("userId", userId);
        data.addProperty("imAccount", account == null ? "" : str(account, "imAccount"));
        data.addProperty("loginState", account == null ? 0 : account.get("loginState").getAsInt());
        return Result.ok(data);
    }

    /** imAccount: whose IM account it is. */
    static Object userByImAccount(Request r) {
        JsonObject account = imAccount(r, "imAccount", r.param("imAccount", ""));
        if (account == null) {
            return Result.fail("500", "用户不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("userId", str(account, "userId"));
        data.addProperty("imAccount", str(account, "imAccount"));
        data.addProperty("loginState", account.get("loginState").getAsInt());
        return Result.ok(data);
    }

    /** Marks every message of the logged-in user read. */
    static Object readAll(Request r) {
        for (JsonElement e : r.state().table("userMessages")) {
            if (str(e.getAsJsonObject(), "userId").equals(str(r.user(), "userId"))) {
                e.getAsJsonObject().addProperty("readState", 1);
            }
        }
        return Result.ok(null, "全部已读");
    }

    /**
     * itemId (a SKU's itemId or the goods' spuId): the goods as a buyer sees it (ShopItemDetailsBean); a goods off
     * sale answers state false. Spec names come from the goods' specId, each SKU's values from spec1/spec2.
     */
    static Object itemDetail(Request r) {
        String id = r.param("itemId", "");
        JsonObject item = null;
        for (JsonElement e : r.state().table("items")) {
            JsonObject i = e.getAsJsonObject();
            boolean hit = str(i, "spuId").equals(id);
            for (JsonElement s : i.getAsJsonArray("skus")) {
                hit |= str(s.getAsJsonObject(), "itemId").equals(id);
            }
            if (hit && !id.isEmpty()) {
                item = i;
            }
        }
        if (item == null) {
            return Result.fail("500", "商品不存在");
        }
        if ("0".equals(str(item, "states"))) {
            return Result.fail("500", "商品已下架");
        }
        String[] images = str(item, "itemsImages").split(",");
        JsonArray paths = new JsonArray();
        for (String image : images) {
            JsonObject p = new JsonObject();
            p.addProperty("path", image);
            paths.add(p);
        }
        JsonArray specList = new JsonArray();
        for (JsonElement specId : item.getAsJsonArray("specId")) {
            for (JsonElement s : r.state().table("itemSpecs")) {
                if (str(s.getAsJsonObject(), "spec_id").equals(specId.getAsString())) {
                    specList.add(str(s.getAsJsonObject(), "spec_name"));
                }
            }
        }
        JsonArray specSku = new JsonArray();
        BigDecimal lowest = null;
        for (JsonElement e : item.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject sku = new JsonObject();
            sku.addProperty("price", str(s, "price"));
            sku.addProperty("imagePath", str(s, "specImage").isEmpty() ? images[0] : str(s, "specImage"));
            sku.addProperty("stock", WaresHandlers.toInt(str(s, "inventory")) > 0 ? "有库存" : "无库存");
            JsonArray values = new JsonArray();
            for (int k = 1; k <= specList.size(); k++) {
                values.add(str(s, "spec" + k));
            }
            sku.add("spec", values);
            specSku.add(sku);
            BigDecimal price = new BigDecimal(str(s, "price"));
            lowest = lowest == null || price.compareTo(lowest) < 0 ? price : lowest;
        }
        JsonObject data = new JsonObject();
        data.addProperty("itemName", str(item, "itemsName"));
        data.addProperty("activityTypeName", "");
        data.addProperty("price", lowest == null ? "0" : lowest.toPlainString());
        data.addProperty("oriPrice", str(item, "oriPrice").isEmpty() ? "0" : str(item, "oriPrice"));
        data.addProperty("imagePath", images[0]);
        data.addProperty("monthSales", str(item, "totalSales"));
        data.addProperty("isStart", "1");
        data.addProperty("source", "02");
        data.addProperty("nappintroduction", str(item, "itemsInfo"));
        data.add("paths", paths);
        data.add("specList", specList);
        data.add("specSku", specSku);
        return Result.ok(data);
    }
}
