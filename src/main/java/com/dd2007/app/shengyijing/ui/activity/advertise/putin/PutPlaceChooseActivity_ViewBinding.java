/*
 * Connects PutPlaceChooseActivity's annotated view fields and click handler to a view tree, and
 * later undoes the connection. The one-argument constructor uses the activity window's decor view
 * as the root. The header checkbox and the finish button both send clicks to onViewClicked through
 * debouncing listeners. unbind clears the fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise.putin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class PutPlaceChooseActivity_ViewBinding implements Unbinder {
    private PutPlaceChooseActivity target;

    /**
     * The clicked views are kept so that unbind can detach their listeners.
     */
    private View viewCbPutChoose;
    private View viewTvFinish;

    public PutPlaceChooseActivity_ViewBinding(PutPlaceChooseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PutPlaceChooseActivity_ViewBinding(final PutPlaceChooseActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // If the id is missing from the layout, the lookup fails, and the description text names
        // the field and method involved.
        view = Utils.findRequiredView(source, R.id.cb_put_choose, "field 'cbPutChoose' and method 'onViewClicked'");
        target.cbPutChoose = Utils.castView(view, R.id.cb_put_choose, "field 'cbPutChoose'", CheckBox.class);
        viewCbPutChoose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
        target.etSearchPutPlace = Utils.findRequiredViewAsType(source, R.id.et_search_put_place, "field 'etSearchPutPlace'", EditText.class);
        // tv_finish has no field in the activity; it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
        viewTvFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PutPlaceChooseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeat unbind hit the exception above.
        this.target = null;

        target.recyclerView = null;
        target.cbPutChoose = null;
        target.tvSelectNum = null;
        target.etSearchPutPlace = null;

        viewCbPutChoose.setOnClickListener(null);
        viewCbPutChoose = null;
        viewTvFinish.setOnClickListener(null);
        viewTvFinish = null;
    }
}
