/*
 * Lets the user choose delivery areas for express orders: either nationwide, or any set of cities
 * grouped by province. The province list comes from queryProvince. Province clicks set
 * provincePosition, and showCities lists that province's cities with their ticks read from the
 * selected map. City clicks add or remove ids in selected, and refreshProvinceNames updates the
 * per-province counts. Saving returns either one nationwide entry or the ticked cities.
 */
package com.dd2007.app.shengyijing.ui.activity.store;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.ProvinceListBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.T;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 快递订单配送区域：全国，或按省份勾选城市（可多选）。
 * extra "data"：上次选择的 ArrayList<AreaDataBean>（可为空）。
 * 以结果码 DELIVERY_AREA_CODE 返回 "data"：全国时只有一项 areaId "0"，否则为勾选的城市。
 */
public class ChooseMailLocationActivity extends BaseActivity {
    /** 调用方的请求码，同时作结果码 */
    private static final int DELIVERY_AREA_CODE = 1006;
    /**
     * The areaId that marks nationwide. It is recognised on input when it is the first entry's id,
     * and written on output as the only entry.
     */
    private static final String NATIONWIDE_ID = "0";

    @BindView(R.id.cb_nationwide)
    CheckBox cbNationwide;
    @BindView(R.id.lv_province)
    ListView lvProvince;
    @BindView(R.id.lv_city)
    ListView lvCity;

    /**
     * The province list as loaded. provinceNames holds its display labels at the same indexes,
     * which is how a province row maps back to a province.
     */
    private final List<ProvinceListBean.DataBean> provinces = new ArrayList<>();
    private final List<String> provinceNames = new ArrayList<>();
    /**
     * Labels for the current province's cities, in the order of its areaData, so a city row index
     * is also an areaData index.
     */
    private final List<String> cityNames = new ArrayList<>();
    private ArrayAdapter<String> provinceAdapter;
    private ArrayAdapter<String> cityAdapter;
    /** 已勾选的城市，按 areaId */
    private final Map<String, ProvinceListBean.DataBean.AreaDataBean> selected = new LinkedHashMap<>();
    /**
     * -1 means no province is chosen yet. It becomes 0 once provinces load.
     */
    private int provincePosition = -1;

    @Override
    protected int initContentView() {
        return R.layout.activity_choose_mail_location;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("配送区域");
        ArrayList<ProvinceListBean.DataBean.AreaDataBean> lastData =
                (ArrayList<ProvinceListBean.DataBean.AreaDataBean>) getIntent().getSerializableExtra("data");
        // Nationwide when there is no earlier data, the list is empty, or its first id is "0". For
        // example, [{areaId "0"}] yields nationwide with nothing in selected.
        boolean nationwide = lastData == null || lastData.isEmpty() || NATIONWIDE_ID.equals(lastData.get(0).getAreaId());
        if (!nationwide) {
            for (ProvinceListBean.DataBean.AreaDataBean bean : lastData) {
                // Earlier cities are put into selected by id, so they show as ticked once the
                // provinces load.
                selected.put(bean.getAreaId(), bean);
            }
        }
        // Set before the listener is attached, so this call does not clear the prefilled
        // selection.
        cbNationwide.setChecked(nationwide);

        // The activated layout highlights the one chosen province, and the multiple-choice layout
        // draws a checkmark on each city.
        provinceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1, provinceNames);
        lvProvince.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvProvince.setAdapter(provinceAdapter);
        cityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, cityNames);
        lvCity.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lvCity.setAdapter(cityAdapter);

        cbNationwide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 全国与按城市选择互斥
                if (isChecked) {
                    // Ticking nationwide empties selected and redraws the counts and ticks.
                    // Unticking it changes nothing, so the selection stays empty until cities are
                    // picked.
                    selected.clear();
                    refreshProvinceNames();
                    showCities();
                }
            }
        });
        lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                provincePosition = position;
                showCities();
            }
        });
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In multiple-choice mode the ListView toggles the row's checked state before
                // calling this listener, so isItemChecked already shows the new state.
                ProvinceListBean.DataBean.AreaDataBean city = provinces.get(provincePosition).getAreaData().get(position);
                if (lvCity.isItemChecked(position)) {
                    selected.put(city.getAreaId(), city);
                    // Picking a city unticks nationwide. Its listener ignores an untick, so
                    // selected is kept.
                    cbNationwide.setChecked(false);
                } else {
                    selected.remove(city.getAreaId());
                }
                refreshProvinceNames();
            }
        });
    }

    @Override
    protected void initData() {
        queryProvince();
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // Nationwide is checked first, so any cities still in selected are not returned while it
        // is ticked.
        ArrayList<ProvinceListBean.DataBean.AreaDataBean> result = new ArrayList<>();
        if (cbNationwide.isChecked()) {
            ProvinceListBean.DataBean.AreaDataBean all = new ProvinceListBean.DataBean.AreaDataBean();
            all.setAreaId(NATIONWIDE_ID);
            all.setAreaName("全国");
            result.add(all);
        } else {
            // LinkedHashMap returns the cities in the order they were first ticked.
            result.addAll(selected.values());
        }
        // This is only reached when nationwide is off and no city is ticked.
        if (result.isEmpty()) {
            T.showShort("请选择配送区域");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("data", result);
        // The result code is the same constant as the request code.
        setResult(DELIVERY_AREA_CODE, intent);
        finish();
    }

    /**
     * 省份名后显示已勾选城市数，如 "江苏省(2)"
     */
    private void refreshProvinceNames() {
        // Counts only this province's cities that are present in selected. An id in selected that
        // matches no loaded city adds to no count.
        provinceNames.clear();
        for (ProvinceListBean.DataBean province : provinces) {
            int count = 0;
            if (province.getAreaData() != null) {
                for (ProvinceListBean.DataBean.AreaDataBean city : province.getAreaData()) {
                    if (selected.containsKey(city.getAreaId())) {
                        count++;
                    }
                }
            }
            provinceNames.add(count > 0 ? province.getAreaName() + "(" + count + ")" : province.getAreaName());
        }
        provinceAdapter.notifyDataSetChanged();
    }

    /**
     * 右侧显示当前省份的城市及勾选状态
     */
    private void showCities() {
        cityNames.clear();
        // Earlier ticks are cleared first. Otherwise checked state, which is kept by position,
        // would carry over to the same rows of another province.
        lvCity.clearChoices();
        List<ProvinceListBean.DataBean.AreaDataBean> cities = null;
        // With -1 or an index past the list, the city list is shown empty.
        if (provincePosition >= 0 && provincePosition < provinces.size()) {
            cities = provinces.get(provincePosition).getAreaData();
        }
        if (cities != null) {
            for (ProvinceListBean.DataBean.AreaDataBean city : cities) {
                cityNames.add(city.getAreaName());
            }
        }
        // The new names are published, and then each row's tick is set by index from selected.
        cityAdapter.notifyDataSetChanged();
        if (cities != null) {
            for (int i = 0; i < cities.size(); i++) {
                lvCity.setItemChecked(i, selected.containsKey(cities.get(i).getAreaId()));
            }
        }
    }

    private void queryProvince() {
        loading.showWithStatus("加载中");
        addSubscription(App.getmApi().queryProvince(new HttpSubscriber<ProvinceListBean>() {
            @Override
            public void onFinished() {
                loading.dismiss();
            }

            @Override
            public void onNext(ProvinceListBean bean) {
                if (bean == null) {
                    return;
                }
                // When state is false, the server message is shown and the current lists are kept.
                if (!bean.isState()) {
                    T.showShort(bean.getMsg());
                    return;
                }
                // Replaces the whole list, so positions held from an older list no longer apply.
                provinces.clear();
                if (bean.getData() != null) {
                    provinces.addAll(bean.getData());
                }
                // Recomputes the labels so that prefilled cities show their counts as soon as the
                // data arrives.
                refreshProvinceNames();
                if (!provinces.isEmpty()) {
                    // The first province is chosen and highlighted, so the city list is filled
                    // straight away.
                    provincePosition = 0;
                    lvProvince.setItemChecked(0, true);
                }
                showCities();
            }
        }));
    }
}
