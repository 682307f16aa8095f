/*
 * Binds AnalysisActivity's tab bar and pager fields to their layout views and clears them on
 * unbind. The single-argument constructor looks them up in the activity window's decor view. A
 * missing or wrongly typed view raises an exception naming the field.
 */
package com.dd2007.app.shengyijing.ui.activity.analysis;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.google.android.material.tabs.TabLayout;

public class AnalysisActivity_ViewBinding implements Unbinder {
    private AnalysisActivity target;

    public AnalysisActivity_ViewBinding(AnalysisActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AnalysisActivity_ViewBinding(AnalysisActivity target, View source) {
        this.target = target;

        target.tabAnalysis = Utils.findRequiredViewAsType(source, R.id.tab_analysis, "field 'tabAnalysis'", TabLayout.class);
        target.vpAnalysis = Utils.findRequiredViewAsType(source, R.id.vp_analysis, "field 'vpAnalysis'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AnalysisActivity target = this.target;
        // Throws on a second unbind, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabAnalysis = null;
        target.vpAnalysis = null;
    }
}
