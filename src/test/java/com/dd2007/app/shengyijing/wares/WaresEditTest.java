/*
 * Drives the goods editor, AddWaresActivity, through publishing a new item and editing an existing
 * one, then checks the server's items table. Each picker (category, spec, delivery, group,
 * description) is opened with openForResult, which stores its request intent in the request field,
 * and closed with returnTo, which feeds the picker's result back. The two must be paired in that
 * order for each picker, because request holds only the latest intent. Album answers media queries
 * with one file path so the picture chooser has something to pick. Both tests restore the items
 * table in finally blocks, so other tests see the seeded records.
 */
package com.dd2007.app.shengyijing.wares;

import static com.dd2007.app.shengyijing.wares.WaresSession.record;
import static com.dd2007.app.shengyijing.wares.WaresSession.row;
import static com.dd2007.app.shengyijing.wares.WaresSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dd2007.app.shengyijing.AppTestBase;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.activity.store.wares.AddWaresActivity;
import com.dd2007.app.shengyijing.ui.activity.store.wares.RichTextActivity;
import com.dd2007.app.shengyijing.ui.activity.store.wares.WaresPropertyActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Add and edit goods: pictures, specs and prices, category, group, delivery, description. */
public class WaresEditTest extends AppTestBase {
    /**
     * Intent of the editor's most recent startActivityForResult; returnTo needs it to route the
     * picker's result back to that request.
     */
    private Intent request;

    @Before
    public void logIn() {
        WaresSession.logIn(server, MOBILE);
    }

    @After
    public void close() {
        WaresSession.closeAll();
    }

    /** Clicks the row and opens the screen that it starts for a result. */
    private <T extends Activity> T openForResult(Activity from, int button, Class<T> type) {
        click(from.findViewById(button));
        // getNextStartedActivityForResult takes the intent off the editor's queue, so the click
        // must start exactly the picker that is opened next.
        request = shadowOf(from).getNextStartedActivityForResult().intent;
        return WaresSession.open(type, request);
    }

    private void returnTo(Activity from, Activity picker) {
        // The picker must already have finished itself, which happens only after a valid choice;
        // its result intent is then delivered with RESULT_OK, as Android does when the picker
        // returns.
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(View row, int id, String text) {
        ((EditText) row.findViewById(id)).setText(text);
    }

    /** The phone's album holds one picture. */
    static class Album extends ContentProvider {
        /**
         * Path returned for every query; it is static because the resolver gets a new Album
         * instance, and the test sets the path before registering it.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes whatever columns were asked for but each row has one value, so the
            // query must name exactly one column, the file path.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as JPEG, whatever it names.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes have no effect: insert returns no URI, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void publishNewGoods() throws Exception {
        File picture = File.createTempFile("goods", ".jpg");
        // The file only has to exist with some bytes for the upload; it is not a decodable image.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        Album.path = picture.getAbsolutePath();
        // Registered under the media authority, so the picture chooser's MediaStore queries reach
        // Album.
        ShadowContentResolver.registerProviderInternal("media", new Album());

        AddWaresActivity add = WaresSession.open(AddWaresActivity.class, null);
        click(add.findViewById(R.id.tv_addItem));
        // Publishing with no picture is refused before any other field is checked.
        assertEquals("请选择商品图片", ShadowToast.getTextOfLatestToast());

        RecyclerView pictures = add.findViewById(R.id.recyclerView);
        // The first cell of the picture grid opens the chooser; item 0 plus the positive button
        // takes the album picture.
        click(pictures.getChildAt(0).findViewById(R.id.iv_image));
        AlertDialog album = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(album).clickOnItem(0);
        album.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the chosen picture reach the grid, which grows from one cell
        // to two.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pictures.getChildCount());
        ((EditText) add.findViewById(R.id.edt_waresName)).setText("新品矿泉水");

        WaresPropertyActivity category = openForResult(add, R.id.ll_category, WaresPropertyActivity.class);
        RecyclerView level1 = category.findViewById(R.id.rv_level1);
        RecyclerView level2 = category.findViewById(R.id.rv_level2);
        // Level 2 first shows the children of the first level-1 row; switching to the second row
        // and back proves level 2 follows the selected row.
        idleUntil(() -> texts(level2, R.id.tv_category_name).equals("饮用水|休闲零食|"));
        click(level1.getChildAt(1));
        idleUntil(() -> texts(level2, R.id.tv_category_name).equals("清洁用品|纸品|"));
        click(level1.getChildAt(0));
        idleUntil(() -> texts(level2, R.id.tv_category_name).equals("饮用水|休闲零食|"));
        // Tapping a level-2 row finishes the picker straight away, with no confirm button.
        click(level2.getChildAt(0));
        returnTo(add, category);
        assertEquals("饮用水", text(add, R.id.tv_category));

        WaresPropertyActivity spec = openForResult(add, R.id.ll_spec, WaresPropertyActivity.class);
        RecyclerView specs = spec.findViewById(R.id.recyclerView);
        idleUntil(() -> specs.getChildCount() == 4);
        // Two specs can be picked; the third tap is refused with a toast, and the title's right
        // button confirms the two.
        click(row(specs, R.id.tv_spec_name, "口味"));
        click(row(specs, R.id.tv_spec_name, "容量"));
        click(row(specs, R.id.tv_spec_name, "颜色"));
        assertEquals("最多选择两种规格", ShadowToast.getTextOfLatestToast());
        click(spec.findViewById(R.id.main_tv_right));
        returnTo(add, spec);
        // The chosen specs come back joined with a plus sign.
        assertEquals("口味+容量", text(add, R.id.tv_spec));

        RecyclerView skus = add.findViewById(R.id.rv_spec_edit);
        // After the tap the SKU list has two rows, each with one input per chosen spec plus price
        // and stock.
        click(add.findViewById(R.id.tv_add_specs));
        assertEquals(2, skus.getChildCount());
        // Each row holds spec 1, spec 2, price and stock, and a stock of 0 is accepted.
        String[][] values = {{"原味", "550ml", "2.50", "10"}, {"柠檬味", "550ml", "2.00", "0"}};
        for (int i = 0; i < 2; i++) {
            RecyclerView fields = skus.getChildAt(i).findViewById(R.id.rv_spec);
            type(fields.getChildAt(0), R.id.edt_spec_text, values[i][0]);
            type(fields.getChildAt(1), R.id.edt_spec_text, values[i][1]);
            type(skus.getChildAt(i), R.id.edt_price, values[i][2]);
            type(skus.getChildAt(i), R.id.edt_stock, values[i][3]);
        }

        WaresPropertyActivity delivery = openForResult(add, R.id.ll_dispatching, WaresPropertyActivity.class);
        RecyclerView ways = delivery.findViewById(R.id.recyclerView);
        // Delivery ways are listed at once, without waiting; confirming with none ticked is
        // refused with a toast.
        assertEquals("快递|到店|", texts(ways, R.id.tv_distributionName));
        click(delivery.findViewById(R.id.main_tv_right));
        assertEquals("请选择配送方式", ShadowToast.getTextOfLatestToast());
        click(ways.getChildAt(0));
        click(delivery.findViewById(R.id.main_tv_right));
        returnTo(add, delivery);
        assertEquals("快递", text(add, R.id.tv_dispatching));

        WaresPropertyActivity grouping = openForResult(add, R.id.ll_grouping, WaresPropertyActivity.class);
        RecyclerView groups = grouping.findViewById(R.id.recyclerView);
        idleUntil(() -> texts(groups, R.id.tv_groupName).startsWith("饮料|零食|日用品|"));
        // Row 1 of the group list is 零食, and tapping it finishes the picker.
        click(groups.getChildAt(1));
        returnTo(add, grouping);
        assertEquals("零食", text(add, R.id.tv_grouping));

        RichTextActivity describe = openForResult(add, R.id.ll_describe, RichTextActivity.class);
        // An empty description cannot be saved; once saved, the editor shows only 已编辑, not the
        // text.
        click(describe.findViewById(R.id.tv_save));
        assertEquals("请输入商品介绍", ShadowToast.getTextOfLatestToast());
        ((EditText) describe.findViewById(R.id.et_content)).setText("清爽解渴");
        click(describe.findViewById(R.id.tv_save));
        returnTo(add, describe);
        assertEquals("已编辑", text(add, R.id.tv_describe));

        click(add.findViewById(R.id.tv_addItem));
        idleUntil(add::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The published record is found by its name; the finally block removes it even when an
        // assertion fails.
        JsonObject item = record(server, "items", "itemsName", "新品矿泉水");
        try {
            // states 1 is the value the list tests read as on sale.
            assertEquals("1", item.get("states").getAsString());
            // The category, group and delivery choices are stored as ids, and specId is a JSON
            // array of both spec ids.
            assertEquals("7101", item.get("categoryId").getAsString());
            assertEquals("5102", item.get("itemsGroup").getAsString());
            assertEquals("1", item.get("distributionType").getAsString());
            assertEquals("[\"6003\",\"6004\"]", item.get("specId").toString());
            // The picture was uploaded to the test server's files/ path before the item was saved.
            assertTrue(item.get("itemsImages").getAsString().startsWith(server.baseUrl() + "files/"));
            // The description is stored as HTML, so fromHtml and trim strip the markup and
            // trailing newlines before comparing.
            assertEquals("清爽解渴", Html.fromHtml(item.get("itemsInfo").getAsString()).toString().trim());
            JsonArray saved = item.getAsJsonArray("skus");
            for (int i = 0; i < 2; i++) {
                JsonObject sku = saved.get(i).getAsJsonObject();
                // Joining the four fields checks a whole SKU in one assertion; row 0 must give 原味
                // + 550ml + 2.50 + 10 = 原味550ml2.5010.
                assertEquals(values[i][0] + values[i][1] + values[i][2] + values[i][3], sku.get("spec1").getAsString()
                        + sku.get("spec2").getAsString() + sku.get("price").getAsString() + sku.get("inventory").getAsString());
            }
        } finally {
            server.state().table("items").remove(item);
        }
    }

    @Test
    public void editShowsTheGoodsAndSavesIntoTheWarehouse() {
        // A spuId extra puts the editor in edit mode for item 8002; the category label filling in
        // shows the load has finished.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddWaresActivity.class).putExtra("spuId", "8002");
        AddWaresActivity edit = WaresSession.open(AddWaresActivity.class, intent);
        idleUntil(() -> "饮用水".equals(text(edit, R.id.tv_category)));
        assertEquals("可口可乐", text(edit, R.id.edt_waresName));
        assertEquals("饮料", text(edit, R.id.tv_grouping));
        assertEquals("快递,到店", text(edit, R.id.tv_dispatching));
        assertEquals("容量", text(edit, R.id.tv_spec));
        RecyclerView skus = edit.findViewById(R.id.rv_spec_edit);
        assertEquals(2, skus.getChildCount());
        // Each SKU row is filled from the stored record, for example the second row's price.
        assertEquals("4.00", ((EditText) skus.getChildAt(1).findViewById(R.id.edt_price)).getText().toString());

        JsonObject item = record(server, "items", "spuId", "8002");
        // deepCopy keeps an untouched snapshot, and the finally block swaps it back in for the
        // edited record.
        JsonObject before = item.deepCopy();
        try {
            // Deleting the second SKU row changes only the form; the server sees it when the item
            // is saved.
            click(skus.getChildAt(1).findViewById(R.id.iv_deleteData));
            assertEquals(1, skus.getChildCount());
            // An empty stock blocks saving with 请完善商品信息, and a stock of 45 lets 放入仓库 go through.
            type(skus.getChildAt(0), R.id.edt_stock, "");
            click(edit.findViewById(R.id.tv_add_warehouse));
            assertEquals("请完善商品信息", ShadowToast.getTextOfLatestToast());
            type(skus.getChildAt(0), R.id.edt_stock, "45");
            click(edit.findViewById(R.id.tv_add_warehouse));
            idleUntil(edit::isFinishing);
            assertEquals("已放入仓库", ShadowToast.getTextOfLatestToast());
            // item was fetched before saving and the server updates it in place, so it now shows
            // states 0 and the single remaining SKU, itemId 8102, with stock 45.
            assertEquals("0", item.get("states").getAsString());
            JsonElement sku = item.getAsJsonArray("skus").get(0);
            assertEquals(1, item.getAsJsonArray("skus").size());
            assertEquals("8102", sku.getAsJsonObject().get("itemId").getAsString());
            assertEquals("45", sku.getAsJsonObject().get("inventory").getAsString());
        } finally {
            server.state().table("items").remove(item);
            server.state().table("items").add(before);
        }
    }
}
