/*
 * Binds one SKU row of a marketing product: spec name, original price, stock, and a price shown
 * either as text or in an EditText. With type true the row is read-only and shows
 * getActivityPrice, or getNewPeoplePrice when activityType is "2". Otherwise iv_editsku toggles
 * between showing and editing the price. A watcher copies every edit into the SKU's edtPrice, and
 * a confirm tap checks the value against the original price before showing it as text.
 */
package com.dd2007.app.shengyijing.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.MarketItemBean;
import com.dd2007.app.shengyijing.utils.DecimalDigitsInputFilter;
import com.dd2007.app.shengyijing.utils.T;

public class MarketEditItemSkuAdapter extends BaseQuickAdapter<MarketItemBean.SkuListBean,BaseViewHolder> {

    /**
     * True makes every row display-only, with the edit icon hidden.
     */
    private final boolean type;
    /**
     * Only the value "2" is checked; any other value, including null or empty, shows the activity
     * price.
     */
    private final String activityType;

    public MarketEditItemSkuAdapter(boolean type, String activityType){
        super(R.layout.listitem_market_item_editsku, null);
        this.type = type;
        this.activityType = activityType;

    }

    @Override
    protected void convert(BaseViewHolder helper, MarketItemBean.SkuListBean item) {
        helper.getAdapterPosition();
        // The previous bind's watcher is removed before the texts are set; otherwise filling
        // edt_price for this SKU would fire afterTextChanged and write into the SKU the view
        // showed before. The new watcher is attached only at the end, so this fill does not write
        // back either.
        EditText oldPriceField = helper.getView(R.id.edt_price);
        Object oldWatcher = oldPriceField.getTag(R.id.edt_price);
        if (oldWatcher instanceof TextWatcher) {
            oldPriceField.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        //规格名
        helper.setText(R.id.tv_skuName,item.getSpecValue())
                .setText(R.id.tv_oriPrice,item.getPrice())
                .setText(R.id.tv_price,item.getEdtPrice())
                .setText(R.id.edt_price,item.getEdtPrice())
                .setText(R.id.tv_itemStock,item.getItemStock() + "");

        ImageView iveEditsku = helper.getView(R.id.iv_editsku);
        TextView tvPrice = helper.getView(R.id.tv_price);
        EditText etPrice = helper.getView(R.id.edt_price);
        iveEditsku.setVisibility(type ? View.GONE : View.VISIBLE);
        // tv_price was just set from edtPrice; in read-only mode it is overwritten with the saved
        // activity price.
        if(type){//不再编辑状态并显示所填的字段
           if(!TextUtils.isEmpty(activityType) && activityType.equals("2")) {//新人活动
               helper.setText(R.id.tv_price,item.getNewPeoplePrice());
           } else{
               helper.setText(R.id.tv_price,item.getActivityPrice());
           }
        }

        // Same limits as the single-SKU field in MarketEditItemAdapter:
        // DecimalDigitsInputFilter(2) plus a 9-character cap.
        etPrice.setFilters(new InputFilter[]{
                new DecimalDigitsInputFilter(2),
                new InputFilter.LengthFilter(9)
        });

        iveEditsku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A price text that is not gone means display mode, so this tap only switches to
                // the field, moving the cursor to the end when a price is already filled in.
                if(tvPrice.getVisibility() != View.GONE){
                   if(!TextUtils.isEmpty(item.getEdtPrice())){
                       etPrice.setSelection(etPrice.getText().length());
                   }
                    etPrice.setVisibility(View.VISIBLE);
                    tvPrice.setVisibility(View.GONE);
                    return;
                }

                String value = etPrice.getText().toString().trim();
                String oriPrice = item.getPrice();//原价

                if(TextUtils.isEmpty(value)){
                    T.showShort("请输入现价");
                    return;
                }

                // An empty field is refused before parsing; 0 or less, or more than the original
                // price, is refused with a message while edtPrice keeps what the watcher wrote.
                float price = Float.parseFloat(value);
                if(price <= 0){
                    T.showShort("现价不能小于0.01");
                    return;
                }
                if(price > Float.parseFloat(oriPrice)){
                    T.showShort("现价不能大于原价");
                    return;
                }

                // The typed text is stored unchanged, so 12 stays 12, unlike the float form stored
                // by MarketEditItemAdapter.
                item.setEdtPrice(value);
                tvPrice.setText(value);
                etPrice.setVisibility(View.GONE);
                tvPrice.setVisibility(View.VISIBLE);
            }
        });

        //监听
        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes the raw text on every change, empty or not; only the confirm tap checks
                // its range.
                item.setEdtPrice(s.toString());
            }
        };
        etPrice.addTextChangedListener(priceWatcher);
        // Tagged so that the next bind of this view can remove it.
        etPrice.setTag(R.id.edt_price, priceWatcher);
    }
}
