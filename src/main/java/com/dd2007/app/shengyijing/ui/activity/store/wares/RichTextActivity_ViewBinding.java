/*
 * Binds RichTextActivity's editor field and sends taps on the save view to onViewClicked. The save
 * view has no activity field and is held here only so unbind can remove its listener.
 */
package com.dd2007.app.shengyijing.ui.activity.store.wares;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class RichTextActivity_ViewBinding implements Unbinder {
  private RichTextActivity target;

  private View viewTvSave;

  public RichTextActivity_ViewBinding(RichTextActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RichTextActivity_ViewBinding(final RichTextActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The description names only the method because tv_save is not assigned to any activity field.
    // The lookup still throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewTvSave = view;
    // The debounced listener drops a quick repeat tap, so one double tap does not return the
    // result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RichTextActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    // Removing the listener drops the anonymous object that captures target, so the save view no
    // longer refers to the activity.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
