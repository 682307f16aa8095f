/*
 * A marketing menu screen whose five entries each open another screen. It loads no data of its own
 * and only sets its title and layout.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.view.View;

import butterknife.OnClick;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseActivity;

public class MarketHomeActivity extends BaseActivity {


    @Override
    protected void initUiAndListener() {
        setTitle("营销");

    }

    /**
     * Three of the targets are named with their full package path because they live in the
     * marketNew package, not in this one.
     */
    @OnClick({R.id.ll_coupon, R.id.ll_vie_buying,R.id.ll_group_booking,R.id.ll_new_qualify,R.id.ll_home_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_coupon:
                //优惠券
                startActivity(CouponManageActivity.class);
                break;
            case R.id.ll_vie_buying:
                //竞拍购
                startActivity(com.dd2007.app.shengyijing.ui.activity.marketNew.VieBuyingActivity.class);
                break;
            case R.id.ll_group_booking:
                //团购
                startActivity(com.dd2007.app.shengyijing.ui.activity.marketNew.GroupBookingActivity.class);
                break;
            case R.id.ll_new_qualify:
                //新人资格
                startActivity(com.dd2007.app.shengyijing.ui.activity.marketNew.NewQualifyActivity.class);
                break;
            case R.id.ll_home_recommend:
                //首页推荐
                startActivity(HomeRecommendActivity.class);
                break;

        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_market_home;
    }

    /**
     * Left empty, because the screen shows only static entries.
     */
    @Override
    protected void initData() {

    }
}
