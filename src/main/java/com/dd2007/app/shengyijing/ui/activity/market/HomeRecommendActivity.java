/*
 * Switches between an apply pane and a record pane in one container. Both header tabs go through
 * onViewClicked, and checkState drives the tab colours. The activity listens on the default
 * EventBus so that a "marketRefresh" string moves to the record pane. It hands three kinds of
 * returned lists to the apply pane. No listener is set on the bound right header text in this
 * class.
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
import com.dd2007.app.shengyijing.ui.fragment.market.HomeRecommendApplyFragment;
import com.dd2007.app.shengyijing.ui.fragment.market.HomeRecommendRecordFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeRecommendActivity extends BaseActivity {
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
     * 0 selects the apply tab and 1 the record tab; the initial 1 is replaced when
     * initUiAndListener clicks apply.
     */
    private int checkState = 1;
    /**
     * mFragCached holds the pane on show, so a switch hides only that pane.
     */
    private Fragment mFragRecord, mFragCached = null;
    private FragmentManager fragmentManager;
    private HomeRecommendApplyFragment mFragApply;

    @Override
    protected int initContentView() {
        // Registering twice would make EventBus throw, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_market_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the registration, so the bus stops delivering to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupRefresh(String key) {
        // Any String posted on the default bus reaches this method on the main thread; only
        // "marketRefresh" switches to the record pane.
        if (key.equals("marketRefresh")) {
            tvRecord.performClick();
        }
    }

    @Override
    protected void initUiAndListener() {
        setTitle("首页推荐");
        // Opens on the apply pane by running the tab's click listener, which requires tvApply to
        // be bound already.
        tvApply.performClick();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_apply, R.id.tv_record})
    public void onViewClicked(View view) {
        // The manager and the tag lookups are set up lazily on the first switch only.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
            // Fragments restored with the activity are reused rather than added again.
            mFragApply = (HomeRecommendApplyFragment) fragmentManager.findFragmentByTag("TAB_APPLY");
            mFragRecord = fragmentManager.findFragmentByTag("TAB_RECORD");
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // With no cached pane yet, both restored panes are hidden if present, so only the chosen
        // one ends up visible. For example, tapping record first adds record and caches it, and a
        // later tap on apply hides record before adding apply.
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
                    mFragApply = HomeRecommendApplyFragment.newInstance("");
                    transaction.add(R.id.fl_replace, mFragApply, "TAB_APPLY");
                } else {
                    transaction.show(mFragApply);
                }
                mFragCached = mFragApply;
                break;
            case R.id.tv_record:
                checkState = 1;
                setClickState();
                // The record pane is created only on its first selection and then shown on later
                // taps, so its state persists between switches.
                if (mFragRecord == null) {
                    mFragRecord = HomeRecommendRecordFragment.newInstance("");
                    transaction.add(R.id.fl_replace, mFragRecord, "TAB_RECORD");
                } else {
                    transaction.show(mFragRecord);
                }
                mFragCached = mFragRecord;
                break;
        }
        // This avoids an exception if state was already saved, at the cost of the change possibly
        // being lost.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Paints the selected tab's text and underline in main_color and the other tab's in black and
     * white; checkState 0 highlights tvApply and viewBottomLeft.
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
        // Results without data are ignored whatever the resultCode.
        if (data == null)
            return;
        switch (requestCode) {
            // Each request code maps to its own extra key and setter on the apply pane, which must
            // already exist.
            case 10001:
                List itemBeans = (List) data.getSerializableExtra("itemBeans");
                mFragApply.setMarketItems(itemBeans);
                break;
            case 10002:
                List SkuListBeans = (List) data.getSerializableExtra("SkuListBeans");
                mFragApply.setMarketItemSkuList(SkuListBeans);
                break;
            // This third code passes the "MarketProjectBeans" list to the apply pane.
            case 10003:
                List MarketProjectBeans = (List) data.getSerializableExtra("MarketProjectBeans");
                mFragApply.setMarketProjectList(MarketProjectBeans);
                break;
        }
    }
}
