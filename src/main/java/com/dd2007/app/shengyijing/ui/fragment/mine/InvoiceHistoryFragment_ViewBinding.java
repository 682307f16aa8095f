/*
 * Injects InvoiceHistoryFragment's ListView from the inflated layout and clears it on unbind.
 */
package com.dd2007.app.shengyijing.ui.fragment.mine;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class InvoiceHistoryFragment_ViewBinding implements Unbinder {
  private InvoiceHistoryFragment target;

  public InvoiceHistoryFragment_ViewBinding(InvoiceHistoryFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no listView of type ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    InvoiceHistoryFragment target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
