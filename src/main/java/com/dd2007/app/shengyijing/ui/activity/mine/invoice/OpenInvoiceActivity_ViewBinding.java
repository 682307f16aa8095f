/*
 * Binds the eleven form views of OpenInvoiceActivity by id and type, and attaches click listeners
 * to tv_choose_title and tv_ensure. Both listeners call onViewClicked, which tells them apart by
 * view id. Those two views are not stored on the activity, so this class keeps them in its own
 * fields to clear their listeners in unbind.
 */
package com.dd2007.app.shengyijing.ui.activity.mine.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class OpenInvoiceActivity_ViewBinding implements Unbinder {

    private OpenInvoiceActivity target;

    private View tvChooseTitleView;
    private View tvEnsureView;

    public OpenInvoiceActivity_ViewBinding(OpenInvoiceActivity target) {
        // The window's decor view serves as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public OpenInvoiceActivity_ViewBinding(final OpenInvoiceActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, so a layout change
        // shows up at bind time and not later as a null field.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
        target.rbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rbPersonal'", RadioButton.class);
        target.etTitleCompany = Utils.findRequiredViewAsType(source, R.id.et_title_company, "field 'etTitleCompany'", EditText.class);
        target.etTaxNumber = Utils.findRequiredViewAsType(source, R.id.et_tax_number, "field 'etTaxNumber'", EditText.class);
        target.etEmailCompany = Utils.findRequiredViewAsType(source, R.id.et_email_company, "field 'etEmailCompany'", EditText.class);
        target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
        target.etTitlePersonal = Utils.findRequiredViewAsType(source, R.id.et_title_personal, "field 'etTitlePersonal'", EditText.class);
        target.etEmailPersonal = Utils.findRequiredViewAsType(source, R.id.et_email_personal, "field 'etEmailPersonal'", EditText.class);
        target.llPersonal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
        // Method-only binding: the view is found but not assigned to the activity, so only this
        // local field keeps it.
        view = Utils.findRequiredView(source, R.id.tv_choose_title, "method 'onViewClicked'");
        tvChooseTitleView = view;
        // The debounce drops a second click that arrives before the main thread has run the
        // re-enable posted by the first click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onViewClicked'");
        tvEnsureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OpenInvoiceActivity target = this.target;
        // A second call throws; target is set to null next, so this check holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.tvType = null;
        target.tvMoney = null;
        target.rbCompany = null;
        target.rbPersonal = null;
        target.etTitleCompany = null;
        target.etTaxNumber = null;
        target.etEmailCompany = null;
        target.llCompany = null;
        target.etTitlePersonal = null;
        target.etEmailPersonal = null;
        target.llPersonal = null;
        // Removing the listeners releases the anonymous classes' hold on the activity.
        tvChooseTitleView.setOnClickListener(null);
        tvChooseTitleView = null;
        tvEnsureView.setOnClickListener(null);
        tvEnsureView = null;
    }
}
