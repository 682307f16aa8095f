/*
 * Binds AdvertisingActivity's views and clicks for ButterKnife. The constructor looks up every
 * bound view in the source view, casts it and stores it in the activity's fields. It also wires
 * six click ids to onViewClicked through debouncing listeners, keeping those views so unbind can
 * detach them. unbind clears the fields and listeners and throws if called a second time.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AdvertisingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AdvertisingActivity target;

  /**
   * Held only so unbind can remove the click listeners later.
   */
  private View tvEnsureClickView;
  private View mainTvRightClickView;
  private View tvSelectTypeClickView;
  private View rlPerfectHomeClickView;
  private View tvUpdataMaterielClickView;
  private View tvPerfectInfoClickView;

  /**
   * Uses the window's decor view as the source, so ids are searched across the whole activity
   * layout.
   */
  public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvertisingActivity_ViewBinding(final AdvertisingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, with the
    // quoted field name in the message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure' and method 'onViewClicked'");
    target.tvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    tvEnsureClickView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, then forwards the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tv_right, "field 'mainTvRight' and method 'onViewClicked'");
    target.mainTvRight = Utils.castView(view, R.id.main_tv_right, "field 'mainTvRight'", TextView.class);
    mainTvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'tvSelectType' and method 'onViewClicked'");
    target.tvSelectType = Utils.castView(view, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    tvSelectTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vRotateHeaderListViewFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'vRotateHeaderListViewFrame'", PtrClassicFrameLayout.class);
    target.vNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'vNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_perfect_home, "field 'rlPerfectHome' and method 'onViewClicked'");
    target.rlPerfectHome = Utils.castView(view, R.id.rl_perfect_home, "field 'rlPerfectHome'", LinearLayout.class);
    rlPerfectHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two ids have no field; they are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.tv_updataMateriel, "method 'onViewClicked'");
    tvUpdataMaterielClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_perfect_info, "method 'onViewClicked'");
    tvPerfectInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls each view field first, then detaches every stored click listener so the views stop
   * calling into the released activity.
   */
  @Override
  public void unbind() {
    AdvertisingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvEnsure = null;
    target.mainTvRight = null;
    target.tvSelectType = null;
    target.vRotateHeaderListViewFrame = null;
    target.vNoData = null;
    target.rlPerfectHome = null;

    tvEnsureClickView.setOnClickListener(null);
    tvEnsureClickView = null;
    mainTvRightClickView.setOnClickListener(null);
    mainTvRightClickView = null;
    tvSelectTypeClickView.setOnClickListener(null);
    tvSelectTypeClickView = null;
    rlPerfectHomeClickView.setOnClickListener(null);
    rlPerfectHomeClickView = null;
    tvUpdataMaterielClickView.setOnClickListener(null);
    tvUpdataMaterielClickView = null;
    tvPerfectInfoClickView.setOnClickListener(null);
    tvPerfectInfoClickView = null;
  }
}
