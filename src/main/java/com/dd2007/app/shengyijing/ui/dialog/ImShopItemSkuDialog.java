/*
 * Shows a bottom sheet for choosing a product SKU. It displays the price and image from a
 * ShopItemDetailsBean, fills a SkuSelectScrollView with the bean's SKUs and spec groups, and
 * preselects one SKU where it can. Whenever the view reports a complete SKU, the price and image
 * switch to that SKU and the listener receives it, while a deselect clears the stored SKU.
 * setDetailBean must be called before create(), which reads the bean at once.
 */
package com.dd2007.app.shengyijing.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.ShopItemDetailsBean;
import com.dd2007.app.shengyijing.widget.sku_view.bean.SkuAttribute;
import com.dd2007.app.shengyijing.widget.sku_view.view.OnSkuListener;
import com.dd2007.app.shengyijing.widget.sku_view.view.SkuSelectScrollView;

public class ImShopItemSkuDialog extends Dialog {
    public ImShopItemSkuDialog(Context context) {
        super(context);
    }

    public ImShopItemSkuDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ImShopItemSkuDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private Context context;
        private ShopItemDetailsBean detailBean;
        /**
         * SKU currently treated as chosen: set by the preselection and by view callbacks, and null
         * after a deselect.
         */
        private ShopItemDetailsBean.SpecSkuBean selectedSku;
        private OnSelectSkuBeanListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDetailBean(ShopItemDetailsBean detailBean) {
            this.detailBean = detailBean;
            return this;
        }

        public Builder setListener(OnSelectSkuBeanListener listener) {
            this.listener = listener;
            return this;
        }

        public ImShopItemSkuDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ImShopItemSkuDialog dialog = new ImShopItemSkuDialog(context, R.style.NPDialog);
            View layout = inflater.inflate(R.layout.dialog_im_shop_item_sku, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ImageView closeImage = layout.findViewById(R.id.closeImage);
            ImageView shopPic = layout.findViewById(R.id.shop_pic);
            TextView shopPrice = layout.findViewById(R.id.shopPrice);
            TextView shopRemain = layout.findViewById(R.id.shopRemain);
            // Shows the base item price and image until the view reports a SKU.
            shopPrice.setText("¥" + detailBean.getPrice());
            Glide.with(context).load(detailBean.getImagePath()).into(shopPic);

            SkuSelectScrollView skuList = layout.findViewById(R.id.skuList);
            // Runs before the listener below is attached, so a preselection made here does not
            // pass through onSkuSelected in this builder.
            updateSkuData(skuList);
            skuList.setListener(new OnSkuListener() {
                @Override
                public void onSelect(SkuAttribute skuAttribute) {

                }

                @Override
                public void onUnselected(SkuAttribute skuAttribute) {
                    selectedSku = null;
                }

                @Override
                public void onSkuSelected(ShopItemDetailsBean.SpecSkuBean data) {
                    selectedSku = data;
                    // The listener is called with no null check, so setListener must come before a
                    // SKU can be picked.
                    listener.onSelectSpecSkuBean(selectedSku);
                    shopPrice.setText("¥" + selectedSku.getPrice());
                    Glide.with(context).load(selectedSku.getImagePath()).into(shopPic);
                }
            });
            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


            Window window = dialog.getWindow();
            // The cast requires an Activity context; the window sits at the bottom and spans the
            // display width.
            WindowManager windowManager = ((Activity) context).getWindowManager();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            layoutParams.width = windowManager.getDefaultDisplay().getWidth();
            window.setAttributes(layoutParams);
            return dialog;
        }

        /**
         * 更新sku数据
         */
        private void updateSkuData(SkuSelectScrollView skuView) {

            // The view always receives the SKU list and spec groups; a preselection is tried only
            // when there is at least one SKU.
            skuView.setSkuList(detailBean.getSpecSku(), detailBean.getSpecList());
            if (detailBean.getSpecSku() != null && !detailBean.getSpecSku().isEmpty()) {
                ShopItemDetailsBean.SpecSkuBean selectSku = null;
                // A SKU already stored on the bean wins; otherwise the first SKU is used only when
                // it has a single spec value.
                if (detailBean.getSelectSku() != null) {
                    selectSku = detailBean.getSelectSku();
                } else {
                    if (detailBean.getSpecSku().get(0).getSpec().size() == 1) {
                        selectSku = detailBean.getSpecSku().get(0);
                    }
                }
                // A candidate counts only if it has a value for every spec group, e.g. 2 values
                // for 2 groups; a one-value SKU on an item with 2 groups is dropped.
                if (selectSku != null && selectSku.getSpec().size() == detailBean.getSpecList().size()) {
                    selectedSku = selectSku;
                    // selectedSku is kept even when the SKU is out of stock, but the view
                    // highlights it only when its stock reads "有库存".
                    if (selectedSku.getStock().equalsIgnoreCase("有库存")) {
                        skuView.setSelectedSku(selectedSku);
                    }
                }
            }
        }
    }

    public interface OnSelectSkuBeanListener {
        void onSelectSpecSkuBean(ShopItemDetailsBean.SpecSkuBean skuBean);
    }
}
