/*
 * Connects UpdateStoreMsgActivity to its layout in one pass: fifteen activity fields are filled by
 * id, and eleven views get listeners that all call onViewClicked(View), which must dispatch on
 * view id. Three containers, fl_service_location, fl_service_time and fl_mail_location, are both
 * fields and click sources; the other eight click views are not exposed as fields. unbind nulls
 * the fifteen fields, removes the eleven listeners and throws IllegalStateException on a second
 * call. A missing id, or a view of the wrong class, makes the constructor throw with the quoted
 * field or method name.
 */
package com.dd2007.app.shengyijing.ui.activity.store;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class UpdateStoreMsgActivity_ViewBinding implements Unbinder {
  private UpdateStoreMsgActivity target;

  /**
   * Each view* field keeps a clicked view only so unbind can detach its listener; none of them is
   * visible to the activity.
   */
  private View viewFlStoreImg;

  private View viewFlStoreName;

  private View viewFlStoreType;

  private View viewFlStoreShipping;

  private View viewFlMailLocation;

  private View viewFlStoreLocation;

  private View viewFlServiceLocation;

  private View viewFlServiceTime;

  private View viewLlStoreShortIntro;

  private View viewFlStoreNumber;

  private View viewTvSave;

  /**
   * Searches from the window's decor view, so the whole window is the lookup root.
   */
  public UpdateStoreMsgActivity_ViewBinding(UpdateStoreMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateStoreMsgActivity_ViewBinding(final UpdateStoreMsgActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType both finds and casts. These twelve views are fields only and get
    // no listener here.
    target.tvStoreImg = Utils.findRequiredViewAsType(source, R.id.tv_store_img, "field 'tvStoreImg'", TextView.class);
    target.ivStoreImg = Utils.findRequiredViewAsType(source, R.id.iv_store_img, "field 'ivStoreImg'", ImageView.class);
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
    target.tvStoreType = Utils.findRequiredViewAsType(source, R.id.tv_store_type, "field 'tvStoreType'", TextView.class);
    target.tvPeiSongWay = Utils.findRequiredViewAsType(source, R.id.tv_pei_song_way, "field 'tvPeiSongWay'", TextView.class);
    target.tvMailLocation = Utils.findRequiredViewAsType(source, R.id.tv_mail_location, "field 'tvMailLocation'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etShangMenLocation = Utils.findRequiredViewAsType(source, R.id.et_shangmen_location, "field 'etShangMenLocation'", EditText.class);
    target.tvVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tvVisitTime'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etShortIntro = Utils.findRequiredViewAsType(source, R.id.et_short_intro, "field 'etShortIntro'", EditText.class);
    // viewWidth is requested as a plain View, so a view of any class with that id is accepted.
    target.viewWidth = Utils.findRequiredViewAsType(source, R.id.view_width, "field 'viewWidth'", View.class);
    // One lookup serves both roles: the found view is cast into the FrameLayout field and also
    // given the click listener, so the field and the click source are the same object.
    view = Utils.findRequiredView(source, R.id.fl_service_location, "field 'flServiceLocation' and method 'onViewClicked'");
    target.flServiceLocation = Utils.castView(view, R.id.fl_service_location, "field 'flServiceLocation'", FrameLayout.class);
    viewFlServiceLocation = view;
    // DebouncingOnClickListener drops repeated taps until its posted reset runs, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_service_time, "field 'flServiceTime' and method 'onViewClicked'");
    target.flServiceTime = Utils.castView(view, R.id.fl_service_time, "field 'flServiceTime'", FrameLayout.class);
    viewFlServiceTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_mail_location, "field 'flMailLocation' and method 'onViewClicked'");
    target.flMailLocation = Utils.castView(view, R.id.fl_mail_location, "field 'flMailLocation'", FrameLayout.class);
    viewFlMailLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining eight views, up to tv_save, are click-only; the activity sees them only as the
    // argument to onViewClicked.
    view = Utils.findRequiredView(source, R.id.fl_store_img, "method 'onViewClicked'");
    viewFlStoreImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_store_name, "method 'onViewClicked'");
    viewFlStoreName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_store_type, "method 'onViewClicked'");
    viewFlStoreType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_store_shipping, "method 'onViewClicked'");
    viewFlStoreShipping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_store_location, "method 'onViewClicked'");
    viewFlStoreLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_short_intro, "method 'onViewClicked'");
    viewLlStoreShortIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_store_number, "method 'onViewClicked'");
    viewFlStoreNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_save goes to the same onViewClicked as the rows above, so saving is told apart from a row
    // tap only by the view id.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateStoreMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind fails at the null check above
    // instead of running against a cleared activity.
    this.target = null;

    target.tvStoreImg = null;
    target.ivStoreImg = null;
    target.etStoreName = null;
    target.tvStoreType = null;
    target.tvPeiSongWay = null;
    target.tvMailLocation = null;
    target.tvAddress = null;
    target.etShangMenLocation = null;
    target.tvVisitTime = null;
    target.etPhoneNumber = null;
    target.etShortIntro = null;
    // After this the activity's view fields are null, so activity code that still uses one throws
    // NullPointerException.
    target.viewWidth = null;
    target.flServiceLocation = null;
    target.flServiceTime = null;
    target.flMailLocation = null;

    // Each listener is removed and its view* field nulled right after, so this binding keeps no
    // path to the activity.
    viewFlServiceLocation.setOnClickListener(null);
    viewFlServiceLocation = null;
    viewFlServiceTime.setOnClickListener(null);
    viewFlServiceTime = null;
    viewFlMailLocation.setOnClickListener(null);
    viewFlMailLocation = null;
    viewFlStoreImg.setOnClickListener(null);
    viewFlStoreImg = null;
    viewFlStoreName.setOnClickListener(null);
    viewFlStoreName = null;
    viewFlStoreType.setOnClickListener(null);
    viewFlStoreType = null;
    viewFlStoreShipping.setOnClickListener(null);
    viewFlStoreShipping = null;
    viewFlStoreLocation.setOnClickListener(null);
    viewFlStoreLocation = null;
    viewLlStoreShortIntro.setOnClickListener(null);
    viewLlStoreShortIntro = null;
    viewFlStoreNumber.setOnClickListener(null);
    viewFlStoreNumber = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
