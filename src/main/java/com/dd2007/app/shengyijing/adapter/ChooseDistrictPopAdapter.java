/*
 * Shows place suggestions in a popup and fills each row with an address looked up from the
 * suggestion's coordinates. Every bind creates its own GeoCoder and sends a reverse geocoding
 * request. It also tags the row view with the item, so that the asynchronous answer can check the
 * row still shows that item before writing text into it.
 */
package com.dd2007.app.shengyijing.adapter;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.utils.T;

public class ChooseDistrictPopAdapter extends BaseQuickAdapter<SuggestionResult.SuggestionInfo, BaseViewHolder>{

    public ChooseDistrictPopAdapter() {
        super(R.layout.choose_district_pop_listitem);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuggestionResult.SuggestionInfo item) {
        // The tag is written before the request goes out. The callback compares against it
        // because, by the time the answer arrives, a recycled row may have been rebound to another
        // suggestion.
        helper.itemView.setTag(R.id.tv_location, item);
        // 创建地理编码检索实例
        GeoCoder geoCoder = GeoCoder.newInstance();
        // 设置地理编码检索监听者
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            /**
             * 反地理编码查询结果回调函数
             *
             * @param result 反地理编码查询结果对象
             */
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // Destroyed first, so the coder created for this bind is released on both success
                // and failure.
                geoCoder.destroy();
                if (result == null
                        || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    T.showShort("当前地区无描述");
                    return;
                }
                // Identity check: an answer for an item the row no longer shows is dropped without
                // touching the views.
                if (helper.itemView.getTag(R.id.tv_location) != item) {
                    return;
                }
                // The first line shows the address alone; the detail line shows the address
                // followed directly by the semantic description.
                helper.setText(R.id.tv_location,result.getAddress());
                helper.setText(R.id.tv_details_location,result.getAddress()+result.getSematicDescription());
            }

            /**
             * 地理编码查询结果回调函数
             *
             * @param result 地理编码查询结果对象
             */
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                // Only reverse requests are sent here, so this path just shows a toast on failure
                // and changes no view.
                if (result == null
                        || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    T.showShort("当前地区无描述");
                }
            }
        });
        // 设置反地理编码位置坐标
        ReverseGeoCodeOption op = new ReverseGeoCodeOption();
        op.location(item.getPt());
        // 发起反地理编码请求(经纬度->地址信息)
        geoCoder.reverseGeoCode(op);
    }
}
