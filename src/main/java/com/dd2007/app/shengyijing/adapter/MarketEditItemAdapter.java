/*
 * Binds products for editing a marketing activity price. Rows with more than one SKU only show a
 * prompt or the chosen price. A single-SKU row gets an inline EditText whose watcher checks each
 * change against the SKU's original price and writes the result into both the item and its SKU
 * through setEdtPrice. Confirming with iv_editsku clears the field and rebinds, so the stored
 * price shows as text; tapping again reopens the field and wipes the price. A layout listener on
 * the Activity window rebinds the row held in adapterPosition when the soft keyboard closes.
 */
package com.dd2007.app.shengyijing.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.MarketItemBean;
import com.dd2007.app.shengyijing.utils.DecimalDigitsInputFilter;
import com.dd2007.app.shengyijing.utils.T;

public class MarketEditItemAdapter extends BaseQuickAdapter<MarketItemBean, BaseViewHolder> {

    /*3：抢购 4：拼团*/
    private int type = -1;
    /**
     * Needed by the keyboard listener to measure the window; only the constructors that take an
     * Activity set it.
     */
    private Activity activity;
    /**
     * Overwritten on every bind and keystroke; the keyboard handler refreshes whatever position
     * it holds then.
     */
    private int adapterPosition;
    /**
     * True after a layout pass saw the keyboard open; the row refresh fires only on the next pass
     * that sees it closed, so repeated layouts with the keyboard shut do nothing.
     */
    private Boolean keyboardPopup = false;
    /**
     * When true, convert stops after the basic product fields, with no price editing at all.
     */
    private Boolean advertising = false;

    public MarketEditItemAdapter(){
        super(R.layout.listitem_market_item_edit, null);
    }

    public MarketEditItemAdapter(Activity activity){
        super(R.layout.listitem_market_item_edit, null);
        this.activity = activity;
    }

    /**
     * type 3 or 4 picks the prompt wording used in convert; any other value, including the default
     * -1, gets the generic activity-price prompt.
     */
    public MarketEditItemAdapter(int type, Activity activity){
        super(R.layout.listitem_market_item_edit, null);
        this.type = type;
        this.activity = activity;
    }

    public MarketEditItemAdapter(boolean advertising){
        super(R.layout.listitem_market_item_edit, null);
        this.advertising = advertising;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketItemBean item) {
        adapterPosition = helper.getAdapterPosition();
        Context context = helper.itemView.getContext();
        //商品信息
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        helper.setText(R.id.tv_itemName, item.getItemInfo());
        helper.setText(R.id.tv_itemSales, "销量：" + item.getSales());
        helper.setText(R.id.tv_itemStock, "库存：" + item.getItemStock());

        ImageView imgItem = helper.getView(R.id.iv_image);
        Glide.with(context).load(item.getImagePath()).into(imgItem);

        // Advertising rows return here, before any input filter, watcher or keyboard listener is
        // attached.
        if(advertising){
            //广告位隐藏规格编辑
            helper.getView(R.id.iv_editsku).setVisibility(View.GONE);
            helper.getView(R.id.tv_itemSpecification).setVisibility(View.GONE);

            helper.addOnClickListener(R.id.right_menu_1);//只有广告事件监听
            return;
        }

        //sku
        if(item.getSkuList().size() > 1){//多规格
            switch (type){
                case 3:
                    helper.setText(R.id.tv_editsku_text,"请输入所有规格的抢购价");
                    break;
                case 4:
                    helper.setText(R.id.tv_editsku_text,"请输入所有规格的拼团价");
                    break;
                default:
                    helper.setText(R.id.tv_editsku_text,"请输入所有规格的活动价");
            }
            helper.getView(R.id.et_editsku).setVisibility(View.GONE);
            helper.getView(R.id.tv_editsku_text).setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(item.getEdtPrice())){
                helper.setText(R.id.tv_editsku_text,"现价：￥" + item.getEdtPrice());
                ((TextView)helper.getView(R.id.tv_editsku_text)).setTextColor(context.getResources().getColor(R.color.red_e41818));
            }else{
                ((TextView)helper.getView(R.id.tv_editsku_text)).setTextColor(context.getResources().getColor(R.color.text_gray_999));
            }
        }else{//单规格
            // This branch also takes an empty SKU list, which gets the hint and field but none of
            // the filters, watcher or confirm handler below.
            EditText et = helper.getView(R.id.et_editsku);
            switch (type){
                case 3:
                    et.setHint("请输入商品的抢购价");
                    break;
                case 4:
                    et.setHint("请输入商品的拼团价");
                    break;
                default:
                    et.setHint("请输入商品的活动价");
            }
            // Clearing the text fires any watcher still attached from an earlier bind, but that
            // watcher returns on empty text, so no stored price changes.
            et.setText("");
            et.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_editsku_text).setVisibility(View.GONE);

            // A stored price swaps the field for the text view, so a confirmed single-SKU row
            // shows its price instead of the input.
            if(!TextUtils.isEmpty(item.getEdtPrice())){
                et.setVisibility(View.GONE);
                helper.getView(R.id.tv_editsku_text).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_editsku_text,"现价：￥" + item.getEdtPrice());
                ((TextView)helper.getView(R.id.tv_editsku_text)).setTextColor(context.getResources().getColor(R.color.red_e41818));
            }else{
                ((TextView)helper.getView(R.id.tv_editsku_text)).setTextColor(context.getResources().getColor(R.color.black));
            }
        }

        // Cleared on each bind so a recycled view shows no earlier specification text.
        helper.setText(R.id.tv_itemSpecification,"");
        MarketItemBean.SkuListBean skuListBeans = null;

        //事件监听
        helper.addOnClickListener(R.id.right_menu_1,R.id.iv_editsku,R.id.et_editsku);

        // Only rows with exactly one SKU get input filters, the watcher and the confirm handler.
        if(item.getSkuList().size() == 1){
            LinearLayout ivEdtsku = helper.getView(R.id.iv_editsku);
            EditText etEditsku = helper.getView(R.id.et_editsku);
            // The length filter caps input at 9 characters, such as 123456.78, and
            // DecimalDigitsInputFilter(2) also checks each edit.
            etEditsku.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2),
                    new InputFilter.LengthFilter(9),
            });
            skuListBeans = item.getSkuList().get(0);
            MarketItemBean.SkuListBean finalSkuListBeans = skuListBeans;
            // The watcher from this EditText's last bind is kept in its tag under R.id.et_editsku
            // and removed here, so a recycled field stops writing into the item it showed before.
            Object oldWatcher = etEditsku.getTag(R.id.et_editsku);
            if(oldWatcher instanceof TextWatcher){
                etEditsku.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Refreshes the shared position so that a keyboard close rebinds the row last
                    // typed in.
                    adapterPosition = helper.getAdapterPosition();

                    String value;
                    if(!StringUtils.isEmpty(s.toString().trim())){
                        value = s.toString().trim();
                    }else{
                        value = "";
                    }
                    String oriPrice = finalSkuListBeans.getPrice();//原价

                    // Empty text, including the clears done at bind time and on confirm, leaves
                    // the stored price untouched.
                    if(TextUtils.isEmpty(value)){
                        return;
                    }

                    float price = Float.parseFloat(value);
                    // Out-of-range input clears the stored price on both item and SKU, so a
                    // rejected value is never kept: 0 is rejected, and so is 10.5 when the
                    // original price is 10.
                    if(price <= 0){
                        T.showShort("现价不能小于0.01");
                        item.setEdtPrice("");
                        finalSkuListBeans.setEdtPrice("");
                        return;
                    }
                    if(price > Float.parseFloat(oriPrice)){
                        T.showShort("现价不能大于原价");
                        item.setEdtPrice("");
                        finalSkuListBeans.setEdtPrice("");
                        return;
                    }

                    // Stored in the float's string form, so typing 12 stores 12.0 and 12.5 stays
                    // 12.5.
                    item.setEdtPrice(price + "");
                    finalSkuListBeans.setEdtPrice(price + "");
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            etEditsku.addTextChangedListener(watcher);
            etEditsku.setTag(R.id.et_editsku, watcher);
            // The R.id.iv_editsku tag marks a field that already has a layout listener, so
            // rebinding a recycled view adds no second one.
            if(etEditsku.getTag(R.id.iv_editsku) == null){
                etEditsku.setTag(R.id.iv_editsku, Boolean.TRUE);
                etEditsku.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        //获取View可见区域的bottom
                        Rect rect = new Rect();
                        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);//DecorView即为activity的顶级view
                        //根视图高度
                        int rootInvisibleHeight = activity.getWindow().getDecorView().getRootView().getHeight();
                        // The keyboard counts as open when more than a third of the root is
                        // hidden: with a 1920-pixel root and a visible bottom of 1000, 920 exceeds
                        // 640.
                        if(rootInvisibleHeight - rect.bottom > rootInvisibleHeight/3){//键盘弹出了
                            keyboardPopup = true;
                        }else{
                            if(!keyboardPopup){//本来就是关闭
                                return;
                            }
                            keyboardPopup = false;
                            // Rebinding on close turns a typed and stored price into the red price
                            // text.
                            notifyItemChanged(adapterPosition);//刷新本条
                        }
                    }
                });
            }
            MarketItemBean.SkuListBean finalSkuListBeans1 = skuListBeans;
            ivEdtsku.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A hidden field means a price is showing, so this tap reopens editing and
                    // wipes the price from the item and the SKU before rebinding.
                    if(etEditsku.getVisibility() != View.VISIBLE){//没有输入框
                        etEditsku.setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_editsku_text).setVisibility(View.GONE);

                        item.setEdtPrice("");
                        finalSkuListBeans1.setEdtPrice("");
                        etEditsku.setText("");
                        notifyItemChanged(helper.getAdapterPosition());
                        return;
                    }

                    String value;
                    if(!StringUtils.isEmpty(etEditsku.getText().toString().trim())){
                        value = etEditsku.getText().toString().trim();
                    }else{
                        value = "";
                    }
                    String oriPrice = finalSkuListBeans1.getPrice();//原价

                    // Confirm applies the watcher's rules again but only shows a message, since
                    // the watcher has already cleared any rejected price.
                    if(TextUtils.isEmpty(value)){
                        T.showShort("请输入现价");
                        return;
                    }

                    float price = Float.parseFloat(value);
                    if(price <= 0){
                        T.showShort("现价不能小于0.01");
                        return;
                    }
                    if(price > Float.parseFloat(oriPrice)){
                        T.showShort("现价不能大于原价");
                        return;
                    }

                    // Clearing the text keeps the price, because the watcher ignores empty text;
                    // the rebind then shows the stored price as text.
                    etEditsku.setText("");
                    notifyItemChanged(helper.getAdapterPosition());
                }
            });
        }
    }
}
