/*
 * Binds the RecyclerView of VieBuyingEditSkuActivity and sends taps on main_tv_right, the
 * right-hand title view, to its onViewClicked. unbind clears the field, detaches the listener and
 * throws if it is called again.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

/**
 * @Description:限时抢购编辑项目sku规格
 */
public class VieBuyingEditSkuActivity_ViewBinding implements Unbinder {
    private VieBuyingEditSkuActivity target;

    private View mainTvRightView;

    public VieBuyingEditSkuActivity_ViewBinding(VieBuyingEditSkuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VieBuyingEditSkuActivity_ViewBinding(final VieBuyingEditSkuActivity target, View source) {
        this.target = target;
        
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        // This view is looked up only for its click and is not stored into the activity. This
        // object keeps it so that unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.main_tv_right, "method 'onViewClicked'");
        mainTvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VieBuyingEditSkuActivity target = this.target;
        // Guards against a second unbind, when target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.recyclerView = null;

        mainTvRightView.setOnClickListener(null);
        mainTvRightView = null;
    }
}
