/*
 * Connects RefundLogisticsActivity's four view fields to their layout ids and clears them again.
 * The one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. unbind nulls the fields so the activity no longer holds the views. Each
 * lookup throws an exception naming the field if the view is missing or of another type.
 */
package com.dd2007.app.shengyijing.ui.activity.aftermarket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class RefundLogisticsActivity_ViewBinding implements Unbinder {
    private RefundLogisticsActivity target;

    public RefundLogisticsActivity_ViewBinding(RefundLogisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RefundLogisticsActivity_ViewBinding(RefundLogisticsActivity target, View source) {
        this.target = target;

        target.rvMessageRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_message_recyclerview, "field 'rvMessageRecyclerview'", RecyclerView.class);
        target.img_copy = Utils.findRequiredViewAsType(source, R.id.img_copy, "field 'img_copy'", ImageView.class);
        target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
        target.rvPlanRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_plan_recyclerview, "field 'rvPlanRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RefundLogisticsActivity target = this.target;
        // A second unbind call throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMessageRecyclerview = null;
        target.img_copy = null;
        target.tvLogistics = null;
        target.rvPlanRecyclerview = null;
    }
}
