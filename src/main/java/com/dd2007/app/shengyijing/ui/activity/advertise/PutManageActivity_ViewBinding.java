/*
 * Connects PutManageActivity's bound fields to views found under a root view. Clicks on
 * tv_perfect_info, tv_state and rl_perfect_home are forwarded to onViewClicked through debouncing
 * listeners. Those three views are also kept in private fields so that unbind can remove their
 * listeners. unbind then clears every field and may run only once.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PutManageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private PutManageActivity target;

  private View viewPerfectInfo;

  private View viewState;

  private View viewPerfectHome;

  @UiThread
  public PutManageActivity_ViewBinding(PutManageActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutManageActivity_ViewBinding(final PutManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has a different type, so the layout must contain every bound id.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.main_tv_right, "field 'tvRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_perfect_info, "field 'tvPerfectInfo' and method 'onViewClicked'");
    target.tvPerfectInfo = Utils.castView(view, R.id.tv_perfect_info, "field 'tvPerfectInfo'", TextView.class);
    viewPerfectInfo = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    viewState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_perfect_home, "field 'rlPerfectHome' and method 'onViewClicked'");
    target.rlPerfectHome = Utils.castView(view, R.id.rl_perfect_home, "field 'rlPerfectHome'", LinearLayout.class);
    viewPerfectHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PutManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.recyclerView = null;
    target.tvPerfectInfo = null;
    target.tvState = null;
    target.swipeRefreshLayout = null;
    target.rlPerfectHome = null;

    // Listeners are removed before the stored views are dropped, so those views no longer refer to
    // the activity.
    viewPerfectInfo.setOnClickListener(null);
    viewPerfectInfo = null;
    viewState.setOnClickListener(null);
    viewState = null;
    viewPerfectHome.setOnClickListener(null);
    viewPerfectHome = null;
  }
}
