/*
 * Wires the views of a SetPutRuleActivity layout into the activity's fields and routes clicks on
 * five views to its single onViewClicked method. The constructor looks up every view by id from a
 * source view and keeps the five clickable views in this object's own fields, because three of
 * them have no field on the activity. unbind() reverses the work: it clears the activity's fields,
 * detaches every listener and drops the kept views, and may be called only once per binding.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise.putin;

import android.view.View;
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

public class SetPutRuleActivity_ViewBinding implements Unbinder {
  private SetPutRuleActivity target;

  /**
   * Kept only so unbind() can detach the click listener; the views behind viewBtPutof,
   * viewIvQuotaQuestion and viewLlPriceQuestion are held nowhere else.
   */
  private View viewFlPlaceChoose;

  private View viewTvRulePutTime;

  private View viewBtPutof;

  private View viewIvQuotaQuestion;

  private View viewLlPriceQuestion;

  /**
   * Binds against the window's decor view, so ids are looked up in the whole activity layout; the
   * content view must already be set or the required lookups fail.
   */
  public SetPutRuleActivity_ViewBinding(SetPutRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong class makes Utils throw, and the
   * quoted description names the field or method in the error. All five listeners are
   * DebouncingOnClickListener, so a second tap arriving right after the first is dropped rather
   * than calling onViewClicked twice; the handler must tell the views apart by v.getId().
   */
  public SetPutRuleActivity_ViewBinding(final SetPutRuleActivity target, View source) {
    this.target = target;

    View view;
    target.llTupian = Utils.findRequiredViewAsType(source, R.id.ll_tupian, "field 'llTupian'", LinearLayout.class);
    target.rgTupianTime = Utils.findRequiredViewAsType(source, R.id.rg_tupian_time, "field 'rgTupianTime'", RadioGroup.class);
    target.llShipin = Utils.findRequiredViewAsType(source, R.id.ll_shipin, "field 'llShipin'", LinearLayout.class);
    target.rgShipinTime = Utils.findRequiredViewAsType(source, R.id.rg_shipin_time, "field 'rgShipinTime'", RadioGroup.class);
    target.tvAdMoney = Utils.findRequiredViewAsType(source, R.id.tv_ad_money, "field 'tvAdMoney'", TextView.class);
    // Looked up once as a plain View, then cast for the field, so the same instance both fills
    // flPlaceChoose and carries the listener.
    view = Utils.findRequiredView(source, R.id.fl_place_choose, "field 'flPlaceChoose' and method 'onViewClicked'");
    target.flPlaceChoose = Utils.castView(view, R.id.fl_place_choose, "field 'flPlaceChoose'", FrameLayout.class);
    viewFlPlaceChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edRuleQuota = Utils.findRequiredViewAsType(source, R.id.ed_rule_quota, "field 'edRuleQuota'", EditText.class);
    target.tvPlayCounts = Utils.findRequiredViewAsType(source, R.id.tv_play_counts, "field 'tvPlayCounts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule_put_time, "field 'tvRulePutTime' and method 'onViewClicked'");
    target.tvRulePutTime = Utils.castView(view, R.id.tv_rule_put_time, "field 'tvRulePutTime'", TextView.class);
    viewTvRulePutTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llhoosePalce = Utils.findRequiredViewAsType(source, R.id.ll_choose_palce, "field 'llhoosePalce'", LinearLayout.class);
    target.houseRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'houseRecyclerView'", RecyclerView.class);
    target.rbNoLimit = Utils.findRequiredViewAsType(source, R.id.rb_no_limit, "field 'rbNoLimit'", RadioButton.class);
    target.rbTheDailyLimit = Utils.findRequiredViewAsType(source, R.id.rb_the_daily_limit, "field 'rbTheDailyLimit'", RadioButton.class);
    target.rgLimitChoose = Utils.findRequiredViewAsType(source, R.id.rg_limit_choose, "field 'rgLimitChoose'", RadioGroup.class);
    target.llLimitMoney = Utils.findRequiredViewAsType(source, R.id.ll_limit_money, "field 'llLimitMoney'", LinearLayout.class);
    // From here on the views are bound for clicks only; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.bt_putof, "method 'onViewClicked'");
    viewBtPutof = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quota_question, "method 'onViewClicked'");
    viewIvQuotaQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price_question, "method 'onViewClicked'");
    viewLlPriceQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetPutRuleActivity target = this.target;
    // A second unbind() finds target already null and throws, so callers must unbind exactly once.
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
    target.llhoosePalce = null;
    target.houseRecyclerView = null;
    target.rbNoLimit = null;
    target.rbTheDailyLimit = null;
    target.rgLimitChoose = null;
    target.llLimitMoney = null;

    // Listeners are removed before the references are dropped, so a view that outlives the
    // activity does not keep calling into it through the anonymous listeners, which capture
    // target.
    viewFlPlaceChoose.setOnClickListener(null);
    viewFlPlaceChoose = null;
    viewTvRulePutTime.setOnClickListener(null);
    viewTvRulePutTime = null;
    viewBtPutof.setOnClickListener(null);
    viewBtPutof = null;
    viewIvQuotaQuestion.setOnClickListener(null);
    viewIvQuotaQuestion = null;
    viewLlPriceQuestion.setOnClickListener(null);
    viewLlPriceQuestion = null;
  }
}
