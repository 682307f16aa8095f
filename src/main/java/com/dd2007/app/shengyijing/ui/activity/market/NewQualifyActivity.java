/*
 * Hosts two tabs in fl_replace: an apply form (NewQualifyApplyFragment) and an apply-record list
 * (NewQualifyRecordFragment). Switching hides the current fragment and then adds or shows the
 * other, so each fragment is created once and kept; after recreation they are found again by tag.
 * The activity registers with EventBus when its layout id is requested, and a "marketRefresh"
 * string event switches it to the record tab. Results for request codes 10001 and 10002 are passed
 * into the apply fragment.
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
import com.dd2007.app.shengyijing.ui.fragment.market.NewQualifyApplyFragment;
import com.dd2007.app.shengyijing.ui.fragment.market.NewQualifyRecordFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新人专享
 */
public class NewQualifyActivity extends BaseActivity {

    @BindView(R.id.main_tv_right)
    TextView mainTvRight;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.view_bottom_left)
    View viewBottomLeft;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.view_bottom_right)
    View viewBottomRight;


    /**
     * 0 marks the apply tab and 1 the record tab; setClickState colors the labels and underlines
     * from this value.
     */
    private int checkState = 1;//默认是申请记录
    private FragmentManager fragmentManager;
    /**
     * The fragment currently shown; it is hidden at the start of every tab switch.
     */
    private Fragment mFragCached = null;
    /**
     * Kept as its own type because onActivityResult calls setMarketItems and setMarketItemSkuList
     * on it.
     */
    private NewQualifyApplyFragment mFragApply;
    private Fragment mFragRecord;

    @Override
    protected int initContentView() {
        // The isRegistered check stops repeated calls from registering twice; onDestroy
        // unregisters.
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
        // Any other string posted on the default bus is ignored; performClick runs the same tab
        // switch as a tap and may create the record fragment.
        if (key.equals("marketRefresh")) {//刷新申请记录
            tvRecord.performClick();
        }
    }

    @Override
    protected void initUiAndListener() {
        setTitle("新人专享");
        setTvRight("活动规则");
        // Opens on the apply tab, whatever checkState's default is.
        tvApply.performClick();
    }

    @Override
    protected void initData() {
        mainTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ActivityRulesActivity.class);
            }
        });
    }

    @OnClick({R.id.tv_apply, R.id.tv_record})
    public void onViewClicked(View view) {
        // Only on the first call: picks up fragments restored under their tags, and treats the
        // visible record fragment, or else the apply fragment, as the one shown.
        if (null == fragmentManager) {
            fragmentManager = getSupportFragmentManager();
            mFragApply = (NewQualifyApplyFragment) fragmentManager.findFragmentByTag("TAB_APPLY");
            mFragRecord = fragmentManager.findFragmentByTag("TAB_RECORD");
            mFragCached = (null != mFragRecord && !mFragRecord.isHidden()) ? mFragRecord : mFragApply;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Because the current fragment is hidden first, tapping the active tab hides and re-shows
        // the same fragment in one transaction.
        if (null != mFragCached) {
            ft.hide(mFragCached);
        }
        switch (view.getId()) {
            case R.id.tv_apply://立即申请
                checkState = 0;
                setClickState();
                if (null == mFragApply) {
                    mFragApply = NewQualifyApplyFragment.newInstance("");
                    ft.add(R.id.fl_replace, mFragApply, "TAB_APPLY");
                } else {
                    ft.show(mFragApply);
                }
                mFragCached = mFragApply;
                break;
            case R.id.tv_record://申请记录
                checkState = 1;
                setClickState();
                if (null == mFragRecord) {
                    mFragRecord = NewQualifyRecordFragment.newInstance("0");
                    ft.add(R.id.fl_replace, mFragRecord, "TAB_RECORD");
                } else {
                    ft.show(mFragRecord);
                }
                mFragCached = mFragRecord;
                break;
        }
        // commitAllowingStateLoss lets the switch go ahead even after state is saved, but such a
        // change can be lost on restore.
        ft.commitAllowingStateLoss();
    }

    //设置点击状态
    private void setClickState() {
        // The selected tab gets main_color text and underline; the other gets dark text and a
        // white underline.
        tvApply.setTextColor(checkState == 0 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.text_black_333));
        viewBottomLeft.setBackgroundColor(checkState == 0 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.white_color));
        tvRecord.setTextColor(checkState == 1 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.text_black_333));
        viewBottomRight.setBackgroundColor(checkState == 1 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.white_color));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            switch (requestCode) {
                case 10001:
                    // 10001 carries itemBeans and 10002 carries SkuListBeans; each is cast to a
                    // raw List and handed to the apply fragment.
                    List itemBeans = (List) data.getSerializableExtra("itemBeans");
                    mFragApply.setMarketItems(itemBeans);
                    break;
                case 10002:
                    List skuListBeans = (List) data.getSerializableExtra("SkuListBeans");
                    mFragApply.setMarketItemSkuList(skuListBeans);
                    break;
            }
        }
    }
}
