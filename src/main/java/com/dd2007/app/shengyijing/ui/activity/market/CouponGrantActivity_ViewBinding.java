/*
 * Connects CouponGrantActivity's two view fields and routes clicks on checkBox_all and tv_grant to
 * onViewClicked, passing the clicked view so one method can branch on its id. checkBox_all is both
 * a field and a click source, while tv_grant is only a click source. The click views are kept in
 * fields so unbind can detach their listeners. A missing id or wrong view type makes the lookup
 * throw. unbind clears the fields and listeners once; a second call throws.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class CouponGrantActivity_ViewBinding implements Unbinder {
  private CouponGrantActivity target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View checkBoxAllClickView;

  /**
   * tv_grant is not stored on the activity, so this field is the only reference unbind has to it.
   */
  private View grantClickView;

  public CouponGrantActivity_ViewBinding(CouponGrantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the click listeners below capture it.
   */
  public CouponGrantActivity_ViewBinding(final CouponGrantActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Found as a plain View first, so the same reference serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.checkBox_all, "field 'checkBoxAll' and method 'onViewClicked'");
    // castView checks that the view really is a CheckBox before assigning it.
    target.checkBoxAll = Utils.castView(view, R.id.checkBox_all, "field 'checkBoxAll'", CheckBox.class);
    checkBoxAllClickView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has finished
    // dispatching, which keeps one tap from granting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The description names only the method because this view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_grant, "method 'onViewClicked'");
    grantClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CouponGrantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind is rejected by the check above.
    this.target = null;

    target.recyclerView = null;
    target.checkBoxAll = null;

    // Detaching the listeners drops their captured reference to the activity.
    checkBoxAllClickView.setOnClickListener(null);
    checkBoxAllClickView = null;
    grantClickView.setOnClickListener(null);
    grantClickView = null;
  }
}
