/*
 * A missing or mistyped list view fails when the binding is built. After unbind, the fragment's
 * recyclerView is null and a second unbind throws.
 */
package com.dd2007.app.shengyijing.ui.fragment.evaluate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

/**
 * Binds EvaluateFragment's list and clears it on unbind.
 */
public class EvaluateFragment_ViewBinding implements Unbinder {
  private EvaluateFragment target;

  public EvaluateFragment_ViewBinding(EvaluateFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EvaluateFragment target = this.target;
    // A null target means unbind already ran, and this stops a second clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
