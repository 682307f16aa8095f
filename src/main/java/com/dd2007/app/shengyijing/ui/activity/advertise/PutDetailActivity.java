/*
 * A two-tab screen that hosts MatterFragment and MatterRuleFragment in R.id.fl_replace, both built
 * from the AdMaterielInfoBean passed under "adBean". initUiAndListener chooses the first tab from
 * the "index" extra by simulating a tab click. onViewClicked hides the visible fragment, adds or
 * shows the chosen one, and recolours the tab headers. onActivityResult turns a returned house
 * selection into AdPlaceBean items for the rule fragment.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.AdPlaceBean;
import com.dd2007.app.shengyijing.bean.advertisement.AdMaterielInfoBean;
import com.dd2007.app.shengyijing.bean.advertisement.LaunchHouseBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.fragment.advertise.MatterFragment;
import com.dd2007.app.shengyijing.ui.fragment.advertise.MatterRuleFragment;

import java.util.ArrayList;
import java.util.List;

public class PutDetailActivity extends BaseActivity {

    private FragmentManager fragmentManager;
    /**
     * Both fragments are created lazily on their first tab click, or recovered by tag from the
     * fragment manager.
     */
    private Fragment mFragMatter;
    private MatterRuleFragment mFragRule;
    /**
     * Holds the fragment that is currently visible, so the next switch hides only that one.
     */
    private Fragment mFragCached = null;
    @BindView(R.id.tv_matter)
    TextView tvMatter;
    @BindView(R.id.view_bottom_left)
    View viewBottomLeft;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.view_bottom_right)
    View viewBottomRight;
    /**
     * 0 means the material tab and 1 means the rule tab. setClickState reads it to colour the
     * headers.
     */
    private int checkState = 1;
    AdMaterielInfoBean adBean;

    @Override
    protected int initContentView() {
        return R.layout.activity_put_detail;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("投放详情");

        adBean = (AdMaterielInfoBean) getIntent().getSerializableExtra("adBean");

        // "1" opens the rule tab, and any other value opens the material tab. The "index" extra
        // must be present because it is dereferenced directly.
        if (getIntent().getStringExtra("index").equals("1")) {
            tvRule.performClick();
        } else {
            tvMatter.performClick();
        }
    }


    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_matter, R.id.tv_rule})
    public void onViewClicked(View view) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // Looking fragments up by tag reuses instances the manager already holds, for example
        // after recreation, instead of adding duplicates into the same container.
        if (mFragMatter == null) {
            mFragMatter = fragmentManager.findFragmentByTag("TAB_MATTER");
        }
        if (mFragRule == null) {
            mFragRule = (MatterRuleFragment) fragmentManager.findFragmentByTag("TAB_MATTER_RULE");
        }
        // With no cached fragment (the first click, or after recreation), every fragment found by
        // tag is hidden so that only the selected one ends up visible.
        if (mFragCached != null) {
            beginTransaction.hide(mFragCached);
        } else {
            if (mFragMatter != null) {
                beginTransaction.hide(mFragMatter);
            }
            if (mFragRule != null) {
                beginTransaction.hide(mFragRule);
            }
        }
        switch (view.getId()) {
            case R.id.tv_matter:
                checkState = 0;
                setClickState();

                // The first visit adds the fragment under its tag so later lookups find it. Later
                // visits just show the hidden instance.
                if (mFragMatter == null) {
                    mFragMatter = MatterFragment.newInstance(adBean);
                    beginTransaction.add(R.id.fl_replace, mFragMatter, "TAB_MATTER");
                } else {
                    beginTransaction.show(mFragMatter);
                }
                mFragCached = mFragMatter;
                break;
            case R.id.tv_rule:
                checkState = 1;
                setClickState();

                if (mFragRule == null) {
                    mFragRule = MatterRuleFragment.newInstance(adBean);
                    beginTransaction.add(R.id.fl_replace, mFragRule, "TAB_MATTER_RULE");
                } else {
                    beginTransaction.show(mFragRule);
                }
                mFragCached = mFragRule;
                break;
        }
        // commitAllowingStateLoss lets a tab switch go through even after the activity's state has
        // been saved. The cost is that such a switch may not survive a state restore.
        beginTransaction.commitAllowingStateLoss();
    }

    private void setClickState() {
        // The selected tab gets main_color for both its text and underline. The other tab gets
        // text_black_333 text and a white underline.
        tvMatter.setTextColor(checkState == 0 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.text_black_333));
        viewBottomLeft.setBackgroundColor(checkState == 0 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.white_color));
        tvRule.setTextColor(checkState == 1 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.text_black_333));
        viewBottomRight.setBackgroundColor(checkState == 1 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.white_color));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-null result Intent is treated as a house selection, whatever its request or
        // result code.
        if (data != null) {
            List<LaunchHouseBean.ListBean> selHouseList = (List<LaunchHouseBean.ListBean>) data.getSerializableExtra("LaunchHouseBean");

            List<AdPlaceBean> listBeans = new ArrayList<>();
            // Each selected house is copied field by field into a new AdPlaceBean. An empty
            // selection produces an empty list that is still passed to the rule fragment.
            for (int i = 0; i < selHouseList.size(); i++) {
                LaunchHouseBean.ListBean listBean = selHouseList.get(i);

                AdPlaceBean adPlaceBean = new AdPlaceBean();
                adPlaceBean.houseName = listBean.getHouseName();
                adPlaceBean.sysAreaId = listBean.getSysAreaId();
                adPlaceBean.duration = listBean.getDuration();
                adPlaceBean.houseId = listBean.getHouseId();
                adPlaceBean.address = listBean.getAddress();
                adPlaceBean.priceId = listBean.getPriceId();
                adPlaceBean.price = listBean.getPrice();
                adPlaceBean.consumptionType = listBean.getConsumptionType();
                listBeans.add(adPlaceBean);
            }

            // mFragRule exists here only if the rule tab has been opened or was recovered by tag.
            mFragRule.setAdPlaceBeans(listBeans);
        }
    }
}
