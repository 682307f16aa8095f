/*
 * Binds MoneyDetailActivity's list, empty label and title-bar right button from a view tree, which
 * is the window's decor view unless one is given, and clears them again on unbind. Each lookup
 * through findRequiredViewAsType throws when the id is missing or the view has another type.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class MoneyDetailActivity_ViewBinding implements Unbinder {
  private MoneyDetailActivity target;

  public MoneyDetailActivity_ViewBinding(MoneyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneyDetailActivity_ViewBinding(MoneyDetailActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.main_tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyDetailActivity target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvEmpty = null;
    target.tvRight = null;
  }
}
