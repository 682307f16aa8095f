/*
 * Binds ADVSearchActivity's recyclerView and edtSearch fields to their layout views. Clicks on
 * R.id.tv_search go to onViewClicked through a DebouncingOnClickListener, which ignores a repeat
 * click that arrives right after the first. unbind nulls the fields and detaches that listener.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class ADVSearchActivity_ViewBinding implements Unbinder {
  private ADVSearchActivity target;

  /**
   * Holds the clicked view so unbind can remove its listener; otherwise the view would keep
   * calling into the activity after unbinding.
   */
  private View view7f0905ed;

  @UiThread
  public ADVSearchActivity_ViewBinding(ADVSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ADVSearchActivity_ViewBinding(final ADVSearchActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f0905ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ADVSearchActivity target = this.target;
    // Unbinding works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edtSearch = null;

    view7f0905ed.setOnClickListener(null);
    view7f0905ed = null;
  }
}
