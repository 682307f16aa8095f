/*
 * Holds a spec name and one of its values, with no setters; it is passed to OnSkuListener when a
 * value is picked or unpicked.
 */
package com.dd2007.app.shengyijing.widget.sku_view.bean;

/**
 * 规格的一项取值，如 key "颜色"、value "红色"。
 */
public class SkuAttribute {
    private String key;
    private String value;

    public SkuAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
