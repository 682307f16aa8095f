/*
 * Butterknife-style binding that looks up the activity's required SwipeMenuRecyclerView and clears
 * it again on unbind.
 */
package com.dd2007.app.shengyijing.ui.activity.im;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class FastReplyActivity_ViewBinding implements Unbinder {
  private FastReplyActivity target;

  public FastReplyActivity_ViewBinding(FastReplyActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public FastReplyActivity_ViewBinding(FastReplyActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fast_reply_recycleview, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    FastReplyActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
