/*
 * Binds each SKU of an item to a row showing its spec, stock and original price, plus an editable
 * price field whose accepted value is written back into the SKU bean. Rows are reused, so convert
 * first detaches the watcher left by the previous bind, refills the field from the bean, then
 * attaches a new watcher and keeps it in the field's tag. The watcher checks every edit and stores
 * the text only when it parses to a value above zero and not above the original price.
 */
package com.dd2007.app.shengyijing.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.MarketItemBean;
import com.dd2007.app.shengyijing.utils.DecimalDigitsInputFilter;
import com.dd2007.app.shengyijing.utils.T;

public class MarketEditItemSkuNewAdapter extends BaseQuickAdapter<MarketItemBean.SkuListBean, BaseViewHolder> {

    public MarketEditItemSkuNewAdapter() {
        super(R.layout.listitem_market_item_editsku_new, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MarketItemBean.SkuListBean item) {
        EditText edtPrice = helper.getView(R.id.et_snap_up_price);
        // The previous bind's watcher is kept as a tag under the field's own id. Removing it
        // before setText stops that watcher from copying this SKU's text into another SKU's bean.
        Object oldWatcher = edtPrice.getTag(R.id.et_snap_up_price);
        if (oldWatcher instanceof TextWatcher) {
            edtPrice.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        helper.setText(R.id.tv_spec, item.getSpecValue())
                .setText(R.id.tv_store, item.getItemStock() + "")
                .setText(R.id.tv_original_price, item.getPrice() + "");
        // Restores an earlier accepted price. An empty stored value clears the field.
        if (!StringUtils.isEmpty(item.getEdtPrice())){
            // No watcher is attached while the field is refilled, so restoring the text triggers
            // no validation or toast.
            edtPrice.setText(item.getEdtPrice());
        } else {
            edtPrice.setText("");
        }
        // Input is limited to nine characters, together with DecimalDigitsInputFilter(2).
        edtPrice.setFilters(new InputFilter[]
                {new DecimalDigitsInputFilter(2),new InputFilter.LengthFilter(9)});

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String trimEdt;
                // Blank or whitespace-only text becomes "0". It then fails the price check, so
                // clearing the field shows the minimum-price toast and the stored price stays
                // unchanged.
                if (!StringUtils.isEmpty(s.toString().trim())){
                    trimEdt = edtPrice.getText().toString().trim();
                }else {
                    trimEdt = "0";
                }
                String originPrice = item.getPrice();


                if (TextUtils.isEmpty(trimEdt)) {
                    T.showShort("请输入现价");
                    return;
                }
                // Example with original price "20": typing "15.5" stores "15.5", while typing "25"
                // shows the toast and keeps the earlier value.
                float price = Float.parseFloat(trimEdt);
                if (price <= 0) {
                    T.showShort("现价不能小于0.01");
                    return;
                }
                if (price > Float.parseFloat(originPrice)) {
                    T.showShort("现价不能大于原价");
                    return;
                }
                item.setEdtPrice(trimEdt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        edtPrice.addTextChangedListener(watcher);
        // The watcher is stored in the tag so the next bind of this view can remove it.
        edtPrice.setTag(R.id.et_snap_up_price, watcher);


    }
}
