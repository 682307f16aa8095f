/*
 * Lists coupon pick-up records, each row showing an avatar loaded through
 * GlideLoader.loadWithoutPlaceHolder together with the name, mobile and time texts.
 */
package com.dd2007.app.shengyijing.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.CouponRecordBean;
import com.dd2007.app.shengyijing.utils.glide.GlideLoader;

public class CouponGetListAdapter extends BaseQuickAdapter<CouponRecordBean, BaseViewHolder> {

    public CouponGetListAdapter() {
        super(R.layout.listitem_coupon_get_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponRecordBean item) {
        Context context = helper.itemView.getContext();
        ImageView avatar = helper.getView(R.id.iv_avatar);
        // Unlike CouponClientListAdapter, this adapter passes the URL to the loader without
        // checking it, so it never picks a default head image itself.
        GlideLoader.loadWithoutPlaceHolder(item.getHeadImgUrl(),context,avatar);
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_mobile, item.getMobile())
                .setText(R.id.tv_time, item.getTime());
    }
}
