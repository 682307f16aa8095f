/*
 * Wires ADVTypeActivity's lvSupperShow and lvAndroidShow fields to the R.id.lv_supper_show and
 * R.id.lv_android_show views, and nulls both on unbind. The one-argument constructor searches the
 * window's decor view, and a missing or mistyped view makes the lookup fail.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class ADVTypeActivity_ViewBinding implements Unbinder {
  private ADVTypeActivity target;

  @UiThread
  public ADVTypeActivity_ViewBinding(ADVTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ADVTypeActivity_ViewBinding(ADVTypeActivity target, View source) {
    this.target = target;

    target.lvSupperShow = Utils.findRequiredViewAsType(source, R.id.lv_supper_show, "field 'lvSupperShow'", RecyclerView.class);
    target.lvAndroidShow = Utils.findRequiredViewAsType(source, R.id.lv_android_show, "field 'lvAndroidShow'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ADVTypeActivity target = this.target;
    // Unbinding works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSupperShow = null;
    target.lvAndroidShow = null;
  }
}
