/*
 * Two Robolectric flows over the invoice screens, each checked against the live server tables. The
 * first selects both uninvoiced recharges, checks the summed total, and moves on to the
 * open-invoice screen with the selection. It then switches to the history tab and follows one
 * entry to its detail and invoice image. The second adds, edits and deletes invoice titles through
 * the title list and AddTitleActivity, passing each result back with receiveResult. At the end it
 * restores the seed title's default flag, so the shared server state matches the seed for later
 * tests.
 */
package com.dd2007.app.shengyijing.money;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.activity.mine.invoice.AddTitleActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.invoice.ChooseTitleActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.invoice.InvoiceDetailActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.invoice.InvoiceManageActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.invoice.LookInvoiceActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.invoice.OpenInvoiceActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Recharges to invoice, the invoice history and detail, and the invoice titles. */
public class InvoiceTest extends MoneyTestBase {

    @Test
    public void pickRechargesToInvoiceAndReadTheHistory() {
        InvoiceManageActivity manage = open(InvoiceManageActivity.class, new Intent());
        ListView recharges = manage.findViewById(R.id.listView);
        // rows builds the rows from the ListView's adapter, so both recharges are counted even if
        // they are not yet laid out.
        idleUntil(() -> rows(recharges).size() == 2);                      // paid and not invoiced yet
        for (View row : rows(recharges)) {
            row.findViewById(R.id.cb_time).performClick();
        }
        // The total is a tv_money that is a direct child of the list's parent. Scanning only those
        // children skips the tv_money inside each row, which a findViewById search could reach
        // first. The loop keeps the last match.
        android.view.ViewGroup tab = (android.view.ViewGroup) recharges.getParent();
        View total = null;
        for (int i = 0; i < tab.getChildCount(); i++) {
            total = tab.getChildAt(i).getId() == R.id.tv_money ? tab.getChildAt(i) : total;     // not a row's tv_money
        }
        // After both check boxes are tapped, the total shows the sum of the two selected
        // recharges.
        assertEquals("600", ((android.widget.TextView) total).getText().toString());
        click(manage.findViewById(R.id.tv_ensure));
        Intent open = next(manage, OpenInvoiceActivity.class);
        // The data extra carries the selected recharges, one entry for each checked row.
        assertEquals(2, ((List<?>) open.getSerializableExtra("data")).size());
        OpenInvoiceActivity invoice = open(OpenInvoiceActivity.class, open);
        // The personal-invoice fields stay invisible until the personal radio button is chosen.
        assertEquals(View.INVISIBLE, invoice.findViewById(R.id.ll_personal).getVisibility());
        click(invoice.findViewById(R.id.rb_personal));
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.ll_personal).getVisibility());
        click(invoice.findViewById(R.id.tv_choose_title));
        next(invoice, ChooseTitleActivity.class);

        // The history fragment is added to fl_replace alongside the first tab, and the first tab's
        // view is hidden with GONE.
        click(manage.findViewById(R.id.tv_invoice_history));
        android.view.ViewGroup tabs = manage.findViewById(R.id.fl_replace);
        View history = tabs.getChildAt(1);                                  // the fragment added second, now shown
        assertEquals(View.GONE, tabs.getChildAt(0).getVisibility());
        ListView list = history.findViewById(R.id.listView);
        idleUntil(() -> rows(list).size() == 2);
        assertEquals("开票中", text(rows(list).get(0), R.id.tv_status));
        assertEquals("个人", text(rows(list).get(0), R.id.tv_title));
        // The click comes from the fragment, so the started intent is read from the hosting manage
        // activity.
        rows(list).get(1).performClick();
        InvoiceDetailActivity detail = open(InvoiceDetailActivity.class, next(manage, InvoiceDetailActivity.class));
        // The detail loads asynchronously, so the test waits for the status before reading the
        // other fields.
        idleUntil(() -> text(detail, R.id.tv_status).equals("已开票"));
        assertEquals("单位", text(detail, R.id.tv_type));
        assertEquals("300.0", text(detail, R.id.tv_money));
        click(detail.findViewById(R.id.tv_show_title));
        // The image screen receives the invoice's picture address in the url extra.
        assertEquals("http://invoice.example/9801.png", next(detail, LookInvoiceActivity.class).getStringExtra("url"));
    }

    @Test
    public void addEditAndDeleteTitles() {
        ChooseTitleActivity choose = open(ChooseTitleActivity.class, new Intent());
        ListView list = choose.findViewById(R.id.listView);
        idleUntil(() -> rows(list).size() == 2);
        // The seed list holds two titles, and the first one is marked as default.
        assertEquals(true, ((CheckBox) rows(list).get(0).findViewById(R.id.cb_to_default)).isChecked());
        click(choose.findViewById(R.id.tv_ensure));
        Intent request = shadowOf(choose).getNextStartedActivityForResult().intent;
        AddTitleActivity add = open(AddTitleActivity.class, request);
        click(add.findViewById(R.id.tv_ensure));
        // Saving an empty form fails first on the missing tax number, before any request is sent.
        assertEquals("请填写税号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_tax_number)).setText("91320508MA1XXXXX03");
        ((EditText) add.findViewById(R.id.et_invoice_title)).setText("晓明二号店");
        ((CheckBox) add.findViewById(R.id.cb_default)).setChecked(true);
        click(add.findViewById(R.id.tv_ensure));
        idleUntil(add::isFinishing);
        // AddTitleActivity returns no data, so only its result code is forwarded. That is enough
        // for the list to reload to three rows.
        shadowOf(choose).receiveResult(request, shadowOf(add).getResultCode(), null);
        idleUntil(() -> rows(list).size() == 3);
        // record returns the live object from the server table, so later server-side edits can be
        // seen through added.
        JsonObject added = record("invoiceTitles", "unitName", "晓明二号店");
        assertEquals(1, added.get("isDefault").getAsInt());
        // Saving the new title as default cleared the flag on seed title 9701.
        assertEquals(0, record("invoiceTitles", "id", "9701").get("isDefault").getAsInt());   // one default only
        // The new default title is listed first.
        assertEquals("晓明二号店", text(rows(list).get(0), R.id.tv_name));

        View row = rows(list).get(0);
        row.findViewById(R.id.tv_edit).performClick();
        request = shadowOf(choose).getNextStartedActivityForResult().intent;
        AddTitleActivity edit = open(AddTitleActivity.class, request);
        ((EditText) edit.findViewById(R.id.et_invoice_title)).setText("晓明三号店");
        ((CheckBox) edit.findViewById(R.id.cb_default)).setChecked(false);
        click(edit.findViewById(R.id.tv_ensure));
        idleUntil(edit::isFinishing);
        // A successful edit finishes with result code 1.
        assertEquals(1, shadowOf(edit).getResultCode());
        // The edit changed the same server record in place, which is why the earlier reference
        // shows the new name.
        assertEquals("晓明三号店", added.get("unitName").getAsString());

        rows(list).get(0).findViewById(R.id.tv_delete).performClick();
        idleUntilToast("删除成功");
        assertEquals(null, record("invoiceTitles", "unitName", "晓明三号店"));
        // Restores 9701 as the default, because adding a default title cleared its flag.
        record("invoiceTitles", "id", "9701").addProperty("isDefault", 1);
    }
}
