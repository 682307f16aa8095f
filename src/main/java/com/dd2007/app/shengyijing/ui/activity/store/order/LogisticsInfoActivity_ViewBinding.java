/*
 * Connects LogisticsInfoActivity's annotated fields to the views in its layout and routes taps on
 * the copy view to onViewClicked. The one-argument constructor looks up views under the window's
 * decor view. Every lookup is required, so a missing id or a view of the wrong type fails at bind
 * time. unbind clears the fields and the click listener and may be called only once.
 */
package com.dd2007.app.shengyijing.ui.activity.store.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class LogisticsInfoActivity_ViewBinding implements Unbinder {
  private LogisticsInfoActivity target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View tvCopyView;

  public LogisticsInfoActivity_ViewBinding(LogisticsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsInfoActivity_ViewBinding(final LogisticsInfoActivity target, View source) {
    this.target = target;

    target.ivShopPic = Utils.findRequiredViewAsType(source, R.id.iv_shopPic, "field 'ivShopPic'", ImageView.class);
    target.tvShopIntro = Utils.findRequiredViewAsType(source, R.id.tv_shopIntro, "field 'tvShopIntro'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvLogisticsNo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_no, "field 'tvLogisticsNo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    tvCopyView = view;
    // DebouncingOnClickListener ignores repeated taps that come in quick succession, so a fast
    // double tap does not copy twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsInfoActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopPic = null;
    target.tvShopIntro = null;
    target.tvSpecifications = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvLogisticsNo = null;
    target.recyclerView = null;

    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
