/*
 * Connects ApplyItemActivity to its layout. The constructor looks up each required view in the
 * source view and casts it into the matching activity field. It also wires the status and screen
 * labels to onViewClicked through debouncing click listeners. unbind reverses this by nulling the
 * fields and detaching both listeners; it can run only once, because target is cleared and a
 * second call throws IllegalStateException.
 */
package com.dd2007.app.shengyijing.ui.activity.marketNew;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyItemActivity_ViewBinding implements Unbinder {
    private ApplyItemActivity target;

    private View viewItemStatus;
    private View viewItemScreen;

    public ApplyItemActivity_ViewBinding(ApplyItemActivity target) {
        // Without an explicit source, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyItemActivity_ViewBinding(final ApplyItemActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        // findRequiredView throws if the id is not found, and its message names both the field and
        // the click method.
        view = Utils.findRequiredView(source, R.id.tv_Item_status, "field 'tvItemStatus' and method 'onViewClicked'");
        target.tvItemStatus = Utils.castView(view, R.id.tv_Item_status, "field 'tvItemStatus'", TextView.class);
        // The view is kept so that unbind can remove its listener after the activity fields have
        // been nulled.
        viewItemStatus = view;
        // DebouncingOnClickListener drops clicks that arrive before the current one has been
        // handled, so a quick double tap opens only one popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Item_screen, "field 'tvItemScreen' and method 'onViewClicked'");
        target.tvItemScreen = Utils.castView(view, R.id.tv_Item_screen, "field 'tvItemScreen'", TextView.class);
        viewItemScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ApplyItemActivity target = this.target;
        // Clearing target first makes a second unbind fail fast instead of touching the
        // already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.edtSearch = null;
        target.tvItemStatus = null;
        target.tvItemScreen = null;
        target.swipeRefreshLayout = null;

        viewItemStatus.setOnClickListener(null);
        viewItemStatus = null;
        viewItemScreen.setOnClickListener(null);
        viewItemScreen = null;
    }
}
