/*
 * Binds the invoice fragment's list and total views from a root view and sends taps on the confirm
 * view to onViewClicked. unbind clears those fields and the listener, and throws if it is called a
 * second time.
 */
package com.dd2007.app.shengyijing.ui.fragment.mine;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class InvoiceFragment_ViewBinding implements Unbinder {
  private InvoiceFragment target;

  private View tvEnsure;

  public InvoiceFragment_ViewBinding(final InvoiceFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    View view;
    // Kept in a field only so that unbind can detach this listener; the fragment itself has no
    // field for this view.
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onViewClicked'");
    tvEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceFragment target = this.target;
    // The target is nulled on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvMoney = null;

    tvEnsure.setOnClickListener(null);
    tvEnsure = null;
  }
}
