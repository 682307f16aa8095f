/*
 * Wires NewQualifyApplyActivity to its views. It finds the list and the item-count text under the
 * root view and stores them in the activity's fields. Its apply, add-item and batch-edit views
 * each get a debounced click listener that calls onViewClicked, so onViewClicked tells them apart
 * by view id. Those three views are kept in fields so unbind can remove their listeners after
 * nulling the activity fields. unbind may run only once.
 */
package com.dd2007.app.shengyijing.ui.activity.marketNew;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class NewQualifyApplyActivity_ViewBinding implements Unbinder {
    private NewQualifyApplyActivity target;

    /**
     * The three fields keep the clickable views so their listeners can be removed in unbind.
     */
    private View view7f0904b1;
    private View view7f090498;
    private View view7f0904bc;

    @UiThread
    public NewQualifyApplyActivity_ViewBinding(NewQualifyApplyActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewQualifyApplyActivity_ViewBinding(final NewQualifyApplyActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvItemNum = Utils.findRequiredViewAsType(source, R.id.tv_itemNum, "field 'tvItemNum'", TextView.class);
        // Fails if the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
        view7f0904b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_addItem, "method 'onViewClicked'");
        view7f090498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_batch_edit, "method 'onViewClicked'");
        view7f0904bc = view;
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
        NewQualifyApplyActivity target = this.target;
        // A second unbind call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvItemNum = null;

        // Removing each listener drops its reference to the activity.
        view7f0904b1.setOnClickListener(null);
        view7f0904b1 = null;
        view7f090498.setOnClickListener(null);
        view7f090498 = null;
        view7f0904bc.setOnClickListener(null);
        view7f0904bc = null;
    }
}
