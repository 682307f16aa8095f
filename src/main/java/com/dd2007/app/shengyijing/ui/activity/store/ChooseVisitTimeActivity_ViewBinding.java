/*
 * Connects ChooseVisitTimeActivity to its layout: the constructor stores six start/end texts, two
 * LinearLayout rows and seven check boxes in the activity's fields. Taps on the six texts and five
 * further views all go to the single onViewClicked(View), which must tell them apart by view id.
 * unbind clears every field and detaches every listener; a second call throws
 * IllegalStateException. A missing view, or one of the wrong class, makes the constructor throw
 * with the quoted field or method name in the message.
 */
package com.dd2007.app.shengyijing.ui.activity.store;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class ChooseVisitTimeActivity_ViewBinding implements Unbinder {
  private ChooseVisitTimeActivity target;

  /**
   * Each view* field holds a view that got a click listener, kept only so unbind can set that
   * listener back to null.
   */
  private View viewIvAdd;

  /**
   * Holds the view found by the literal numeric id used below instead of an R.id constant;
   * otherwise it is handled like the other click views.
   */
  private View view2131296800;

  private View viewTvStart1;

  private View viewTvEnd1;

  private View viewIvMove1;

  private View viewTvStart2;

  private View viewTvEnd2;

  private View viewTvEnsure;

  private View viewTvStart3;

  private View viewTvEnd3;

  private View viewIvMove2;

  /**
   * Searches from the window's decor view, so the ids are looked up in the whole window.
   */
  public ChooseVisitTimeActivity_ViewBinding(ChooseVisitTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseVisitTimeActivity_ViewBinding(final ChooseVisitTimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView: one view serves both as the tvStart1 field and as a
    // click source, so it is looked up once and then both cast and listened to.
    view = Utils.findRequiredView(source, R.id.tv_start_1, "field 'tvStart1' and method 'onViewClicked'");
    target.tvStart1 = Utils.castView(view, R.id.tv_start_1, "field 'tvStart1'", TextView.class);
    viewTvStart1 = view;
    // Every listener here is a DebouncingOnClickListener that passes on the tapped view; repeated
    // taps are ignored until its posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_1, "field 'tvEnd1' and method 'onViewClicked'");
    target.tvEnd1 = Utils.castView(view, R.id.tv_end_1, "field 'tvEnd1'", TextView.class);
    viewTvEnd1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll2 is bound as a field only, with no click listener.
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_2, "field 'tvStart2' and method 'onViewClicked'");
    target.tvStart2 = Utils.castView(view, R.id.tv_start_2, "field 'tvStart2'", TextView.class);
    viewTvStart2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_2, "field 'tvEnd2' and method 'onViewClicked'");
    target.tvEnd2 = Utils.castView(view, R.id.tv_end_2, "field 'tvEnd2'", TextView.class);
    viewTvEnd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_3, "field 'tvStart3' and method 'onViewClicked'");
    target.tvStart3 = Utils.castView(view, R.id.tv_start_3, "field 'tvStart3'", TextView.class);
    viewTvStart3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_3, "field 'tvEnd3' and method 'onViewClicked'");
    target.tvEnd3 = Utils.castView(view, R.id.tv_end_3, "field 'tvEnd3'", TextView.class);
    viewTvEnd3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seven check boxes are fields only; no listener is set on them here, so toggling one does
    // not call onViewClicked.
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'cb2'", CheckBox.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'cb3'", CheckBox.class);
    target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb_4, "field 'cb4'", CheckBox.class);
    target.cb5 = Utils.findRequiredViewAsType(source, R.id.cb_5, "field 'cb5'", CheckBox.class);
    target.cb6 = Utils.findRequiredViewAsType(source, R.id.cb_6, "field 'cb6'", CheckBox.class);
    target.cb7 = Utils.findRequiredViewAsType(source, R.id.cb_7, "field 'cb7'", CheckBox.class);
    // From here on the views get listeners but no activity field, so the activity reaches them
    // only as the argument to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This lookup uses a literal id; if the layout has no view with it, construction throws like
    // any other missing view.
    view = Utils.findRequiredView(source, 2131296800, "method 'onViewClicked'");
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_move1, "method 'onViewClicked'");
    viewIvMove1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onViewClicked'");
    viewTvEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_move2, "method 'onViewClicked'");
    viewIvMove2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseVisitTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeat call fails at the check above instead of nulling
    // everything again.
    this.target = null;

    target.tvStart1 = null;
    target.tvEnd1 = null;
    target.ll2 = null;
    target.tvStart2 = null;
    target.tvEnd2 = null;
    target.ll3 = null;
    target.tvStart3 = null;
    target.tvEnd3 = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.cb4 = null;
    target.cb5 = null;
    target.cb6 = null;
    target.cb7 = null;

    // Removing the listeners, which reference the activity, means the views no longer hold on to
    // it.
    viewTvStart1.setOnClickListener(null);
    viewTvStart1 = null;
    viewTvEnd1.setOnClickListener(null);
    viewTvEnd1 = null;
    viewTvStart2.setOnClickListener(null);
    viewTvStart2 = null;
    viewTvEnd2.setOnClickListener(null);
    viewTvEnd2 = null;
    viewTvStart3.setOnClickListener(null);
    viewTvStart3 = null;
    viewTvEnd3.setOnClickListener(null);
    viewTvEnd3 = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    viewIvMove1.setOnClickListener(null);
    viewIvMove1 = null;
    viewTvEnsure.setOnClickListener(null);
    viewTvEnsure = null;
    viewIvMove2.setOnClickListener(null);
    viewIvMove2 = null;
  }
}
