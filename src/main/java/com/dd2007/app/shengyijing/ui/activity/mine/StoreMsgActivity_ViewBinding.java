/*
 * Binds StoreMsgActivity's three TextViews and routes clicks on the fl_store_name and
 * fl_store_address containers to the activity's onViewClicked(View), which branches on the view
 * id. The two containers are held here so unbind can remove their listeners after nulling the
 * activity's fields. unbind clears target first, so calling it twice throws IllegalStateException.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class StoreMsgActivity_ViewBinding implements Unbinder {
  private StoreMsgActivity target;

  private View flStoreNameView;
  private View flStoreAddressView;

  /**
   * Uses the decor view as the search root for every id.
   */
  public StoreMsgActivity_ViewBinding(StoreMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreMsgActivity_ViewBinding(final StoreMsgActivity target, View source) {
    this.target = target;

    View view;
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.tvStoreNumber = Utils.findRequiredViewAsType(source, R.id.tv_store_number, "field 'tvStoreNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_store_name, "method 'onViewClicked'");
    flStoreNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, so the activity's switch on its id picks the name
        // dialog or the address picker.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_store_address, "method 'onViewClicked'");
    flStoreAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StoreMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.tvStoreNumber = null;

    flStoreNameView.setOnClickListener(null);
    flStoreNameView = null;
    flStoreAddressView.setOnClickListener(null);
    flStoreAddressView = null;
  }
}
