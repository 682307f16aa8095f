/*
 * Binds the views and click handlers of EffectScreenActivity from a root view, and releases them
 * again in unbind. The constructor finds each required view by id and stores it in the activity's
 * fields. It attaches a debouncing click listener to four views, and each listener forwards to the
 * activity's onViewClicked methods. Those four clicked views are also kept in this object, so
 * unbind can detach their listeners later. unbind works once: it nulls target, so a second call
 * throws IllegalStateException.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class EffectScreenActivity_ViewBinding implements Unbinder {
  private EffectScreenActivity target;

  private View view7f0900a1;

  private View view7f0902e7;

  private View view7f0902a3;

  private View view7f0905ec;

  @UiThread
  public EffectScreenActivity_ViewBinding(EffectScreenActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EffectScreenActivity_ViewBinding(final EffectScreenActivity target, View source) {
    this.target = target;

    View view;
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    // The description names the field and both handler methods; it is used to build the error
    // message if the id is not found.
    view = Utils.findRequiredView(source, R.id.cb_put_choose, "field 'cbPutChoose', method 'onViewClicked', and method 'onViewClicked'");
    target.cbPutChoose = Utils.castView(view, R.id.cb_put_choose, "field 'cbPutChoose'", CheckBox.class);
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both overloads run on each click, the no-argument one first and then the one that takes
        // the clicked view.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_startTime, "method 'onViewClicked'");
    view7f0902e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_endTime, "method 'onViewClicked'");
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClicked'");
    view7f0905ec = view;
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
    EffectScreenActivity target = this.target;
    // Clearing target first is what makes a repeated unbind fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.cbPutChoose = null;
    target.recyclerView = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable.
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f0905ec.setOnClickListener(null);
    view7f0905ec = null;
  }
}
