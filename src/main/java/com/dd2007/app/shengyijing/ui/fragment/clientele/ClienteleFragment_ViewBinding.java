/*
 * When the binding is built, fills the fragment's list and select-all fields from the root view.
 * It also attaches a debounced listener to the select-all box and to the filter text, so both
 * reach one handler. unbind clears the fields, detaches both listeners and may be called only
 * once.
 */
package com.dd2007.app.shengyijing.ui.fragment.clientele;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

/**
 * Binds ClienteleFragment's list and select-all box; the box and the filter text send their taps
 * to onViewClicked.
 */
public class ClienteleFragment_ViewBinding implements Unbinder {
  private ClienteleFragment target;

  private View viewCbSelectAll;

  private View viewTvScreen;

  public ClienteleFragment_ViewBinding(final ClienteleFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The select-all box is found once and used twice: it is cast into the fragment's CheckBox
    // field, and it is kept as a plain View so its listener can be removed at unbind.
    view = Utils.findRequiredView(source, R.id.cb_select_all, "field 'cbSelectAll' and method 'onViewClicked'");
    target.cbSelectAll = Utils.castView(view, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    viewCbSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClicked'");
    viewTvScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ClienteleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null before the listeners are removed, so any fragment code that runs
    // after this sees null views.
    target.recyclerView = null;
    target.cbSelectAll = null;

    viewCbSelectAll.setOnClickListener(null);
    viewCbSelectAll = null;
    viewTvScreen.setOnClickListener(null);
    viewTvScreen = null;
  }
}
