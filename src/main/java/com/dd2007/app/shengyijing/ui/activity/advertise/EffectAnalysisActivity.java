/*
 * Hosts two tabs, statistics and record, as fragments shown inside fl_replace, and opens
 * EffectScreenActivity to filter them. initUiAndListener reads the "adBean" extra, marks every
 * place in its house list as selected, and opens the statistics tab through a programmatic click.
 * onViewClicked creates each fragment on first use and afterwards only hides and shows them.
 * Filter results come back through onActivityResult, which replaces the ad's place list and passes
 * the request into any fragment already created.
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
import com.dd2007.app.shengyijing.bean.request.AssetScreenRequest;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.fragment.advertise.PutRecordFragment;
import com.dd2007.app.shengyijing.ui.fragment.advertise.PutStatisticsFragment;

import java.util.List;

/**
 * 效果分析
 */

public class EffectAnalysisActivity extends BaseActivity {

    @BindView(R.id.tv_statistics)
    TextView tvStatistics;
    @BindView(R.id.view_bottom_left)
    View viewBottomLeft;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.view_bottom_right)
    View viewBottomRight;

    /**
     * 0 means the statistics tab and 1 means the record tab. Only setClickState reads it.
     */
    private int checkState = 0;
    AdMaterielInfoBean adBean;//广告内容
    private FragmentManager fragmentManager;
    /**
     * The fragment currently visible, which gets hidden at the next tab switch.
     */
    private Fragment mFragCached = null;
    private PutStatisticsFragment mFragStatistics;
    private PutRecordFragment mFragRecord;
    /**
     * Stays null until the first filter result, so fragments created before then receive null.
     */
    AssetScreenRequest screenRequest;//筛选条件

    @Override
    protected void initUiAndListener() {
        setTitle("效果分析");
        setTvRight("筛选");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EffectAnalysisActivity.this, EffectScreenActivity.class);
                intent.putExtra("adBean", adBean);
                // Passes the ad, including its places' selection flags, so the filter screen opens
                // with the current choices.
                startActivityForResult(intent, 10001);
            }
        });
        //广告内容
        adBean = (AdMaterielInfoBean) getIntent().getSerializableExtra("adBean");
        List<AdPlaceBean> houseAllData = adBean.houseAllData;
        // With no place list, the method returns before the first tab is shown. No fragment
        // appears until a tab is tapped.
        if (houseAllData == null) {
            return;
        }
        for (int i = 0; i < houseAllData.size(); i++) {
            houseAllData.get(i).isSelected = true;
        }
        // Runs through the bound click listener into onViewClicked, which selects and shows the
        // statistics tab.
        tvStatistics.performClick();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_effect_analysis;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The update runs only when an intent comes back. Leaving the filter screen without
        // setResult delivers null data.
        if (data != null) {
            screenRequest = (AssetScreenRequest) data.getSerializableExtra("effectScreen");
            // Stores the returned places and their flags on the ad, so the next filter screen
            // starts from them.
            this.adBean.houseAllData = screenRequest.getData();
            if (mFragStatistics != null) {
                mFragStatistics.setScreenRequest(screenRequest);
            }
            if (mFragRecord != null) {
                mFragRecord.setScreenRequest(screenRequest);
            }
        }
    }

    @OnClick({R.id.tv_statistics, R.id.tv_record})
    public void onViewClicked(View view) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Looking fragments up by tag reuses instances the FragmentManager restored after
        // recreation instead of adding duplicates.
        if (mFragStatistics == null) {
            mFragStatistics = (PutStatisticsFragment) fragmentManager.findFragmentByTag("TAB_MATTER");
        }
        if (mFragRecord == null) {
            mFragRecord = (PutRecordFragment) fragmentManager.findFragmentByTag("TAB_MATTER_RULE");
        }
        // Before any tab has been shown, mFragCached is null, so any restored fragments are hidden
        // instead.
        if (mFragCached != null) {
            transaction.hide(mFragCached);
        } else {
            if (mFragStatistics != null) {
                transaction.hide(mFragStatistics);
            }
            if (mFragRecord != null) {
                transaction.hide(mFragRecord);
            }
        }
        switch (view.getId()) {
            case R.id.tv_statistics:
                checkState = 0;
                setClickState();
                if (mFragStatistics == null) {
                    mFragStatistics = PutStatisticsFragment.newInstance(adBean, screenRequest);
                    transaction.add(R.id.fl_replace, mFragStatistics, "TAB_MATTER");
                } else {
                    transaction.show(mFragStatistics);
                }
                mFragCached = mFragStatistics;
                break;

            case R.id.tv_record:
                checkState = 1;
                setClickState();
                if (mFragRecord == null) {
                    mFragRecord = PutRecordFragment.newInstance(adBean, screenRequest);
                    transaction.add(R.id.fl_replace, mFragRecord, "TAB_MATTER_RULE");
                } else {
                    transaction.show(mFragRecord);
                }
                mFragCached = mFragRecord;
                break;
        }
        // Allows the switch to commit even after state has been saved, at the cost that this
        // change may not survive a restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Colours the selected tab's text and underline with main_color and resets the other tab,
     * based on checkState.
     */
    private void setClickState() {
        tvStatistics.setTextColor(checkState == 0 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.text_black_333));
        viewBottomLeft.setBackgroundColor(checkState == 0 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.white_color));
        tvRecord.setTextColor(checkState == 1 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.text_black_333));
        viewBottomRight.setBackgroundColor(checkState == 1 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.white_color));
    }
}
