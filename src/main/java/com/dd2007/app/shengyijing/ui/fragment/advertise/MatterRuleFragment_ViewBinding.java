/*
 * Looks up MatterRuleFragment's views from a root view, stores them in the fragment's fields, and
 * routes six clickable views to its onViewClicked(View). The constructor does every lookup in one
 * pass. Each clickable view is also kept in a private field of this class so that unbind can later
 * detach its listener. unbind first nulls every fragment field and then removes the six listeners,
 * and it must be called at most once per binding.
 */
package com.dd2007.app.shengyijing.ui.fragment.advertise;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class MatterRuleFragment_ViewBinding implements Unbinder {
  private MatterRuleFragment target;

  /**
   * These six fields hold the clickable views themselves. ll_client_age and ll_interest_label have
   * no fragment field at all, and unbind nulls the fragment fields before it removes the
   * listeners, so the views have to be kept here.
   */
  private View flPlaceChooseView;

  private View tvRulePutTimeView;

  private View llClientSexView;

  private View btPutofView;

  private View llClientAgeView;

  private View llInterestLabelView;

  public MatterRuleFragment_ViewBinding(final MatterRuleFragment target, View source) {
    this.target = target;

    // view is reused for every clickable lookup: findRequiredView fetches it once, castView types
    // it for the fragment field, and the same object then receives the listener.
    View view;
    target.llTupian = Utils.findRequiredViewAsType(source, R.id.ll_tupian, "field 'llTupian'", LinearLayout.class);
    target.rgTupianTime = Utils.findRequiredViewAsType(source, R.id.rg_tupian_time, "field 'rgTupianTime'", RadioGroup.class);
    target.llShipin = Utils.findRequiredViewAsType(source, R.id.ll_shipin, "field 'llShipin'", LinearLayout.class);
    target.rgShipinTime = Utils.findRequiredViewAsType(source, R.id.rg_shipin_time, "field 'rgShipinTime'", RadioGroup.class);
    target.tvAdMoney = Utils.findRequiredViewAsType(source, R.id.tv_ad_money, "field 'tvAdMoney'", TextView.class);
    // findRequiredView throws when the id is missing from source, so a layout that lacks one of
    // these ids fails here at construction. The description string names the field and the method
    // for that error.
    view = Utils.findRequiredView(source, R.id.fl_place_choose, "field 'flPlaceChoose' and method 'onViewClicked'");
    target.flPlaceChoose = Utils.castView(view, R.id.fl_place_choose, "field 'flPlaceChoose'", FrameLayout.class);
    flPlaceChooseView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap reaches onViewClicked once. All six listeners call the same method, which
    // receives the clicked view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edRuleQuota = Utils.findRequiredViewAsType(source, R.id.ed_rule_quota, "field 'edRuleQuota'", EditText.class);
    target.tvPlayCounts = Utils.findRequiredViewAsType(source, R.id.tv_play_counts, "field 'tvPlayCounts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule_put_time, "field 'tvRulePutTime' and method 'onViewClicked'");
    target.tvRulePutTime = Utils.castView(view, R.id.tv_rule_put_time, "field 'tvRulePutTime'", TextView.class);
    tvRulePutTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id here: houseRecyclerView is bound from R.id.recyclerView.
    target.houseRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'houseRecyclerView'", RecyclerView.class);
    target.rbTupianTime3s = Utils.findRequiredViewAsType(source, R.id.rb_tupian_time3s, "field 'rbTupianTime3s'", RadioButton.class);
    target.rbTupianTime5s = Utils.findRequiredViewAsType(source, R.id.rb_tupian_time5s, "field 'rbTupianTime5s'", RadioButton.class);
    target.rbShipinTime8s = Utils.findRequiredViewAsType(source, R.id.rb_shipin_time8s, "field 'rbShipinTime8s'", RadioButton.class);
    target.rbShipinTime15s = Utils.findRequiredViewAsType(source, R.id.rb_shipin_time15s, "field 'rbShipinTime15s'", RadioButton.class);
    target.tvClientSex = Utils.findRequiredViewAsType(source, R.id.tv_client_sex, "field 'tvClientSex'", TextView.class);
    target.tvClientAge = Utils.findRequiredViewAsType(source, R.id.tv_client_age, "field 'tvClientAge'", TextView.class);
    target.tvInterestLabel = Utils.findRequiredViewAsType(source, R.id.tv_interest_label, "field 'tvInterestLabel'", TextView.class);
    target.rbNoLimit = Utils.findRequiredViewAsType(source, R.id.rb_no_limit, "field 'rbNoLimit'", RadioButton.class);
    target.rbTheDailyLimit = Utils.findRequiredViewAsType(source, R.id.rb_the_daily_limit, "field 'rbTheDailyLimit'", RadioButton.class);
    target.rgLimitChoose = Utils.findRequiredViewAsType(source, R.id.rg_limit_choose, "field 'rgLimitChoose'", RadioGroup.class);
    target.llLimitMoney = Utils.findRequiredViewAsType(source, R.id.ll_limit_money, "field 'llLimitMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_client_sex, "field 'llClientSex' and method 'onViewClicked'");
    target.llClientSex = Utils.castView(view, R.id.ll_client_sex, "field 'llClientSex'", LinearLayout.class);
    llClientSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_putof, "field 'btPutof' and method 'onViewClicked'");
    target.btPutof = Utils.castView(view, R.id.bt_putof, "field 'btPutof'", Button.class);
    btPutofView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAdv = Utils.findRequiredViewAsType(source, R.id.ll_adv, "field 'llAdv'", LinearLayout.class);
    target.tvGratisAdv = Utils.findRequiredViewAsType(source, R.id.tv_gratis_adv, "field 'tvGratisAdv'", TextView.class);
    target.tvAdvContent = Utils.findRequiredViewAsType(source, R.id.tv_adv_content, "field 'tvAdvContent'", TextView.class);
    target.tvPutTime = Utils.findRequiredViewAsType(source, R.id.tv_put_time, "field 'tvPutTime'", TextView.class);
    target.llGratis = Utils.findRequiredViewAsType(source, R.id.ll_gratis, "field 'llGratis'", LinearLayout.class);
    // ll_client_age and ll_interest_label are bound only for their click, so the description names
    // just the method and no field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_client_age, "method 'onViewClicked'");
    llClientAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interest_label, "method 'onViewClicked'");
    llInterestLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MatterRuleFragment target = this.target;
    // Because this.target is nulled first, any repeated unbind throws here instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTupian = null;
    target.rgTupianTime = null;
    target.llShipin = null;
    target.rgShipinTime = null;
    target.tvAdMoney = null;
    target.flPlaceChoose = null;
    target.edRuleQuota = null;
    target.tvPlayCounts = null;
    target.tvRulePutTime = null;
    target.houseRecyclerView = null;
    target.rbTupianTime3s = null;
    target.rbTupianTime5s = null;
    target.rbShipinTime8s = null;
    target.rbShipinTime15s = null;
    target.tvClientSex = null;
    target.tvClientAge = null;
    target.tvInterestLabel = null;
    target.rbNoLimit = null;
    target.rbTheDailyLimit = null;
    target.rgLimitChoose = null;
    target.llLimitMoney = null;
    target.llClientSex = null;
    target.btPutof = null;
    target.llAdv = null;
    target.tvGratisAdv = null;
    target.tvAdvContent = null;
    target.tvPutTime = null;
    target.llGratis = null;

    // Removing each listener drops the anonymous class that holds target, so the views stop
    // referencing the fragment; the view fields are then nulled as well.
    flPlaceChooseView.setOnClickListener(null);
    flPlaceChooseView = null;
    tvRulePutTimeView.setOnClickListener(null);
    tvRulePutTimeView = null;
    llClientSexView.setOnClickListener(null);
    llClientSexView = null;
    btPutofView.setOnClickListener(null);
    btPutofView = null;
    llClientAgeView.setOnClickListener(null);
    llClientAgeView = null;
    llInterestLabelView.setOnClickListener(null);
    llInterestLabelView = null;
  }
}
