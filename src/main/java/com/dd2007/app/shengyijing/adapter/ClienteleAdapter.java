/*
 * Shows customer rows whose only bound state is a checkbox: the string "true" checks it, and any
 * other string unchecks it.
 */
package com.dd2007.app.shengyijing.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;

public class ClienteleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ClienteleAdapter() {
        super(R.layout.listitem_clientele, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        CheckBox check = helper.getView(R.id.cb_clietele);
        // Both branches set the state explicitly, so a recycled row never keeps the previous row's
        // check. A null item would throw here.
        if (item.equals("true")) {
            check.setChecked(true);
        } else {
            check.setChecked(false);
        }

    }
}
