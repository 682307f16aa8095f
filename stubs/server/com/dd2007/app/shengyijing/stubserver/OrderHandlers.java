// Stand-in for the app's server (test code): orders, shipments, scan.
package com.dd2007.app.shengyijing.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.dd2007.app.shengyijing.stubserver.ServerState.decimal;
import static com.dd2007.app.shengyijing.stubserver.ServerState.now;

/**
 * Orders of the logged-in merchant's shops (table "orders"; each record holds its goods in "items" and
 * its parcels in "packages", the shape of the app's LogisticsListBean), couriers ("deliveryTypes"),
 * the shop's order takers ("shopReceivers"), refund reasons ("refundReasons") and the refunds a
 * merchant starts from an order ("refunds", the shape of RefundListBean).
 * Order states: 0 unpaid, 1 to ship, 2 to serve, 3 shipped, 4 done, 5 closed. whetherToOrder (state 2):
 * 0 not taken, 1 taken, 2 waiting for the consumer code. operationState 1: a refund is under way.
 */
public class OrderHandlers {

    public static void register(StubServer server) {
        server.route("order/order/newGeneral/queryOrderData", OrderHandlers::queryOrderData);
        server.route("order/order/common/3_0/queryOrderStateCount", OrderHandlers::stateCount);
        server.route("order/order/common/3_0/appQueryOrderInfo", OrderHandlers::orderInfo);
        server.route("order/order/common/queryAllDelivery", r -> r.state().table("deliveryTypes"));
        server.route("order/order/service/queryShopReceived", OrderHandlers::shopReceived);
        server.route("order/order/service/confirmServiceOrder", OrderHandlers::confirmServiceOrder);
        server.route("order/order/service/confirmConsumerCode", OrderHandlers::confirmConsumerCode);
        server.route("order/order/service/takeServiceOrder", OrderHandlers::takeServiceOrder);
        server.route("order/order/service/updateServicePrice", OrderHandlers::updateServicePrice);
        server.route("order/order/common/sendGoods", OrderHandlers::sendGoods);
        server.route("order/order/common/cancelOrder", OrderHandlers::cancelOrder);
        server.route("order/order/common/remindPay", OrderHandlers::remindPay);
        server.route("order/order/common/3_0/addOrderRemark", OrderHandlers::addOrderRemark);
        server.route("order/order/newGeneral/queryOrderLogisticsInfo", OrderHandlers::logistics);
        server.route("order/order/refund/businessQueryRefundReason", r -> r.state().table("refundReasons"));
        server.route("order/order/refund/businessOrderRefund", OrderHandlers::orderRefund);
    }

    // ---------------------------------------------------------------- queries

    /** orderState (optional), likeCondition (optional: order number, buyer name or mobile), pageNum, pageSize. */
    static Object queryOrderData(Request r) {
        String orderState = r.param("orderState", "");
        String like = r.param("likeCondition", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : shopOrders(r)) {
            if (!orderState.isEmpty() && !orderState.equals(o.get("orderState").getAsString())) {
                continue;
            }
            if (!like.isEmpty() && !(str(o, "orderNo").contains(like) || str(o, "userName").contains(like)
                    || str(o, "mobile").contains(like))) {
                continue;
            }
            found.add(listView(o));
        }
        found.sort((a, b) -> str(b, "orderTime").compareTo(str(a, "orderTime")));
        return Result.page(found, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    static Object stateCount(Request r) {
        int[] n = new int[6];
        for (JsonObject o : shopOrders(r)) {
            int s = o.get("orderState").getAsInt();
            if (s >= 0 && s < n.length) {
                n[s]++;
            }
        }
        JsonObject data = new JsonObject();
        String[] names = {"dfkNumber", "dfhNumber", "dfwNumber", "yfhNumber", "ywcNumber", "ygbNumber"};
        for (int i = 0; i < names.length; i++) {
            data.addProperty(names[i], n[i]);
        }
        return data;
    }

    /** orderNo: the detail in the shape of OrderDetailsBean.DataBean. */
    static Object orderInfo(Request r) {
        JsonObject o = order(r);
        if (o == null) {
            return Result.fail("500", "订单不存在");
        }
        JsonObject kehu = new JsonObject();
        for (String f : new String[]{"orderNo", "userName", "mobile", "address", "receivedName", "tradeNo", "systemNo", "dealTime"}) {
            kehu.addProperty(f, str(o, f));
        }
        kehu.addProperty("source", str(o, "mainSource"));
        kehu.addProperty("orderCreateTime", str(o, "orderTime"));
        kehu.addProperty("payMethod", o.has("payMethod") ? o.get("payMethod").getAsInt() : 0);
        JsonObject money = new JsonObject();
        money.addProperty("itemTotal", itemTotal(o).toPlainString());
        money.addProperty("discountPrice", str(o, "discountPrice"));
        money.addProperty("freightPrice", str(o, "freightPrice"));
        money.addProperty("payPrice", payPrice(o).toPlainString());
        money.addProperty("orderRemark", str(o, "orderRemark"));
        money.addProperty("remark", str(o, "remark"));
        money.add("itemInfoList", o.getAsJsonArray("items").deepCopy());
        JsonObject data = new JsonObject();
        data.addProperty("orderState", o.get("orderState").getAsInt());
        data.addProperty("whetherToOrder", intOf(o, "whetherToOrder"));
        data.addProperty("distributionType", str(o, "mainDistributionType"));
        // The app shows its refund button, and lets the order ship or be confirmed, while this is true.
        int state = o.get("orderState").getAsInt();
        data.addProperty("isRefund", intOf(o, "operationState") == 0 && state >= 1 && state <= 3);
        data.add("kehuInfoMap", kehu);
        data.add("itemInfoMap", money);
        return data;
    }

    /** The order takers of the shop. */
    static Object shopReceived(Request r) {
        Set<String> shops = shopIds(r);
        JsonArray list = new JsonArray();
        for (JsonElement e : r.state().table("shopReceivers")) {
            JsonObject p = e.getAsJsonObject();
            if (shops.contains(str(p, "shopId"))) {
                JsonObject v = new JsonObject();
                v.addProperty("id", str(p, "id"));
                v.addProperty("name", str(p, "name"));
                list.add(v);
            }
        }
        return list;
    }

    /** orderNo: the order's parcels. */
    static Object logistics(Request r) {
        JsonObject o = order(r);
        if (o == null) {
            return Result.fail("500", "订单不存在");
        }
        return o.has("packages") ? o.getAsJsonArray("packages") : new JsonArray();
    }

    // ---------------------------------------------------------------- actions

    /** orderNo: a taken service order is done. */
    static Object confirmServiceOrder(Request r) {
        JsonObject o = order(r);
        if (o == null) {
            return Result.fail("500", "订单不存在");
        }
        if (o.get("orderState").getAsInt() != 2 || intOf(o, "whetherToOrder") != 1) {
            return Result.fail("500", "订单未接单，不能确认");
        }
        o.addProperty("orderState", 4);
        return Result.ok(null, "success");
    }

    /** orderNo, consumerCode: the buyer's code finishes a service order that waits for it. */
    static Object confirmConsumerCode(Request r) {
        JsonObject o = order(r);
        if (o == null) {
            return Result.fail("500", "订单不存在");
        }
        if (o.get("orderState").getAsInt() != 2 || intOf(o, "whetherToOrder") != 2) {
            return Result.fail("500", "该订单无需核销消费码");
        }
        if (intOf(o, "operationState") == 1) {
            return Result.fail("500", "退款完成后才可确认");
        }
        if (!str(o, "consumerCode").equals(r.param("consumerCode", "").trim())) {
            return Result.fail("500", "消费码错误");
        }
        o.addProperty("orderState", 4);
        return Result.ok(null, "success");
    }

    /** orderNo, receivedId (may be absent when the name was typed), receivedName. */
    static Object takeServiceOrder(Request r) {
        JsonObject o = order(r);
        if (o == null) {
            return Result.fail("500", "订单不存在");
        }
        String name = r.param("receivedName", "").trim();
        if (name.isEmpty()) {
            return Result.fail("500", "接单人不能为空");
        }
        if (o.get("orderState").getAsInt() != 2 || intOf(o, "whetherToOrder") == 2) {
            return Result.fail("500", "该订单不能接单");
        }
        o.addProperty("receivedId", r.param("receivedId", ""));
        o.addProperty("receivedName", name);
        o.addProperty("whetherToOrder", 1);
        return Result.ok(null, "success");
    }

    /** JSON body {orderNo, itemPrices: [{itemId, itemNum, itemPrice}]}: new unit prices of an unpaid order. */
    static Object updateServicePrice(Request r) {
        JsonObject body = r.jsonObject();
        JsonObject o = order(r, body.has("orderNo") ? body.get("orderNo").getAsString() : "");
        if (o == null) {
            return Result.fail("500", "订单不存在");
        }
        if (o.get("orderState").getAsInt() != 0) {
            return Result.fail("500", "订单已支付，不能改价");
        }
        JsonArray prices = body.has("itemPrices") ? body.getAsJsonArray("itemPrices") : new JsonArray();
        if (prices.size() == 0) {
            return Result.fail("500", "请输入修改金额");
        }
        List<Runnable> changes = new ArrayList<>();
        for (JsonElement e : prices) {
            JsonObject p = e.getAsJsonObject();
            JsonObject item = null;
            for (JsonElement i : o.getAsJsonArray("items")) {
                if (str(i.getAsJsonObject(), "itemId").equals(str(p, "itemId"))) {
                    item = i.getAsJsonObject();
                }
            }
            BigDecimal price = decimal(str(p, "itemPrice"));
            if (item == null) {
                return Result.fail("500", "订单中没有该商品");
            }
            if (price == null || price.signum() <= 0) {
                return Result.fail("500", "单价格式不正确");
            }
            JsonObject target = item;
            changes.add(() -> target.addProperty("itemPrice", price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()));
        }
        changes.forEach(Runnable::run);
        return Result.ok(null, "success");
    }

    /**
     * orderNo, deliveryTypeId (a listed courier) or only deliveryTypeName (another courier), expressNo,
     * type: 0 ships an order that waits (state 1 -> 3), 1 ships one more parcel of a shipped order;
     * without a type, whichever the order's state calls for.
     */
    static Object sendGoods(Request r) {
        JsonObject o = order(r);
        if (o == null) {
            return Result.fail("500", "订单不存在");
        }
        if (intOf(o, "operationState") == 1) {
            return Result.fail("500", "退款期间不能发货");
        }
        int state = o.get("orderState").getAsInt();
        int type = r.intParam("type", state == 3 ? 1 : 0);
        if (type == 1 ? state != 3 : state != 1) {
            return Result.fail("500", "订单状态已变更，不能发货");
        }
        String name = r.param("deliveryTypeName", "").trim();
        String typeId = r.param("deliveryTypeId", "");
        if (!typeId.isEmpty()) {
            name = null;
            for (JsonElement e : r.state().table("deliveryTypes")) {
                if (typeId.equals(str(e.getAsJsonObject(), "id"))) {
                    name = str(e.getAsJsonObject(), "deliveryTypeName");
                }
            }
            if (name == null) {
                return Result.fail("500", "快递公司不存在");
            }
        }
        String expressNo = r.param("expressNo", "").trim();
        if (name.isEmpty()) {
            return Result.fail("500", "快递类型不能为空");
        }
        if (!expressNo.matches("[0-9A-Za-z]+")) {
            return Result.fail("500", "快递单号格式不正确");
        }
        JsonObject step = new JsonObject();
        step.addProperty("time", now());
        step.addProperty("status", "商家已发货，等待快递揽收");
        JsonArray steps = new JsonArray();
        steps.add(step);
        JsonArray goods = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject g = new JsonObject();
            for (String f : new String[]{"itemPath", "itemInfo", "itemType", "itemPrice", "itemNum"}) {
                g.addProperty(f, str(i, f));
            }
            goods.add(g);
        }
        JsonObject parcel = new JsonObject();
        parcel.addProperty("deliveryTypeName", name);
        parcel.addProperty("expressNo", expressNo);
        parcel.add("list", steps);
        parcel.add("item", goods);
        if (!o.has("packages")) {
            o.add("packages", new JsonArray());
        }
        o.getAsJsonArray("packages").add(parcel);
        o.addProperty("orderState", 3);
        return Result.ok(null, "success");
    }

    /** orderNo, cancelCause: an unpaid order is closed. */
    static Object cancelOrder(Request r) {
        JsonObject o = order(r);
        if (o == null) {
            return Result.fail("500", "订单不存在");
        }
        String cause = r.param("cancelCause", "").trim();
        if (cause.isEmpty()) {
            return Result.fail("500", "取消原因不能为空");
        }
        if (o.get("orderState").getAsInt() != 0) {
            return Result.fail("500", "订单已支付，不能取消");
        }
        o.addProperty("orderState", 5);
        o.addProperty("cancelCause", cause);
        return Result.ok(null, "success");
    }

    /** orderNo: reminds the buyer of an unpaid order (counted in "remindCount"). */
    static Object remindPay(Request r) {
        JsonObject o = order(r);
        if (o == null) {
            return Result.fail("500", "订单不存在");
        }
        if (o.get("orderState").getAsInt() != 0) {
            return Result.fail("500", "订单已支付");
        }
        o.addProperty("remindCount", intOf(o, "remindCount") + 1);
        return Result.ok(null, "success");
    }

    /** orderNo, orderRemark: the merchant's own note on the order. */
    static Object addOrderRemark(Request r) {
        JsonObject o = order(r);
        if (o == null) {
            return Result.fail("500", "订单不存在");
        }
        String remark = r.param("orderRemark", "").trim();
        if (remark.isEmpty()) {
            return Result.fail("500", "请输入备注");
        }
        o.addProperty("orderRemark", remark);
        return Result.ok(null, "success");
    }

    /**
     * orderNo, refundReason (one of refundReasons), refundAmount (at most what was paid), refundExplain:
     * the merchant offers a refund; it waits for the buyer (refundState 6) and the order is marked
     * as being refunded until then.
     */
    static Object orderRefund(Request r) {
        JsonObject o = order(r);
        if (o == null) {
            return Result.fail("500", "订单不存在");
        }
        int state = o.get("orderState").getAsInt();
        if (state < 1 || state > 3 || intOf(o, "operationState") == 1) {
            return Result.fail("500", "该订单不能申请退款");
        }
        String reason = r.param("refundReason", "");
        boolean known = false;
        for (JsonElement e : r.state().table("refundReasons")) {
            known |= reason.equals(str(e.getAsJsonObject(), "busRefundReason"));
        }
        if (!known) {
            return Result.fail("500", "请选择退款原因");
        }
        BigDecimal amount = decimal(r.param("refundAmount", ""));
        if (amount == null || amount.signum() <= 0 || amount.compareTo(payPrice(o)) > 0) {
            return Result.fail("500", "退款金额不正确");
        }
        String explain = r.param("refundExplain", "");
        if (explain.isEmpty()) {
            return Result.fail("500", "请输入退款说明");
        }
        JsonObject step = new JsonObject();
        step.addProperty("refundScheduleText", "商家发起退款，等待买家处理");
        step.addProperty("refundScheduleTime", now());
        step.addProperty("newest", true);
        JsonArray schedule = new JsonArray();
        schedule.add(step);
        String id = r.state().newId();
        JsonObject refund = new JsonObject();
        refund.addProperty("refundId", id);
        refund.addProperty("refundNo", "TK" + id);
        refund.addProperty("orderNo", str(o, "orderNo"));
        refund.addProperty("shopId", str(o, "shopId"));
        refund.addProperty("userId", str(o, "userId"));
        refund.addProperty("userName", str(o, "userName"));
        refund.addProperty("mobile", str(o, "mobile"));
        refund.addProperty("refundType", 0);
        refund.addProperty("refundState", 6);
        refund.addProperty("refundAmount", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        refund.addProperty("refundRemark", reason);
        refund.addProperty("refundInstructions", explain);
        refund.addProperty("createTime", now());
        refund.addProperty("mainDistributionType", str(o, "mainDistributionType"));
        refund.add("items", o.getAsJsonArray("items").deepCopy());
        refund.add("refunds", schedule);
        r.state().table("refunds").add(refund);
        o.addProperty("operationState", 1);
        return Result.ok(null, "success");
    }

    // ---------------------------------------------------------------- helpers

    /** One order in the shape of OrderShowBean. */
    private static JsonObject listView(JsonObject o) {
        JsonObject v = new JsonObject();
        for (String f : new String[]{"orderNo", "mainDistributionType", "mainSource", "exchangeIntegral", "orderTime",
                "remark", "userId", "userName", "mobile"}) {
            v.addProperty(f, str(o, f));
        }
        for (String f : new String[]{"orderState", "orderType", "whetherToOrder", "operationState"}) {
            v.addProperty(f, intOf(o, f));
        }
        v.addProperty("mainItemTotal", itemTotal(o).toPlainString());
        v.add("items", o.getAsJsonArray("items").deepCopy());
        return v;
    }

    private static Set<String> shopIds(Request r) {
        Set<String> ids = new HashSet<>();
        JsonArray shops = r.account().getAsJsonArray("shops");
        if (shops != null) {
            for (JsonElement s : shops) {
                ids.add(s.getAsJsonObject().getAsJsonObject("shop").get("id").getAsString());
            }
        }
        return ids;
    }

    private static List<JsonObject> shopOrders(Request r) {
        Set<String> shops = shopIds(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.state().table("orders")) {
            if (shops.contains(str(e.getAsJsonObject(), "shopId"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The order named by the "orderNo" parameter, if it belongs to one of the merchant's shops. */
    private static JsonObject order(Request r) {
        return order(r, r.param("orderNo", ""));
    }

    private static JsonObject order(Request r, String orderNo) {
        for (JsonObject o : shopOrders(r)) {
            if (str(o, "orderNo").equals(orderNo)) {
                return o;
            }
        }
        return null;
    }

    private static BigDecimal itemTotal(JsonObject o) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            total = total.add(decimal(str(i, "itemPrice")).multiply(decimal(str(i, "itemNum"))));
        }
        return total.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /** Goods, less the discount, plus the freight. */
    private static BigDecimal payPrice(JsonObject o) {
        BigDecimal discount = decimal(str(o, "discountPrice"));
        BigDecimal freight = decimal(str(o, "freightPrice"));
        return itemTotal(o).subtract(discount == null ? BigDecimal.ZERO : discount)
                .add(freight == null ? BigDecimal.ZERO : freight);
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int intOf(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }
}
