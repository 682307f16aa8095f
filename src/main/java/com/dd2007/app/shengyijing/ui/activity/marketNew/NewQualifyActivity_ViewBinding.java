/*
 * Wires NewQualifyActivity to its views. It looks up the tab layout, the pager and the right title
 * text by id under the root view and stores them in the activity's fields. unbind nulls those
 * fields. No click listeners are attached here, so no views are kept for later cleanup.
 */
package com.dd2007.app.shengyijing.ui.activity.marketNew;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.utils.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public class NewQualifyActivity_ViewBinding implements Unbinder {
    private NewQualifyActivity target;

    @UiThread
    public NewQualifyActivity_ViewBinding(NewQualifyActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewQualifyActivity_ViewBinding(NewQualifyActivity target, View source) {
        this.target = target;

        target.tabOrderType = Utils.findRequiredViewAsType(source, R.id.tab_order_type, "field 'tabOrderType'", TabLayout.class);
        target.vpOrderType = Utils.findRequiredViewAsType(source, R.id.vp_order_type, "field 'vpOrderType'", CustomViewPager.class);
        target.mainTvRight = Utils.findRequiredViewAsType(source, R.id.main_tv_right, "field 'mainTvRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewQualifyActivity target = this.target;
        // A second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabOrderType = null;
        target.vpOrderType = null;
        target.mainTvRight = null;
    }
}
