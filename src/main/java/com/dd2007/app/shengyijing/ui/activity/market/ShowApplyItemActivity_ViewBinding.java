/*
 * Connects the activity's view fields to the views with the matching ids under a root view and
 * sends clicks on the five header text views to onViewClicked. The constructor does all the
 * binding at once, and unbind undoes it by clearing the fields and click listeners. unbind may run
 * only once per binding object.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

/**
 * Holds the activity and the five clickable views so that unbind can detach exactly what the
 * constructor attached.
 */
public class ShowApplyItemActivity_ViewBinding implements Unbinder {
    private ShowApplyItemActivity target;

    private View auditStateClick;
    private View repertoryClick;
    private View visitorClick;
    private View salesClick;
    private View orderAmountClick;

    /**
     * Binds against the window's decor view, which contains the activity's whole content.
     */
    public ShowApplyItemActivity_ViewBinding(ShowApplyItemActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails with an exception naming the field when its id is missing, so a layout
     * lacking any of these views cannot be bound.
     */
    public ShowApplyItemActivity_ViewBinding(final ShowApplyItemActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The audit-state view is both stored in a field and given a click handler. It is looked
        // up once, cast to TextView and kept for unbind.
        View view1 = Utils.findRequiredView(source, R.id.tv_audit_state, "field 'tvAuditState' and method 'onViewClicked'");
        target.tvAuditState = Utils.castView(view1, R.id.tv_audit_state, "field 'tvAuditState'", TextView.class);
        auditStateClick = view1;
        // Butter Knife's debouncing listener drops repeated clicks that arrive in quick succession
        // before forwarding the clicked view to onViewClicked, which switches on its id.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.imAuditState = Utils.findRequiredViewAsType(source, R.id.im_audit_state, "field 'imAuditState'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_repertory, "field 'tvRepertory' and method 'onViewClicked'");
        target.tvRepertory = Utils.castView(view2, R.id.tv_repertory, "field 'tvRepertory'", TextView.class);
        repertoryClick = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.imRepertory = Utils.findRequiredViewAsType(source, R.id.im_repertory, "field 'imRepertory'", ImageView.class);
        View view3 = Utils.findRequiredView(source, R.id.tv_visitor, "field 'tvVisitor' and method 'onViewClicked'");
        target.tvVisitor = Utils.castView(view3, R.id.tv_visitor, "field 'tvVisitor'", TextView.class);
        visitorClick = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.imVisitor = Utils.findRequiredViewAsType(source, R.id.im_visitor, "field 'imVisitor'", ImageView.class);
        View view4 = Utils.findRequiredView(source, R.id.tv_sales, "field 'tvSales' and method 'onViewClicked'");
        target.tvSales = Utils.castView(view4, R.id.tv_sales, "field 'tvSales'", TextView.class);
        salesClick = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.imSales = Utils.findRequiredViewAsType(source, R.id.im_sales, "field 'imSales'", ImageView.class);
        View view5 = Utils.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount' and method 'onViewClicked'");
        target.tvOrderAmount = Utils.castView(view5, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
        orderAmountClick = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.imOrderAmount = Utils.findRequiredViewAsType(source, R.id.im_order_amount, "field 'imOrderAmount'", ImageView.class);
        target.llScreen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    /**
     * Nulls every bound field, then removes the five click listeners so that the views no longer
     * refer back to the activity.
     */
    @Override
    public void unbind() {
        ShowApplyItemActivity target = this.target;
        // A second call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvAuditState = null;
        target.imAuditState = null;
        target.tvRepertory = null;
        target.imRepertory = null;
        target.tvVisitor = null;
        target.imVisitor = null;
        target.tvSales = null;
        target.imSales = null;
        target.tvOrderAmount = null;
        target.imOrderAmount = null;
        target.llScreen = null;
        target.swipeRefreshLayout = null;

        auditStateClick.setOnClickListener(null);
        auditStateClick = null;
        repertoryClick.setOnClickListener(null);
        repertoryClick = null;
        visitorClick.setOnClickListener(null);
        visitorClick = null;
        salesClick.setOnClickListener(null);
        salesClick = null;
        orderAmountClick.setOnClickListener(null);
        orderAmountClick = null;
    }
}
