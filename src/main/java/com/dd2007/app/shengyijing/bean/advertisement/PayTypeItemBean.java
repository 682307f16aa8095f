/*
 * Holds an id, a label and an int type that reads 0 until set, with plain accessors; display goes
 * through the toString override.
 */
package com.dd2007.app.shengyijing.bean.advertisement;

/** A pay channel (payType) or an item group (queryItemsGroupSelect). */
public class PayTypeItemBean {
    private String id;
    private String text;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** 选择器中显示的文字 */
    @Override
    public String toString() {
        // Returns the raw text, so a null text gives null here, and any widget that draws rows
        // through toString gets null.
        return getText();
    }
}
