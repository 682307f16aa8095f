/*
 * Connects VideoAdvActivity's fields and click handler to its layout views and undoes that on
 * unbind. The constructor looks up each required view by id and assigns the four fields. It also
 * routes clicks on the thumbnail, the submit button and the preview text to onViewClicked. unbind
 * clears the fields and listeners once.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise.type;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class VideoAdvActivity_ViewBinding implements Unbinder {
  private VideoAdvActivity target;

  private View imgVideoThumbnailView;

  private View btnVideoSubmitView;

  private View tvVideoPreviewView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set.
   */
  public VideoAdvActivity_ViewBinding(VideoAdvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoAdvActivity_ViewBinding(final VideoAdvActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so the error for a missing view
    // says what needed it.
    view = Utils.findRequiredView(source, R.id.img_video_thumbnail, "field 'imgVideoThumbnail' and method 'onViewClicked'");
    target.imgVideoThumbnail = Utils.castView(view, R.id.img_video_thumbnail, "field 'imgVideoThumbnail'", ImageView.class);
    imgVideoThumbnailView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a quick double tap on
    // submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video_submit, "field 'btnVideoSubmit' and method 'onViewClicked'");
    target.btnVideoSubmit = Utils.castView(view, R.id.btn_video_submit, "field 'btnVideoSubmit'", Button.class);
    btnVideoSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rgTimeChoose = Utils.findRequiredViewAsType(source, R.id.rg_time_choose, "field 'rgTimeChoose'", RadioGroup.class);
    target.imageVideoChoose = Utils.findRequiredViewAsType(source, R.id.image_video_choose, "field 'imageVideoChoose'", ImageView.class);
    // The preview text has no field in the activity, so only its view is kept here, and only so
    // that its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.tv_video_preview, "method 'onViewClicked'");
    tvVideoPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VideoAdvActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVideoThumbnail = null;
    target.btnVideoSubmit = null;
    target.rgTimeChoose = null;
    target.imageVideoChoose = null;

    // The stored clickable views exist so their listeners can be removed here.
    imgVideoThumbnailView.setOnClickListener(null);
    imgVideoThumbnailView = null;
    btnVideoSubmitView.setOnClickListener(null);
    btnVideoSubmitView = null;
    tvVideoPreviewView.setOnClickListener(null);
    tvVideoPreviewView = null;
  }
}
