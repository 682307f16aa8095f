/*
 * Fills VieBuyingActivity's three view fields by looking up their ids under a root view, and
 * clears them again in unbind.
 */
package com.dd2007.app.shengyijing.ui.activity.marketNew;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.google.android.material.tabs.TabLayout;

public class VieBuyingActivity_ViewBinding implements Unbinder {
    private VieBuyingActivity target;

    public VieBuyingActivity_ViewBinding(VieBuyingActivity target) {
        // With no root given, the window's decor view is used, so the ids are searched across the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    public VieBuyingActivity_ViewBinding(VieBuyingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted string names the field in that error.
        target.tabOrderType = Utils.findRequiredViewAsType(source, R.id.tab_order_type, "field 'tabOrderType'", TabLayout.class);
        target.vpOrderType = Utils.findRequiredViewAsType(source, R.id.vp_order_type, "field 'vpOrderType'", ViewPager.class);
        target.mainTvRight = Utils.findRequiredViewAsType(source, R.id.main_tv_right, "field 'mainTvRight'", TextView.class);
    }

    @Override
    public void unbind() {
        VieBuyingActivity target = this.target;
        // unbind works once: the first call nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabOrderType = null;
        target.vpOrderType = null;
        target.mainTvRight = null;
    }
}
