/*
 * Binds AdPlaceBean rows for ad sites: project picture, house type and name, type name, coverage
 * population and an optional distance. Null text fields become empty strings. The adapter only
 * reads item.isSelected. Taps on ll_select, cb_put_item and ll_start_info are reported through the
 * child-click listener for the page to handle.
 */
package com.dd2007.app.shengyijing.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.AdPlaceBean;
import com.dd2007.app.shengyijing.utils.StringUtil;
import com.dd2007.app.shengyijing.utils.glide.GlideLoader;

/**
 * 广告投放地点列表。带勾选框时（默认）ll_select / cb_put_item 切换选中，ll_start_info 打开详情；
 * new AdVAdapter(false) 不显示勾选框。
 */
public class AdVAdapter extends BaseQuickAdapter<AdPlaceBean, BaseViewHolder> {
    private final boolean showCheck;

    public AdVAdapter() {
        this(true);
    }

    public AdVAdapter(boolean showCheck) {
        super(R.layout.listitem_adv, null);
        this.showCheck = showCheck;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdPlaceBean item) {
        ImageView imageView = helper.getView(R.id.iv_projectPicture);
        GlideLoader.loadWithoutPlaceHolder(item.projectPicture, helper.itemView.getContext(), imageView);
        helper.setText(R.id.tv_houseType, item.houseType == null ? "" : item.houseType)
                .setText(R.id.tv_houseName, item.houseName == null ? "" : item.houseName)
                .setText(R.id.tv_typeName, item.typeName == null ? "" : item.typeName)
                .setText(R.id.tv_coveragePopulation, "覆盖人群：" + item.coveragePopulation + "人")
                .setText(R.id.tv_distance, StringUtil.checkStr(item.distance) ? "距您" + showDistance(item.distance) : "");

        View llSelect = helper.getView(R.id.ll_select);
        CheckBox checkBox = helper.getView(R.id.cb_put_item);
        llSelect.setVisibility(showCheck ? View.VISIBLE : View.GONE);
        // Set on every bind so a recycled row shows this item's state, even when the box is
        // hidden.
        checkBox.setChecked(item.isSelected);
        if (showCheck) {
            // Select targets are registered only in check mode, so without the box only
            // ll_start_info reports clicks.
            helper.addOnClickListener(R.id.ll_select, R.id.cb_put_item);
        }
        helper.addOnClickListener(R.id.ll_start_info);
    }

    /**
     * Metres below 1000 ("999米"), else km with one truncated decimal left out when zero ("2.3公里", "3公里").
     */
    private static String showDistance(String distanceStr) {
        // The cast drops the fraction: "1234.9" becomes 1234, then 234 / 100 gives tenth 2 and the
        // text "1.2公里"; 3050 gives tenth 0 and "3公里"; 999.9 stays "999米". A non-numeric string
        // makes parseDouble throw.
        int distance = (int) Double.parseDouble(distanceStr);
        if (distance < 1000) {
            return distance + "米";
        }
        int tenth = (distance % 1000) / 100;
        return (distance / 1000) + (tenth != 0 ? "." + tenth : "") + "公里";
    }
}
