/*
 * Wires MarketEditSkuActivity to its views. It finds the RecyclerView under the given root view
 * and attaches a debounced click listener to the right title view that forwards to onViewClicked.
 * unbind clears the field and the listener. The one-argument constructor uses the window's decor
 * view as the root.
 */
package com.dd2007.app.shengyijing.ui.activity.marketNew;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class MarketEditSkuActivity_ViewBinding implements Unbinder {
    private MarketEditSkuActivity target;

    /**
     * Keeps the clicked view so unbind can remove its listener.
     */
    private View view7f09030b;

    @UiThread
    public MarketEditSkuActivity_ViewBinding(MarketEditSkuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarketEditSkuActivity_ViewBinding(final MarketEditSkuActivity target, View source) {
        this.target = target;

        View view;
        // Fails at once if the layout has no view with this id or it has the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.main_tv_right, "method 'onViewClicked'");
        view7f09030b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketEditSkuActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        view7f09030b.setOnClickListener(null);
        view7f09030b = null;
    }
}
