/*
 * Looks up MatterFragment's reason text and reason container from the root view passed in and
 * stores them in its fields. unbind clears both fields and may run only once, because a second
 * call throws IllegalStateException.
 */
package com.dd2007.app.shengyijing.ui.fragment.advertise;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class MatterFragment_ViewBinding implements Unbinder {
  private MatterFragment target;

  public MatterFragment_ViewBinding(MatterFragment target, View source) {
    this.target = target;

    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.rlReason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rlReason'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MatterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
    target.rlReason = null;
  }
}
