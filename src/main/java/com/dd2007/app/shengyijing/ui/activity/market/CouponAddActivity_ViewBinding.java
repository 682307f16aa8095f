/*
 * Connects CouponAddActivity's view fields to the views of its layout by ID and sends clicks on
 * five views to its onViewClicked handler. Binding runs once in the constructor, and unbind undoes
 * it by clearing the activity's fields and detaching the click listeners. unbind may be called
 * only once; a second call throws.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class CouponAddActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, which is how a second unbind call is detected.
   */
  private CouponAddActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners; the activity itself holds
   * no field for them.
   */
  private View viewPreferentialType;

  private View viewStartTime;

  private View viewEndTime;

  private View viewSave;

  private View viewAddItem;

  public CouponAddActivity_ViewBinding(CouponAddActivity target) {
    // Binds against the window's decor view, so every ID below must be found somewhere in the
    // activity's inflated content, which means the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CouponAddActivity_ViewBinding(final CouponAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails right away if the ID is missing from the layout or the view has a
    // different type, rather than leaving a null field for later use.
    target.tvPreferentialType = Utils.findRequiredViewAsType(source, R.id.tv_preferentialType, "field 'tvPreferentialType'", TextView.class);
    target.edtPreferentialName = Utils.findRequiredViewAsType(source, R.id.edt_preferentialName, "field 'edtPreferentialName'", EditText.class);
    target.edtPreferentialAmount = Utils.findRequiredViewAsType(source, R.id.edt_preferentialAmount, "field 'edtPreferentialAmount'", EditText.class);
    target.edtMinimumAmount = Utils.findRequiredViewAsType(source, R.id.edt_minimumAmount, "field 'edtMinimumAmount'", EditText.class);
    target.edtStock = Utils.findRequiredViewAsType(source, R.id.edt_stock, "field 'edtStock'", EditText.class);
    target.edtLimitPerPerson = Utils.findRequiredViewAsType(source, R.id.edt_limitPerPerson, "field 'edtLimitPerPerson'", EditText.class);
    target.rbFixedTime = Utils.findRequiredViewAsType(source, R.id.rb_fixed_time, "field 'rbFixedTime'", RadioButton.class);
    target.rbValidTime = Utils.findRequiredViewAsType(source, R.id.rb_valid_time, "field 'rbValidTime'", RadioButton.class);
    target.rgTimeHome = Utils.findRequiredViewAsType(source, R.id.rg_time_home, "field 'rgTimeHome'", RadioGroup.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_startDate, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'tvEndDate'", TextView.class);
    target.llFixedTime = Utils.findRequiredViewAsType(source, R.id.ll_fixed_time, "field 'llFixedTime'", LinearLayout.class);
    target.edtCeDateNum = Utils.findRequiredViewAsType(source, R.id.edt_ceDateNum, "field 'edtCeDateNum'", EditText.class);
    target.llValidTime = Utils.findRequiredViewAsType(source, R.id.ll_valid_time, "field 'llValidTime'", LinearLayout.class);
    target.switchPublicDisplay = Utils.findRequiredViewAsType(source, R.id.switch_publicDisplay, "field 'switchPublicDisplay'", Switch.class);
    target.llPublicDisplay = Utils.findRequiredViewAsType(source, R.id.ll_publicDisplay, "field 'llPublicDisplay'", LinearLayout.class);
    target.tvItemNum = Utils.findRequiredViewAsType(source, R.id.tv_itemNum, "field 'tvItemNum'", TextView.class);
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.llItemData = Utils.findRequiredViewAsType(source, R.id.ll_itemData, "field 'llItemData'", LinearLayout.class);
    // All five click targets share onViewClicked, which tells them apart by view ID, so the IDs
    // here must match the cases in that switch.
    view = Utils.findRequiredView(source, R.id.ll_preferentialType, "method 'onViewClicked'");
    viewPreferentialType = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // on save does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onViewClicked'");
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addItem, "method 'onViewClicked'");
    viewAddItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponAddActivity target = this.target;
    // Reading and clearing the target first makes a repeated unbind fail with an exception instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the layout's views, so any later
    // use of them in the activity fails with a NullPointerException.
    target.tvPreferentialType = null;
    target.edtPreferentialName = null;
    target.edtPreferentialAmount = null;
    target.edtMinimumAmount = null;
    target.edtStock = null;
    target.edtLimitPerPerson = null;
    target.rbFixedTime = null;
    target.rbValidTime = null;
    target.rgTimeHome = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.llFixedTime = null;
    target.edtCeDateNum = null;
    target.llValidTime = null;
    target.switchPublicDisplay = null;
    target.llPublicDisplay = null;
    target.tvItemNum = null;
    target.recyclerViewItem = null;
    target.llItemData = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity once it is unbound.
    viewPreferentialType.setOnClickListener(null);
    viewPreferentialType = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewAddItem.setOnClickListener(null);
    viewAddItem = null;
  }
}
