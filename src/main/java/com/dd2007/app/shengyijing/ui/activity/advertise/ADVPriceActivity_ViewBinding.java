/*
 * Wires ADVPriceActivity's two RecyclerView fields to the R.id.recyclerView1 and
 * R.id.recyclerView2 views of its layout, and nulls them again on unbind. The one-argument
 * constructor searches the window's decor view. findRequiredViewAsType fails when an id is absent
 * or the view has another type.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class ADVPriceActivity_ViewBinding implements Unbinder {
  private ADVPriceActivity target;

  @UiThread
  public ADVPriceActivity_ViewBinding(ADVPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ADVPriceActivity_ViewBinding(ADVPriceActivity target, View source) {
    this.target = target;

    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ADVPriceActivity target = this.target;
    // Unbinding works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView1 = null;
    target.recyclerView2 = null;
  }
}
