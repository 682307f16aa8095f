/*
 * Binds the four TextViews of AssetScreenActivity and routes clicks on the four filter rows and
 * the confirm button to its onViewClicked. Each click goes through a DebouncingOnClickListener.
 * The views that hold listeners are kept in fields so that unbind can detach them. unbind clears
 * the activity's view fields and these listeners, and it can only be called once.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class AssetScreenActivity_ViewBinding implements Unbinder {
  private AssetScreenActivity target;

  /**
   * The row views are kept here rather than on the activity, because the activity only needs their
   * clicks.
   */
  private View llTradType;

  private View llInOrOut;

  private View llStartTime;

  private View llEndTime;

  private View tvScreen;

  public AssetScreenActivity_ViewBinding(AssetScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssetScreenActivity_ViewBinding(final AssetScreenActivity target, View source) {
    this.target = target;

    target.tvTradType = Utils.findRequiredViewAsType(source, R.id.tv_tradType, "field 'tvTradType'", TextView.class);
    target.tvInOrOut = Utils.findRequiredViewAsType(source, R.id.tv_inOrOut, "field 'tvInOrOut'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    // The clicked view is passed on, so onViewClicked switches on its id to tell the five views
    // apart.
    llTradType = Utils.findRequiredView(source, R.id.ll_tradType, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives right after one has been handled, so a
    // quick double tap does not open two pickers.
    llTradType.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    llInOrOut = Utils.findRequiredView(source, R.id.ll_inOrOut, "method 'onViewClicked'");
    llInOrOut.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    llStartTime = Utils.findRequiredView(source, R.id.ll_startTime, "method 'onViewClicked'");
    llStartTime.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    llEndTime = Utils.findRequiredView(source, R.id.ll_endTime, "method 'onViewClicked'");
    llEndTime.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    tvScreen = Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClicked'");
    tvScreen.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AssetScreenActivity target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTradType = null;
    target.tvInOrOut = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Each anonymous listener captured the activity, so removing the listeners drops those
    // references along with the view fields.
    llTradType.setOnClickListener(null);
    llTradType = null;
    llInOrOut.setOnClickListener(null);
    llInOrOut = null;
    llStartTime.setOnClickListener(null);
    llStartTime = null;
    llEndTime.setOnClickListener(null);
    llEndTime = null;
    tvScreen.setOnClickListener(null);
    tvScreen = null;
  }
}
