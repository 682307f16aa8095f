/*
 * Binds AssetDetailActivity with ButterKnife. It stores the amount and account views, wires three
 * entry views to onViewClicked with debouncing listeners, and keeps those views so unbind can
 * detach them and null the fields once.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class AssetDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind nulls it, which marks the bindings as cleared.
   */
  private AssetDetailActivity target;

  /**
   * Stored only so unbind can remove the listener.
   */
  private View viewTvWithdraw;

  private View viewLlAssetRecord;

  private View viewLlWithdrawRecord;

  public AssetDetailActivity_ViewBinding(AssetDetailActivity target) {
    // Searches under the decor view, so it needs the activity's content view in place.
    this(target, target.getWindow().getDecorView());
  }

  public AssetDetailActivity_ViewBinding(final AssetDetailActivity target, View source) {
    this.target = target;

    View view;
    // Both required lookups throw if an id is missing or has another type.
    target.tvWtxMoney = Utils.findRequiredViewAsType(source, R.id.tv_wtx_money, "field 'tvWtxMoney'", TextView.class);
    target.tvWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_account, "field 'tvWithdrawAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
    viewTvWithdraw = view;
    // The debounce stops a rapid double tap from opening WithdrawActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_asset_record, "method 'onViewClicked'");
    viewLlAssetRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw_record, "method 'onViewClicked'");
    viewLlWithdrawRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssetDetailActivity target = this.target;
    // A repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWtxMoney = null;
    target.tvWithdrawAccount = null;

    // Dropping the listeners releases the anonymous listeners, which hold the activity.
    viewTvWithdraw.setOnClickListener(null);
    viewTvWithdraw = null;
    viewLlAssetRecord.setOnClickListener(null);
    viewLlAssetRecord = null;
    viewLlWithdrawRecord.setOnClickListener(null);
    viewLlWithdrawRecord = null;
  }
}
