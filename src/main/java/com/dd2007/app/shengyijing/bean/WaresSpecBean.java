/*
 * Carries one spec as three strings plus a boolean tick, with snake_case accessors that match the
 * field names exactly; it can be serialized because every field is a String or a primitive.
 */
package com.dd2007.app.shengyijing.bean;

import java.io.Serializable;

/** A spec (name and value), and whether it is ticked. */
public class WaresSpecBean implements Serializable {
    private String spec_id;
    private String spec_name;
    private String spec_value;
    /**
     * Starts false and nothing here resets it, so clear it yourself when a spec list is reused.
     */
    private boolean click;

    public String getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getSpec_value() {
        return spec_value;
    }

    public void setSpec_value(String spec_value) {
        this.spec_value = spec_value;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
