package com.dd2007.app.shengyijing.widget.sku_view.view;

import com.dd2007.app.shengyijing.bean.ShopItemDetailsBean;
import com.dd2007.app.shengyijing.widget.sku_view.bean.SkuAttribute;

/**
 * 规格选择的回调。
 */
public interface OnSkuListener {

    /** 选中了某个规格值（还没选全） */
    void onSelect(SkuAttribute skuAttribute);

    /** 取消了某个规格值 */
    void onUnselected(SkuAttribute skuAttribute);

    /** 每个规格都选了值，对应的 SKU */
    void onSkuSelected(ShopItemDetailsBean.SpecSkuBean sku);
}
