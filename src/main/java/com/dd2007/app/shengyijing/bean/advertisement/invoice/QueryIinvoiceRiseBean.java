/*
 * Holds one invoice title with plain accessors: a unit name, a tax number, an id and an int
 * default flag; Serializable since every field is a String or a primitive.
 */
package com.dd2007.app.shengyijing.bean.advertisement.invoice;

import java.io.Serializable;

/** An invoice title (unit name and tax number). */
public class QueryIinvoiceRiseBean implements Serializable {
    private String id;
    private String unitName;
    private String dutyParagraph;
    /**
     * An int that reads 0 until set; this class gives no meaning to its values, so compare it to
     * the codes the caller uses.
     */
    private int isDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getDutyParagraph() {
        return dutyParagraph;
    }

    public void setDutyParagraph(String dutyParagraph) {
        this.dutyParagraph = dutyParagraph;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
