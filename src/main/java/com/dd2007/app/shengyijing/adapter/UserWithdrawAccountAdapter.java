/*
 * Binds UserWithdrawAccountBean rows showing the withdrawal channel, account name and account
 * number. tv_edit is registered as a child click, so the page learns from the clicked position
 * which account to edit.
 */
package com.dd2007.app.shengyijing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.UserWithdrawAccountBean;

/**
 * 提现账户：渠道、户名和账号（parameter3 户名，parameter2 账号），tv_edit 进入编辑。
 */
public class UserWithdrawAccountAdapter extends BaseQuickAdapter<UserWithdrawAccountBean, BaseViewHolder> {

    public UserWithdrawAccountAdapter() {
        super(R.layout.listitem_user_withdraw_account, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserWithdrawAccountBean item) {
        helper.setText(R.id.tv_withdrawalCanalStr, item.getWithdrawalCanalStr())
                .setText(R.id.tv_accountName, item.getParameter3())
                .setText(R.id.tv_accountNumber, item.getParameter2());
        helper.addOnClickListener(R.id.tv_edit);
    }
}
