/*
 * Pairs a role id with its display name; toString returns that name so a list of roles can show it
 * directly.
 */
package com.dd2007.app.shengyijing.bean;

/** A staff role. */
public class RoleItemBean {
    private String id;
    private String roleName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /** 选择器中显示的文字 */
    @Override
    public String toString() {
        // Returns null when roleName was never set.
        return getRoleName();
    }
}
