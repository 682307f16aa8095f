/*
 * Binds MarketSelectItemActivity to its layout, ButterKnife-style. The constructor finds each view
 * named by the activity's @BindView fields inside the source view, assigns it to that field, and
 * connects the five clickable views to onViewClicked. The clickable views are kept in fields so
 * that unbind can remove their listeners. unbind then clears the view fields, removes the
 * listeners and drops the target, and any later unbind call throws.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class MarketSelectItemActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as already cleared.
     */
    private MarketSelectItemActivity target;

    /**
     * Held only so unbind can remove the click listeners set on these views.
     */
    private View saveWaresView;
    private View inventoryView;
    private View salesView;
    private View priceView;
    private View groupingView;

    public MarketSelectItemActivity_ViewBinding(MarketSelectItemActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public MarketSelectItemActivity_ViewBinding(final MarketSelectItemActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing view, or one of the wrong type, makes binding fail
        // with the quoted field description.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
        target.ivInventory = Utils.findRequiredViewAsType(source, R.id.iv_inventory, "field 'ivInventory'", ImageView.class);
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
        target.ivSales = Utils.findRequiredViewAsType(source, R.id.iv_sales, "field 'ivSales'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
        target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
        target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save_wares, "method 'onViewClicked'");
        saveWaresView = view;
        // DebouncingOnClickListener ignores a tap that arrives before the previous click has been
        // handled, so two quick taps on save finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Inventory, sales, price and grouping bars all go to the same onViewClicked, which
        // branches on the clicked view's id.
        view = Utils.findRequiredView(source, R.id.ll_inventory, "method 'onViewClicked'");
        inventoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sales, "method 'onViewClicked'");
        salesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
        priceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_grouping, "method 'onViewClicked'");
        groupingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MarketSelectItemActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.edtSearch = null;
        target.tvInventory = null;
        target.ivInventory = null;
        target.tvSales = null;
        target.ivSales = null;
        target.tvPrice = null;
        target.ivPrice = null;
        target.tvGroup = null;
        target.tvSelectNum = null;

        // Removing the listeners means the views no longer hold a reference to the activity after
        // unbind.
        saveWaresView.setOnClickListener(null);
        saveWaresView = null;
        inventoryView.setOnClickListener(null);
        inventoryView = null;
        salesView.setOnClickListener(null);
        salesView = null;
        priceView.setOnClickListener(null);
        priceView = null;
        groupingView.setOnClickListener(null);
        groupingView = null;
    }
}
