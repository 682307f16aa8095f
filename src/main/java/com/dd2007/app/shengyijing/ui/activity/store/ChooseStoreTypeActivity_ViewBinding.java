/*
 * Binds the two ListView fields listViewFather and listViewSon of ChooseStoreTypeActivity by id,
 * from the activity's decor view unless another root view is given, and unbind clears them again.
 */
package com.dd2007.app.shengyijing.ui.activity.store;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class ChooseStoreTypeActivity_ViewBinding implements Unbinder {
  private ChooseStoreTypeActivity target;

  public ChooseStoreTypeActivity_ViewBinding(ChooseStoreTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseStoreTypeActivity_ViewBinding(ChooseStoreTypeActivity target, View source) {
    this.target = target;

    target.listViewFather = Utils.findRequiredViewAsType(source, R.id.listView_father, "field 'listViewFather'", ListView.class);
    target.listViewSon = Utils.findRequiredViewAsType(source, R.id.listView_son, "field 'listViewSon'", ListView.class);
  }

  @Override
  public void unbind() {
    ChooseStoreTypeActivity target = this.target;
    // Target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewFather = null;
    target.listViewSon = null;
  }
}
