/*
 * Holds one staff member: id, name, mobile, the role's id and name, and an int state. It
 * implements Serializable, so the whole record can be passed in serialized form.
 */
package com.dd2007.app.shengyijing.bean;

import java.io.Serializable;

/** A staff member. */
public class StaffItemBean implements Serializable {
    private String id;
    private String name;
    private String mobile;
    private String roleId;
    private String roleName;
    /**
     * A primitive int, 0 until set, so an unset state reads the same as a state of 0.
     */
    private int state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
