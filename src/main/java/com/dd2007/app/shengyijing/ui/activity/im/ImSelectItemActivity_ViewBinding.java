/*
 * Binds the activity's RecyclerView and search EditText, and wires tv_save_wares to onViewClicked
 * through a debouncing listener; unbind nulls the fields and detaches the click listener.
 */
package com.dd2007.app.shengyijing.ui.activity.im;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class ImSelectItemActivity_ViewBinding implements Unbinder {
  private ImSelectItemActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View viewSaveWares;

  public ImSelectItemActivity_ViewBinding(ImSelectItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listener captures it.
   */
  public ImSelectItemActivity_ViewBinding(final ImSelectItemActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save_wares, "method 'onViewClicked'");
    viewSaveWares = view;
    // Debounced so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ImSelectItemActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edtSearch = null;

    viewSaveWares.setOnClickListener(null);
    viewSaveWares = null;
  }
}
