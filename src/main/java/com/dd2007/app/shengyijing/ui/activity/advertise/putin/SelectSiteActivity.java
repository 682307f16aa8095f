/*
 * Lets the user pick cities for ad placement. It loads open cities from the API, filtered by the
 * search text, into PutSiteListAdapter as groups keyed by first letter, and CityIndexView scrolls
 * the list to a chosen letter. The selection lives in the select flag of each CityMapBean in the
 * adapter data. sysAreaId (a comma-joined id string) and cityMapBeans (the labels shown in
 * historySelected) are both rebuilt from those flags. Posted EventBus strings and label clicks
 * trigger the rebuilds. Next opens SelectItemActivity, and the LaunchHouseBean list it returns is
 * handed back to this activity's caller.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise.putin;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.PutSiteListAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.advertisement.AdMaterielInfoBean;
import com.dd2007.app.shengyijing.bean.advertisement.QueryOpenCityBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.widget.CityIndexView;
import com.donkingliang.labels.LabelsView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 选择地点
 */

public class SelectSiteActivity extends BaseActivity {

    @BindView(R.id.et_search_put_place)
    EditText etSearchPutPlace;
    @BindView(R.id.recyclerView_city_list)
    RecyclerView recyclerViewCityList;
    @BindView(R.id.cityIndexView)
    CityIndexView cityIndexView;
    @BindView(R.id.tv_dialog)
    TextView tvDialog;

    private PutSiteListAdapter putSiteListAdapter;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.history_selected)
    LabelsView historySelected;
    /**
     * Read from the "materielBean" extra; its typeId and adsensePositionId are forwarded when Next
     * is tapped.
     */
    AdMaterielInfoBean materielBean;

    /**
     * Holds the same CityMapBean objects as the adapter data. It is the list passed to
     * historySelected, so label positions match its indices.
     */
    private ArrayList<QueryOpenCityBean.CityDataBean.ProvinceBean.CityMapBean> cityMapBeans;
    // 已选城市的 id，以逗号分隔
    private StringBuffer sysAreaId = new StringBuffer();
    /**
     * The latest search text; queryOpenCity sends it and later compares replies against it.
     */
    private String cityName = "";

    @Override
    protected int initContentView() {
        // EventBus refuses to register the same subscriber twice, so the check keeps a repeated
        // call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_select_site;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers every posted String to both subscribers, so each one checks the content
     * itself. This handler rebuilds everything from the select flags. For example, with cities 3
     * and 7 selected, sysAreaId becomes "3,7," (note the trailing comma) and both get labels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupRefresh(String groupRefresh) {
        if (groupRefresh.equals("PutSiteSelectRefresh")) {
            sysAreaId = new StringBuffer();
            ArrayList<QueryOpenCityBean.CityDataBean.ProvinceBean.CityMapBean> cityMapBeanList = new ArrayList<>();
            List<QueryOpenCityBean.CityDataBean> data = putSiteListAdapter.getData();
            ArrayList<QueryOpenCityBean.CityDataBean.ProvinceBean> provinceBeanArrayList = new ArrayList<>();
            // Flattens all groups into one list of provinces, so cities can be scanned without
            // regard to letter grouping.
            for (int i = 0; i < data.size(); i++) {
                provinceBeanArrayList.addAll(data.get(i).getProvince());
            }
            for (int i = 0; i < provinceBeanArrayList.size(); i++) {
                List<QueryOpenCityBean.CityDataBean.ProvinceBean.CityMapBean> cityMap = provinceBeanArrayList.get(i).getCityMap();
                for (int j = 0; j < cityMap.size(); j++) {
                    if (cityMap.get(j).getSelect()) {
                        cityMapBeanList.add(cityMap.get(j));
                        sysAreaId.append(cityMap.get(j).getSysAreaId()).append(",");
                    }
                }
            }
            // A fresh list replaces the old one, so labels removed elsewhere do not come back
            // unless their flag is still set.
            cityMapBeans = cityMapBeanList;
            historySelected.setLabels(cityMapBeans, new LabelsView.LabelTextProvider<QueryOpenCityBean.CityDataBean.ProvinceBean.CityMapBean>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, QueryOpenCityBean.CityDataBean.ProvinceBean.CityMapBean data) {
                    return data.getCityName();
                }
            });
        }
    }

    /**
     * Expects "deleteRefreshs,<id>". Given "deleteRefreshs,7" with 3 and 7 selected, city 7 is
     * unselected, sysAreaId becomes "3,", and the label for 7 is dropped. "PutSiteSelectRefresh"
     * has no comma and splits to one element, so this handler ignores it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteRefreshs(String deleteRefreshs) {
        String[] strings = deleteRefreshs.split(",");
        if (strings.length > 1 && strings[0].equals("deleteRefreshs")) {
            String sysAreaId1 = strings[1];
            // The id string is rebuilt in the same pass that clears the deleted city's flag, so
            // the two always agree.
            sysAreaId = new StringBuffer();
            List<QueryOpenCityBean.CityDataBean> data = putSiteListAdapter.getData();
            ArrayList<QueryOpenCityBean.CityDataBean.ProvinceBean> provinceBeanArrayList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                provinceBeanArrayList.addAll(data.get(i).getProvince());
            }
            for (QueryOpenCityBean.CityDataBean.ProvinceBean provinceBean : provinceBeanArrayList) {
                List<QueryOpenCityBean.CityDataBean.ProvinceBean.CityMapBean> cityMap = provinceBean.getCityMap();
                for (QueryOpenCityBean.CityDataBean.ProvinceBean.CityMapBean mapBean : cityMap) {
                    if (mapBean.getSelect()) {
                        if (sysAreaId1.equals(mapBean.getSysAreaId())) {
                            mapBean.setSelect(false);
                        } else {
                            sysAreaId.append(mapBean.getSysAreaId()).append(",");
                        }
                    }
                }
            }
            List<QueryOpenCityBean.CityDataBean.ProvinceBean.CityMapBean> labels = historySelected.getLabels();
            for (QueryOpenCityBean.CityDataBean.ProvinceBean.CityMapBean cityMapBean : labels) {
                if (cityMapBean.getSysAreaId().equals(sysAreaId1)) {
                    cityMapBeans.remove(cityMapBean);
                }
            }
            historySelected.setLabels(cityMapBeans, new LabelsView.LabelTextProvider<QueryOpenCityBean.CityDataBean.ProvinceBean.CityMapBean>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, QueryOpenCityBean.CityDataBean.ProvinceBean.CityMapBean data) {
                    return data.getCityName();
                }
            });
            // Resetting the adapter with its own data redraws the list so the cleared check mark
            // shows.
            putSiteListAdapter.setNewData(putSiteListAdapter.getData());
        }
    }

    @Override
    protected void initUiAndListener() {
        setTitle("选择地点");
        materielBean = (AdMaterielInfoBean) getIntent().getSerializableExtra("materielBean");
        cityMapBeans = new ArrayList<>();
        recyclerViewCityList.setLayoutManager(new LinearLayoutManager(this));
        putSiteListAdapter = new PutSiteListAdapter();
        recyclerViewCityList.setAdapter(putSiteListAdapter);
        // Tapping a label unselects that city in the adapter data and removes it from cityMapBeans
        // by position. This works because the labels were set from cityMapBeans in the same order.
        historySelected.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView view, Object data, int position) {
                sysAreaId = new StringBuffer();
                // 取消该城市的选中状态，其余选中城市的 id 重新拼接
                QueryOpenCityBean.CityDataBean.ProvinceBean.CityMapBean cityMapBean = (QueryOpenCityBean.CityDataBean.ProvinceBean.CityMapBean) historySelected.getLabels().get(position);
                List<QueryOpenCityBean.CityDataBean> data1 = putSiteListAdapter.getData();
                ArrayList<QueryOpenCityBean.CityDataBean.ProvinceBean> provinceBeanArrayList = new ArrayList<>();
                for (int i = 0; i < data1.size(); i++) {
                    provinceBeanArrayList.addAll(data1.get(i).getProvince());
                }
                for (int i = 0; i < provinceBeanArrayList.size(); i++) {
                    List<QueryOpenCityBean.CityDataBean.ProvinceBean.CityMapBean> cityMap = provinceBeanArrayList.get(i).getCityMap();
                    for (int j = 0; j < cityMap.size(); j++) {
                        if (cityMap.get(j).getSelect()) {
                            if (cityMapBean.getSysAreaId().equals(cityMap.get(j).getSysAreaId())) {
                                cityMap.get(j).setSelect(false);
                            } else {
                                sysAreaId.append(cityMap.get(j).getSysAreaId()).append(",");
                            }
                        }
                    }
                }
                cityMapBeans.remove(position);
                historySelected.setLabels(cityMapBeans, new LabelsView.LabelTextProvider<QueryOpenCityBean.CityDataBean.ProvinceBean.CityMapBean>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, QueryOpenCityBean.CityDataBean.ProvinceBean.CityMapBean data) {
                        return data.getCityName();
                    }
                });
                // The flag changed in place inside the adapter's objects, so a full refresh is
                // needed for the list to reflect it.
                putSiteListAdapter.notifyDataSetChanged();
            }
        });
        etSearchPutPlace.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cityName = s.toString();
                // Every edit sends a new query with the current text, and each successful reply
                // that still matches the current text replaces the whole list.
                queryOpenCity();
            }
        });
        // The first load uses the empty search text.
        queryOpenCity();
    }

    @Override
    protected void initData() {
        // The index view uses tvDialog to show the letter under the finger.
        cityIndexView.setTextView(tvDialog);
        cityIndexView.setOnSlidingListener(new CityIndexView.OnSlidingListener() {
            @Override
            public void sliding(String letter) {
                List<QueryOpenCityBean.CityDataBean> cityDataBeanList = putSiteListAdapter.getData();
                // The adapter holds one CityDataBean per group, so index i is also the list
                // position to scroll to.
                for (int i = 0; i < cityDataBeanList.size(); i++) {
                    String firstLetter = cityDataBeanList.get(i).getFIRST_LETTER();
                    if (firstLetter.equals(letter)) {
                        // 滚动到该首字母对应的分组
                        recyclerViewCityList.smoothScrollToPosition(i);
                    }
                }
            }
        });
    }

    /**
     * Builds the request from cityName and keeps a copy of it for the reply. If the user types
     * "su" and then "suz", a reply for "su" that arrives after the change fails the comparison in
     * onNext and is ignored.
     */
    private void queryOpenCity() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cityName", cityName);
        final String requestCityName = cityName;
        addSubscription(App.getmApi().queryOpenCity(new Subscriber<HttpResult<QueryOpenCityBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult<QueryOpenCityBean> queryOpenCityBeanHttpResult) {
                // Only a successful reply for the current search text changes the list and the
                // index. A failed state, a stale reply or onError leaves both as they were.
                if (queryOpenCityBeanHttpResult.state && requestCityName.equals(cityName)) {
                    List<QueryOpenCityBean.CityDataBean> cityData = queryOpenCityBeanHttpResult.data.getCityData();
                    putSiteListAdapter.setNewData(cityData);
                    // The letters are collected in group order, so the index view's letters line
                    // up with the list's groups.
                    String[] letters = new String[cityData.size()];
                    for (int i = 0; i < cityData.size(); i++) {
                        letters[i] = cityData.get(i).getFIRST_LETTER();
                    }
                    cityIndexView.setLetter(letters);
                }
            }
        }, params));
    }

    /**
     * Passes sysAreaId exactly as built, trailing comma included; it is empty if no city is
     * selected. Request code 1011 goes with the launch, but onActivityResult does not check it.
     */
    @OnClick(R.id.bt_next)
    public void onViewClicked() {
        Intent intent = new Intent(this, SelectItemActivity.class);
        intent.putExtra("typeId", materielBean.typeId);
        intent.putExtra("adsensePositionId", materielBean.adsensePositionId);
        intent.putExtra("sysAreaId", sysAreaId.toString());
        startActivityForResult(intent, 1011);
    }

    /**
     * Any non-null result data ends this screen, whatever the request or result code. The incoming
     * intent is reused as the reply, so its original extras go back along with LaunchHouseBean.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            List list = (List) data.getSerializableExtra("LaunchHouseBean");
            Intent intent = getIntent();
            intent.putExtra("LaunchHouseBean", (Serializable) list);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
