/*
 * Injects UniversalApplyFragment's single list view from the inflated layout and nulls it again on
 * unbind.
 */
package com.dd2007.app.shengyijing.ui.fragment.market;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class UniversalApplyFragment_ViewBinding implements Unbinder {
  private UniversalApplyFragment target;

  public UniversalApplyFragment_ViewBinding(UniversalApplyFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no recyclerView or that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UniversalApplyFragment target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
