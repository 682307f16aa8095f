/*
 * Connects ChooseAddressActivity's five bound fields to views in its layout, searching the decor
 * view when given only the activity. The activity sets all of its listeners itself, so none is
 * wired here. unbind nulls the fields and throws if it is called twice.
 */
package com.dd2007.app.shengyijing.ui.activity.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dd2007.app.shengyijing.R;

public class ChooseAddressActivity_ViewBinding implements Unbinder {
    private ChooseAddressActivity target;

    public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target, View source) {
        this.target = target;
        // Each lookup fails with the quoted field name if the id is missing or the view has
        // another type.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.mainIvLeft = Utils.findRequiredViewAsType(source, R.id.main_iv_left, "field 'mainIvLeft'", ImageView.class);
        target.iv_jietu = Utils.findRequiredViewAsType(source, R.id.iv_jietu, "field 'iv_jietu'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChooseAddressActivity target = this.target;
        // The first unbind cleared target, so a repeat call throws here instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.tvSearch = null;
        target.ivSearch = null;
        target.mainIvLeft = null;
        target.iv_jietu = null;
    }
}
