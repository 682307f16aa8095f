/*
 * Binds OrderSearchActicity's search field and list from a root view, and forwards debounced taps
 * on tv_search to the activity's onViewClicked. unbind clears both fields, detaches the listener,
 * and throws if called twice.
 */
package com.dd2007.app.shengyijing.ui.activity.store.order;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class OrderSearchActicity_ViewBinding implements Unbinder {
  private OrderSearchActicity target;

  private View view7f0905ed;

  public OrderSearchActicity_ViewBinding(OrderSearchActicity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderSearchActicity_ViewBinding(final OrderSearchActicity target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f0905ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderSearchActicity target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.recyclerView = null;

    view7f0905ed.setOnClickListener(null);
    view7f0905ed = null;
  }
}
