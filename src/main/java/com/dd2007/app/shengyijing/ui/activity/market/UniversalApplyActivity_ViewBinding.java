/*
 * Connects a UniversalApplyActivity to its layout. The constructor looks up seven views by id into
 * the activity's fields and sends clicks on the add-item, apply and batch-edit views to the
 * activity's onViewClicked; unbind undoes all of it. The three click views are kept in this
 * object's own fields because the activity holds no reference to them, and unbind needs them to
 * detach the listeners. Binding happens once, after the layout is set, and unbind may run only
 * once.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class UniversalApplyActivity_ViewBinding implements Unbinder {
    private UniversalApplyActivity target;

    private View tvAddItemView;
    private View tvApplyView;
    private View tvBatchEditView;

    /**
     * The whole window's decor view, which contains the activity's content view, is the root for
     * every lookup below.
     */
    public UniversalApplyActivity_ViewBinding(UniversalApplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UniversalApplyActivity_ViewBinding(final UniversalApplyActivity target, View source) {
        this.target = target;

        target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activityName, "field 'tvActivityName'", TextView.class);
        target.tvSignUpDate = Utils.findRequiredViewAsType(source, R.id.tv_signUpDate, "field 'tvSignUpDate'", TextView.class);
        target.tvActivityDate = Utils.findRequiredViewAsType(source, R.id.tv_activityDate, "field 'tvActivityDate'", TextView.class);
        target.edtLimitPerPerson = Utils.findRequiredViewAsType(source, R.id.edt_limitPerPerson, "field 'edtLimitPerPerson'", EditText.class);
        target.rgLimitPerPerson = Utils.findRequiredViewAsType(source, R.id.rg_limitPerPerson, "field 'rgLimitPerPerson'", RadioGroup.class);
        target.tvItemNum = Utils.findRequiredViewAsType(source, R.id.tv_itemNum, "field 'tvItemNum'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // All three click targets share one handler, and onViewClicked tells them apart by the id
        // of the view it is passed. The debouncing listener drops a click that arrives in the same
        // frame as one already handled, so a double tap does not act twice.
        tvAddItemView = Utils.findRequiredView(source, R.id.tv_addItem, "method 'onViewClicked'");
        tvAddItemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        tvApplyView = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
        tvApplyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        tvBatchEditView = Utils.findRequiredView(source, R.id.tv_batch_edit, "method 'onViewClicked'");
        tvBatchEditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UniversalApplyActivity target = this.target;
        // A second unbind would otherwise run on a null target, so it fails at once and the
        // single-use rule stays explicit.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvActivityName = null;
        target.tvSignUpDate = null;
        target.tvActivityDate = null;
        target.edtLimitPerPerson = null;
        target.rgLimitPerPerson = null;
        target.tvItemNum = null;
        target.recyclerView = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so these
        // views no longer keep it reachable.
        tvAddItemView.setOnClickListener(null);
        tvAddItemView = null;
        tvApplyView.setOnClickListener(null);
        tvApplyView = null;
        tvBatchEditView.setOnClickListener(null);
        tvBatchEditView = null;
    }
}
