/*
 * Connects SelectMaterielActivity's layout views to its fields and sends clicks on four views to
 * its single onViewClicked handler through DebouncingOnClickListener. The constructor looks up
 * each view in source, casts the views stored in typed fields, and keeps its own references to the
 * clickable views. unbind later uses those references to remove the listeners, and it clears the
 * activity's fields.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class SelectMaterielActivity_ViewBinding implements Unbinder {
  private SelectMaterielActivity target;

  private View tvAdvertisingTypeView;
  private View tvMaterialTypeView;
  private View tvUpdataMaterielView;
  private View tvNextView;

  /**
   * This constructor uses the window's decor view as the root, so the activity's layout must
   * already be set when it runs.
   */
  public SelectMaterielActivity_ViewBinding(SelectMaterielActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectMaterielActivity_ViewBinding(final SelectMaterielActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    // findRequiredView fails when the id is missing from the layout; the description names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_advertising_type, "field 'tvAdvertisingType' and method 'onViewClicked'");
    target.tvAdvertisingType = Utils.castView(view, R.id.tv_advertising_type, "field 'tvAdvertisingType'", TextView.class);
    tvAdvertisingTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_material_type, "field 'tvMaterialType' and method 'onViewClicked'");
    target.tvMaterialType = Utils.castView(view, R.id.tv_material_type, "field 'tvMaterialType'", TextView.class);
    tvMaterialTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_updataMateriel and tv_next are bound only for clicks and are not stored in any activity
    // field.
    view = Utils.findRequiredView(source, R.id.tv_updataMateriel, "method 'onViewClicked'");
    tvUpdataMaterielView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectMaterielActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noData = null;
    target.tvAdvertisingType = null;
    target.tvMaterialType = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    tvAdvertisingTypeView.setOnClickListener(null);
    tvAdvertisingTypeView = null;
    tvMaterialTypeView.setOnClickListener(null);
    tvMaterialTypeView = null;
    tvUpdataMaterielView.setOnClickListener(null);
    tvUpdataMaterielView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
