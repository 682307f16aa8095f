/*
 * Assigns the ten view fields of ClienteleDetailsActivity from the layout and nulls them again on
 * unbind. The activity-only constructor looks the views up in the window's decor view, and the
 * other constructor uses any given root view. Each lookup checks both presence and class. A layout
 * that lacks one of these ids, or holds a different view type under it, makes construction throw
 * with a message naming the field.
 */
package com.dd2007.app.shengyijing.ui.activity.clientele;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class ClienteleDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are gone.
     */
    private ClienteleDetailsActivity target;

    public ClienteleDetailsActivity_ViewBinding(ClienteleDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClienteleDetailsActivity_ViewBinding(ClienteleDetailsActivity target, View source) {
        this.target = target;

        // Lookups run in field order, so the first missing view stops binding and leaves later
        // fields unset.
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.tvCustomerPrice = Utils.findRequiredViewAsType(source, R.id.tv_customer_price, "field 'tvCustomerPrice'", TextView.class);
        target.tvConsumeTime = Utils.findRequiredViewAsType(source, R.id.tv_consume_time, "field 'tvConsumeTime'", TextView.class);
        target.tvConsumeMoney = Utils.findRequiredViewAsType(source, R.id.tv_consume_money, "field 'tvConsumeMoney'", TextView.class);
        target.tvFirstConsume = Utils.findRequiredViewAsType(source, R.id.tv_first_consume, "field 'tvFirstConsume'", TextView.class);
        target.tvRecentlyConsume = Utils.findRequiredViewAsType(source, R.id.tv_recently_consume, "field 'tvRecentlyConsume'", TextView.class);
        target.tvClienteleClassify = Utils.findRequiredViewAsType(source, R.id.tv_clientele_classify, "field 'tvClienteleClassify'", TextView.class);
        // The id here is literally recyclerView, the same as the field name.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClienteleDetailsActivity target = this.target;
        // Guards against a second unbind, which would otherwise clear fields of an activity that
        // was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgHead = null;
        target.name = null;
        target.phone = null;
        target.tvCustomerPrice = null;
        target.tvConsumeTime = null;
        target.tvConsumeMoney = null;
        target.tvFirstConsume = null;
        target.tvRecentlyConsume = null;
        target.tvClienteleClassify = null;
        target.recyclerView = null;
    }
}
