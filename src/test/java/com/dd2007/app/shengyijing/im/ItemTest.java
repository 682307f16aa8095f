/*
 * Robolectric tests that drive the goods picker and the goods detail screen against the stub
 * server's seed shop. Before each test, setUp logs the seed merchant in through ImSession so the
 * screens have a token, a user and a shop. Each test then builds an activity and uses idleUntil to
 * wait for its asynchronous load to render. It then checks list rows, toasts, the picker's result
 * intent, and the SKU dialog. The detail helper opens ShopItemInfoActivity for one seed item id,
 * and the tests use ids 8101, 8102, 8003 and 8106.
 */
package com.dd2007.app.shengyijing.im;

import static com.dd2007.app.shengyijing.im.ImSession.find;
import static com.dd2007.app.shengyijing.im.ImSession.text;
import static com.dd2007.app.shengyijing.im.ImSession.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dd2007.app.shengyijing.AppTestBase;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.WaresListBean;
import com.dd2007.app.shengyijing.ui.activity.im.ImSelectItemActivity;
import com.dd2007.app.shengyijing.ui.activity.im.ShopItemInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Picking the shop's goods to send, and a goods' detail with its SKU choice. */
public class ItemTest extends AppTestBase {

    @Before
    public void setUp() throws Exception {
        // Runs before every test: it sets the token, login bean and shop on App, and drops
        // DbUtil's cached database so this test's app opens its own.
        ImSession.logIn(server, MOBILE);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pickGoodsOnSaleBySearch() {
        ImSelectItemActivity picker = Robolectric.buildActivity(ImSelectItemActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // Waits for a known on-sale row first, so the null checks below run against a loaded list
        // rather than an empty one.
        idleUntil(() -> withText(list, "农夫山泉 550ml") != null);
        assertNotNull(withText(list, "旺仔牛奶"));
        assertNull(withText(list, "乐事薯片"));   // sold out
        assertNull(withText(list, "维达抽纸"));   // off sale

        EditText search = picker.findViewById(R.id.edt_search);
        search.setText("可乐");
        // The search is triggered by the editor action, not by setText alone. The reloaded list no
        // longer holds the earlier row, and that is what the wait below detects.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> withText(list, "农夫山泉 550ml") == null);
        // Only one goods matches the search term, so exactly one row is laid out.
        assertEquals(1, list.getChildCount());
        // Saving with nothing checked is refused with a toast and sets no result, which is why the
        // check comes next.
        click(picker.findViewById(R.id.tv_save_wares));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        // A null text makes find return the row's first CheckBox, whatever its label.
        click(find(list.getChildAt(0), CheckBox.class, null));
        click(picker.findViewById(R.id.tv_save_wares));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result carries the checked goods as a serializable list under "itemBeans", one entry
        // per checked row.
        List<WaresListBean> picked = (List<WaresListBean>) shadowOf(picker).getResultIntent().getSerializableExtra("itemBeans");
        assertEquals(1, picked.size());
        assertEquals("8102", picked.get(0).getItemId());
        assertEquals("可口可乐", picked.get(0).getItemName());
    }

    private static ShopItemInfoActivity detail(String itemId) {
        // Runs the detail screen through setup (create, start, resume) with the goods id in the
        // "itemId" extra, which is how the screen knows what to load.
        return Robolectric.buildActivity(ShopItemInfoActivity.class, new Intent().putExtra("itemId", itemId)).setup().get();
    }

    @Test
    public void detailChoosesSku() {
        ShopItemInfoActivity item = detail("8102");
        View page = item.getWindow().getDecorView();
        // text() casts the found view to TextView, so this waits on a view that exists from the
        // start and only changes once the goods is loaded.
        idleUntil(() -> "可口可乐".equals(text(page, R.id.shopIntro)));
        assertEquals("¥3.50", text(page, R.id.price));
        assertEquals(View.GONE, item.findViewById(R.id.originalPrice).getVisibility());
        assertEquals("月销150", text(page, R.id.sealCount));
        // "1/1" means the image pager holds a single image and shows the first.
        assertEquals("1/1", text(page, R.id.imageIndex));
        assertEquals(View.VISIBLE, item.findViewById(R.id.tv_shop_infono).getVisibility());
        assertEquals("请选择规格", text(page, R.id.selectSku));

        // Opening the specifications shows a dialog; ShadowDialog.getLatestDialog returns the one
        // shown most recently.
        click(item.findViewById(R.id.specificationsLayout));
        Dialog skus = ShadowDialog.getLatestDialog();
        // text() takes a parent, so the dialog's price view is reached through its root view.
        assertEquals("¥3.50", text(skus.findViewById(R.id.shopPrice).getRootView(), R.id.shopPrice));
        // Choosing a SKU updates both the dialog's price (3.50 to 4.00) and the page's selection
        // label, which lists the chosen values each followed by a comma.
        click(withText(skus.findViewById(R.id.skuList), "500ml瓶装"));
        assertEquals("¥4.00", ((android.widget.TextView) skus.findViewById(R.id.shopPrice)).getText().toString());
        assertEquals("500ml瓶装,", text(page, R.id.selectSku));
    }

    @Test
    public void singleSkuPreselectedSoldOutDisabledOffSaleRefused() {
        ShopItemInfoActivity water = detail("8101");
        // For this single-SKU goods the label fills in without the dialog being opened, so its
        // only SKU is preselected.
        idleUntil(() -> "550ml,".equals(text(water.getWindow().getDecorView(), R.id.selectSku)));
        assertEquals(View.VISIBLE, water.findViewById(R.id.shopWeb).getVisibility());

        ShopItemInfoActivity chips = detail("8003");
        idleUntil(() -> "乐事薯片".equals(text(chips.getWindow().getDecorView(), R.id.shopIntro)));
        click(chips.findViewById(R.id.specificationsLayout));
        View skuList = ShadowDialog.getLatestDialog().findViewById(R.id.skuList);
        // withText returns null when no view matches, so a missing group title or option fails the
        // next line with an exception.
        assertNotNull(withText(skuList, "口味"));
        assertFalse(withText(skuList, "原味").isEnabled());

        ShopItemInfoActivity tissue = detail("8106");
        // An off-sale goods shows the "out" layout instead of the detail layout and toasts that it
        // has been taken down.
        idleUntil(() -> tissue.findViewById(R.id.ll_shop_out).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tissue.findViewById(R.id.ll_shop_detail).getVisibility());
        assertEquals("商品已下架", ShadowToast.getTextOfLatestToast());
    }
}
