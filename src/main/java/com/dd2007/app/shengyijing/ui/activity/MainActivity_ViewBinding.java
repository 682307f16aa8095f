/*
 * Butter Knife binding that looks up the four tab RadioButtons by id, in a given view or the
 * activity's decor view, and stores them in the activity's fields. The lookups fail if an id is
 * missing or of another type. unbind clears those fields and the target, and refuses a second
 * call.
 */
package com.dd2007.app.shengyijing.ui.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rbStore = Utils.findRequiredViewAsType(source, R.id.rb_store, "field 'rbStore'", RadioButton.class);
    target.rbAdvertise = Utils.findRequiredViewAsType(source, R.id.rb_advertise, "field 'rbAdvertise'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    target.rbMsg = Utils.findRequiredViewAsType(source, R.id.rb_msg, "field 'rbMsg'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbStore = null;
    target.rbAdvertise = null;
    target.rbMine = null;
    target.rbMsg = null;
  }
}
