/*
 * Lists shop clients with their name and mobile, spending figures, first and last purchase times,
 * an avatar and a selection checkbox. The checkbox writes straight into the bean's select flag,
 * and the adapter also forwards taps on it to the child click listener.
 */
package com.dd2007.app.shengyijing.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.ShopClientBean;
import com.dd2007.app.shengyijing.utils.StringUtil;

public class CouponClientListAdapter extends BaseQuickAdapter<ShopClientBean, BaseViewHolder> {

    public CouponClientListAdapter() {
        super(R.layout.listitem_coupon_client_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopClientBean item) {
        // Name and mobile are joined as name（mobile）, using full-width brackets.
        helper.setText(R.id.tv_userNameMobile, item.getUserName() + "（" + item.getMobile() + "）")
                .setText(R.id.tv_unitPrice, item.getUnitPrice())
                .setText(R.id.tv_orderNum, item.getOrderNum())
                .setText(R.id.tv_itemTotal, item.getItemTotal())
                .setText(R.id.tv_createTime, "首次消费：" + item.getCreateTime())
                .setText(R.id.tv_updateTime, "最近消费：" + item.getUpdateTime());
        ImageView iv = helper.getView(R.id.iv_avatar);
        String headImgUrl = item.getHeadImgUrl();
        // An empty URL and one particular fixed address both fall back to the bundled default head
        // image; any other URL is loaded with Glide.
        if (StringUtil.empty(headImgUrl)) {
            iv.setImageResource(R.mipmap.main_user_head);
        } else  if(headImgUrl.equals("http://avatar.example:81/usertest/")) {
            iv.setImageResource(R.mipmap.main_user_head);
        }else {
            Glide.with(App.context).load(headImgUrl).into(iv);
        }
        CheckBox checkBox = helper.getView(R.id.checkBox_item);
        // Cleared before setChecked, so the listener left over from the bean this recycled row
        // showed before does not fire and write into that bean.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelect());
        //监听改变ShopClientBean的isSelect字段
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setSelect(isChecked);
            }
        });
        checkBox.setClickable(item.isSelect());
        helper.addOnClickListener(R.id.checkBox_item);
    }
}
