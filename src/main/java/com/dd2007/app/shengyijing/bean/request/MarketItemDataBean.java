/*
 * Holds one SKU's spu and sku ids and names, a source tag and a market price, all as strings with
 * plain accessors. When the list is written to JSON, the field or accessor names become the keys,
 * so renaming them changes the JSON produced.
 */
package com.dd2007.app.shengyijing.bean.request;

/** One SKU signed up for a market activity; a list of them is sent as JSON "itemData". */
public class MarketItemDataBean {
    private String itemSpuId;
    private String itemSpuName;
    private String source;
    private String itemSkuId;
    private String itemSkuName;
    /**
     * The price stays text, so the typed value goes out as it was given, with no rounding.
     */
    private String marketPrice;

    public String getItemSpuId() {
        return itemSpuId;
    }

    public void setItemSpuId(String itemSpuId) {
        this.itemSpuId = itemSpuId;
    }

    public String getItemSpuName() {
        return itemSpuName;
    }

    public void setItemSpuName(String itemSpuName) {
        this.itemSpuName = itemSpuName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getItemSkuId() {
        return itemSkuId;
    }

    public void setItemSkuId(String itemSkuId) {
        this.itemSkuId = itemSkuId;
    }

    public String getItemSkuName() {
        return itemSkuName;
    }

    public void setItemSkuName(String itemSkuName) {
        this.itemSkuName = itemSkuName;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }
}
