/*
 * Shows a list of cities grouped by first letter beside a letter index, and returns the chosen
 * city to the caller as an activity result. initUiAndListener adds a header row with the stored
 * current city, then picks one of two API queries depending on whether a "type" extra was passed.
 * Either response is flattened into one adapter list, and cityMap is filled with the list index of
 * the first city for each letter. The index view's sliding callback and the adapter's section
 * titles both read cityMap, so they only take effect after a successful response.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.CommonAdapter;
import com.dd2007.app.shengyijing.adapter.CommonViewHolder;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.OpenCityBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.PinyinUtils;
import com.dd2007.app.shengyijing.utils.SharePreferenceUtil;
import com.dd2007.app.shengyijing.widget.CityIndexView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 选择城市
 */

public class ChooseCityActivity extends BaseActivity {
    @BindView(R.id.view_add)
    View viewAdd;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.cityIndexView)
    CityIndexView cityIndexView;
    @BindView(R.id.tv_dialog)
    TextView tvDialog;
    /**
     * Adapter for the flattened city list; it also reads cityMap to decide which rows show a
     * letter title.
     */
    private CityAdapter adapter;
    /**
     * Any non-empty value switches the data source from the open-city list to queryAppHouseCity.
     */
    private String type;
    /**
     * Maps a first letter to the index of its first city in the adapter list, not counting the
     * header. It stays null until a successful response arrives.
     */
    private Map<String, Integer> cityMap;


    @Override
    protected void initUiAndListener() {
        setTitle("定位");
        adapter = new CityAdapter();
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        listView.setAdapter(adapter);
        View view = getLayoutInflater().inflate(R.layout.header_city_choose, null, false);
        // Because this is a header view, ListView positions run one ahead of adapter indices. That
        // is why the sliding callback adds 1.
        listView.addHeaderView(view);
        TextView tv_location_city = view.findViewById(R.id.tv_location_present);
        tv_location_city.setText(SharePreferenceUtil.getCurrentCityName(this));
        // 当前城市(选中本地当前所在的城市)，跳转回去
        tv_location_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header result carries no extras, unlike a row click, which adds the city
                // under "CitysBean".
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        selectUrl();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_choose_city;
    }

    @Override
    protected void initData() {
        // tvDialog is handed to the index view so the index can drive that TextView while the user
        // slides.
        cityIndexView.setTextView(tvDialog);
        cityIndexView.setOnSlidingListener(new CityIndexView.OnSlidingListener() {
            @Override
            public void sliding(String letter) {
                //当选择A－Z索引
                if (letter.equals("定位")) {
                    // "定位" is always the first index entry, and it maps to ListView position 0,
                    // which is the header row.
                    listView.setSelection(0);
                } else if (cityMap != null && cityMap.containsKey(letter)) {
                    // The +1 skips the header. For example, if cityMap holds B→3, the list jumps
                    // to ListView position 4. Letters not in the map, or any letter before data
                    // arrives, are ignored.
                    listView.setSelection(cityMap.get(letter) + 1);
                }
            }
        });
    }


    /**
     * 根据不同的入口，选择不同的接口链接
     */
    private void selectUrl() {
        // An absent or empty type falls through to the open-city list.
        if (!TextUtils.isEmpty(type)) {
            //查询广告房屋城市
            queryAppHouseCity();
        } else {
            //开通城市列表
            queryOpenCityData();
        }
    }

    /**
     * 开通城市列表查询接口
     */
    private void queryOpenCityData() {
        addSubscription(App.getmApi().queryOpenCityData(new Subscriber<HttpResult<List<OpenCityBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(HttpResult<List<OpenCityBean>> response) {
                // Only a successful state with non-null data rebuilds the list. Otherwise the
                // previous list and map stay as they were.
                if (response.state && response.data != null) {
                    List<OpenCityBean> data = response.data;
                    cityMap = new HashMap<>();
                    List<OpenCityBean.CitysBean> citys = new ArrayList<>();
                    // The array has one slot per group plus the leading "定位" entry. For example, 3
                    // groups give an array of length 4.
                    String[] letters = new String[data.size() + 1];
                    letters[0] = "定位";
                    for (int i = 0; i < data.size(); i++) {
                        OpenCityBean openCityBean = data.get(i);
                        letters[i + 1] = openCityBean.getFIRST_LETTER();
                        List<OpenCityBean.CitysBean> cityList = openCityBean.getCitys();
                        for (int j = 0; j < cityList.size(); j++) {
                            // Each city's pinyin is overwritten with its group's letter, so later
                            // lookups group cities by the server's letter.
                            cityList.get(j).setPinyin(openCityBean.getFIRST_LETTER());
                        }
                        citys.addAll(cityList);
                    }

                    // Records only the first index per letter. For example, group A with 2 cities
                    // followed by group B with 1 gives A→0 and B→2.
                    for (int i = 0; i < citys.size(); i++) {
                        String letter = PinyinUtils.getFirstLetter(citys.get(i).getPinyin());
                        if (!cityMap.containsKey(letter)) {
                            cityMap.put(letter, i);
                        }
                    }
                    // The map is complete before bindData, so every row drawn can find its letter.
                    adapter.bindData(citys);
                    cityIndexView.setLetter(letters);
                }
            }

        }));
    }

    /**
     * 查询广告房屋城市
     */
    private void queryAppHouseCity() {
        // Processes the response the same way as queryOpenCityData, but calls a different
        // endpoint. It also dismisses the loading dialog on completion or error.
        addSubscription(App.getmApi().queryAppHouseCity(new Subscriber<HttpResult<List<OpenCityBean>>>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult<List<OpenCityBean>> response) {
                if (response.state && response.data != null) {
                    List<OpenCityBean> data = response.data;
                    cityMap = new HashMap<>();
                    List<OpenCityBean.CitysBean> citys = new ArrayList<>();
                    String[] letters = new String[data.size() + 1];
                    letters[0] = "定位";
                    for (int i = 0; i < data.size(); i++) {
                        OpenCityBean openCityBean = data.get(i);
                        letters[i + 1] = openCityBean.getFIRST_LETTER();
                        List<OpenCityBean.CitysBean> cityList = openCityBean.getCitys();
                        for (int j = 0; j < cityList.size(); j++) {
                            cityList.get(j).setPinyin(openCityBean.getFIRST_LETTER());
                        }
                        citys.addAll(cityList);
                    }

                    for (int i = 0; i < citys.size(); i++) {
                        String letter = PinyinUtils.getFirstLetter(citys.get(i).getPinyin());
                        if (!cityMap.containsKey(letter)) {
                            cityMap.put(letter, i);
                        }
                    }
                    adapter.bindData(citys);
                    cityIndexView.setLetter(letters);
                }
            }

        }));
    }

    private class CityAdapter extends CommonAdapter<OpenCityBean.CitysBean> {


        public CityAdapter() {
            super(R.layout.item_city_choose, ChooseCityActivity.this);
        }

        @Override
        public void convert(CommonViewHolder helper, final OpenCityBean.CitysBean city) {
            TextView tv_title = helper.getView(R.id.tv_index_word);
            TextView tv_city = helper.getView(R.id.tv_city_name);
            tv_city.setText(city.getText());
            String letter = PinyinUtils.getFirstLetter(city.getPinyin());

            // A row shows the title only when its position equals the first index for its letter.
            // With A→0 and B→2, only rows 0 and 2 show titles. The GONE branch matters because
            // rows are recycled and may still show a title from earlier use.
            if (helper.getPosition() == cityMap.get(letter)) {
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(letter);
            } else {
                tv_title.setVisibility(View.GONE);
            }
            tv_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // Returns the tapped city object itself to the caller under "CitysBean".
                    intent.putExtra("CitysBean", city);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }
}
