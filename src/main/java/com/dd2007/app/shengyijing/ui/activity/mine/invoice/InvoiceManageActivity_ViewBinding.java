/*
 * Binds the four tab views of InvoiceManageActivity by id and sends clicks on both tab labels to
 * its onViewClicked, then releases them all in unbind. The two label views are also kept here, so
 * their listeners can be cleared later.
 */
package com.dd2007.app.shengyijing.ui.activity.mine.invoice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class InvoiceManageActivity_ViewBinding implements Unbinder {

    private InvoiceManageActivity target;

    private View tvInvoiceView;
    private View tvInvoiceHistoryView;

    public InvoiceManageActivity_ViewBinding(InvoiceManageActivity target) {
        // With no root given, lookups search the whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public InvoiceManageActivity_ViewBinding(final InvoiceManageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_invoice, "field 'tvInvoice' and method 'onViewClicked'");
        target.tvInvoice = Utils.castView(view, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
        tvInvoiceView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has run the
        // re-enable posted by the previous click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewBottomLeft = Utils.findRequiredView(source, R.id.view_bottom_left, "field 'viewBottomLeft'");
        view = Utils.findRequiredView(source, R.id.tv_invoice_history, "field 'tvInvoiceHistory' and method 'onViewClicked'");
        target.tvInvoiceHistory = Utils.castView(view, R.id.tv_invoice_history, "field 'tvInvoiceHistory'", TextView.class);
        tvInvoiceHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewBottomRight = Utils.findRequiredView(source, R.id.view_bottom_right, "field 'viewBottomRight'");
    }

    @Override
    public void unbind() {
        InvoiceManageActivity target = this.target;
        // A second unbind call fails fast instead of clearing twice; target is set to null right
        // after, so this check holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.tvInvoice = null;
        target.viewBottomLeft = null;
        target.tvInvoiceHistory = null;
        target.viewBottomRight = null;
        // Clearing the listeners drops the anonymous classes' reference to the activity.
        tvInvoiceView.setOnClickListener(null);
        tvInvoiceView = null;
        tvInvoiceHistoryView.setOnClickListener(null);
        tvInvoiceHistoryView = null;
    }
}
