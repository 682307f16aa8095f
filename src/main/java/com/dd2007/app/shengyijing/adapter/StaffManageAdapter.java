/*
 * Binds StaffItemBean rows with name, mobile, role and a state label shown green when enabled and
 * red otherwise. content and right_menu_1 are registered as child clicks, so the page gets both
 * through one child-click listener and tells them apart by view id.
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.StaffItemBean;

/**
 * 员工管理：行体 content 打开员工详情，right_menu_1 删除。
 */
public class StaffManageAdapter extends BaseQuickAdapter<StaffItemBean, BaseViewHolder> {

    public StaffManageAdapter() {
        super(R.layout.listitem_staff_manage, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffItemBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_mobile, item.getMobile())
                .setText(R.id.tv_roleName, item.getRoleName())
                // state 0 is enabled, anything else disabled (as on the detail screen).
                .setText(R.id.tv_state, item.getState() == 0 ? "启用" : "禁用")
                .setTextColor(R.id.tv_state, helper.itemView.getContext().getResources().getColor(
                        item.getState() == 0 ? R.color.green_00be00 : R.color.red_e41818));
        helper.addOnClickListener(R.id.content, R.id.right_menu_1);
    }
}
