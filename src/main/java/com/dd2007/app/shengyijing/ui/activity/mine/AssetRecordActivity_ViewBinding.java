/*
 * Binds AssetRecordActivity's recyclerView from the layout and clears it again in unbind. The
 * one-argument constructor searches from the window's decor view.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class AssetRecordActivity_ViewBinding implements Unbinder {
  private AssetRecordActivity target;

  public AssetRecordActivity_ViewBinding(AssetRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssetRecordActivity_ViewBinding(AssetRecordActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AssetRecordActivity target = this.target;
    // unbind works only once. A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
