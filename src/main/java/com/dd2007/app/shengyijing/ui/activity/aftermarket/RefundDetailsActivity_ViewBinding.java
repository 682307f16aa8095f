/*
 * Connects RefundDetailsActivity's view fields to the views in its layout, and clears them again.
 * The one-argument constructor searches the activity's window decor view. The two-argument
 * constructor looks up each id under source, casts the view to its field's type, stores it on the
 * target, and routes clicks on both refund buttons to target.onViewClicked. unbind nulls every
 * field and detaches the two click listeners, and a second call throws IllegalStateException.
 */
package com.dd2007.app.shengyijing.ui.activity.aftermarket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class RefundDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private RefundDetailsActivity target;

    /**
     * Agree button, kept so unbind can remove its click listener.
     */
    private View view7f0904a9;
    /**
     * Refuse button, kept for the same reason.
     */
    private View view7f0905df;

    public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target) {
        // Uses the whole window's decor view as the root, so every id in the activity layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public RefundDetailsActivity_ViewBinding(final RefundDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or has another type, naming the
        // field given in this description string.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_refund_schedule, "field 'recyclerView'", RecyclerView.class);
        target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
        target.tvRefuseCause = Utils.findRequiredViewAsType(source, R.id.tv_refuse_cause, "field 'tvRefuseCause'", TextView.class);
        target.rlRefuseCause = Utils.findRequiredViewAsType(source, R.id.rl_refuse_cause, "field 'rlRefuseCause'", RelativeLayout.class);
        target.rlSignForType = Utils.findRequiredViewAsType(source, R.id.rl_sign_for_type, "field 'rlSignForType'", RelativeLayout.class);
        target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
        target.rlRefundMoney = Utils.findRequiredViewAsType(source, R.id.rl_refund_money, "field 'rlRefundMoney'", RelativeLayout.class);
        target.tvRefundAccount = Utils.findRequiredViewAsType(source, R.id.tv_refund_account, "field 'tvRefundAccount'", TextView.class);
        target.rlRefundAccount = Utils.findRequiredViewAsType(source, R.id.rl_refund_account, "field 'rlRefundAccount'", RelativeLayout.class);
        target.tvAccountTime = Utils.findRequiredViewAsType(source, R.id.tv_Account_time, "field 'tvAccountTime'", TextView.class);
        target.rlAccountTime = Utils.findRequiredViewAsType(source, R.id.rl_Account_time, "field 'rlAccountTime'", RelativeLayout.class);
        target.refundRecyclerView = Utils.findRequiredViewAsType(source, R.id.refund_recyclerview, "field 'refundRecyclerView'", RecyclerView.class);
        target.tvRefundNumber = Utils.findRequiredViewAsType(source, R.id.tv_refund_number, "field 'tvRefundNumber'", TextView.class);
        target.tvApplicationTime = Utils.findRequiredViewAsType(source, R.id.tv_application_time, "field 'tvApplicationTime'", TextView.class);
        target.tvRefundTypes = Utils.findRequiredViewAsType(source, R.id.tv_refund_types, "field 'tvRefundTypes'", TextView.class);
        target.tvRefundCause = Utils.findRequiredViewAsType(source, R.id.tv_refund_cause, "field 'tvRefundCause'", TextView.class);
        target.tvRefundExplain = Utils.findRequiredViewAsType(source, R.id.tv_refund_explain, "field 'tvRefundExplain'", TextView.class);
        target.refund_explain_recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_refund_explain, "field 'refund_explain_recyclerView'", RecyclerView.class);
        // The agree button is looked up once as a plain View and kept in view7f0904a9, then cast
        // for the field, so the same reference can later drop its listener.
        view7f0904a9 = Utils.findRequiredView(source, R.id.tv_agree_refund, "field 'tvAgreeRefund' and method 'onViewClicked'");
        target.tvAgreeRefund = Utils.castView(view7f0904a9, R.id.tv_agree_refund, "field 'tvAgreeRefund'", TextView.class);
        // DebouncingOnClickListener drops extra clicks that arrive before it resets, so a quick
        // double tap reaches onViewClicked only once.
        view7f0904a9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The refuse button is bound the same way and shares the same click method, which tells
        // the two apart by view id.
        view7f0905df = Utils.findRequiredView(source, R.id.tv_refuse_refund, "field 'tvRefuseRefund' and method 'onViewClicked'");
        target.tvRefuseRefund = Utils.castView(view7f0905df, R.id.tv_refuse_refund, "field 'tvRefuseRefund'", TextView.class);
        view7f0905df.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llRefundButton = Utils.findRequiredViewAsType(source, R.id.ll_refund_button, "field 'llRefundButton'", LinearLayout.class);
        target.tvSignType = Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'tvSignType'", TextView.class);
        target.tvSignTypeTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_type_time, "field 'tvSignTypeTime'", TextView.class);
        target.ImgSignType = Utils.findRequiredViewAsType(source, R.id.img_sign_type, "field 'ImgSignType'", ImageView.class);
        target.imgKuaidiType = Utils.findRequiredViewAsType(source, R.id.img_kuaidi_type, "field 'imgKuaidiType'", ImageView.class);
    }

    @Override
    public void unbind() {
        RefundDetailsActivity target = this.target;
        // Guards against a second unbind, or an unbind after a failed bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call fails the check above.
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.recyclerView = null;
        target.tvRefundStatus = null;
        target.tvRefuseCause = null;
        target.rlRefuseCause = null;
        target.rlSignForType = null;
        target.tvRefundMoney = null;
        target.rlRefundMoney = null;
        target.tvRefundAccount = null;
        target.rlRefundAccount = null;
        target.tvAccountTime = null;
        target.rlAccountTime = null;
        target.refundRecyclerView = null;
        target.tvRefundNumber = null;
        target.tvApplicationTime = null;
        target.tvRefundTypes = null;
        target.tvRefundCause = null;
        target.tvRefundExplain = null;
        target.refund_explain_recyclerView = null;
        target.tvAgreeRefund = null;
        target.tvRefuseRefund = null;
        target.llRefundButton = null;
        target.tvSignType = null;
        target.tvSignTypeTime = null;
        target.ImgSignType = null;
        target.imgKuaidiType = null;

        // Removing the listeners breaks the link from each button back to the activity before the
        // references are dropped.
        view7f0904a9.setOnClickListener(null);
        view7f0904a9 = null;
        view7f0905df.setOnClickListener(null);
        view7f0905df = null;
    }
}
