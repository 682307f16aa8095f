/*
 * Binds AddTitleActivity's tax number, title, confirm and default-checkbox views into its fields
 * and sends confirm clicks to onViewClicked(View). The one-argument constructor finds the views in
 * the window's decor view. unbind clears the fields and the confirm listener, and throws if it is
 * called a second time.
 */
package com.dd2007.app.shengyijing.ui.activity.mine.invoice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class AddTitleActivity_ViewBinding implements Unbinder {
  private AddTitleActivity target;

  private View tvEnsureView;

  public AddTitleActivity_ViewBinding(AddTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTitleActivity_ViewBinding(final AddTitleActivity target, View source) {
    this.target = target;

    View view;
    target.etTaxNumber = Utils.findRequiredViewAsType(source, R.id.et_tax_number, "field 'etTaxNumber'", EditText.class);
    target.etInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.et_invoice_title, "field 'etInvoiceTitle'", EditText.class);
    // The confirm view is both a field and a click source, so it is fetched once as a View, cast
    // for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure' and method 'onViewClicked'");
    target.tvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    tvEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AddTitleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTaxNumber = null;
    target.etInvoiceTitle = null;
    target.tvEnsure = null;
    target.cbDefault = null;

    // tvEnsureView is the same view as target.tvEnsure; it is kept here because that field has
    // already been nulled above.
    tvEnsureView.setOnClickListener(null);
    tvEnsureView = null;
  }
}
