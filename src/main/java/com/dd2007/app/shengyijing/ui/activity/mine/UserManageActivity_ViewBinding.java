/*
 * Wires UserManageActivity's views by id. The constructor looks up the four annotated fields,
 * failing if a view is missing or of the wrong type. It also routes clicks on six views to
 * onViewClicked through debouncing listeners. Each click view is kept in its own field so unbind
 * can detach its listener, and unbind clears the activity's fields and can run only once per
 * binding.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserManageActivity_ViewBinding implements Unbinder {
  private UserManageActivity target;

  private View viewFlForget;

  private View viewTvLogout;

  private View viewFlName;

  private View viewFlAvatar;

  private View viewTvWebXieyi;

  private View viewTvWebYinsi;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public UserManageActivity_ViewBinding(UserManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserManageActivity_ViewBinding(final UserManageActivity target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // fl_forget is both a bound field and a click target, so it is found once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.fl_forget, "field 'flForget' and method 'onViewClicked'");
    target.flForget = Utils.castView(view, R.id.fl_forget, "field 'flForget'", FrameLayout.class);
    viewFlForget = view;
    // The debouncing listener filters out rapid repeat clicks before calling doClick, so a double
    // tap does not open two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining five views only get click listeners; none of them is stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_name, "method 'onViewClicked'");
    viewFlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_avatar, "method 'onViewClicked'");
    viewFlAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_web_xieyi, "method 'onViewClicked'");
    viewTvWebXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_web_yinsi, "method 'onViewClicked'");
    viewTvWebYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserManageActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvNumber = null;
    target.flForget = null;

    // Removing each listener drops the reference its anonymous class holds to the activity.
    viewFlForget.setOnClickListener(null);
    viewFlForget = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewFlName.setOnClickListener(null);
    viewFlName = null;
    viewFlAvatar.setOnClickListener(null);
    viewFlAvatar = null;
    viewTvWebXieyi.setOnClickListener(null);
    viewTvWebXieyi = null;
    viewTvWebYinsi.setOnClickListener(null);
    viewTvWebYinsi = null;
  }
}
