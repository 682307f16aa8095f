/*
 * Binds ChooseTitleActivity's list view into its field and sends clicks on tv_ensure to its
 * no-argument onViewClicked. unbind clears the field and the listener, and throws if it is called
 * again.
 */
package com.dd2007.app.shengyijing.ui.activity.mine.invoice;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class ChooseTitleActivity_ViewBinding implements Unbinder {
  private ChooseTitleActivity target;

  private View tvEnsureView;

  public ChooseTitleActivity_ViewBinding(ChooseTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseTitleActivity_ViewBinding(final ChooseTitleActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // tv_ensure is looked up only for its listener; the activity has no field for it, so the view
    // is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onViewClicked'");
    tvEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no argument, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseTitleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    tvEnsureView.setOnClickListener(null);
    tvEnsureView = null;
  }
}
