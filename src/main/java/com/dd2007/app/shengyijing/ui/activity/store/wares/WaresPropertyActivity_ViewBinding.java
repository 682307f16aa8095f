/*
 * Fills the activity's five view fields by id from a root view, and sets them back to null on
 * unbind.
 */
package com.dd2007.app.shengyijing.ui.activity.store.wares;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class WaresPropertyActivity_ViewBinding implements Unbinder {
    private WaresPropertyActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set.
     */
    public WaresPropertyActivity_ViewBinding(WaresPropertyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required, so a missing or wrongly typed view fails here with the field name
     * in the message.
     */
    public WaresPropertyActivity_ViewBinding(WaresPropertyActivity target, View source) {
        this.target = target;

        target.mainTvRight = Utils.findRequiredViewAsType(source, R.id.main_tv_right, "field 'mainTvRight'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rvLevel1 = Utils.findRequiredViewAsType(source, R.id.rv_level1, "field 'rvLevel1'", RecyclerView.class);
        target.rvLevel2 = Utils.findRequiredViewAsType(source, R.id.rv_level2, "field 'rvLevel2'", RecyclerView.class);
        target.llCategoryHome = Utils.findRequiredViewAsType(source, R.id.ll_category_home, "field 'llCategoryHome'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WaresPropertyActivity target = this.target;
        // A second unbind throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTvRight = null;
        target.recyclerView = null;
        target.rvLevel1 = null;
        target.rvLevel2 = null;
        target.llCategoryHome = null;
    }
}
