/*
 * Connects AddWaresActivity's nine view fields and its single onViewClicked handler to views found
 * under a root view. The one-argument constructor uses the activity's decor view. The two-argument
 * constructor assigns the fields and attaches DebouncingOnClickListeners to eight clickable views,
 * all forwarding to onViewClicked, which must therefore tell them apart by view id. unbind,
 * allowed once, nulls the fields and detaches those listeners.
 */
package com.dd2007.app.shengyijing.ui.activity.store.wares;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class AddWaresActivity_ViewBinding implements Unbinder {
    private AddWaresActivity target;

    /**
     * One reference per clickable view, kept for unbind; of these, only tv_add_specs is also an
     * activity field.
     */
    private View viewAddSpecs;
    private View viewCategory;
    private View viewSpec;
    private View viewDispatching;
    private View viewGrouping;
    private View viewDescribe;
    private View viewAddWarehouse;
    private View viewAddItem;

    public AddWaresActivity_ViewBinding(AddWaresActivity target) {
        // Searching from the decor view reaches every view in the window, not just the content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public AddWaresActivity_ViewBinding(final AddWaresActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rvSpecEdit = Utils.findRequiredViewAsType(source, R.id.rv_spec_edit, "field 'rvSpecEdit'", RecyclerView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
        target.tvGrouping = Utils.findRequiredViewAsType(source, R.id.tv_grouping, "field 'tvGrouping'", TextView.class);
        target.tvDispatching = Utils.findRequiredViewAsType(source, R.id.tv_dispatching, "field 'tvDispatching'", TextView.class);
        // tv_add_specs is both a field (tvAddSpecs) and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.tv_add_specs, "field 'tvAddSpecs' and method 'onViewClicked'");
        target.tvAddSpecs = Utils.castView(view, R.id.tv_add_specs, "field 'tvAddSpecs'", TextView.class);
        viewAddSpecs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        target.edtWaresName = Utils.findRequiredViewAsType(source, R.id.edt_waresName, "field 'edtWaresName'", EditText.class);
        // The ll_ views have no activity field; they are looked up only to route their clicks.
        view = Utils.findRequiredView(source, R.id.ll_dispatching, "method 'onViewClicked'");
        viewDispatching = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_grouping, "method 'onViewClicked'");
        viewGrouping = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_spec, "method 'onViewClicked'");
        viewSpec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_category, "method 'onViewClicked'");
        viewCategory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_describe, "method 'onViewClicked'");
        viewDescribe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_add_warehouse and tv_addItem also go to onViewClicked, making eight click targets in
        // total.
        view = Utils.findRequiredView(source, R.id.tv_add_warehouse, "method 'onViewClicked'");
        viewAddWarehouse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_addItem, "method 'onViewClicked'");
        viewAddItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddWaresActivity target = this.target;
        // Calling unbind twice throws because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.rvSpecEdit = null;
        target.tvSpec = null;
        target.tvCategory = null;
        target.tvGrouping = null;
        target.tvDispatching = null;
        target.tvAddSpecs = null;
        target.tvDescribe = null;
        target.edtWaresName = null;

        // Each listener is removed before its reference is dropped; order among the eight does not
        // matter.
        viewAddSpecs.setOnClickListener(null);
        viewAddSpecs = null;
        viewDispatching.setOnClickListener(null);
        viewDispatching = null;
        viewGrouping.setOnClickListener(null);
        viewGrouping = null;
        viewSpec.setOnClickListener(null);
        viewSpec = null;
        viewCategory.setOnClickListener(null);
        viewCategory = null;
        viewDescribe.setOnClickListener(null);
        viewDescribe = null;
        viewAddWarehouse.setOnClickListener(null);
        viewAddWarehouse = null;
        viewAddItem.setOnClickListener(null);
        viewAddItem = null;
    }
}
