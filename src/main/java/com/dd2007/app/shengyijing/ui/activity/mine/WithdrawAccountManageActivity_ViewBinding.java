/*
 * Connects WithdrawAccountManageActivity's three view fields to its layout and routes taps on
 * tv_setpassword and tv_create to onViewClicked. A missing or wrongly typed required view fails
 * inside the constructor. unbind, allowed once, clears the fields and detaches both listeners.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class WithdrawAccountManageActivity_ViewBinding implements Unbinder {
    private WithdrawAccountManageActivity target;

    /**
     * Held only so unbind can remove their listeners.
     */
    private View viewSetPassword, viewCreate;

    public WithdrawAccountManageActivity_ViewBinding(WithdrawAccountManageActivity target) {
        // Uses the window's decor view, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawAccountManageActivity_ViewBinding(final WithdrawAccountManageActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The id ll_empty is bound to a RelativeLayout field, so the lookup succeeds only if the
        // layout declares that view as a RelativeLayout.
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'rlEmpty'", RelativeLayout.class);
        target.llHome = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'llHome'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_setpassword, "method 'onViewClicked'");
        viewSetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create, "method 'onViewClicked'");
        viewCreate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawAccountManageActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.rlEmpty = null;
        target.llHome = null;

        viewSetPassword.setOnClickListener(null);
        viewSetPassword = null;
        viewCreate.setOnClickListener(null);
        viewCreate = null;
    }
}
