/*
 * Connects OrderRefundActivity's annotated view fields and its click handler to the views under a
 * given root. The constructor looks up each required view by id, casts it, and stores it in the
 * activity. It wraps the three clickable views in debouncing listeners that forward to
 * onViewClicked, and keeps those views in its own fields. unbind undoes this only once: it nulls
 * the activity's view fields and removes the listeners, and a second call throws.
 */
package com.dd2007.app.shengyijing.ui.activity.store.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class OrderRefundActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a repeated unbind is detected.
     */
    private OrderRefundActivity target;

    /**
     * These three fields hold the clickable views so unbind can detach their listeners later.
     */
    private View view7f0905db;
    private View view7f0905d9;
    private View view7f0905d1;

    public OrderRefundActivity_ViewBinding(OrderRefundActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public OrderRefundActivity_ViewBinding(final OrderRefundActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw if the id is absent or the view has the wrong type, with
        // a message naming the field.
        target.rvInfoShopItem = Utils.findRequiredViewAsType(source, R.id.rv_info_shop_item, "field 'rvInfoShopItem'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_refund_type, "field 'tvRefundType' and method 'onViewClicked'");
        target.tvRefundType = Utils.castView(view, R.id.tv_refund_type, "field 'tvRefundType'", TextView.class);
        view7f0905db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund_reason, "field 'tvRefundReason' and method 'onViewClicked'");
        target.tvRefundReason = Utils.castView(view, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
        view7f0905d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
        target.tvMaxRefund = Utils.findRequiredViewAsType(source, R.id.tv_max_refund, "field 'tvMaxRefund'", TextView.class);
        target.etRefundExplain = Utils.findRequiredViewAsType(source, R.id.et_refund_explain, "field 'etRefundExplain'", EditText.class);
        // tv_refund has no field in the activity, so only its click is bound and the view is kept
        // only in view7f0905d1.
        view = Utils.findRequiredView(source, R.id.tv_refund, "method 'onViewClicked'");
        view7f0905d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderRefundActivity target = this.target;
        // Fails fast on a second unbind instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvInfoShopItem = null;
        target.tvRefundType = null;
        target.tvRefundReason = null;
        target.tvRefundMoney = null;
        target.tvMaxRefund = null;
        target.etRefundExplain = null;

        view7f0905db.setOnClickListener(null);
        view7f0905db = null;
        view7f0905d9.setOnClickListener(null);
        view7f0905d9 = null;
        view7f0905d1.setOnClickListener(null);
        view7f0905d1 = null;
    }
}
