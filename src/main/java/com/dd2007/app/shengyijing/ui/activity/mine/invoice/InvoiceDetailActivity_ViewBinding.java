/*
 * Binds InvoiceDetailActivity's six detail text views into its fields and sends clicks on
 * tv_show_title and tv_send_email to its onViewClicked(View). Both of those views are click-only,
 * so their references are kept here for unbind. The one-argument constructor searches the window's
 * decor view. unbind nulls the fields, removes both listeners and throws if it is called twice.
 */
package com.dd2007.app.shengyijing.ui.activity.mine.invoice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
  private InvoiceDetailActivity target;

  private View tvShowTitleView;

  private View tvSendEmailView;

  public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceDetailActivity_ViewBinding(final InvoiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the layout lacks the id or the
    // view has another type.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTaxNumber = Utils.findRequiredViewAsType(source, R.id.tv_tax_number, "field 'tvTaxNumber'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The local view variable is reused for each click view, so each one is copied into its own
    // field before the next lookup.
    view = Utils.findRequiredView(source, R.id.tv_show_title, "method 'onViewClicked'");
    tvShowTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_email, "method 'onViewClicked'");
    tvSendEmailView = view;
    // Both listeners call the same method with the clicked view, and InvoiceDetailActivity tells
    // them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvMoney = null;
    target.tvTitle = null;
    target.tvTaxNumber = null;
    target.tvEmail = null;
    target.tvStatus = null;

    tvShowTitleView.setOnClickListener(null);
    tvShowTitleView = null;
    tvSendEmailView.setOnClickListener(null);
    tvSendEmailView = null;
  }
}
