/*
 * Connects CouponEmployActivity's three annotated view fields to views found by id, and clears
 * them again. The one-argument constructor searches the activity window's decor view; the
 * two-argument one searches any given root. findRequiredViewAsType fails with an exception when an
 * id is missing or the view has a different type. unbind may run only once per binding.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class CouponEmployActivity_ViewBinding implements Unbinder {
    private CouponEmployActivity target;
    
    public CouponEmployActivity_ViewBinding(CouponEmployActivity target) {
        // The decor view is the root of the whole window, so every view in the content layout lies
        // beneath it.
        this(target, target.getWindow().getDecorView());
    }
    
    public CouponEmployActivity_ViewBinding(CouponEmployActivity target, View source) {
        this.target = target;
        
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvSfMoney = Utils.findRequiredViewAsType(source, R.id.tv_sfMoney, "field 'tvSfMoney'", TextView.class);
        target.tvItemDiscount = Utils.findRequiredViewAsType(source, R.id.tv_itemDiscount, "field 'tvItemDiscount'", TextView.class);
    }
    
    @Override
    public void unbind() {
        CouponEmployActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call is caught by the check above.
        this.target = null;
        
        target.recyclerView = null;
        target.tvSfMoney = null;
        target.tvItemDiscount = null;
    }
}
