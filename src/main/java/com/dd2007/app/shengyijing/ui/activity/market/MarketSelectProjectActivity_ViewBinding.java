/*
 * Connects MarketSelectProjectActivity's @BindView fields and its onViewClicked handler to views
 * under a given root view, and undoes this in unbind. The one-argument constructor uses the
 * activity window's decor view as the root. Clicks on cb_put_choose and tv_finish both reach
 * onViewClicked through DebouncingOnClickListener. Their views are kept in fields so unbind can
 * remove the listeners.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class MarketSelectProjectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here means the bindings are already cleared.
   */
  private MarketSelectProjectActivity target;

  private View cbPutChooseView;

  private View tvFinishView;

  @UiThread
  public MarketSelectProjectActivity_ViewBinding(MarketSelectProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketSelectProjectActivity_ViewBinding(final MarketSelectProjectActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is not under source, naming the field or method in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // cb_put_choose is both a field and a click target, so the same view is cast, stored and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.cb_put_choose, "field 'cbPutChoose' and method 'onViewClicked'");
    target.cbPutChoose = Utils.castView(view, R.id.cb_put_choose, "field 'cbPutChoose'", CheckBox.class);
    cbPutChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.etSearchPutPlace = Utils.findRequiredViewAsType(source, R.id.et_search_put_place, "field 'etSearchPutPlace'", EditText.class);
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    target.mainTvRight = Utils.findRequiredViewAsType(source, R.id.main_tv_right, "field 'mainTvRight'", TextView.class);
    // tv_finish has only a click binding; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketSelectProjectActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cbPutChoose = null;
    target.tvSelectNum = null;
    target.etSearchPutPlace = null;
    target.llSelectAll = null;
    target.mainTvRight = null;

    // Removing listeners stops the released views from calling back into the activity.
    cbPutChooseView.setOnClickListener(null);
    cbPutChooseView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
