/*
 * Drives market activity screens through clicks and looper waits and reads the results from
 * toasts, the latest dialog and list rows. It also calls the API directly through save to check
 * the server's refusals. Each test opens its screens with open, so the tests do not depend on each
 * other's screen state.
 */
package com.dd2007.app.shengyijing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.CommonPagerAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.MarketItemBean;
import com.dd2007.app.shengyijing.ui.activity.market.GroupBookingActivity;
import com.dd2007.app.shengyijing.ui.activity.marketNew.VieBuyingActivity;
import com.dd2007.app.shengyijing.utils.CustomViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/** The rules the activity screens rest on: batch prices, record tabs by state, search, and what the server refuses. */
public class ActivityRulesTest extends MarketTestBase {

    @Test
    public void batchPriceCapsDiscountAndKeepsAtLeastOneCent() {
        GroupBookingActivity activity = open(GroupBookingActivity.class, null);
        View form = shown(activity, R.id.fl_replace);
        click(form.findViewById(R.id.tv_batch_edit));
        // Batch editing before any goods are picked is refused with a toast.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.ll_start_time));
        acceptDate();
        click(form.findViewById(R.id.ll_end_time));
        acceptDate();
        click(form.findViewById(R.id.tv_addItem));
        pickGoods(activity, "金龙鱼大米 5kg", "蒙牛纯牛奶");
        click(form.findViewById(R.id.tv_batch_edit));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_money)).setText("11");
        clickInDialog("保存");
        assertEquals("折扣不能大于10", ShadowToast.getTextOfLatestToast());
        // Switches the same dialog to a straight reduction, whose amount is then applied to the
        // picked goods.
        clickInDialog("立减");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_money)).setText("9.9");
        clickInDialog("保存");
        RecyclerView goods = form.findViewById(R.id.recyclerView);
        MarketItemBean milk = (MarketItemBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().get(1);
        // A reduction larger than the price stops at 0.01 instead of reaching zero or going
        // negative.
        assertEquals("0.01", milk.getEdtPrice());
        assertEquals("2.10", milk.getSkuList().get(1).getEdtPrice());
        assertEquals("现价：￥30.00", text(rows(goods).get(0), R.id.tv_editsku_text));
    }

    @Test
    public void flashSaleTabsListByStateAndGroupBuyingSearchesByName() {
        VieBuyingActivity sales = open(VieBuyingActivity.class, null);
        CustomViewPager pages = sales.findViewById(R.id.vp_order_type);
        pages.setCurrentItem(2);
        // The fragment's view exists only after the pager has built that page, so the test waits
        // for it before looking up its list.
        idleUntil(() -> ((CommonPagerAdapter) pages.getAdapter()).getItem(2).getView() != null);
        RecyclerView ended = ((CommonPagerAdapter) pages.getAdapter()).getItem(2).getView().findViewById(R.id.recyclerView);
        idleUntil(() -> size(ended) > 0);
        assertEquals(1, size(ended));
        assertEquals("20:00场", text(rows(ended).get(0), R.id.tv_activity_session));
        assertEquals("2", text(rows(ended).get(0), R.id.tv_order_number));      // seed orders holding its SKU, one paid
        assertEquals("1", text(rows(ended).get(0), R.id.tv_payment_number));

        // Fully qualified because another class with the same simple name is imported.
        com.dd2007.app.shengyijing.ui.activity.marketNew.GroupBookingActivity groups =
                open(com.dd2007.app.shengyijing.ui.activity.marketNew.GroupBookingActivity.class, null);
        RecyclerView list = groups.findViewById(R.id.recyclerView);
        idleUntil(() -> size(list) > 0);
        ((EditText) groups.findViewById(R.id.etSearch)).setText("金龙鱼");
        idleUntil(() -> size(list) == 1 && "金龙鱼大米 5kg".equals(text(rows(list).get(0), R.id.tv_skuName)));
    }

    @Test
    public void serverRefusesBusyGoodsPricesAboveOriginalWrongDatesAndClosedSignUp() {
        // The extra fields are name/value pairs, and values keep their types: scene goes into the
        // map as the integer 10.
        assertEquals("商品“农夫山泉 550ml”已参加限时抢购",
                save("3", "5001", "5101", "1", "rushToBuyDate", "2099-07-01", "scene", 10));
        assertEquals("活动价须大于0且不高于原价",
                save("4", "5004", "5401", "3.5", "startDate", "2099-01-01", "endDate", "2099-01-02", "groupNumber", "2"));
        assertEquals("活动时间有误",
                save("4", "5004", "5401", "2", "startDate", "2099-02-01", "endDate", "2099-01-01", "groupNumber", "2"));
        assertEquals("报名已结束", save("5", "5004", "5401", "2", "activityTypeId", "6003"));
        // None of the refused sign-ups may leave a type 4 record for that goods id in the server's
        // stored activitySpus.
        assertTrue(where("activitySpus", "itemSpuId", "5004").stream().noneMatch(o -> "4".equals(o.get("type").getAsString())));
    }

    /** Signs one SKU up as the apply screens do; returns the server's message. */
    private String save(String type, String spuId, String skuId, String price, Object... fields) {
        Map<String, Object> item = new HashMap<>();
        item.put("itemSpuId", spuId);
        item.put("itemSkuId", skuId);
        item.put("marketPrice", price);
        Map<String, Object> map = new HashMap<>();
        map.put("activityType", type);
        map.put("itemData", Arrays.asList(item));
        map.put("limitPerPerson", "0");
        // Fields alternate name and value; an odd count throws ArrayIndexOutOfBoundsException on
        // the last name.
        for (int i = 0; i < fields.length; i += 2) {
            map.put((String) fields[i], fields[i + 1]);
        }
        // A one-element array lets the anonymous subscriber write the answer; null means nothing
        // has arrived yet.
        String[] msg = new String[1];
        App.getmApi().saveMarketActivityOrPreferential(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // An error becomes its string form, so a transport failure fails the equality
                // assertion instead of waiting for the timeout.
                msg[0] = String.valueOf(e);
            }

            @Override
            public void onNext(HttpResult result) {
                // A successful save yields "ok"; a refusal yields the server's message.
                msg[0] = result.state ? "ok" : result.msg;
            }
        }, map);
        idleUntil(() -> msg[0] != null);
        return msg[0];
    }
}
