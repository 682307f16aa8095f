/*
 * Binds recharge packages into grid cells and tracks one selected cell by adapter position, where
 * -1 means none is selected. Each cell shows the recharge amount followed by 元 and the bonus as 送,
 * then the amount, then 元. convert paints the selected cell with a filled orange background and
 * white text, and every other cell with a bordered background and main-colour text. Callers change
 * the selection through setSelectPosition, which asks the list to re-bind only the rows whose look
 * changes.
 */
package com.dd2007.app.shengyijing.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.RechargePackagesItemBean;

public class AdaccountRechargePackagesAdapter extends BaseQuickAdapter<RechargePackagesItemBean, BaseViewHolder> {
    /**
     * Adapter position of the highlighted cell. -1 means nothing is highlighted, and the adapter
     * starts that way.
     */
    private int selectPosition = -1; //选中的位置


    public AdaccountRechargePackagesAdapter(){
        super(R.layout.griditem_recharge_packages,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargePackagesItemBean item) {
        Context context = helper.itemView.getContext();
        // Compared against selectPosition below, so the highlight follows the row's position and
        // not the bean the row holds.
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_rechargeAmount, item.getRechargeAmount()+"元")
                .setText(R.id.tv_presentRatio, "送"+item.getPresentAmount()+"元");

        LinearLayout ll_background = helper.getView(R.id.ll_item_bg);
        TextView tv_rechargeAmount = helper.getView(R.id.tv_rechargeAmount);
        TextView tv_presentRatio = helper.getView(R.id.tv_presentRatio);

        //设置选择的状态
        if (selectPosition == position) {
            //代表选中
            ll_background.setBackground(context.getResources().getDrawable(R.drawable.bt_orange_corner_4dp));
            tv_rechargeAmount.setTextColor(context.getResources().getColor(R.color.white_color));
            tv_presentRatio.setTextColor(context.getResources().getColor(R.color.white_color));

        }else {
            //未选中
            ll_background.setBackground(context.getResources().getDrawable(R.drawable.tv_white_corner_4dp_stroke_orange_shape));
            tv_rechargeAmount.setTextColor(context.getResources().getColor(R.color.main_color));
            tv_presentRatio.setTextColor(context.getResources().getColor(R.color.main_color));
        }
    }


    public int getSelectPosition() {
        return selectPosition;
    }
    /**
     * Does nothing when the position is unchanged. Clearing to -1 re-binds every row, and any
     * other value re-binds just the old and new rows. For example, moving from 2 to 5 redraws row
     * 2 without the highlight and row 5 with it.
     */
    public void setSelectPosition(int selectPosition) {
        int position = this.selectPosition;
        if (position != selectPosition){
            if (selectPosition == -1){
                //刷新全部数据
                this.selectPosition = selectPosition;
                notifyDataSetChanged();
            }else{
                //刷新该条数据
                notifyItemChanged(position);
                this.selectPosition = selectPosition;
                notifyItemChanged(selectPosition);
            }
        }
    }
}
