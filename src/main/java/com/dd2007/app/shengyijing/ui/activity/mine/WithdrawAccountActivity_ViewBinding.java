/*
 * Connects WithdrawAccountActivity's annotated fields and its click handler to the views of its
 * layout. The constructor looks up each id in the source view and assigns it to the activity's
 * field, failing at once if a required view is missing or of the wrong type. The three clickable
 * views tv_getValidCode, tv_save and ll_withdrawalCanal all route to onViewClicked. unbind
 * reverses this by clearing the fields and listeners, and it can be called only once per binding.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class WithdrawAccountActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private WithdrawAccountActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View viewSave, viewGetValidCode, viewWithdrawalCanal;

    public WithdrawAccountActivity_ViewBinding(WithdrawAccountActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawAccountActivity_ViewBinding(final WithdrawAccountActivity target, View source) {
        this.target = target;

        View view;
        target.edtAisleName = Utils.findRequiredViewAsType(source, R.id.edt_aisleName, "field 'edtAisleName'", EditText.class);
        target.edtAisleNumber = Utils.findRequiredViewAsType(source, R.id.edt_aisleNumber, "field 'edtAisleNumber'", EditText.class);
        target.edtWithdeawPassword = Utils.findRequiredViewAsType(source, R.id.edt_withdeawPassword, "field 'edtWithdeawPassword'", EditText.class);
        target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_userMobile, "field 'tvUserMobile'", TextView.class);
        target.edtValidCode = Utils.findRequiredViewAsType(source, R.id.edt_validCode, "field 'edtValidCode'", EditText.class);
        // tv_getValidCode is both a field and a click target, so it is found as a plain View first
        // and then cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_getValidCode, "field 'tvGetValidCode' and method 'onViewClicked'");
        target.tvGetValidCode = Utils.castView(view, R.id.tv_getValidCode, "field 'tvGetValidCode'", TextView.class);
        viewGetValidCode = view;
        // The debouncing listener lets a rapid double tap reach onViewClicked only once, so the
        // code request, save or picker is not started twice by one gesture.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvWithdrawalCanal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawalCanal, "field 'tvWithdrawalCanal'", TextView.class);
        target.llParameter1 = Utils.findRequiredViewAsType(source, R.id.ll_parameter1, "field 'llParameter1'", LinearLayout.class);
        target.tvParameter2 = Utils.findRequiredViewAsType(source, R.id.tv_parameter2, "field 'tvParameter2'", TextView.class);
        target.tvParameter3 = Utils.findRequiredViewAsType(source, R.id.tv_parameter3, "field 'tvParameter3'", TextView.class);
        target.edtParameter1 = Utils.findRequiredViewAsType(source, R.id.edt_parameter1, "field 'edtParameter1'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_withdrawalCanal, "method 'onViewClicked'");
        viewWithdrawalCanal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawAccountActivity target = this.target;
        // A second unbind throws instead of clearing an activity that is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtAisleName = null;
        target.edtAisleNumber = null;
        target.edtWithdeawPassword = null;
        target.tvUserMobile = null;
        target.edtValidCode = null;
        target.tvGetValidCode = null;
        target.tvWithdrawalCanal = null;
        target.llParameter1 = null;
        target.tvParameter2 = null;
        target.tvParameter3 = null;
        target.edtParameter1 = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        viewGetValidCode.setOnClickListener(null);
        viewGetValidCode = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewWithdrawalCanal.setOnClickListener(null);
        viewWithdrawalCanal = null;
    }
}
