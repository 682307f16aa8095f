/*
 * Binds ClienteleActivity's two tab labels and two underline views, and routes clicks on both
 * labels to onViewClicked. The label views are also kept in tvClienteleView and tvClassifyView so
 * unbind can detach their listeners after clearing the activity fields. The constructor taking
 * only the activity searches its window's decor view. A missing or wrongly typed view throws an
 * exception naming the field and method.
 */
package com.dd2007.app.shengyijing.ui.activity.clientele;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class ClienteleActivity_ViewBinding implements Unbinder {
    private ClienteleActivity target;

    /**
     * Held only so unbind can remove the click listener from this view.
     */
    private View tvClienteleView;
    private View tvClassifyView;

    public ClienteleActivity_ViewBinding(ClienteleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClienteleActivity_ViewBinding(final ClienteleActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_clientele, "field 'tvClientele' and method 'onViewClicked'");
        target.tvClientele = Utils.castView(view, R.id.tv_clientele, "field 'tvClientele'", TextView.class);
        tvClienteleView = view;
        // The debouncing listener ignores clicks that arrive before the main thread re-enables it
        // after a handled click, so a quick double tap runs one transaction. It passes the clicked
        // view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Underline views are stored as plain View, so no cast is needed.
        target.viewBottomLeft = Utils.findRequiredView(source, R.id.view_bottom_left, "field 'viewBottomLeft'");
        view = Utils.findRequiredView(source, R.id.tv_classify, "field 'tvClassify' and method 'onViewClicked'");
        target.tvClassify = Utils.castView(view, R.id.tv_classify, "field 'tvClassify'", TextView.class);
        tvClassifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.viewBottomRight = Utils.findRequiredView(source, R.id.view_bottom_right, "field 'viewBottomRight'");
    }

    @Override
    public void unbind() {
        ClienteleActivity target = this.target;
        // A second unbind throws because the first already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClientele = null;
        target.viewBottomLeft = null;
        target.tvClassify = null;
        target.viewBottomRight = null;

        // Removing the listeners drops the references that lead from the views back to target
        // through the anonymous listeners.
        tvClienteleView.setOnClickListener(null);
        tvClienteleView = null;
        tvClassifyView.setOnClickListener(null);
        tvClassifyView = null;
    }
}
