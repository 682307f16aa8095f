/*
 * Binds ImageShowActivity's two views from a root view and wires the image's debouncing click to
 * onViewClicked. The clicked view is kept so unbind can clear its listener. unbind also nulls the
 * activity's fields, and throws if it is called a second time.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class ImageShowActivity_ViewBinding implements Unbinder {
  private ImageShowActivity target;

  private View view7f090233;

  @UiThread
  public ImageShowActivity_ViewBinding(ImageShowActivity target) {
    // The decor view is the lookup root, so the content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageShowActivity_ViewBinding(final ImageShowActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ivImage field and its click handler.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view7f090233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, which finishes the activity.
        target.onViewClicked();
      }
    });
    target.vpImageVp = Utils.findRequiredViewAsType(source, R.id.vp_imageVp, "field 'vpImageVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageShowActivity target = this.target;
    // A repeated unbind fails here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.vpImageVp = null;

    view7f090233.setOnClickListener(null);
    view7f090233 = null;
  }
}
