/*
 * Connects CreateStoreActivity's fields and click handling to the views of its layout, in the form
 * ButterKnife bindings use. The constructor looks up each required view under a root view and
 * stores fifteen of them into the activity's fields. It gives eleven clickable views a debouncing
 * listener that forwards to the activity's single onViewClicked, and keeps those eleven here so
 * unbind can detach the listeners later. Construct it once, after the layout is set, and call
 * unbind only once; a second call throws.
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

public class CreateStoreActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private CreateStoreActivity target;

  /**
   * Each of these private View fields holds a view that got a click listener in the constructor,
   * kept only so unbind can remove that listener.
   */
  private View viewServiceLocation;

  private View viewServiceTime;

  private View viewMailLocation;

  private View viewStoreImg;

  private View viewStoreName;

  private View viewStoreType;

  private View viewStoreShipping;

  private View viewStoreLocation;

  private View viewStoreNumber;

  private View viewStoreShortIntro;

  private View viewSave;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public CreateStoreActivity_ViewBinding(CreateStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view is looked up under source by id; the string argument names the field or method and
   * appears only in the exception Utils throws when a required view is missing or has the wrong
   * type.
   */
  public CreateStoreActivity_ViewBinding(final CreateStoreActivity target, View source) {
    this.target = target;

    View view;
    target.viewWidth = Utils.findRequiredView(source, R.id.view_width, "field 'viewWidth'");
    // These three frames are stored in the activity and are also clickable, so the same view is
    // cast to FrameLayout and also kept in a field of this class for unbind.
    view = Utils.findRequiredView(source, R.id.fl_service_location, "field 'flServiceLocation' and method 'onViewClicked'");
    target.flServiceLocation = Utils.castView(view, R.id.fl_service_location, "field 'flServiceLocation'", FrameLayout.class);
    viewServiceLocation = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick; every listener
    // here forwards to the same target.onViewClicked, which must tell the sources apart by
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_service_time, "field 'flServiceTime' and method 'onViewClicked'");
    target.flServiceTime = Utils.castView(view, R.id.fl_service_time, "field 'flServiceTime'", FrameLayout.class);
    viewServiceTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_mail_location, "field 'flMailLocation' and method 'onViewClicked'");
    target.flMailLocation = Utils.castView(view, R.id.fl_mail_location, "field 'flMailLocation'", FrameLayout.class);
    viewMailLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display and input views: each typed lookup fails at once if the layout gives the id a view
    // of a different class.
    target.tvPeiSongWay = Utils.findRequiredViewAsType(source, R.id.tv_pei_song_way, "field 'tvPeiSongWay'", TextView.class);
    target.tvStoreImg = Utils.findRequiredViewAsType(source, R.id.tv_store_img, "field 'tvStoreImg'", TextView.class);
    target.ivStoreImg = Utils.findRequiredViewAsType(source, R.id.iv_store_img, "field 'ivStoreImg'", ImageView.class);
    target.tvVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tvVisitTime'", TextView.class);
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etShangMenLocation = Utils.findRequiredViewAsType(source, R.id.et_shangmen_location, "field 'etShangMenLocation'", EditText.class);
    target.etShortIntro = Utils.findRequiredViewAsType(source, R.id.et_short_intro, "field 'etShortIntro'", EditText.class);
    target.tvStoreType = Utils.findRequiredViewAsType(source, R.id.tv_store_type, "field 'tvStoreType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMailLocation = Utils.findRequiredViewAsType(source, R.id.tv_mail_location, "field 'tvMailLocation'", TextView.class);
    // From here on the views are wired only for clicks; the activity gets no field for them, so
    // this class holds the only reference kept by the binding.
    view = Utils.findRequiredView(source, R.id.fl_store_img, "method 'onViewClicked'");
    viewStoreImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_store_name, "method 'onViewClicked'");
    viewStoreName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_store_type, "method 'onViewClicked'");
    viewStoreType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_store_shipping, "method 'onViewClicked'");
    viewStoreShipping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_store_location, "method 'onViewClicked'");
    viewStoreLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_store_number, "method 'onViewClicked'");
    viewStoreNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_short_intro, "method 'onViewClicked'");
    viewStoreShortIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateStoreActivity target = this.target;
    // target is cleared before the rest of the work, so a second call fails here instead of
    // running into the fields that were already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewWidth = null;
    target.flServiceLocation = null;
    target.flServiceTime = null;
    target.flMailLocation = null;
    target.tvPeiSongWay = null;
    target.tvStoreImg = null;
    target.ivStoreImg = null;
    target.tvVisitTime = null;
    target.etStoreName = null;
    target.etPhoneNumber = null;
    target.etShangMenLocation = null;
    target.etShortIntro = null;
    target.tvStoreType = null;
    target.tvAddress = null;
    target.tvMailLocation = null;

    // Removing the listeners assumes the constructor assigned every one of these fields, which it
    // does whenever it returns normally.
    viewServiceLocation.setOnClickListener(null);
    viewServiceLocation = null;
    viewServiceTime.setOnClickListener(null);
    viewServiceTime = null;
    viewMailLocation.setOnClickListener(null);
    viewMailLocation = null;
    viewStoreImg.setOnClickListener(null);
    viewStoreImg = null;
    viewStoreName.setOnClickListener(null);
    viewStoreName = null;
    viewStoreType.setOnClickListener(null);
    viewStoreType = null;
    viewStoreShipping.setOnClickListener(null);
    viewStoreShipping = null;
    viewStoreLocation.setOnClickListener(null);
    viewStoreLocation = null;
    viewStoreNumber.setOnClickListener(null);
    viewStoreNumber = null;
    viewStoreShortIntro.setOnClickListener(null);
    viewStoreShortIntro = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
