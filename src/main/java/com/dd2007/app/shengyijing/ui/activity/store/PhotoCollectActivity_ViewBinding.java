/*
 * Binds PhotoCollectActivity's preview surface, card outline image and shutter button into its
 * fields, and routes debounced shutter clicks to onViewClicked. unbind nulls those fields and
 * detaches the listener, and throws if called a second time.
 */
package com.dd2007.app.shengyijing.ui.activity.store;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class PhotoCollectActivity_ViewBinding implements Unbinder {
  private PhotoCollectActivity target;

  private View takePhotoView;

  public PhotoCollectActivity_ViewBinding(PhotoCollectActivity target) {
    // Looks views up from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoCollectActivity_ViewBinding(final PhotoCollectActivity target, View source) {
    this.target = target;

    View view;
    target.surface = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surface'", SurfaceView.class);
    target.ivIdcardBg = Utils.findRequiredViewAsType(source, R.id.iv_idcard_bg, "field 'ivIdcardBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.takePhoto, "field 'takePhoto' and method 'onViewClicked'");
    target.takePhoto = Utils.castView(view, R.id.takePhoto, "field 'takePhoto'", ImageButton.class);
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surface = null;
    target.ivIdcardBg = null;
    target.takePhoto = null;

    // The shutter view is held here so its listener can still be removed after the activity's
    // field has been cleared.
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
  }
}
