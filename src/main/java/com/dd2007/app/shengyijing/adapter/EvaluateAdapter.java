/*
 * List adapter for evaluation rows that holds plain strings.
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;

public class EvaluateAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public EvaluateAdapter() {
        super(R.layout.listitem_evaluate, null);
    }

    /**
     * Nothing is bound, so every row shows its layout just as it was inflated, whatever the string
     * is.
     */
    @Override
    protected void convert(BaseViewHolder helper, String s) {

    }
}
