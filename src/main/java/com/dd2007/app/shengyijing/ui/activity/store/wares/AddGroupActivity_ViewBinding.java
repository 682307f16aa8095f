/*
 * Connects AddGroupActivity's annotated fields and click handler to views looked up in a root
 * view. The one-argument constructor passes the activity's decor view to the two-argument one,
 * which finds each id, assigns the fields, and attaches listeners. Four views get
 * DebouncingOnClickListeners that all forward to onViewClicked. unbind reverses all of this once;
 * a missing required id makes the lookups throw.
 */
package com.dd2007.app.shengyijing.ui.activity.store.wares;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class AddGroupActivity_ViewBinding implements Unbinder {
    private AddGroupActivity target;

    /**
     * Kept only so unbind can remove their listeners; main_tv_right and tv_add_wares have no field
     * in the activity.
     */
    private View viewDeleteWares;
    private View viewCheckBox;
    private View viewAddWares;
    private View viewMainTvRight;

    public AddGroupActivity_ViewBinding(AddGroupActivity target) {
        // The decor view is the window's root, so ids anywhere in the window's hierarchy can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public AddGroupActivity_ViewBinding(final AddGroupActivity target, View source) {
        this.target = target;

        View view;
        target.edtGroupName = Utils.findRequiredViewAsType(source, R.id.edt_groupName, "field 'edtGroupName'", EditText.class);
        target.edtSort = Utils.findRequiredViewAsType(source, R.id.edt_sort, "field 'edtSort'", EditText.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.tvDistributionName = Utils.findRequiredViewAsType(source, R.id.tv_distributionName, "field 'tvDistributionName'", TextView.class);
        // One lookup serves both the checkBoxAll field and its click listener; castView checks
        // that the view is a CheckBox.
        view = Utils.findRequiredView(source, R.id.checkBox, "field 'checkBoxAll' and method 'onViewClicked'");
        target.checkBoxAll = Utils.castView(view, R.id.checkBox, "field 'checkBoxAll'", CheckBox.class);
        viewCheckBox = view;
        // ButterKnife's debouncing listener ignores a click that arrives while the previous one is
        // still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete_wares, "field 'tvDeleteWares' and method 'onViewClicked'");
        target.tvDeleteWares = Utils.castView(view, R.id.tv_delete_wares, "field 'tvDeleteWares'", TextView.class);
        viewDeleteWares = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
        target.tvWaresNum = Utils.findRequiredViewAsType(source, R.id.tv_waresNum, "field 'tvWaresNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.main_tv_right, "method 'onViewClicked'");
        viewMainTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_wares, "method 'onViewClicked'");
        viewAddWares = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddGroupActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtGroupName = null;
        target.edtSort = null;
        target.edtSearch = null;
        target.tvDistributionName = null;
        target.checkBoxAll = null;
        target.recyclerView = null;
        target.tvDeleteWares = null;
        target.tvSelectNum = null;
        target.tvWaresNum = null;

        // Clearing each listener stops the views from keeping the activity reachable after unbind.
        viewCheckBox.setOnClickListener(null);
        viewCheckBox = null;
        viewDeleteWares.setOnClickListener(null);
        viewDeleteWares = null;
        viewMainTvRight.setOnClickListener(null);
        viewMainTvRight = null;
        viewAddWares.setOnClickListener(null);
        viewAddWares = null;
    }
}
