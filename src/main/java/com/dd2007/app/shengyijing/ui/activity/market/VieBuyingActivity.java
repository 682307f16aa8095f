/*
 * Hosts the flash-sale screen as two tabs, an apply form and a record list, each a fragment shown
 * inside fl_replace. Every tab change goes through onViewClicked, whether it comes from a user tap
 * or from performClick at startup or on an EventBus message. That method hides the fragment held
 * in mFragCached, shows or adds the chosen one and repaints the tab headers from checkState.
 * Results for request codes 10001 and 10002 go to the apply fragment, so that fragment must exist
 * before such a result arrives.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.MarketItemBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.fragment.market.VieBuyApplyFragment;
import com.dd2007.app.shengyijing.ui.fragment.market.VieBuyRecordFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 限时抢购
 */
public class VieBuyingActivity extends BaseActivity {

    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.view_bottom_left)
    View viewBottomLeft;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.view_bottom_right)
    View viewBottomRight;

    private int checkState = 1;
    private VieBuyApplyFragment mFragApply;

    private FragmentManager fragmentManager;
    private Fragment mFragRecord, mFragCached = null;
    @BindView(R.id.main_tv_right)
    TextView mainTvRight;

    @Override
    protected int initContentView() {
        // Registration happens here because this runs before the view is built. The isRegistered
        // check prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_market_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupRefresh(String message) {
        // Any other string posted on the bus is ignored. On "marketRefresh" the record tab is
        // selected through the same path as a user tap.
        if (message.equals("marketRefresh")) {
            tvRecord.performClick();
        }
    }

    @Override
    protected void initUiAndListener() {
        setTitle("限时抢购");
        setTvRight("活动规则");
        // The screen opens on the apply tab. The click sets checkState to 0, so its initial value
        // of 1 is overwritten before it is ever drawn.
        tvApply.performClick();
    }


    @Override
    protected void initData() {
        mainTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ActivityRulesActivity.class);
            }
        });
    }

    @OnClick({R.id.tv_apply, R.id.tv_record})
    public void onViewClicked(View view) {
        // On the first tap the fragments are looked up by tag, so after the activity is recreated
        // the restored fragments are reused rather than added again. mFragCached becomes the apply
        // fragment if it exists and is visible; otherwise it becomes the record fragment, which is
        // null when neither was restored.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
            mFragApply = (VieBuyApplyFragment) fragmentManager.findFragmentByTag("TAB_APPLY");
            mFragRecord = fragmentManager.findFragmentByTag("TAB_RECORD");
            mFragCached = mFragApply != null && !mFragApply.isHidden() ? mFragApply : mFragRecord;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding instead of replacing keeps both fragments and their state alive. Only the
        // fragment currently shown is hidden.
        if (mFragCached != null) {
            transaction.hide(mFragCached);
        }
        switch (view.getId()) {
            case R.id.tv_apply:
                checkState = 0;
                setClickState();
                // A fragment is added only once, under its tag. Later taps on the same tab just
                // show it.
                if (mFragApply == null) {
                    mFragApply = VieBuyApplyFragment.newInstance("");
                    transaction.add(R.id.fl_replace, mFragApply, "TAB_APPLY");
                } else {
                    transaction.show(mFragApply);
                }
                mFragCached = mFragApply;
                break;
            case R.id.tv_record:
                checkState = 1;
                setClickState();
                if (mFragRecord == null) {
                    mFragRecord = VieBuyRecordFragment.newInstance("0");
                    transaction.add(R.id.fl_replace, mFragRecord, "TAB_RECORD");
                } else {
                    transaction.show(mFragRecord);
                }
                mFragCached = mFragRecord;
                break;
        }
        // This permits the commit even after the activity has saved its state, but the tab change
        // may then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    private void setClickState() {
        // Both headers are repainted on every call. The selected tab gets main_color text and
        // underline, and the other gets black text and a white underline; with checkState 0,
        // tvApply is the highlighted one.
        tvApply.setTextColor(checkState == 0 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.text_black_333));
        viewBottomLeft.setBackgroundColor(checkState == 0 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.white_color));
        tvRecord.setTextColor(checkState == 1 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.text_black_333));
        viewBottomRight.setBackgroundColor(checkState == 1 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.white_color));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen that closes without a result Intent, for example after Back, leaves the apply
        // fragment unchanged.
        if (data == null) return;
        switch (requestCode) {
            case 10001://添加的项目
                List<MarketItemBean> itemBeans = (List<MarketItemBean>) data.getSerializableExtra("itemBeans");
                mFragApply.setMarketItems(itemBeans);
                break;
            case 10002:
                // This key matches the one VieBuyingEditSkuActivity sets when all its prices pass
                // the check.
                List<MarketItemBean.SkuListBean> SkuListBeans = (List<MarketItemBean.SkuListBean>) data.getSerializableExtra("SkuListBeans");
                mFragApply.setMarketItemSkuList(SkuListBeans);
                break;
        }
    }
}
