/*
 * Connects SystemSetActivity's annotated fields and click handler to its layout. The switch and
 * phone views are each looked up once, cast to their field types and given a click listener that
 * forwards to onViewClicked. The version label is bound as a field only. unbind clears the three
 * fields and both listeners and drops the target, so calling it twice throws.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class SystemSetActivity_ViewBinding implements Unbinder {
    private SystemSetActivity target;

    public SystemSetActivity_ViewBinding(SystemSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SystemSetActivity_ViewBinding(SystemSetActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, so a missing view reports
        // everything that depends on it.
        view = Utils.findRequiredView(source, R.id.switch_defaultAddress, "field 'switchDefaultAddress' and method 'onViewClicked'");
        // The view is cast after the lookup because the same view is also used for the click
        // listener below.
        target.switchDefaultAddress = Utils.castView(view, R.id.switch_defaultAddress, "field 'switchDefaultAddress'", Switch.class);
        switchDefaultAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        tvPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    }

    @Override
    public void unbind() {
        SystemSetActivity target = this.target;
        // A null target means unbind already ran, so a repeat call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchDefaultAddress = null;
        target.tvPhone = null;
        target.tvCode = null;

        switchDefaultAddressView.setOnClickListener(null);
        switchDefaultAddressView = null;
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
    }

    /**
     * Kept only so unbind can detach the listeners set in the constructor.
     */
    private View switchDefaultAddressView;
    private View tvPhoneView;
}
