/*
 * Binds LogisticsNewActivity's fields to its layout views under the window's decor view and sends
 * clicks on ll_expressage_order to onViewClicked. That view is both a field and a click target, so
 * it is found once, cast to LinearLayout, and also kept in llExpressageOrderView for unbind. Every
 * lookup is required and fails at bind time on a missing id or a wrong type.
 */
package com.dd2007.app.shengyijing.ui.activity.store.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class LogisticsNewActivity_ViewBinding implements Unbinder {
  private LogisticsNewActivity target;

  /**
   * Held separately because unbind nulls the activity's field before it removes the listener.
   */
  private View llExpressageOrderView;

  public LogisticsNewActivity_ViewBinding(LogisticsNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsNewActivity_ViewBinding(final LogisticsNewActivity target, View source) {
    this.target = target;

    target.tvExpressageOrder = Utils.findRequiredViewAsType(source, R.id.tv_expressage_order, "field 'tvExpressageOrder'", TextView.class);
    target.imgExpressageOrder = Utils.findRequiredViewAsType(source, R.id.img_expressage_order, "field 'imgExpressageOrder'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.ll_expressage_order, "field 'llExpressageOrder' and method 'onViewClicked'");
    target.llExpressageOrder = Utils.castView(view, R.id.ll_expressage_order, "field 'llExpressageOrder'", LinearLayout.class);
    llExpressageOrderView = view;
    // Repeated taps in quick succession are ignored, so a double tap does not build the popup
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvExpressageType = Utils.findRequiredViewAsType(source, R.id.tv_expressage_type, "field 'tvExpressageType'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LogisticsNewActivity target = this.target;
    // Throws on a second call, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpressageOrder = null;
    target.imgExpressageOrder = null;
    target.llExpressageOrder = null;
    target.tvExpressageType = null;
    target.recyclerView = null;

    llExpressageOrderView.setOnClickListener(null);
    llExpressageOrderView = null;
  }
}
