/*
 * Lets the user tick places from the ad's house list and optionally pick a start and end date. It
 * returns the result as an AssetScreenRequest under "effectScreen". Submission is refused unless
 * at least one place is selected. Each date picker is limited by the other date once that date is
 * set, and dates are formatted as yyyy-MM-dd.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.ScreenHouseSelectAdapter;
import com.dd2007.app.shengyijing.bean.AdPlaceBean;
import com.dd2007.app.shengyijing.bean.advertisement.AdMaterielInfoBean;
import com.dd2007.app.shengyijing.bean.request.AssetScreenRequest;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.T;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 筛选 效果分析
 */

public class EffectScreenActivity extends BaseActivity {
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cb_put_choose)
    CheckBox cbPutChoose;
    AdMaterielInfoBean adBean;//广告内容
    private ScreenHouseSelectAdapter selectAdapter;
    /**
     * Each date stays null until picked, and an unpicked date leaves the matching request time
     * unset.
     */
    private Date startDate, endDate;

    @Override
    protected void initUiAndListener() {
        setTitle("筛选");
        adBean = (AdMaterielInfoBean) getIntent().getSerializableExtra("adBean");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        selectAdapter = new ScreenHouseSelectAdapter();
        recyclerView.setAdapter(selectAdapter);
        // The adapter works on the place list from the extra, and the same data list is sent back
        // at submission.
        selectAdapter.setNewData(adBean.houseAllData);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_effect_screen;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_endTime, R.id.ll_startTime, R.id.tv_screen, R.id.cb_put_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_startTime:
                showTimePickerView("startTime");
                break;

            case R.id.ll_endTime:
                showTimePickerView("endTime");
                break;

            case R.id.tv_screen:
                List<AdPlaceBean> data = selectAdapter.getData();
                boolean isSelected = false;
                // Scans the whole list; any single selected place passes the check.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelected) {
                        isSelected = true;
                    }
                }
                if (!isSelected) {
                    T.showShort("至少选择一个地点");
                    return;
                }
                AssetScreenRequest request = new AssetScreenRequest();
                // Sends every place, selected or not; the isSelected flags carry the user's
                // choice.
                request.setData(data);
                if (startDate != null) {
                    request.setStartTime(getTime(startDate));
                }
                if (endDate != null) {
                    request.setEndTime(getTime(endDate));
                }
                Intent intent = new Intent();
                intent.putExtra("effectScreen", request);
                setResult(RESULT_OK, intent);
                finish();
                break;

            // The checkbox also reaches this handler through the annotation and needs no action
            // here.
            default:
                break;
        }
    }

    /**
     * 时间选择
     */
    private void showTimePickerView(final String timeType) {
        TimePickerBuilder build = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (timeType.equals("startTime")) {
                    startDate = date;
                    tvStartTime.setText(getTime(date));
                } else {
                    endDate = date;
                    tvEndTime.setText(getTime(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false});
        //如果是结束时间还需要设置可选取的范围（不早于开始时间）
        if (timeType.equals("endTime") && startDate != null) {
            Calendar selectDate = Calendar.getInstance();
            selectDate.setTime(startDate);
            build.setRangDate(selectDate, null);
        } else if (timeType.equals("startTime") && endDate != null) {
            Calendar selectDate = Calendar.getInstance();
            selectDate.setTime(endDate);
            build.setRangDate(null, selectDate);
        }
        build.build()
                .show();
    }

    private String getTime(Date date) {
        // A new formatter is made on each call. The pattern gives zero-padded month and day, with
        // four-digit year, two-digit month and two-digit day joined by hyphens.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @OnClick(R.id.cb_put_choose)
    public void onViewClicked() {
    }
}
