/*
 * Connects StoreMsgNewActivity's annotated fields and click handler to its layout. The constructor
 * finds each view under a root view, assigns it to the matching field and routes clicks on the
 * address row and the save button to onViewClicked. unbind undoes this by clearing the fields,
 * detaching both listeners and dropping the target, so a second call throws.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

/**
 * 商家认证信息
 */

public class StoreMsgNewActivity_ViewBinding implements Unbinder {
    private StoreMsgNewActivity target;

    public StoreMsgNewActivity_ViewBinding(StoreMsgNewActivity target) {
        // The one-argument form searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public StoreMsgNewActivity_ViewBinding(StoreMsgNewActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the view is missing or has the
        // wrong type.
        target.edtStoreName = Utils.findRequiredViewAsType(source, R.id.edt_store_name, "field 'edtStoreName'", EditText.class);
        target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
        target.edtAdminAccount = Utils.findRequiredViewAsType(source, R.id.edt_admin_account, "field 'edtAdminAccount'", EditText.class);
        target.edtAdminName = Utils.findRequiredViewAsType(source, R.id.edt_admin_name, "field 'edtAdminName'", EditText.class);
        target.edtAdminIdnumber = Utils.findRequiredViewAsType(source, R.id.edt_admin_idnumber, "field 'edtAdminIdnumber'", EditText.class);
        target.edtDetailedAddress = Utils.findRequiredViewAsType(source, R.id.edt_detailed_address, "field 'edtDetailedAddress'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fl_store_address, "method 'onViewClicked'");
        flStoreAddressView = view;
        // The debouncing listener keeps quick repeated taps from each reaching onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        StoreMsgNewActivity target = this.target;
        // A null target means unbind already ran, so a repeat call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtStoreName = null;
        target.tvStoreAddress = null;
        target.edtAdminAccount = null;
        target.edtAdminName = null;
        target.edtAdminIdnumber = null;
        target.edtDetailedAddress = null;

        flStoreAddressView.setOnClickListener(null);
        flStoreAddressView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View flStoreAddressView;
    private View tvSaveView;
}
