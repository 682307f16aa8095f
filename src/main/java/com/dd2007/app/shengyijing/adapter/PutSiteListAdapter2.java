/*
 * Bottom level of the site picker. It renders one city cell with the city's name, and the cell's
 * look is chosen by the city's selected flag. The click listener set up in PutSiteListAdapter1
 * toggles that flag; this adapter only reflects it.
 */
package com.dd2007.app.shengyijing.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.advertisement.QueryOpenCityBean;

public class PutSiteListAdapter2 extends BaseQuickAdapter<QueryOpenCityBean.CityDataBean.ProvinceBean.CityMapBean, BaseViewHolder> {

    public PutSiteListAdapter2() {
        super(R.layout.listitem_put_site_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryOpenCityBean.CityDataBean.ProvinceBean.CityMapBean item) {


        TextView textView = helper.getView(R.id.tv_city);
        textView.setText(item.getCityName());
        boolean select = item.getSelect();
        // Both branches set the background and the text colour, so a recycled cell never keeps the
        // other state's look.
        if (select) {
            helper.getView(R.id.ll_city).setBackgroundResource(R.drawable.shape_solid_orange_4dp);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            helper.getView(R.id.ll_city).setBackgroundResource(R.drawable.tv_stroke_gray_shape_corner_4dp);
            textView.setTextColor(mContext.getResources().getColor(R.color.text_gray_999));
        }

    }
}
