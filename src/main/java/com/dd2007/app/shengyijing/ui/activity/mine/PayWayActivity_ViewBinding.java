/*
 * Binds PayWayActivity's recycler view from a view tree, which is the window's decor view unless
 * one is given, and nulls it on unbind. The lookup throws if the id is missing or the view is not
 * a RecyclerView, and calling unbind twice throws.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class PayWayActivity_ViewBinding implements Unbinder {
  private PayWayActivity target;

  public PayWayActivity_ViewBinding(PayWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayWayActivity_ViewBinding(PayWayActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PayWayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
