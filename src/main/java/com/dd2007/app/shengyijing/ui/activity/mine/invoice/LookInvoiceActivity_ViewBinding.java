/*
 * Looks up the single ImageView of LookInvoiceActivity by id, assigns it to the activity and
 * clears it again on unbind.
 */
package com.dd2007.app.shengyijing.ui.activity.mine.invoice;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class LookInvoiceActivity_ViewBinding implements Unbinder {

    private LookInvoiceActivity target;

    public LookInvoiceActivity_ViewBinding(LookInvoiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LookInvoiceActivity_ViewBinding(LookInvoiceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is missing or the
        // view is not an ImageView.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        LookInvoiceActivity target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.imageView = null;
    }
}
