/*
 * Connects CertificationActivity's bound fields to views in its layout and routes resubmit taps to
 * onViewClicked, and unbind undoes both. The one-argument constructor searches the activity's
 * decor view, so it must run after the content view is set. Each lookup fails with the quoted
 * field description if the id is absent or the view has another type.
 */
package com.dd2007.app.shengyijing.ui.activity.store;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class CertificationActivity_ViewBinding implements Unbinder {
    private CertificationActivity target;
    /**
     * Kept apart from target.tvResubmit so unbind can still detach the click listener after that
     * field has been nulled.
     */
    private View tvResubmitView;

    public CertificationActivity_ViewBinding(CertificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
        this.target = target;
        target.flBeforeFront = Utils.findRequiredViewAsType(source, R.id.fl_before_front, "field 'flBeforeFront'", FrameLayout.class);
        target.ivFront = Utils.findRequiredViewAsType(source, R.id.iv_front, "field 'ivFront'", ImageView.class);
        target.flBeforeBack = Utils.findRequiredViewAsType(source, R.id.fl_before_back, "field 'flBeforeBack'", FrameLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.flVerifying = Utils.findRequiredViewAsType(source, R.id.fl_verifying, "field 'flVerifying'", FrameLayout.class);
        target.flVerLoading = Utils.findRequiredViewAsType(source, R.id.fl_verifying_loading, "field 'flVerLoading'", FrameLayout.class);
        target.flVerifyFailed = Utils.findRequiredViewAsType(source, R.id.fl_verify_failed, "field 'flVerifyFailed'", FrameLayout.class);
        target.tvEnsure = Utils.findRequiredViewAsType(source, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
        target.tvRefuseRemark = Utils.findRequiredViewAsType(source, R.id.tv_refuseRemark, "field 'tvRefuseRemark'", TextView.class);
        View view;
        // The resubmit view is first found untyped so the same reference can be stored in
        // tvResubmitView and given the listener, then cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_resubmit, "field 'tvResubmit' and method 'onViewClicked'");
        target.tvResubmit = Utils.castView(view, R.id.tv_resubmit, "field 'tvResubmit'", TextView.class);
        tvResubmitView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that follows another too closely,
        // so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CertificationActivity target = this.target;
        // A second unbind throws instead of silently passing, because the first call cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field drops the activity's references to the old view tree.
        target.flBeforeFront = null;
        target.ivFront = null;
        target.flBeforeBack = null;
        target.ivBack = null;
        target.flVerifying = null;
        target.flVerLoading = null;
        target.flVerifyFailed = null;
        target.tvEnsure = null;
        target.tvRefuseRemark = null;
        target.tvResubmit = null;

        tvResubmitView.setOnClickListener(null);
        tvResubmitView = null;
    }
}
