/*
 * Binds ad placement records into management rows. Each bind fills the text fields, then picks
 * which preview to show from the ad position name. It next sets the four action buttons and the
 * state colour from the state string, and finally applies the free-ad override. Every view that a
 * branch touches is first reset to GONE, so a recycled row never keeps visibility left over from
 * its previous item. Taps on the four action buttons go to the owner's child-click listener.
 */
package com.dd2007.app.shengyijing.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.advertisement.AdMaterielInfoBean;
import com.dd2007.app.shengyijing.utils.glide.GlideLoader;

public class PutManageAdapter extends BaseQuickAdapter<AdMaterielInfoBean, BaseViewHolder> {

    public PutManageAdapter() {
        super(R.layout.item_put_manage, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdMaterielInfoBean item) {
        Context mContext = helper.itemView.getContext();
        helper.setText(R.id.tv_adsensePositionName,item.adsensePositionName)
                .setText(R.id.tv_startDate,item.startDate)
                .setText(R.id.tv_state,item.state)
                .setText(R.id.tv_xmName,item.xmName)
                .setText(R.id.tv_timeInterval,item.timeInterval)
                .setText(R.id.tv_consumption_mount,item.consumptionAmount);
        ImageView imageView = helper.getView(R.id.imageView);
        ImageView iv_music = helper.getView(R.id.iv_music);
        // Both previews start hidden so that exactly one is made visible below, even on a recycled
        // row.
        imageView.setVisibility(View.GONE);
        iv_music.setVisibility(View.GONE);
        // Video ads load their preview from materielIdjt. "冠名广告" ads show only the music icon and
        // load no image. Every other position loads sysOssName. adsensePositionName must be
        // non-null, since equals is called on it.
        if(item.adsensePositionName.equals("视频广告")){
            imageView.setVisibility(View.VISIBLE);

            GlideLoader.loadWithoutPlaceHolder(item.materielIdjt,mContext,imageView);
        }else if(item.adsensePositionName.equals("冠名广告")){
            iv_music.setVisibility(View.VISIBLE);
        }else{
            imageView.setVisibility(View.VISIBLE);
            GlideLoader.loadWithoutPlaceHolder(item.sysOssName,mContext,imageView);
        }
        TextView tv_effect_analysis = helper.getView(R.id.tv_effect_analysis);
        TextView tv_change_rule = helper.getView(R.id.tv_change_rule);
        TextView tv_put_state = helper.getView(R.id.tv_put_state);
        TextView tv_delete_rule = helper.getView(R.id.tv_delete_rule);
        // All four actions are hidden before the switch, and each case then turns on only its own
        // set.
        tv_effect_analysis.setVisibility(View.GONE);
        tv_change_rule.setVisibility(View.GONE);
        tv_put_state.setVisibility(View.GONE);
        tv_delete_rule.setVisibility(View.GONE);
        // Each known state shows a fixed set of actions. For example, "投放中" shows effect analysis,
        // delete, and the state button labelled "暂停投放", while "审核中" shows only the state button,
        // relabelled "撤回". Because tv_put_state carries a different label per state but always the
        // same view id, the item's state is what tells its actions apart on click. Unknown states
        // only get the default colour and show no actions.
        switch (item.state){
            case "投放中":
                tv_effect_analysis.setVisibility(View.VISIBLE);
                tv_put_state.setVisibility(View.VISIBLE);
                tv_delete_rule.setVisibility(View.VISIBLE);
                tv_change_rule.setVisibility(View.GONE);
                tv_put_state.setText("暂停投放");
                helper.setTextColor(R.id.tv_state,mContext.getResources().getColor(R.color.green_00be00));
                break;
            case "未开始投放":
                tv_change_rule.setVisibility(View.VISIBLE);
                tv_delete_rule.setVisibility(View.VISIBLE);
                tv_effect_analysis.setVisibility(View.GONE);
                tv_put_state.setVisibility(View.GONE);
                helper.setTextColor(R.id.tv_state,mContext.getResources().getColor(R.color.main_color));
                break;
            case "暂停投放":
                tv_effect_analysis.setVisibility(View.VISIBLE);
                tv_change_rule.setVisibility(View.VISIBLE);
                tv_put_state.setVisibility(View.VISIBLE);
                tv_delete_rule.setVisibility(View.VISIBLE);
                tv_put_state.setText("开始投放");
                helper.setTextColor(R.id.tv_state,mContext.getResources().getColor(R.color.red_e41818));
                break;
            case "停止投放":
                tv_effect_analysis.setVisibility(View.VISIBLE);
                tv_delete_rule.setVisibility(View.VISIBLE);
                tv_change_rule.setVisibility(View.GONE);
                tv_put_state.setVisibility(View.GONE);
                helper.setTextColor(R.id.tv_state,mContext.getResources().getColor(R.color.main_color));
                break;
            case "草稿":
            case "审核拒绝":
                tv_change_rule.setVisibility(View.VISIBLE);
                tv_delete_rule.setVisibility(View.VISIBLE);
                tv_effect_analysis.setVisibility(View.GONE);
                tv_put_state.setVisibility(View.GONE);
                helper.setTextColor(R.id.tv_state,mContext.getResources().getColor(R.color.main_color));
                break;
            case "审核中":
                tv_put_state.setVisibility(View.VISIBLE);
                tv_effect_analysis.setVisibility(View.GONE);
                tv_change_rule.setVisibility(View.GONE);
                tv_delete_rule.setVisibility(View.GONE);
                tv_put_state.setText("撤回");
                helper.setTextColor(R.id.tv_state,mContext.getResources().getColor(R.color.themeBlue));
                break;
            default:
                helper.setTextColor(R.id.tv_state,mContext.getResources().getColor(R.color.main_color));
                break;
        }
        //抵扣广告
        if(item.deductionType == 2){
            helper.setText(R.id.tv_consumption_mount,"免费广告");
            tv_change_rule.setVisibility(View.GONE);
        }

        // These clicks are registered on every bind whatever the visibility; a hidden button
        // simply cannot be tapped.
        helper.addOnClickListener(R.id.tv_effect_analysis)
                .addOnClickListener(R.id.tv_change_rule)
                .addOnClickListener(R.id.tv_put_state)
                .addOnClickListener(R.id.tv_delete_rule);
    }
}
