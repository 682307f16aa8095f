/*
 * Drives the asset screens in Robolectric against the test server and reads the server's tables
 * directly to know what the screens should show. The detail screen gets a withdrawal account and a
 * balance as serialized extras. The test checks that each entry point starts the expected screen,
 * then opens the records list and waits for all of the merchant's records to arrive over two
 * pages. A trade-type filter is then chosen on the screen activity, and its result is handed back
 * to the records activity by hand with receiveResult, because each activity here is built on its
 * own.
 */
package com.dd2007.app.shengyijing.money;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.UserAssetBean;
import com.dd2007.app.shengyijing.bean.UserWithdrawAccountBean;
import com.dd2007.app.shengyijing.ui.activity.mine.AssetDetailActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.AssetRecordActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.AssetScreenActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.WithdrawActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.WithdrawRecordActivity;
import com.dd2007.app.shengyijing.utils.GsonUtils;

import org.junit.Test;

/** The asset detail opens the income and expense records, which page and filter. */
public class AssetTest extends MoneyTestBase {

    @Test
    public void recordsPageAndFilterByKindAndTradeType() {
        // The account comes from the server's seed record with id 8001, so the WithdrawActivity
        // intent can later be checked for that same id. The balance is parsed from a literal JSON
        // string.
        Intent extras = new Intent()
                .putExtra("withdrawAccountBean", GsonUtils.getInstance().fromJson(record("withdrawAccounts", "id", "8001").toString(), UserWithdrawAccountBean.class))
                .putExtra("userAssetBean", GsonUtils.getInstance().fromJson("{\"wtxMoney\":\"1280.50\"}", UserAssetBean.class));
        AssetDetailActivity detail = open(AssetDetailActivity.class, extras);
        assertEquals("1280.50", text(detail, R.id.tv_wtx_money));
        click(detail.findViewById(R.id.tv_withdraw));
        // next pops the started intent, so each click is followed by exactly one next. Otherwise
        // the later next calls would see an earlier screen.
        assertEquals("8001", ((UserWithdrawAccountBean) next(detail, WithdrawActivity.class).getSerializableExtra("withdrawAccountBean")).getId());
        click(detail.findViewById(R.id.ll_withdraw_record));
        // Only consumes the withdraw-record intent, so that the next call after the following
        // click sees the records screen.
        next(detail, WithdrawRecordActivity.class);
        click(detail.findViewById(R.id.ll_asset_record));

        AssetRecordActivity records = open(AssetRecordActivity.class, next(detail, AssetRecordActivity.class));
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // The expected row count is the number of assetRecords whose unitId is 2001, which is the
        // size the list must reach once every page has loaded.
        int all = 0;
        for (com.google.gson.JsonElement e : server.state().table("assetRecords")) {
            all += e.getAsJsonObject().get("unitId").getAsString().equals("2001") ? 1 : 0;
        }
        // A copy of the count, because the lambda below needs an effectively final variable.
        int expected = all;
        idleUntil(() -> list.getChildCount() == expected);                 // page 1 (6 rows), then page 2 on scrolling to the end
        // With six rows on page 1, index 6 is the first row of page 2, so this proves the second
        // page loaded.
        assertEquals("订单收入", text(rows(list).get(6), R.id.tv_tradTypeName));

        click(records.findViewById(R.id.main_tv_right));
        // The filter screen is started for a result, and its intent is kept so the same request
        // can be passed back to receiveResult.
        Intent request = shadowOf(records).getNextStartedActivityForResult().intent;
        AssetScreenActivity screen = open(AssetScreenActivity.class, request);
        click(screen.findViewById(R.id.ll_inOrOut));
        pickOption(1);                                                      // 支出
        click(screen.findViewById(R.id.ll_tradType));
        pickOption(2);                                                      // 订单退款, once the server listed the types
        assertEquals("订单退款", text(screen, R.id.tv_tradType));
        click(screen.findViewById(R.id.tv_screen));
        // Feeds the filter screen's result code and intent back to the records activity, which
        // then reloads with the chosen kind and trade type.
        shadowOf(records).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The filter leaves two rows, and the amount and time of each are checked below.
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals("-12.50", text(rows(list).get(0), R.id.tv_money));
        assertEquals("2026-12-03 15:45:00", text(rows(list).get(1), R.id.tv_createTime));
    }
}
