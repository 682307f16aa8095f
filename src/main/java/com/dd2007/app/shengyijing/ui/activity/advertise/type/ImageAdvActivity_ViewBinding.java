/*
 * Connects ImageAdvActivity to its layout. The thumbnail and the duration radio group are stored
 * in the activity's fields. The chooser image and the preview and submit buttons get debouncing
 * click listeners that all call onViewClicked(View), where the view id selects the action. unbind
 * clears the fields and detaches the three listeners, and may run only once after construction.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise.type;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class ImageAdvActivity_ViewBinding implements Unbinder {
  private ImageAdvActivity target;

  private View viewImgImageChoose;

  private View viewBtnImgPreview;

  private View viewBtnImgSubmit;

  public ImageAdvActivity_ViewBinding(ImageAdvActivity target) {
    // Views are looked up under the window's decor view, so the content layout must be in place
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public ImageAdvActivity_ViewBinding(final ImageAdvActivity target, View source) {
    this.target = target;

    View view;
    target.imgVideoThumbnail = Utils.findRequiredViewAsType(source, R.id.img_video_thumbnail, "field 'imgVideoThumbnail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_image_choose, "field 'imgImageChoose' and method 'onViewClicked'");
    target.imgImageChoose = Utils.castView(view, R.id.img_image_choose, "field 'imgImageChoose'", ImageView.class);
    viewImgImageChoose = view;
    // DebouncingOnClickListener ignores a click that follows too quickly on an earlier one, which
    // limits repeated taps on submit as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgImgTimeChoose = Utils.findRequiredViewAsType(source, R.id.rg_img_time_choose, "field 'rgImgTimeChoose'", RadioGroup.class);
    // Only listeners are bound for the preview and submit buttons; the activity has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.btn_img_preview, "method 'onViewClicked'");
    viewBtnImgPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_img_submit, "method 'onViewClicked'");
    viewBtnImgSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImageAdvActivity target = this.target;
    // target is nulled just below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVideoThumbnail = null;
    target.imgImageChoose = null;
    target.rgImgTimeChoose = null;

    // Detaching the listeners drops the views' references back to the activity.
    viewImgImageChoose.setOnClickListener(null);
    viewImgImageChoose = null;
    viewBtnImgPreview.setOnClickListener(null);
    viewBtnImgPreview = null;
    viewBtnImgSubmit.setOnClickListener(null);
    viewBtnImgSubmit = null;
  }
}
