/*
 * Binds AndroidSelectItemActivity's list and swipe-refresh views from the source view into the
 * activity's fields, and clears them again in unbind. No click handlers are attached. unbind may
 * run only once after construction.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise.type;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class AndroidSelectItemActivity_ViewBinding implements Unbinder {
  private AndroidSelectItemActivity target;

  public AndroidSelectItemActivity_ViewBinding(AndroidSelectItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AndroidSelectItemActivity_ViewBinding(AndroidSelectItemActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AndroidSelectItemActivity target = this.target;
    // target is nulled just below, so a repeated unbind fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
