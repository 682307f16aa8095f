// Stand-in for the app's server (test code): ad account, payments, assets, withdrawals, staff, invoices.
package com.dd2007.app.shengyijing.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static com.dd2007.app.shengyijing.stubserver.ServerState.find;
import static com.dd2007.app.shengyijing.stubserver.ServerState.now;
import static com.dd2007.app.shengyijing.stubserver.ServerState.str;

/**
 * Tables (seed-money.json, plus MainHandlers' "userAssets", "withdrawAccounts" and "adAccounts", whose
 * query routes stay there): "rechargePackages", "rechargeSettings", "payTypes", "adRecharges" (orders of
 * the ad account; payState 1 paid, invoiced), "adFundDetails", "capitalTradTypes", "assetRecords",
 * "withdrawPasswords" (accountId, password: kept apart so the account query never shows them),
 * "txRecords", "staffRoles", "staff", "invoiceTitles", "invoices". Rows belong to the logged-in unit.
 */
public class MoneyHandlers {

    public static void register(StubServer server) {
        server.route("adaccount/dindoadsen/packages/appQueryPackagesList", MoneyHandlers::packages);
        server.route("adaccount/dindoadsen/packages/appQuerylowestAmount", MoneyHandlers::lowestAmount);
        server.route("adaccount/dindoadsen/packages/appCalculationPackages", MoneyHandlers::calculate);
        server.route("adaccount/dindoadsen/account/payType", r -> r.state().table("payTypes"));
        server.route("adaccount/dindoadsen/account/saveAccountRecharge", MoneyHandlers::saveRecharge);
        server.route("pay/queryOrderState.do", MoneyHandlers::orderState);
        server.route("adaccount/dindoadsen/account/queryDetailsOfFunds", MoneyHandlers::fundDetails);

        server.route("order/order/capital/common/queryCapitalSelect", MoneyHandlers::capitalSelect);
        server.route("order/order/capital/manage/queryInAndOutDetial", MoneyHandlers::assetRecords);
        server.route("order/order/capital/manage/getValidCode", MoneyHandlers::validCode);
        server.route("order/order/capital/manage/saveWithdrawalAccount", MoneyHandlers::saveAccount);
        server.route("order/order/capital/manage/updatePasswordWithdrawalAccount", MoneyHandlers::updatePassword);
        server.route("order/order/capital/manage/cashWithdrawal", MoneyHandlers::withdraw);
        server.route("order/order/capital/manage/queryTxRecordsList", MoneyHandlers::txRecords);

        server.route("system/newRole/queryRoleList", r -> r.state().table("staffRoles"));
        server.route("auth/staff/manage/queryStaffList", r -> mine(r, "staff"));
        server.route("auth/staff/manage/addStaff", r -> saveStaff(r, null));
        server.route("auth/staff/manage/updateStaff", r -> saveStaff(r, own(r, "staff", r.param("id", ""))));
        server.route("auth/staff/manage/deleteStaff", r -> delete(r, "staff", r.param("id", ""), "success"));

        server.route("adaccount/dindoadsen/invoice/queryInvoicePayable", MoneyHandlers::titles);
        server.route("adaccount/dindoadsen/invoice/saveInvoicePayable", r -> saveTitle(r, null));
        server.route("adaccount/dindoadsen/invoice/updateInvoicePayable", r -> saveTitle(r, own(r, "invoiceTitles", r.param("id", ""))));
        server.route("adaccount/dindoadsen/invoice/deleteInvoicePayable", r -> delete(r, "invoiceTitles", r.param("id", ""), "删除成功"));
        server.route("adaccount/dindoadsen/invoice/queryNoInvoiceRecharge", MoneyHandlers::uninvoiced);
        server.route("adaccount/dindoadsen/invoice/queryInvoice", MoneyHandlers::invoices);
        server.route("adaccount/dindoadsen/invoice/queryInvoiceDetails", MoneyHandlers::invoiceDetails);
    }

    // ---------------------------------------------------------------- ad account

    /** The packages, smallest first. */
    static Object packages(Request r) {
        List<JsonObject> list = rows(r.state().table("rechargePackages"));
        list.sort(Comparator.comparing(p -> money(str(p, "rechargeAmount"))));
        return list;
    }

    static Object lowestAmount(Request r) {
        JsonArray settings = r.state().table("rechargeSettings");
        return settings.size() == 0 ? Result.fail("500", "未配置充值标准")
                : Result.ok(str(settings.get(0).getAsJsonObject(), "lowestAmount"));
    }

    /** data = the bonus on "money": the present amount of the largest package it reaches, else "0". */
    static Object calculate(Request r) {
        BigDecimal amount = money(r.param("money", ""));
        if (amount == null || amount.signum() <= 0) {
            return Result.fail("500", "充值金额有误");
        }
        String bonus = "0";
        BigDecimal reached = null;
        for (JsonObject p : rows(r.state().table("rechargePackages"))) {
            BigDecimal need = money(str(p, "rechargeAmount"));
            if (need.compareTo(amount) <= 0 && (reached == null || need.compareTo(reached) > 0)) {
                reached = need;
                bonus = str(p, "presentAmount");
            }
        }
        return Result.ok(bonus);
    }

    /**
     * An unpaid recharge order (rechargeMode = the pay type's type, mchMsgId its id, paymentAmount paid,
     * rechargeAmount credited); answers what the pay way needs: Alipay (3) an order string, WeChat (1) a PayReq.
     */
    static Object saveRecharge(Request r) {
        JsonObject payType = find(r.state().table("payTypes"), "id", r.param("mchMsgId", ""));
        BigDecimal pay = money(r.param("paymentAmount", ""));
        BigDecimal credit = money(r.param("rechargeAmount", ""));
        if (payType == null || !str(payType, "type").equals(r.param("rechargeMode", ""))) {
            return Result.fail("500", "支付方式不存在");
        }
        if (pay == null || pay.signum() <= 0 || credit == null || credit.compareTo(pay) < 0) {
            return Result.fail("500", "充值金额有误");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", r.state().newId());
        order.addProperty("unitId", unitId(r));
        order.addProperty("rechargeMode", str(payType, "type"));
        order.addProperty("mchMsgId", str(payType, "id"));
        order.addProperty("paymentAmount", pay.toPlainString());
        order.addProperty("rechargeAmount", credit.toPlainString());
        order.addProperty("payState", 0);
        order.addProperty("invoiced", false);
        order.addProperty("createTime", now());
        order.addProperty("tableDate", new SimpleDateFormat("yyyyMM").format(new Date()));
        r.state().table("adRecharges").add(order);

        JsonObject data = new JsonObject();
        data.addProperty("orderId", str(order, "orderId"));
        data.addProperty("tableDate", str(order, "tableDate"));
        // The Alipay (type "3") answer here is an order string with a fixed app_id, method,
        // out_trade_no and total_amount only, unlike an orderString signed for the Alipay app SDK,
        // which also carries sign and sign_type fields.
        if ("3".equals(str(payType, "type"))) {
            data.addProperty("aliPayResult", "app_id=2018000000000000&method=alipay.trade.app.pay&out_trade_no="
                    + str(order, "orderId") + "&total_amount=" + pay.toPlainString());
        } else {
            data.addProperty("appid", "wx0000000000000000");
            data.addProperty("partnerid", "1500000000");
            data.addProperty("prepayid", "wx" + ServerState.randomHex(28));
            data.addProperty("packageX", "Sign=WXPay");
            data.addProperty("noncestr", ServerState.randomHex(32));
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign here is random uppercase hex, while WeChat Pay expects a signature computed
            // over the other PayReq fields with the merchant key, so this one never matches them.
            data.addProperty("sign", ServerState.randomHex(32).toUpperCase());
        }
        return Result.ok(data);
    }

    /** Paid (state true) only when the order's payState is 1. */
    static Object orderState(Request r) {
        JsonObject order = own(r, "adRecharges", "orderId", r.param("orderId", ""));
        if (order == null) {
            return Result.fail("500", "订单不存在");
        }
        return order.get("payState").getAsInt() == 1 ? Result.ok(null, "支付成功") : Result.fail("500", "未支付");
    }

    /**
     * The unit's fund details, newest first. rechargeMode (e.g. "1,3") keeps recharges paid that way,
     * adsensePositionId (e.g. "adsensePositionVideo") consumption on those ad places; either list opens a
     * kind, and with neither every row shows. startDate/endDate (yyyy-MM-dd) bound the day.
     */
    static Object fundDetails(Request r) {
        List<String> modes = list(r.param("rechargeMode", ""));
        List<String> places = list(r.param("adsensePositionId", ""));
        String start = r.param("startDate", "");
        String end = r.param("endDate", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : mine(r, "adFundDetails")) {
            boolean recharge = "recharge".equals(str(d, "type"));
            if (!modes.isEmpty() || !places.isEmpty()) {
                if (recharge ? !modes.contains(str(d, "rechargeMode")) : !places.contains(str(d, "adsensePositionId"))) {
                    continue;
                }
            }
            if (inDays(str(d, "time"), start, end)) {
                out.add(d);
            }
        }
        out.sort(Comparator.comparing((JsonObject d) -> str(d, "time")).reversed());
        return out;
    }

    // ---------------------------------------------------------------- assets

    /** sign = "costradType": the trade types of the asset records. */
    static Object capitalSelect(Request r) {
        if (!"costradType".equals(r.param("sign", ""))) {
            return Result.fail("500", "不支持的选项: " + r.param("sign", ""));
        }
        JsonObject data = new JsonObject();
        data.add("costradType", r.state().table("capitalTradTypes"));
        return data;
    }

    /** The unit's income (inOrOut 0) and expense (1) records, newest first, by tradType and days; paged. */
    static Object assetRecords(Request r) {
        String inOrOut = r.param("inOrOut", "");
        String tradType = r.param("tradType", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : mine(r, "assetRecords")) {
            if ((inOrOut.isEmpty() || inOrOut.equals(str(a, "inOrOut"))) && (tradType.isEmpty() || tradType.equals(str(a, "tradType")))
                    && inDays(str(a, "createTime"), r.param("startTime", ""), r.param("endTime", ""))) {
                out.add(a);
            }
        }
        out.sort(Comparator.comparing((JsonObject a) -> str(a, "createTime")).reversed());
        return Result.page(out, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    // ---------------------------------------------------------------- withdrawals

    /** An SMS code for the logged-in mobile; type 0 add account, 1 edit account, 2 password, 3 withdraw. */
    static Object validCode(Request r) {
        String type = r.param("type", "");
        if (!Arrays.asList("0", "1", "2", "3").contains(type)) {
            return Result.fail("500", "验证码类型有误");
        }
        if (!r.param("mobile", "").equals(str(r.user(), "mobile"))) {
            return Result.fail("500", "手机号与账号不符");
        }
        String randomStr = "capital" + type;
        String code = r.state().issueSms(str(r.user(), "mobile"), randomStr);
        System.out.println("SMS code for " + str(r.user(), "mobile") + ": " + code);
        JsonObject data = new JsonObject();
        data.addProperty("randomStr", randomStr);
        return Result.ok(data, "发送成功");
    }

    private static boolean useCode(Request r, String type, String code) {
        return r.param("phone", "").equals(str(r.user(), "mobile")) && r.state().useSms(str(r.user(), "mobile"), "capital" + type, code);
    }

    /**
     * type 0 adds an account of the channel (withdrawalCanal 0 Alipay, 1 bank with parameter1 the bank) with its
     * withdraw password; type 1 edits the unit's account of that channel, the password confirming it. One
     * account a channel. parameter3 is the holder, parameter2 the account number.
     */
    static Object saveAccount(Request r) {
        String type = r.param("type", "");
        String canal = r.param("withdrawalCanal", "");
        String password = r.param("password", "");
        if (!"0".equals(canal) && !"1".equals(canal)) {
            return Result.fail("500", "提现渠道有误");
        }
        if (r.param("parameter2", "").isEmpty() || r.param("parameter3", "").isEmpty() || ("1".equals(canal) && r.param("parameter1", "").isEmpty())) {
            return Result.fail("500", "请完善账户信息");
        }
        if (!password.equals(r.param("surePassword", "")) || !password.matches("(?=.*[0-9])(?=.*[A-Za-z])[A-Za-z0-9]{8,}")) {
            return Result.fail("500", "提现密码格式有误");
        }
        JsonObject account = own(r, "withdrawAccounts", "withdrawalCanal", canal);
        if ("0".equals(type) && account != null) {
            return Result.fail("500", "该提现渠道已有账户");
        }
        if ("1".equals(type) && account == null) {
            return Result.fail("500", "该提现渠道没有账户");
        }
        if ("1".equals(type) && !password.equals(password(r, str(account, "id")))) {
            return Result.fail("500", "提现密码错误");
        }
        if (!"0".equals(type) && !"1".equals(type) || !useCode(r, type, r.param("code", ""))) {
            return Result.fail("500", "验证码错误");
        }
        if (account == null) {
            account = new JsonObject();
            account.addProperty("id", r.state().newId());
            account.addProperty("unitId", unitId(r));
            r.state().table("withdrawAccounts").add(account);
            JsonObject pwd = new JsonObject();
            pwd.addProperty("accountId", str(account, "id"));
            pwd.addProperty("password", password);
            r.state().table("withdrawPasswords").add(pwd);
        }
        account.addProperty("withdrawalCanal", canal);
        account.addProperty("withdrawalCanalStr", "1".equals(canal) ? "银联" : "支付宝");
        account.addProperty("parameter1", "1".equals(canal) ? r.param("parameter1", "") : "");
        account.addProperty("parameter2", r.param("parameter2", ""));
        account.addProperty("parameter3", r.param("parameter3", ""));
        return Result.ok(null, "保存成功");
    }

    /** ppwId's password: yPassword the old one, password/surPassword the new (8 or more), code of type 2. */
    static Object updatePassword(Request r) {
        JsonObject account = own(r, "withdrawAccounts", r.param("ppwId", ""));
        if (account == null) {
            return Result.fail("500", "提现账户不存在");
        }
        if (!r.param("yPassword", "").equals(password(r, str(account, "id")))) {
            return Result.fail("500", "原提现密码错误");
        }
        String password = r.param("password", "");
        if (password.length() < 8 || !password.equals(r.param("surPassword", ""))) {
            return Result.fail("500", "新提现密码有误");
        }
        if (!"2".equals(r.param("type", "")) || !useCode(r, "2", r.param("code", ""))) {
            return Result.fail("500", "验证码错误");
        }
        find(r.state().table("withdrawPasswords"), "accountId", str(account, "id")).addProperty("password", password);
        return Result.ok(null, "修改成功");
    }

    /**
     * Withdraws txMoney to account id with its password and a code of type 3: the unit's withdrawable money
     * goes down, and a withdraw record (txStatus 0 under way) and an expense record are added.
     */
    static Object withdraw(Request r) {
        JsonObject account = own(r, "withdrawAccounts", r.param("id", ""));
        if (account == null) {
            return Result.fail("500", "提现账户不存在");
        }
        if (!r.param("password", "").equals(password(r, str(account, "id")))) {
            return Result.fail("500", "提现密码错误");
        }
        BigDecimal amount = money(r.param("txMoney", ""));
        if (amount == null || amount.signum() <= 0 || amount.scale() > 2) {
            return Result.fail("500", "提现金额有误");
        }
        JsonObject asset = find(r.state().table("userAssets"), "unitId", unitId(r));
        BigDecimal left = asset == null ? BigDecimal.ZERO : money(str(asset, "wtxMoney"));
        if (amount.compareTo(left) > 0) {
            return Result.fail("500", "可提现金额不足");
        }
        if (!"3".equals(r.param("codeType", "")) || !useCode(r, "3", r.param("code", ""))) {
            return Result.fail("500", "验证码错误");
        }
        asset.addProperty("wtxMoney", left.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        String money = amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
        JsonObject tx = new JsonObject();
        tx.addProperty("id", r.state().newId());
        tx.addProperty("unitId", unitId(r));
        tx.addProperty("caozuoPeople", str(r.user(), "name"));
        tx.addProperty("txTime", now());
        tx.addProperty("txMoney", money);
        tx.addProperty("txStatus", "0");
        tx.addProperty("withdrawalCanal", str(account, "withdrawalCanal"));
        tx.addProperty("txAccount", str(account, "parameter2"));
        r.state().table("txRecords").add(tx);
        JsonObject record = new JsonObject();
        record.addProperty("id", r.state().newId());
        record.addProperty("unitId", unitId(r));
        record.addProperty("tradType", "2");
        record.addProperty("tradTypeName", "提现");
        record.addProperty("inOrOut", "1");
        record.addProperty("money", money);
        record.addProperty("createTime", str(tx, "txTime"));
        r.state().table("assetRecords").add(record);
        return Result.ok(null, "提现申请已提交");
    }

    /** The unit's withdrawals, newest first, paged. */
    static Object txRecords(Request r) {
        List<JsonObject> list = mine(r, "txRecords");
        list.sort(Comparator.comparing((JsonObject t) -> str(t, "txTime")).reversed());
        return Result.page(list, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    private static String password(Request r, String accountId) {
        JsonObject pwd = find(r.state().table("withdrawPasswords"), "accountId", accountId);
        return pwd == null ? null : str(pwd, "password");
    }

    // ---------------------------------------------------------------- staff

    /** Adds (staff null) or edits a staff member: name, an 11-digit mobile not used by another, roleId, staffStatus. */
    static Object saveStaff(Request r, JsonObject staff) {
        if (staff == null && r.path.endsWith("updateStaff")) {
            return Result.fail("500", "员工不存在");
        }
        String mobile = r.param("mobile", "");
        JsonObject role = find(r.state().table("staffRoles"), "id", r.param("roleId", ""));
        if (r.param("name", "").isEmpty() || !mobile.matches("1\\d{10}")) {
            return Result.fail("500", "请输入正确的姓名和手机号");
        }
        JsonObject same = own(r, "staff", "mobile", mobile);
        if (same != null && same != staff) {
            return Result.fail("500", "该手机号已是员工");
        }
        if (role == null) {
            return Result.fail("500", "角色不存在");
        }
        if (staff == null) {
            staff = new JsonObject();
            staff.addProperty("id", r.state().newId());
            staff.addProperty("unitId", unitId(r));
            r.state().table("staff").add(staff);
        }
        staff.addProperty("name", r.param("name", ""));
        staff.addProperty("mobile", mobile);
        staff.addProperty("roleId", str(role, "id"));
        staff.addProperty("roleName", str(role, "roleName"));
        staff.addProperty("state", "1".equals(r.param("staffStatus", "0")) ? 1 : 0);
        return Result.ok(null, "success");
    }

    // ---------------------------------------------------------------- invoices

    /** The unit's invoice titles, the default first. */
    static Object titles(Request r) {
        List<JsonObject> list = mine(r, "invoiceTitles");
        list.sort(Comparator.comparing((JsonObject t) -> t.get("isDefault").getAsInt()).reversed());
        return list;
    }

    /** Adds (title null) or edits a title: unitName, dutyParagraph, isDefault "1" makes it the only default. */
    static Object saveTitle(Request r, JsonObject title) {
        if (title == null && r.path.endsWith("updateInvoicePayable")) {
            return Result.fail("500", "发票抬头不存在");
        }
        if (r.param("unitName", "").isEmpty() || r.param("dutyParagraph", "").isEmpty()) {
            return Result.fail("500", "请填写抬头和税号");
        }
        boolean isDefault = "1".equals(r.param("isDefault", "0"));
        if (isDefault) {
            for (JsonObject t : mine(r, "invoiceTitles")) {
                t.addProperty("isDefault", 0);
            }
        }
        if (title == null) {
            title = new JsonObject();
            title.addProperty("id", r.state().newId());
            title.addProperty("unitId", unitId(r));
            r.state().table("invoiceTitles").add(title);
        }
        title.addProperty("unitName", r.param("unitName", ""));
        title.addProperty("dutyParagraph", r.param("dutyParagraph", ""));
        title.addProperty("isDefault", isDefault ? 1 : 0);
        return Result.ok(null, "保存成功");
    }

    /** The unit's paid recharges not invoiced yet, newest first: id, paymentAmount (yuan), createTime. */
    static Object uninvoiced(Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : mine(r, "adRecharges")) {
            if (o.get("payState").getAsInt() == 1 && !o.get("invoiced").getAsBoolean()) {
                JsonObject row = new JsonObject();
                row.addProperty("id", str(o, "orderId"));
                row.addProperty("paymentAmount", money(str(o, "paymentAmount")).stripTrailingZeros());
                row.addProperty("createTime", str(o, "createTime"));
                out.add(row);
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
        return out;
    }

    /** The unit's invoices, newest first (invoiceHeadType 1 personal, 2 company; invoiceState 1 under way, 2 issued). */
    static Object invoices(Request r) {
        List<JsonObject> list = mine(r, "invoices");
        list.sort(Comparator.comparing((JsonObject i) -> str(i, "applyTime")).reversed());
        return list;
    }

    /** One invoice by "Id", its head type and state as the words the detail screen shows. */
    static Object invoiceDetails(Request r) {
        JsonObject invoice = own(r, "invoices", r.param("Id", ""));
        if (invoice == null) {
            return Result.fail("500", "发票不存在");
        }
        JsonObject data = invoice.deepCopy();
        data.addProperty("invoiceHeadType", invoice.get("invoiceHeadType").getAsInt() == 1 ? "个人" : "单位");
        data.addProperty("invoiceState", invoice.get("invoiceState").getAsInt() == 1 ? "开票中" : "已开票");
        return data;
    }

    // ---------------------------------------------------------------- helpers

    private static String unitId(Request r) {
        return str(r.user(), "unitId");
    }

    /** The logged-in unit's rows of a table (the records themselves). */
    private static List<JsonObject> mine(Request r, String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows(r.state().table(table))) {
            if (str(o, "unitId").equals(unitId(r))) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject own(Request r, String table, String id) {
        return own(r, table, "id", id);
    }

    private static JsonObject own(Request r, String table, String key, String value) {
        for (JsonObject o : mine(r, table)) {
            if (str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static Object delete(Request r, String table, String id, String msg) {
        JsonObject row = own(r, table, id);
        if (row == null) {
            return Result.fail("500", "记录不存在");
        }
        r.state().table(table).remove(row);
        return Result.ok(null, msg);
    }

    private static boolean inDays(String time, String start, String end) {
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        return (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0);
    }

    private static List<String> list(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    private static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static List<JsonObject> rows(JsonArray table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }
}
