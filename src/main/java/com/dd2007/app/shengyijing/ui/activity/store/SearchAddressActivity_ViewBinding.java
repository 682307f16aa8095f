/*
 * Binds SearchAddressActivity's search box and result list into its fields, with no click
 * handlers; unbind clears both fields and throws if the bindings were already cleared.
 */
package com.dd2007.app.shengyijing.ui.activity.store;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class SearchAddressActivity_ViewBinding implements Unbinder {
  private SearchAddressActivity target;

  public SearchAddressActivity_ViewBinding(SearchAddressActivity target) {
    // Looking views up from the decor view requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SearchAddressActivity_ViewBinding(SearchAddressActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    SearchAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.listView = null;
  }
}
