/*
 * Binds AutoReplyActivity's header text view and RecyclerView, and routes clicks on the header
 * edit icon to onViewClicked. unbind reverses all of this and throws if run twice. Every lookup is
 * required, so the layout must hold all three ids with matching types.
 */
package com.dd2007.app.shengyijing.ui.activity.im;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class AutoReplyActivity_ViewBinding implements Unbinder {
  private AutoReplyActivity target;

  /**
   * The icon has no field on the activity, so this reference exists only to remove its listener
   * later.
   */
  private View imgPrologueView;

  @UiThread
  public AutoReplyActivity_ViewBinding(AutoReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoReplyActivity_ViewBinding(final AutoReplyActivity target, View source) {
    this.target = target;

    View view;
    target.tvImAutoReplyPrologue = Utils.findRequiredViewAsType(source, R.id.tv_im_auto_reply_prologue, "field 'tvImAutoReplyPrologue'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_im_auto_reply, "field 'recyclerView'", RecyclerView.class);
    // Looked up as a plain View because no field receives it. The description therefore names only
    // the method.
    view = Utils.findRequiredView(source, R.id.img_im_auto_reply_prologue, "method 'onViewClicked'");
    imgPrologueView = view;
    // Taps that arrive before the main thread has handled the first one are ignored, so one burst
    // opens the editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvImAutoReplyPrologue = null;
    target.recyclerView = null;

    // Removing the listener releases its captured reference to target.
    imgPrologueView.setOnClickListener(null);
    imgPrologueView = null;
  }
}
