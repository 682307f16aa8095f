/*
 * Wires a VieBuyingActivity to its layout. Five views are stored into the activity's fields, and
 * the apply and record tabs also send taps to the activity's onViewClicked. unbind clears the
 * fields and detaches both listeners; it may run only once, because a second call throws.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

/**
 * @Description 限时抢购
 */
public class VieBuyingActivity_ViewBinding implements Unbinder {
    private VieBuyingActivity target;

    private View tvApplyView;
    private View tvRecordView;

    public VieBuyingActivity_ViewBinding(VieBuyingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VieBuyingActivity_ViewBinding(final VieBuyingActivity target, View source) {
        this.target = target;

        View view;
        // Each tab is looked up once and serves both as a field and as a click target. castView
        // checks that it is a TextView, and the raw view is kept so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
        target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
        tvApplyView = view;
        // Both tabs call the same handler, which branches on the id of the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewBottomLeft = Utils.findRequiredView(source, R.id.view_bottom_left, "field 'viewBottomLeft'");
        view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
        target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
        tvRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewBottomRight = Utils.findRequiredView(source, R.id.view_bottom_right, "field 'viewBottomRight'");
        // main_tv_right only gets a field here. Its click listener is set by the activity in
        // initData.
        target.mainTvRight = Utils.findRequiredViewAsType(source, R.id.main_tv_right, "field 'mainTvRight'", TextView.class);
    }

    @Override
    public void unbind() {
        VieBuyingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvApply = null;
        target.viewBottomLeft = null;
        target.tvRecord = null;
        target.viewBottomRight = null;
        target.mainTvRight = null;

        tvApplyView.setOnClickListener(null);
        tvApplyView = null;
        tvRecordView.setOnClickListener(null);
        tvRecordView = null;
    }
}
