// Stand-in for the app's server (test code): after-sales (the "order/order/refund/..." paths the refund screens call).
// The review, client and analysis screens call no server path.
package com.dd2007.app.shengyijing.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Table "refunds": one record per refund request of a shop (RefundListBean's fields plus "shopId" and the
 * buyer's return shipment "logistics"). refundState: 3 waiting for the merchant, 4 waiting for the buyer to
 * send the goods back, 5 goods sent back, 6 refused and waiting for the buyer, 1 refunded, 2 closed;
 * refundType 0 refund only, 1 return and refund. "refunds" is the schedule, newest first.
 */
public class ServiceHandlers {

    public static void register(StubServer server) {
        server.route("order/order/refund/queryRefundDataList", ServiceHandlers::queryRefunds);
        server.route("order/order/refund/agreedToRefund", ServiceHandlers::agree);
        server.route("order/order/refund/refuseToRefund", ServiceHandlers::refuse);
        server.route("order/order/refund/queryRefundOrderLogisticsInfo", ServiceHandlers::logistics);
    }

    /**
     * refundId: that one refund; else state "0" (3, 4, 5, 6), "1" or "2", paged by pageNum/pageSize, newest first.
     * Only the logged-in merchant's shop's refunds.
     */
    static Object queryRefunds(Request r) {
        String refundId = r.param("refundId");
        String group = r.param("state");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : r.state().table("refunds")) {
            JsonObject refund = e.getAsJsonObject();
            if (!shopId(r).equals(str(refund, "shopId"))) {
                continue;
            }
            if (refundId != null && !refundId.isEmpty()) {
                if (!refundId.equals(str(refund, "refundId"))) {
                    continue;
                }
            } else if (group != null && !group.isEmpty() && !group.equals(group(refund.get("refundState").getAsInt()))) {
                continue;
            }
            JsonObject copy = refund.deepCopy();
            copy.remove("logistics");
            found.add(copy);
        }
        found.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return Result.page(found, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    /**
     * refundId. Refund only, or return goods already sent (5) or not awaited (4): refunded. Return and refund
     * waiting for the merchant (3): the buyer is to send the goods back (4).
     */
    static Object agree(Request r) {
        JsonObject refund = find(r, r.param("refundId"));
        if (refund == null) {
            return Result.fail("500", "退款申请不存在");
        }
        int state = refund.get("refundState").getAsInt();
        if (state != 3 && state != 4 && state != 5) {
            return Result.fail("500", "该退款申请当前不能同意");
        }
        if (refund.get("refundType").getAsInt() == 1 && state == 3) {
            setState(refund, 4, "商家同意退货，等待买家发货");
        } else {
            setState(refund, 1, "商家同意退款，退款成功");
            refund.addProperty("refundSuccessTime", now());
        }
        return Result.ok(null, "同意退款成功");
    }

    /** refundId, refundReason (required): refused, waiting for the buyer (6), the reason kept as refundFailReason. */
    static Object refuse(Request r) {
        JsonObject refund = find(r, r.param("refundId"));
        if (refund == null) {
            return Result.fail("500", "退款申请不存在");
        }
        String reason = r.param("refundReason", "").trim();
        if (reason.isEmpty()) {
            return Result.fail("500", "请填写拒绝原因");
        }
        int state = refund.get("refundState").getAsInt();
        if (state != 3 && state != 4 && state != 5) {
            return Result.fail("500", "该退款申请当前不能拒绝");
        }
        refund.addProperty("refundFailReason", reason);
        setState(refund, 6, "商家拒绝退款：" + reason);
        return Result.ok(null, "拒绝退款成功");
    }

    /** refundId: data = [{deliveryTypeName, expressNo, item, list}] of the buyer's return shipment. */
    static Object logistics(Request r) {
        JsonObject refund = find(r, r.param("refundId"));
        if (refund == null || !refund.has("logistics")) {
            return Result.fail("500", "暂无物流信息");
        }
        JsonObject info = refund.getAsJsonObject("logistics").deepCopy();
        info.add("item", refund.get("items").deepCopy());
        JsonArray data = new JsonArray();
        data.add(info);
        return Result.ok(data);
    }

    // ---------------------------------------------------------------- helpers

    private static String group(int refundState) {
        return refundState == 1 ? "1" : refundState == 2 ? "2" : "0";
    }

    private static JsonObject find(Request r, String refundId) {
        for (JsonElement e : r.state().table("refunds")) {
            JsonObject refund = e.getAsJsonObject();
            if (refundId != null && refundId.equals(str(refund, "refundId")) && shopId(r).equals(str(refund, "shopId"))) {
                return refund;
            }
        }
        return null;
    }

    private static void setState(JsonObject refund, int state, String text) {
        refund.addProperty("refundState", state);
        JsonObject step = new JsonObject();
        step.addProperty("refundScheduleText", text);
        step.addProperty("refundScheduleTime", now());
        JsonArray schedule = new JsonArray();
        schedule.add(step);
        if (refund.has("refunds")) {
            schedule.addAll(refund.getAsJsonArray("refunds"));
        }
        refund.add("refunds", schedule);
    }

    private static String shopId(Request r) {
        JsonArray shops = r.account().getAsJsonArray("shops");
        return shops == null || shops.size() == 0 ? "" : str(shops.get(0).getAsJsonObject().getAsJsonObject("shop"), "id");
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
