/*
 * Wires an AndroidAdvActivity to its layout. The constructor looks up each required view under the
 * source view, stores it in the activity's fields, and attaches debouncing click listeners that
 * all forward to the activity's single onViewClicked(View) handler. unbind reverses this: it
 * clears the activity's fields and detaches each listener. The clickable views are kept in private
 * fields only so that unbind can reach them. unbind must run at most once and only after
 * construction, because a second call throws.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise.type;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class AndroidAdvActivity_ViewBinding implements Unbinder {
  private AndroidAdvActivity target;

  /**
   * Held so unbind can detach this view's listener; the other view* fields below serve the same
   * purpose.
   */
  private View viewImgImageChoose;

  private View viewTvJumpPath;

  private View viewBtnImgPreview;

  private View viewBtnImgSubmit;

  private View viewTvAddItem;

  public AndroidAdvActivity_ViewBinding(AndroidAdvActivity target) {
    // Uses the activity window's decor view as the lookup root, so the activity's content layout
    // must already be set when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AndroidAdvActivity_ViewBinding(final AndroidAdvActivity target, View source) {
    this.target = target;

    View view;
    target.textAdvType = Utils.findRequiredViewAsType(source, R.id.text_adv_type, "field 'textAdvType'", TextView.class);
    target.imgVideoThumbnail = Utils.findRequiredViewAsType(source, R.id.img_video_thumbnail, "field 'imgVideoThumbnail'", ImageView.class);
    // The description string appears in the error thrown when the id is missing. This view needs
    // both a field and a click handler, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.img_image_choose, "field 'imgImageChoose' and method 'onViewClicked'");
    target.imgImageChoose = Utils.castView(view, R.id.img_image_choose, "field 'imgImageChoose'", ImageView.class);
    viewImgImageChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtLinkAddress = Utils.findRequiredViewAsType(source, R.id.edt_linkAddress, "field 'edtLinkAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jump_path, "field 'tvJumpPath' and method 'onViewClicked'");
    target.tvJumpPath = Utils.castView(view, R.id.tv_jump_path, "field 'tvJumpPath'", TextView.class);
    viewTvJumpPath = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addItem, "field 'tvAddItem' and method 'onViewClicked'");
    target.tvAddItem = Utils.castView(view, R.id.tv_addItem, "field 'tvAddItem'", TextView.class);
    viewTvAddItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    // The preview and submit buttons have no field in the activity; only their listeners are
    // bound, and the views are kept here for unbind.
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
    AndroidAdvActivity target = this.target;
    // A second unbind is rejected rather than ignored, because target was set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAdvType = null;
    target.imgVideoThumbnail = null;
    target.imgImageChoose = null;
    target.edtLinkAddress = null;
    target.tvJumpPath = null;
    target.tvAddItem = null;
    target.recyclerView = null;
    target.llGoods = null;

    // Removing the listeners drops each view's reference back to the activity through the
    // anonymous listener.
    viewImgImageChoose.setOnClickListener(null);
    viewImgImageChoose = null;
    viewTvJumpPath.setOnClickListener(null);
    viewTvJumpPath = null;
    viewTvAddItem.setOnClickListener(null);
    viewTvAddItem = null;
    viewBtnImgPreview.setOnClickListener(null);
    viewBtnImgPreview = null;
    viewBtnImgSubmit.setOnClickListener(null);
    viewBtnImgSubmit = null;
  }
}
