/*
 * Wires the search activity's views from a root view. It looks up the EditText and RecyclerView by
 * id into the activity's fields and routes clicks on tv_search to onViewClicked through a
 * debouncing listener. The one-argument constructor uses the window's decor view as that root.
 * unbind clears the fields and the click listener, and it refuses a second call with an exception.
 */
package com.dd2007.app.shengyijing.ui.activity.store.wares;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class WaresSearchActivity_ViewBinding implements Unbinder {
  private WaresSearchActivity target;

  private View tvSearchView;

  public WaresSearchActivity_ViewBinding(WaresSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaresSearchActivity_ViewBinding(final WaresSearchActivity target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tvSearchView is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WaresSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.recyclerView = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
