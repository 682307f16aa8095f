/*
 * Binds PutDetailActivity's two tab labels and their two underline views from a root view, and
 * sends tab clicks to onViewClicked through debounced listeners. unbind clears the four fields and
 * the two listeners, and it may run only once.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class PutDetailActivity_ViewBinding implements Unbinder {
    private PutDetailActivity target;

    /**
     * The two tab labels are kept here so unbind can remove their listeners.
     */
    private View view7f090579;
    private View view7f0905e7;

    public PutDetailActivity_ViewBinding(PutDetailActivity target) {
        // The decor view serves as the lookup root, covering the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public PutDetailActivity_ViewBinding(final PutDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_matter, "field 'tvMatter' and method 'onViewClicked'");
        target.tvMatter = Utils.castView(view, R.id.tv_matter, "field 'tvMatter'", TextView.class);
        view7f090579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The underline views are plain View fields, so they are assigned without a cast.
        target.viewBottomLeft = Utils.findRequiredView(source, R.id.view_bottom_left, "field 'viewBottomLeft'");
        view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
        target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
        view7f0905e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewBottomRight = Utils.findRequiredView(source, R.id.view_bottom_right, "field 'viewBottomRight'");
    }

    @Override
    public void unbind() {
        PutDetailActivity target = this.target;
        // A second call finds target already cleared and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMatter = null;
        target.viewBottomLeft = null;
        target.tvRule = null;
        target.viewBottomRight = null;

        // Clearing the listeners releases the anonymous objects that reference the activity.
        view7f090579.setOnClickListener(null);
        view7f090579 = null;
        view7f0905e7.setOnClickListener(null);
        view7f0905e7 = null;
    }
}
