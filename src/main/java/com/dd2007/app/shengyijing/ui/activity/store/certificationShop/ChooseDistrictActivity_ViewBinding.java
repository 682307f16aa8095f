/*
 * Connects the activity's seven @BindView fields to views found by id, and sets those fields back
 * to null on unbind.
 */
package com.dd2007.app.shengyijing.ui.activity.store.certificationShop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dd2007.app.shengyijing.R;

public class ChooseDistrictActivity_ViewBinding implements Unbinder {
  private ChooseDistrictActivity target;

  public ChooseDistrictActivity_ViewBinding(ChooseDistrictActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseDistrictActivity_ViewBinding(ChooseDistrictActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type, and names
    // the field in the error.
    target.mainIvLeft = Utils.findRequiredViewAsType(source, R.id.main_iv_left, "field 'mainIvLeft'", ImageView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.imgCity = Utils.findRequiredViewAsType(source, R.id.img_city, "field 'imgCity'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivJietu = Utils.findRequiredViewAsType(source, R.id.iv_jietu, "field 'ivJietu'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChooseDistrictActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null, so code running later must not use them.
    target.mainIvLeft = null;
    target.mMapView = null;
    target.tvCity = null;
    target.imgCity = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.ivJietu = null;
  }
}
