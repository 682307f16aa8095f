/*
 * Binds a user message row: content, send time, an unread marker, and a title chosen by message
 * type.
 */
package com.dd2007.app.shengyijing.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.UserMessagesBean;

public class ListMessagesAdapter extends BaseQuickAdapter<UserMessagesBean, BaseViewHolder> {

    public ListMessagesAdapter(){
        super(R.layout.listitem_messages);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMessagesBean item) {
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_time,item.getSendTime());
        TextView tvRead = helper.getView(R.id.tv_read);
        // Read state 1 hides the unread marker; every other value, including 0, shows it.
        if(item.getReadState() == 1){
            tvRead.setVisibility(View.GONE);
        }else{
            tvRead.setVisibility(View.VISIBLE);
        }

        // Types 7, 4, 5 and 6 each set a fixed title; any other type sets none, so the view keeps
        // whatever title text it last held.
        if(item.getMessageType() == 7){
            helper.setText(R.id.tv_title,"订单通知");
        }else if(item.getMessageType() == 4){
            helper.setText(R.id.tv_title,"重要通知");
        }else if(item.getMessageType() == 5){
            helper.setText(R.id.tv_title,"店铺通知");
        }else if(item.getMessageType() == 6){
            helper.setText(R.id.tv_title,"系统通知");
        }
    }
}
