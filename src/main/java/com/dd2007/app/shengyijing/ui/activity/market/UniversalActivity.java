/*
 * Shows a two-tab screen whose tabs are the apply fragment and the record fragment, both placed in
 * R.id.fl_replace. Tabs switch by hiding the visible fragment and then showing or adding the
 * other, so each fragment is created once and then kept. The activity listens on EventBus from
 * initContentView until onDestroy. A "marketRefresh" string event moves it to the record tab.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.fragment.market.UniversalApplyFragment;
import com.dd2007.app.shengyijing.ui.fragment.market.UniversalRecordFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 万能活动：包含申请活动和活动记录
 */
public class UniversalActivity extends BaseActivity {

    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.view_bottom_left)
    View viewBottomLeft;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.view_bottom_right)
    View viewBottomRight;

    /**
     * 0 means the apply tab is selected and 1 means the record tab; setClickState reads it, and
     * every tab click sets it before calling setClickState.
     */
    private int checkState = 1;
    private FragmentManager fragmentManager;
    private Fragment mFragApply;
    private Fragment mFragRecord;
    /**
     * The fragment currently visible, which the next tab switch hides first.
     */
    private Fragment mFragCached = null;

    @Override
    protected int initContentView() {
        // EventBus rejects a second register call for the same subscriber, so registration only
        // happens when it is not already in place.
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

    /**
     * UniversalApplyActivity posts this string after a successful submit; running on the main
     * thread lets it click the record tab directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupRefresh(String s) {
        if (s.equals("marketRefresh")) {
            tvRecord.performClick();
        }
    }

    @Override
    protected void initUiAndListener() {
        setTitle("活动");
        // Sends the first selection through onViewClicked, so the apply fragment is created there
        // and the tab colours are set.
        tvApply.performClick();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_apply, R.id.tv_record})
    public void onViewClicked(View view) {
        // The first click sets this up. A fragment that the FragmentManager restored is found by
        // its tag and reused instead of being added again. The record fragment is assumed to be
        // the visible one, so it is hidden.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
            mFragApply = fragmentManager.findFragmentByTag("TAB_APPLY");
            mFragRecord = fragmentManager.findFragmentByTag("TAB_RECORD");
            mFragCached = mFragRecord;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (mFragCached != null) {
            ft.hide(mFragCached);
        }
        switch (view.getId()) {
            case R.id.tv_apply://申请活动
                checkState = 0;
                setClickState();
                // A fragment is added with its tag only on its first visit; after that it is just
                // shown again.
                if (mFragApply == null) {
                    mFragApply = UniversalApplyFragment.newInstance("");
                    ft.add(R.id.fl_replace, mFragApply, "TAB_APPLY");
                } else {
                    ft.show(mFragApply);
                }
                mFragCached = mFragApply;
                break;
            case R.id.tv_record://活动记录
                checkState = 1;
                setClickState();
                if (mFragRecord == null) {
                    mFragRecord = UniversalRecordFragment.newInstance("");
                    ft.add(R.id.fl_replace, mFragRecord, "TAB_RECORD");
                } else {
                    ft.show(mFragRecord);
                }
                mFragCached = mFragRecord;
                break;
        }
        // The commit still goes through if the click arrives after state was saved, but that
        // change may not survive recreation.
        ft.commitAllowingStateLoss();
    }

    /**
     * The selected tab gets main_color for its text and underline; the other tab gets
     * text_black_333 text and a white underline.
     */
    private void setClickState() {
        tvApply.setTextColor(checkState == 0 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.text_black_333));
        viewBottomLeft.setBackgroundColor(checkState == 0 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.white_color));
        tvRecord.setTextColor(checkState == 1 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.text_black_333));
        viewBottomRight.setBackgroundColor(checkState == 1 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.white_color));
    }
}
