/*
 * Finds the two tappable views when the binding is built and routes both to the fragment's single
 * handler. Each view is kept so its listener can be removed later. The fragment gets no fields
 * from this binding, so unbind only detaches listeners.
 */
package com.dd2007.app.shengyijing.ui.fragment.clientele;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

/**
 * Sends taps on ClassifyFragment's add and filter views to onViewClicked.
 */
public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  private View viewTvAddClassify;

  private View viewTvScreen;

  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_classify, "method 'onViewClicked'");
    viewTvAddClassify = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a fast double tap does not start the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClicked'");
    viewTvScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // target is already null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvAddClassify.setOnClickListener(null);
    viewTvAddClassify = null;
    viewTvScreen.setOnClickListener(null);
    viewTvScreen = null;
  }
}
