/*
 * Finds the single RecyclerView of PutRecordInfoActivity under a root view and stores it in the
 * activity. unbind clears that field and throws IllegalStateException if called a second time.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class PutRecordInfoActivity_ViewBinding implements Unbinder {
  private PutRecordInfoActivity target;

  @UiThread
  public PutRecordInfoActivity_ViewBinding(PutRecordInfoActivity target) {
    // The one-argument form uses the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutRecordInfoActivity_ViewBinding(PutRecordInfoActivity target, View source) {
    this.target = target;

    // Throws when the layout has no recyclerView id or that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PutRecordInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
