/*
 * Connects an AdvertiseFragment's layout views to its fields and sends clicks on six views to the
 * fragment's single onViewClicked handler. The constructor looks up each view by id in the source
 * view. Butter Knife's Utils lookups throw if a required view is missing or has the wrong type.
 * Each click goes through a DebouncingOnClickListener, which ignores repeat clicks that arrive in
 * quick succession. unbind reverses the work and may be called only once for each binding.
 */
package com.dd2007.app.shengyijing.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.youth.banner.Banner;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AdvertiseFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; it is set to null by unbind, and that null is what
   * marks the binding as cleared.
   */
  private AdvertiseFragment target;

  /**
   * These view references are kept only so unbind can remove their click listeners; three of them
   * (search, ensure, perfect info) get no fragment field and exist only for clicks.
   */
  private View viewTvSearch;

  private View viewTvLocation;

  private View viewTvEnsure;

  private View viewRlPerfectHome;

  private View viewTvType;

  private View viewTvPerfectInfo;

  public AdvertiseFragment_ViewBinding(final AdvertiseFragment target, View source) {
    this.target = target;

    // This temporary is reused for each clickable view, so it is looked up once, cast into the
    // field, stored for unbind and then given its listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The description string only goes into the exception message thrown when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    viewTvLocation = view;
    // All six listeners call the same onViewClicked, so the fragment tells the clicks apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.vRotateHeaderListViewFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'vRotateHeaderListViewFrame'", PtrClassicFrameLayout.class);
    target.vNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'vNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_perfect_home, "field 'rlPerfectHome' and method 'onViewClicked'");
    target.rlPerfectHome = Utils.castView(view, R.id.rl_perfect_home, "field 'rlPerfectHome'", LinearLayout.class);
    viewRlPerfectHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This view, like the next two, has a click handler but no field on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onViewClicked'");
    viewTvEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_perfect_info, "method 'onViewClicked'");
    viewTvPerfectInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and then nulled, so a second unbind call hits the check and
    // throws IllegalStateException.
    AdvertiseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to views after its view hierarchy is
    // gone.
    target.banner = null;
    target.tvLocation = null;
    target.tvType = null;
    target.listView = null;
    target.vRotateHeaderListViewFrame = null;
    target.vNoData = null;
    target.rlPerfectHome = null;

    // Each listener is removed before the reference is dropped, because the anonymous listeners
    // hold the fragment and would otherwise keep it reachable from the views.
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewRlPerfectHome.setOnClickListener(null);
    viewRlPerfectHome = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvEnsure.setOnClickListener(null);
    viewTvEnsure = null;
    viewTvPerfectInfo.setOnClickListener(null);
    viewTvPerfectInfo = null;
  }
}
