/*
 * Hosts two panes in one container, an apply pane and a record pane, picked by two header tabs.
 * Both tab clicks go through onViewClicked, which hides the pane on show, adds the chosen pane on
 * first use or else shows it, and recolours the tabs through checkState. A "marketRefresh" String
 * event on the default EventBus switches to the record pane. Lists returned in activity results go
 * to the apply pane, so that pane must exist before such a result arrives.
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
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.fragment.market.GroupBookingApplyFragment;
import com.dd2007.app.shengyijing.ui.fragment.market.GroupBookingRecordFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：组团拼团
 */
public class GroupBookingActivity extends BaseActivity {
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.view_bottom_left)
    View viewBottomLeft;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.view_bottom_right)
    View viewBottomRight;
    @BindView(R.id.main_tv_right)
    TextView mainTvRight;

    /**
     * 0 marks the apply tab and 1 the record tab; the start value is replaced once
     * initUiAndListener clicks the apply tab.
     */
    private int checkState = 1;
    /**
     * mFragCached is the pane now shown, so each switch needs to hide just that one.
     */
    private Fragment mFragRecord, mFragCached = null;
    private FragmentManager fragmentManager;
    private GroupBookingApplyFragment mFragApply;

    @Override
    protected int initContentView() {
        // The guard prevents a second registration, which EventBus rejects with an exception.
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
    public void groupRefresh(String key) {
        // Every String posted on the default bus arrives here on the main thread; only
        // "marketRefresh" acts, by clicking the record tab.
        if (key.equals("marketRefresh")) {
            tvRecord.performClick();
        }
    }

    @Override
    protected void initUiAndListener() {
        setTitle("拼团");
        setTvRight("活动规则");
        // This simulated click shows the apply pane at start through the same listener a tap uses,
        // so tvApply must already be bound.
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
        // The tag lookup runs once, on the first switch, to reuse panes the fragment manager kept
        // across recreation.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
            mFragApply = (GroupBookingApplyFragment) fragmentManager.findFragmentByTag("TAB_APPLY");
            mFragRecord = fragmentManager.findFragmentByTag("TAB_RECORD");
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // On the first switch nothing is cached, so any restored panes are hidden to stop them
        // overlapping. For example, a first tap on apply with nothing restored hides nothing and
        // adds apply. A tap on record then hides apply and adds record, and tapping apply again
        // hides record and shows apply.
        if (mFragCached != null) {
            transaction.hide(mFragCached);
        } else {
            if (mFragApply != null)
                transaction.hide(mFragApply);
            if (mFragRecord != null)
                transaction.hide(mFragRecord);
        }
        switch (view.getId()) {
            case R.id.tv_apply:
                checkState = 0;
                setClickState();
                if (mFragApply == null) {
                    mFragApply = GroupBookingApplyFragment.newInstance("");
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
                    mFragRecord = GroupBookingRecordFragment.newInstance("");
                    transaction.add(R.id.fl_replace, mFragRecord, "TAB_RECORD");
                } else {
                    transaction.show(mFragRecord);
                }
                mFragCached = mFragRecord;
                break;
        }
        // Unlike commit, this does not throw once state is saved, though the switch may then be
        // lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Colours the tab whose index equals checkState; for example, checkState 1 gives tvRecord and
     * the right underline main_color, while the left tab gets black text and a white underline.
     */
    private void setClickState() {
        tvApply.setTextColor(checkState == 0 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.text_black_333));
        viewBottomLeft.setBackgroundColor(checkState == 0 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.white_color));
        tvRecord.setTextColor(checkState == 1 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.text_black_333));
        viewBottomRight.setBackgroundColor(checkState == 1 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.white_color));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of data decides whether to act; resultCode is not consulted.
        if (data == null)
            return;
        switch (requestCode) {
            case 10001:
                // The extra is read as a raw List, and mFragApply must be non-null by this point.
                List itemBeans = (List) data.getSerializableExtra("itemBeans");
                mFragApply.setMarketItems(itemBeans);
                break;
            case 10002:
                List SkuListBeans = (List) data.getSerializableExtra("SkuListBeans");
                mFragApply.setMarketItemSkuList(SkuListBeans);
                break;

        }
    }
}
