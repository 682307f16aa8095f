/*
 * Connects CouponGetListActivity's list and refresh-layout fields to views found by id, and clears
 * them on unbind. The one-argument constructor searches the activity's decor view, which holds the
 * whole content layout. A missing id or a view of another type makes findRequiredViewAsType throw.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class CouponGetListActivity_ViewBinding implements Unbinder {
    private CouponGetListActivity target;
    
    public CouponGetListActivity_ViewBinding(CouponGetListActivity target) {
        // Decor view is the window's root, so both ids are found in the content layout.
        this(target, target.getWindow().getDecorView());
    }
    
    public CouponGetListActivity_ViewBinding(CouponGetListActivity target, View source) {
        this.target = target;
        
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }
    
    @Override
    public void unbind() {
        CouponGetListActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeated unbind is detected by the null check above.
        this.target = null;
        
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
