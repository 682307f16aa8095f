/*
 * Binds StaffInfoActivity's views and click handlers from a view tree, and later undoes that
 * binding. The constructor looks up each required view by id and assigns the typed fields on the
 * activity. It routes clicks from the two radio buttons, the right title text, the save text and
 * the role row to the activity's single onViewClicked(View), which tells them apart by view id.
 * The clickable views are kept in this object's own fields so unbind can detach their listeners
 * after clearing the activity's references; unbind can succeed only once.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class StaffInfoActivity_ViewBinding implements Unbinder {
  private StaffInfoActivity target;

  /**
   * These are kept so unbind can remove the click listeners; main_tv_right, tv_save and
   * ll_roleName have no activity field, so these are their only references.
   */
  private View qyRadioView;
  private View jyRadioView;
  private View mainTvRightView;
  private View tvSaveView;
  private View llRoleNameView;

  public StaffInfoActivity_ViewBinding(StaffInfoActivity target) {
    // The window's decor view is the search root, so any id in the activity's content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public StaffInfoActivity_ViewBinding(final StaffInfoActivity target, View source) {
    this.target = target;

    View view;
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    // The view is looked up untyped first because the same view is both stored in a field and
    // given a listener; the description names both, so a missing id produces an error naming the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.radioButton_qy, "field 'radioButtonQy' and method 'onViewClicked'");
    target.radioButtonQy = Utils.castView(view, R.id.radioButton_qy, "field 'radioButtonQy'", RadioButton.class);
    qyRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton_jy, "field 'radioButtonJy' and method 'onViewClicked'");
    target.radioButtonJy = Utils.castView(view, R.id.radioButton_jy, "field 'radioButtonJy'", RadioButton.class);
    jyRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_roleName, "field 'tvRoleName'", TextView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.tvPasswordShow = Utils.findRequiredViewAsType(source, R.id.tv_password_show, "field 'tvPasswordShow'", TextView.class);
    // main_tv_right, tv_save and ll_roleName get listeners but no activity field.
    view = Utils.findRequiredView(source, R.id.main_tv_right, "method 'onViewClicked'");
    mainTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_roleName, "method 'onViewClicked'");
    llRoleNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StaffInfoActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtMobile = null;
    target.radioButtonQy = null;
    target.radioButtonJy = null;
    target.tvRoleName = null;
    target.llState = null;
    target.tvPasswordShow = null;

    // Listeners are detached so the views no longer hold the anonymous listeners, which each
    // reference the activity.
    qyRadioView.setOnClickListener(null);
    qyRadioView = null;
    jyRadioView.setOnClickListener(null);
    jyRadioView = null;
    mainTvRightView.setOnClickListener(null);
    mainTvRightView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llRoleNameView.setOnClickListener(null);
    llRoleNameView = null;
  }
}
