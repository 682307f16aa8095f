/*
 * Binds the recommendation sign-up form by storing its radio groups, radio buttons, lists, text
 * fields and labels into HomeRecommendApplyFragment. It also routes six clickable views to the
 * fragment's single onViewClicked(View). Each clickable view is kept in a private field here
 * because unbind must detach its listener. Three of them (add item, add project and apply) have no
 * field on the fragment at all. The constructor runs once on the inflated view, and unbind may
 * then run once.
 */
package com.dd2007.app.shengyijing.ui.fragment.market;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.donkingliang.labels.LabelsView;

public class HomeRecommendApplyFragment_ViewBinding implements Unbinder {
  private HomeRecommendApplyFragment target;

  /**
   * Each view* field keeps a clicked view so unbind can remove its listener. The constructor sets
   * these fields and unbind clears them.
   */
  private View viewRbLongDate;

  private View viewTvAddItem;

  private View viewTvAddProject;

  private View viewTvGroupName;

  private View viewTvSelectDate;

  private View viewTvApply;

  public HomeRecommendApplyFragment_ViewBinding(final HomeRecommendApplyFragment target, View source) {
    this.target = target;

    // A scratch reference, reused for every view that needs both a fragment field and a listener.
    View view;
    target.rgApplyType = Utils.findRequiredViewAsType(source, R.id.rg_apply_type, "field 'rgApplyType'", RadioGroup.class);
    target.rgAtyScope = Utils.findRequiredViewAsType(source, R.id.rg_aty_scope, "field 'rgAtyScope'", RadioGroup.class);
    target.rbAtyNationwide = Utils.findRequiredViewAsType(source, R.id.rb_aty_nationwide, "field 'rbAtyNationwide'", RadioButton.class);
    target.rbAtyProject = Utils.findRequiredViewAsType(source, R.id.rb_aty_project, "field 'rbAtyProject'", RadioButton.class);
    // The description string names both the field and the method, so an error for a missing view
    // says which binding needed it.
    view = Utils.findRequiredView(source, R.id.rb_long_date, "field 'rbLongDate' and method 'onViewClicked'");
    target.rbLongDate = Utils.castView(view, R.id.rb_long_date, "field 'rbLongDate'", RadioButton.class);
    viewRbLongDate = view;
    // Every listener forwards the clicked view to the same onViewClicked, so the fragment has to
    // tell the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rbApplyGroup and rbApplyGoods are plain fields with no listener. Among the radio buttons,
    // only rbLongDate reports clicks.
    target.rbApplyGroup = Utils.findRequiredViewAsType(source, R.id.rb_apply_group, "field 'rbApplyGroup'", RadioButton.class);
    target.rbApplyGoods = Utils.findRequiredViewAsType(source, R.id.rb_apply_goods, "field 'rbApplyGoods'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvItemNum = Utils.findRequiredViewAsType(source, R.id.tv_itemNum, "field 'tvItemNum'", TextView.class);
    target.llProjectHome = Utils.findRequiredViewAsType(source, R.id.ll_project_home, "field 'llProjectHome'", LinearLayout.class);
    target.rvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rvProject'", LabelsView.class);
    target.edtGroupName = Utils.findRequiredViewAsType(source, R.id.edt_group_name, "field 'edtGroupName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName' and method 'onViewClicked'");
    target.tvGroupName = Utils.castView(view, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    viewTvGroupName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onViewClicked'");
    target.tvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    viewTvSelectDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only. The fragment has no field for this view, so the only reference to
    // it is viewTvAddItem.
    view = Utils.findRequiredView(source, R.id.tv_addItem, "method 'onViewClicked'");
    viewTvAddItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_project, "method 'onViewClicked'");
    viewTvAddProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
    viewTvApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeRecommendApplyFragment target = this.target;
    // Because target is nulled just after this check, calling unbind a second time throws rather
    // than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgApplyType = null;
    target.rgAtyScope = null;
    target.rbAtyNationwide = null;
    target.rbAtyProject = null;
    target.rbLongDate = null;
    target.rbApplyGroup = null;
    target.rbApplyGoods = null;
    target.recyclerView = null;
    target.tvItemNum = null;
    target.llProjectHome = null;
    target.rvProject = null;
    target.edtGroupName = null;
    target.tvGroupName = null;
    target.tvSelectDate = null;

    // Listeners are removed before the references are dropped. The anonymous listeners capture
    // target, so otherwise the old views would keep the fragment reachable.
    viewRbLongDate.setOnClickListener(null);
    viewRbLongDate = null;
    viewTvGroupName.setOnClickListener(null);
    viewTvGroupName = null;
    viewTvSelectDate.setOnClickListener(null);
    viewTvSelectDate = null;
    viewTvAddItem.setOnClickListener(null);
    viewTvAddItem = null;
    viewTvAddProject.setOnClickListener(null);
    viewTvAddProject = null;
    viewTvApply.setOnClickListener(null);
    viewTvApply = null;
  }
}
